package pro.norravan.app.core

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import uniffi.norravan_ffi.NorravanException
import uniffi.norravan_ffi.TokenStore

/**
 * Android Keystore-backed [TokenStore]: values are sealed with AES-256-GCM
 * under a Keystore key and kept in app-private preferences.
 *
 * Envelope: `"v1:" + base64(iv ++ ciphertext+tag)`. Entries that fail to
 * decrypt are dropped and read as absent instead of throwing into the FFI.
 */
class KeystoreTokenStore(context: Context) : TokenStore {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Every public method locks this instance, so a read that drops an entry never interleaves
     * with a put or delete on the same prefs.
     */
    @Synchronized
    override fun get(key: String): String? {
        val sealed = prefs.getString(key, null) ?: return null
        return runCatching { unseal(sealed) }.getOrElse { t ->
            // Log the class (never the value) and behave as "signed out" for this key.
            Log.w(TAG, "auth entry unreadable, dropping it (${t.javaClass.simpleName})")
            // apply() is asynchronous and unchecked. If the removal is lost, the next read fails
            // again and drops it again.
            prefs.edit().remove(key).apply()
            null
        }
    }

    @Synchronized
    override fun put(key: String, value: String) {
        val sealed = try {
            seal(value)
        } catch (t: Throwable) {
            // Any Keystore failure surfaces as Io.
            throw NorravanException.Io("keystore seal failed (${t.javaClass.simpleName})")
        }
        // commit(): synchronous, so a failed write surfaces to the caller.
        if (!prefs.edit().putString(key, sealed).commit()) {
            throw NorravanException.Io("auth store write failed")
        }
    }

    @Synchronized
    override fun delete(key: String) {
        if (!prefs.edit().remove(key).commit()) throw NorravanException.Io("auth store delete failed")
    }

    private fun seal(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORM)
        // No IV is passed. Randomized encryption is required, so the cipher picks a fresh IV on
        // every seal, and the next line reads it back.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey())
        val iv = cipher.iv
        check(iv.size == IV_LEN) { "unexpected GCM IV length" }
        val ct = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // The result is the 12-byte IV followed by the ciphertext with its 16-byte tag. NO_WRAP
        // keeps the value on one line.
        return PREFIX + Base64.encodeToString(iv + ct, Base64.NO_WRAP)
    }

    private fun unseal(sealed: String): String {
        check(sealed.startsWith(PREFIX)) { "unknown envelope version" }
        val raw = Base64.decode(sealed.substring(PREFIX.length), Base64.NO_WRAP)
        // This only rejects envelopes with nothing after the IV. A body shorter than the tag still
        // fails in doFinal.
        check(raw.size > IV_LEN) { "truncated envelope" }
        val cipher = Cipher.getInstance(TRANSFORM)
        cipher.init(
            Cipher.DECRYPT_MODE,
            secretKey(),
            GCMParameterSpec(TAG_BITS, raw, 0, IV_LEN),
        )
        // A tag mismatch or wrong key throws here, and get() turns that into a dropped entry.
        return String(cipher.doFinal(raw, IV_LEN, raw.size - IV_LEN), Charsets.UTF_8)
    }

    private fun secretKey(): SecretKey {
        val ks = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        // If getEntry throws, treat the key as lost: delete it, recreate, and
        // let get() drop the now-undecryptable entries.
        val existing = runCatching { ks.getEntry(ALIAS, null) as? KeyStore.SecretKeyEntry }
        val entry = existing.getOrNull()
        if (entry != null) return entry.secretKey
        // Only a failed lookup deletes the alias; a plain missing alias just generates. Either
        // way, older entries sealed under the previous key stop decrypting.
        if (existing.isFailure) runCatching { ks.deleteEntry(ALIAS) }
        return generateKey()
    }

    private fun generateKey(): SecretKey {
        val gen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
        // Prefer StrongBox when present, fall back to a regular Keystore key.
        return try {
            gen.init(spec(strongBox = true))
            gen.generateKey()
        } catch (_: Exception) {
            gen.init(spec(strongBox = false))
            gen.generateKey()
        }
    }

    private fun spec(strongBox: Boolean): KeyGenParameterSpec =
        KeyGenParameterSpec.Builder(
            ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setUserAuthenticationRequired(false)
            .setRandomizedEncryptionRequired(true)
            .setIsStrongBoxBacked(strongBox)
            .build()

    private companion object {
        const val TAG = "norravan-auth-store"
        const val PREFS = "norravan_auth"
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val ALIAS = "norravan.auth.v1"
        const val TRANSFORM = "AES/GCM/NoPadding"
        const val IV_LEN = 12
        const val TAG_BITS = 128
        // Envelope version marker.
        const val PREFIX = "v1:"
    }
}
