/*
 * Holds shared S3 connection state as static flows and one coroutine scope, and keeps connection
 * settings in app-private SharedPreferences. loadConfig joins a saved connection's plain fields
 * with a secret decrypted by an AES-GCM key that loadSecretKey fetches from, or creates in, the
 * Android key store. saveConnections writes the connection list as JSON to the same preferences,
 * connect starts a connection job on the current session, and errorMessage turns failures into
 * display text.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pro.norravan.app.NorravanApp;

import uniffi.norravan_ffi.NorravanException;
import uniffi.norravan_ffi.S3ConfigDto;
import uniffi.norravan_ffi.S3Session;

public abstract class S3Store {

    public static final MutableStateFlow statusFlow;
    public static final MutableStateFlow connectedFlow;
    public static final MutableStateFlow errorFlow;

    public static final MutableStateFlow selectedFlow;
    /**
     * Read once by connect; while it is null, connect returns without touching any flow or
     * starting a job.
     */
    public static S3Session session;
    public static final WorkScope scope;
    public static final MutableStateFlow configsFlow;
    public static final MutableStateFlow busyFlow;
    public static final MutableStateFlow loadingFlow;

    static {
        // Initial values: loading and busy hold EmptyString.INSTANCE, status an empty string,
        // connected false, and error, configs and selected null.
        loadingFlow = RangesKt.wrapNullable(EmptyString.INSTANCE);
        busyFlow = RangesKt.wrapNullable(EmptyString.INSTANCE);
        statusFlow = RangesKt.wrapNullable("");
        connectedFlow = RangesKt.wrapNullable(Boolean.FALSE);
        errorFlow = RangesKt.wrapNullable(null);
        configsFlow = RangesKt.wrapNullable(null);
        selectedFlow = RangesKt.wrapNullable(null);
        ParentJob dispatcher = JobFactory.supervisor();
        DispatcherBase ioContext = DispatcherPool.io;
        scope = Scopes.of(ContextOps.plus(dispatcher, ScopeElements.DEFAULT));
    }

    public static void connect(String id) {
        // Dereferencing id rejects a null argument with a NullPointerException before any state is
        // touched.
        id.getClass();
        // Copied to a local so the job below keeps the session seen at call time even if the field
        // changes later.
        S3Session session = S3Store.session;
        if (session == null) {
            return;
        }
        Boolean value = Boolean.TRUE;
        MutableStateFlow connected = S3Store.connectedFlow;
        connected.getClass();
        connected.compareAndSet(null, value);
        ConnectJob job = new ConnectJob(session, id, null, 26);
        CoroutineLauncher.launch(scope, null, null, job, 3);
    }

    /**
     * Returns null when no secret is stored under "secret." + id or it cannot be decrypted, so a
     * connection without a readable secret yields no config.
     */
    public static S3ConfigDto loadConfig(StorageConfig config) {
        String secret;
        String id = config.id;
        String encrypted = prefs().getString("secret.".concat(id), null);
        if (encrypted != null) {
            try {
                // Stored as "v1:" + Base64(12-byte IV followed by the GCM ciphertext)
                if (!StringUtils.startsWith(encrypted, "v1:", false)) {
                    throw new IllegalArgumentException("unknown envelope");
                }
                // Drops the three-character "v1:" prefix before Base64 decoding.
                String substring = encrypted.substring(3);
                byte[] bytes = Base64.decode(substring, Base64.NO_WRAP);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                SecretKey ck = loadSecretKey();
                // Tag length is 128 bits and the IV is bytes 0 to 11 of the decoded payload.
                GCMParameterSpec spec = new GCMParameterSpec(128, bytes, 0, 12);
                cipher.init(Cipher.DECRYPT_MODE, ck, spec);
                // For a 40-byte payload this decrypts the 28 bytes after the IV; GCM checks and
                // strips the final 16 as the tag, leaving 12 plaintext bytes.
                byte[] plain = cipher.doFinal(bytes, 12, bytes.length - 12);
                plain.getClass();
                Charset charset = Charsets.UTF_8;
                secret = new String(plain, charset);
            } catch (Throwable e) {
                String name = e.getClass().getSimpleName();
                Log.w("norravan-s3", "s3 secret unreadable (" + name + ")");
                secret = null;
            }
        } else {
            secret = null;
        }
        if (secret == null) {
            return null;
        }
        String endpoint = config.endpoint;
        String region = config.region;
        String bucket = config.bucket;
        String accessKey = config.accessKey;
        boolean pathStyle = config.pathStyle;
        return new S3ConfigDto(endpoint, region, bucket, accessKey, secret, pathStyle);
    }

    public static SharedPreferences prefs() {
        // If the app's static instance is null, this method never returns normally.
        Context context = NorravanApp.instance;
        if (context == null) {
            ObjectsEquality.throwUninitialized("instance");
            throw null;
        }
        return context.getSharedPreferences("norravan_s3", Context.MODE_PRIVATE);
    }

    /**
     * Reuses the entry "norravan.s3.v1" or creates a 256-bit AES-GCM key under that alias. A new key
     * leaves every stored secret unreadable.
     */
    public static SecretKey loadSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android key store must be loaded, here with null parameters, before its entries can
        // be read.
        keyStore.load(null);
        Object result;
        // Lookup errors are captured as FailureResult instead of propagating; a missing alias or
        // an entry that is not a secret key gives null, which skips deletion and goes straight to
        // generation.
        try {
            Object it = keyStore.getEntry("norravan.s3.v1", null);
            if (it instanceof KeyStore.SecretKeyEntry) {
                result = (KeyStore.SecretKeyEntry) it;
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        boolean failed = result instanceof FailureResult;
        KeyStore.SecretKeyEntry existingKey = (KeyStore.SecretKeyEntry) (failed ? null : result);
        if (existingKey != null) {
            SecretKey key = existingKey.getSecretKey();
            key.getClass();
            return key;
        }
        // An unreadable entry is dropped so a fresh key can be generated
        if (failed) {
            try {
                // Deletion errors are ignored, and generation below still runs.
                keyStore.deleteEntry("norravan.s3.v1");
            } catch (Throwable e) {
            }
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // With randomized encryption the key store, not the caller, supplies the IV when
        // encrypting; decryption still passes it explicitly, as loadConfig does.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("norravan.s3.v1", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .setUserAuthenticationRequired(false)
                .setRandomizedEncryptionRequired(true)
                .build();
        generator.init(spec);
        SecretKey key = generator.generateKey();
        key.getClass();
        return key;
    }

    /**
     * For a NorravanException, returns the text after the "msg=" marker. Other errors give their
     * message, or toString when the message is null.
     */
    public static String errorMessage(Throwable throwable) {
        if (!(throwable instanceof NorravanException)) {
            String message = throwable.getMessage();
            return message == null ? throwable.toString() : message;
        }
        String message = throwable.getMessage();
        if (message == null) {
            message = throwable.toString();
        }
        return StringSlices.afterMarker(message, "msg=");
    }

    public static void saveConnections(ArrayList list) throws JSONException {
        // Each config becomes a JSON object with id, name, endpoint, region, bucket, accessKey and
        // pathStyle; no secret is written here, since loadConfig reads it from its own "secret." +
        // id entry.
        JSONArray array = new JSONArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            StorageConfig config = (StorageConfig) it.next();
            array.put(new JSONObject().put("id", config.id).put("name", config.name).put("endpoint", config.endpoint).put("region", config.region).put("bucket", config.bucket).put("accessKey", config.accessKey).put("pathStyle", config.pathStyle));
        }
        // The whole list replaces the previous "connections" value; apply() updates memory at once
        // and writes to disk asynchronously.
        prefs().edit().putString("connections", array.toString()).apply();
        MutableStateFlow flow = loadingFlow;
        flow.getClass();
        flow.compareAndSet(null, list);
    }
}
