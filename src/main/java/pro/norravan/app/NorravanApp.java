/*
 * Starts the app process in a fixed order: it publishes the instance, binds Prefs and History, and
 * starts the one-time benchmark load. It then clears leftover transfer work when no sends are
 * pending, sets up notifications, and installs the token store, seed store and pin path for the
 * native engine. Next it restores the tag preference overlay, seeds the identity readiness flow,
 * and finally initializes the engine from Prefs values. Each optional step catches its own
 * failures, so a bad JSON blob, a missing service or a failed engine init never stops onCreate.
 */
package pro.norravan.app;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import pro.norravan.app.core.AuthManager;
import pro.norravan.app.core.History;
import pro.norravan.app.core.KeystoreTokenStore;
import pro.norravan.app.core.Prefs;
import pro.norravan.app.core.SasBridge;
import pro.norravan.app.core.TransferManager;
import pro.norravan.app.notif.TransferNotifications;
import pro.norravan.app.service.TransferDataSyncService;

import uniffi.norravan_ffi.Norravan_ffiKt;
import uniffi.norravan_ffi.MobileConfig;

import unnamed.BenchLoader;
import unnamed.EngineListener;
import unnamed.IdentitySeedStore;
import unnamed.StorageHelper;
import unnamed.TagManager;
import unnamed.TagPrefs;

public final class NorravanApp extends Application {

    /**
     * Static reference to the running Application; it is null until onCreate runs its first line.
     */
    public static NorravanApp INSTANCE;

    @Override
    public final void onCreate() {
        super.onCreate();
        INSTANCE = this;

        // Prefs is bound before any Prefs value is read, because the engine config near the end
        // reads the signal override and four flags from it.
        Prefs.INSTANCE.bind(this);
        History.INSTANCE.bind(this);

        // Load the hardware benchmark file once.
        synchronized (StorageHelper.lock) {
            // The null check under the lock means only the first onCreate in a process sets the
            // file and launches the loader; a later call sees a non-null file and skips both.
            if (StorageHelper.benchFile == null) {
                // Only a File object is built here; nothing is created on disk by this line.
                File benchFile = StorageHelper.benchFile = new File(getApplicationContext().getFilesDir(), "hw_bench.json");
                BuildersKt.launch(StorageHelper.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BenchLoader(benchFile));
            }
        }

        // Without pending sends, clear any leftover transfer job, service and notification.
        Context applicationContext = getApplicationContext();
        // When sends are pending, the job, service and progress notification are left running so
        // the transfer can continue.
        if (!TransferManager.INSTANCE.isBusy()) {
            try {
                // Each cleanup call is wrapped separately, so a failed job cancel still lets the
                // service stop and the notification clear.
                applicationContext.getSystemService(JobScheduler.class).cancel(1001);
            } catch (Throwable e) {}
            try {
                applicationContext.stopService(new Intent(applicationContext, TransferDataSyncService.class));
            } catch (Throwable e) {}
            TransferNotifications.INSTANCE.cancel(applicationContext, TransferNotifications.PROGRESS_ID);
        }
        // Set up whether or not sends are pending.
        TransferNotifications.INSTANCE.ensureChannels(applicationContext);
        // Channels are ensured on every start, whether or not cleanup ran, so later notifications
        // always have a channel.
        TransferNotifications.INSTANCE.installLifecycle(applicationContext);

        File file = new File(getFilesDir(), "norravan");
        // The result of mkdirs is ignored; the directory also holds tag_pins.json and is passed to
        // the engine as its data path.
        file.mkdirs();
        // The context is assigned before restore() is called on the next lines.
        AuthManager.context = getApplicationContext();
        // The token store is installed before AuthManager.restore() runs.
        Norravan_ffiKt.setTokenStore(new KeystoreTokenStore(this));
        AuthManager.INSTANCE.restore();

        // Android-backed key storage for the engine's identity seeds, then
        // pin persistence. Both set before engine init.
        Norravan_ffiKt.setSeedStore(new IdentitySeedStore(this));
        // Only the absolute path is handed over; the pins file itself is not created here.
        String absolutePath = new File(file, "tag_pins.json").getAbsolutePath();
        Norravan_ffiKt.setPinsPath(absolutePath);

        TagManager.INSTANCE.setAppContext(getApplicationContext());

        // Restore the tag prefs overlay: muted and deleted sets plus cleared timestamps.
        String string = (TagPrefs.prefs = getApplicationContext().getSharedPreferences("norravan_tag_prefs", 0))
                .getString("prefs", null);
        // With no saved blob, the TagPrefs sets and map keep whatever values they already hold.
        if (string != null) {
            try {
                JSONObject object = new JSONObject(string);
                TagPrefs.muted = CollectionsKt.toSet(TagPrefs.jsonArrayToList(object.optJSONArray("muted")));
                TagPrefs.deleted = CollectionsKt.toSet(TagPrefs.jsonArrayToList(object.optJSONArray("deleted")));
                JSONObject clearedTs = object.optJSONObject("cleared_ts");
                // The map is replaced before cleared_ts is read, so a blob without cleared_ts
                // still leaves an empty map rather than older entries.
                TagPrefs.clearedTimestamps = new LinkedHashMap<>();
                if (clearedTs != null) {
                    Iterator<String> keys = clearedTs.keys();
                    if (keys != null) {
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // optLong yields 0 for a value that is not a number, so a key such as
                            // "a" mapped to "x" is stored as 0.
                            TagPrefs.clearedTimestamps.put(key, clearedTs.optLong(key));
                        }
                    }
                }
            } catch (Throwable e) {}
        }

        // Seed the identity readiness state; a failed probe counts as not ready.
        MutableStateFlow readyState = TagManager.INSTANCE.getReadyState();
        Object ready;
        try {
            // The readiness probe runs before the engine init call further down.
            ready = Norravan_ffiKt.tagIdentityReady();
        } catch (Throwable e) {
            ready = ResultKt.createFailure(e);
        }
        Boolean notReady = Boolean.FALSE;
        // A failed Result here wraps the thrown failure, so a probe that threw seeds FALSE rather than an
        // error object.
        Object readyValue = ready instanceof Result.Failure ? notReady : ready;
        readyState.setValue(readyValue);

        // A null override falls back to the built-in relay URL.
        String signalUrl = Prefs.INSTANCE.getSignalOverride().getValue();
        try {
            String url = signalUrl == null ? "wss://relay.example/ws" : signalUrl;
            // The config takes the URL, the engine directory, a mode string, then the enforce-SAS,
            // share-usage, share-diagnostics and diagnostics-enabled flags in that order.
            Norravan_ffiKt.init(new MobileConfig(
                    url,
                    file.getAbsolutePath(),
                    "standard",
                    Prefs.INSTANCE.getEnforceSas().getValue().booleanValue(),
                    Prefs.INSTANCE.getShareUsage().getValue().booleanValue(),
                    Prefs.INSTANCE.getShareDiagnostics().getValue().booleanValue(),
                    Prefs.INSTANCE.getDiagnosticsEnabled().getValue().booleanValue()
            ), SasBridge.INSTANCE, new EngineListener());
        } catch (Throwable t) {
            // A failed init is only logged; startup finishes and the readiness flow keeps the
            // value set above.
            Log.w("norravan-app", "engine init: " + t);
        }
    }
}
