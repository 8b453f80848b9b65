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

import pro.norravan.app.service.TransferDataSyncService;

import uniffi.norravan_ffi.Norravan_ffiKt;
import uniffi.norravan_ffi.MobileConfig;

import unnamed.AppLinks;
import unnamed.AppLinksInit;
import unnamed.AppServices;
import unnamed.AppSettings;
import unnamed.BenchLoader;
import unnamed.EngineHolder;
import unnamed.EngineListener;
import unnamed.EventCallback;
import unnamed.HistoryStore;
import unnamed.IdentitySeedStore;
import unnamed.SecureTokenStore;
import unnamed.SendStateKeys;
import unnamed.StartupTask;
import unnamed.StorageHelper;
import unnamed.TagManager;
import unnamed.TagPrefs;
import unnamed.TransferNotifications;
import unnamed.bb2;
import unnamed.e54;
import unnamed.q30;
import unnamed.qp2;

/**
 * Application entry point. Stores, tag state and listeners are all set up before the engine init
 * at the end of onCreate.
 */
public final class NorravanApp extends Application {

    public static NorravanApp INSTANCE;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Published before any other setup step runs.
        INSTANCE = this;

        AppSettings.INSTANCE.init(this);
        HistoryStore.INSTANCE.init(this);

        // Load the hardware benchmark file once.
        synchronized (StorageHelper.lock) {
            // The null check under the lock means the bench file is created and its loader
            // launched at most once per process.
            if (StorageHelper.benchFile == null) {
                File benchFile = StorageHelper.benchFile = new File(getApplicationContext().getFilesDir(), "hw_bench.json");
                e54.b(StorageHelper.scope, null, null, new BenchLoader(benchFile, null, 1), 3);
            }
        }

        // Without pending sends, clear any leftover transfer job, service and notification.
        Context applicationContext = getApplicationContext();
        // Each cleanup step swallows its own failure, so a missing job or service does not stop
        // the steps after it. 1001 is the job id being cleared.
        if (!SendStateKeys.isEnabled()) {
            try {
                applicationContext.getSystemService(JobScheduler.class).cancel(1001);
            } catch (Throwable e) {}
            try {
                applicationContext.stopService(new Intent(applicationContext, TransferDataSyncService.class));
            } catch (Throwable e) {}
            TransferNotifications.cancelNotification(applicationContext);
        }
        // Launched whether or not sends are pending.
        e54.b(TransferNotifications.scope, null, null, new StartupTask(applicationContext, null, 1), 3);

        File file = new File(getFilesDir(), "norravan");
        // The mkdirs result is ignored. This directory also holds tag_pins.json and is passed to
        // the engine as its data path.
        file.mkdirs();
        AppLinks.context = getApplicationContext();
        Norravan_ffiKt.setTokenStore(new SecureTokenStore(this));
        e54.b(AppLinks.scope, null, null, new AppLinksInit(2, null, 0), 3);

        // Android-backed key storage for the engine's identity seeds, then
        // pin persistence. Both set before engine init.
        Norravan_ffiKt.setSeedStore(new IdentitySeedStore(this));
        String absolutePath = new File(file, "tag_pins.json").getAbsolutePath();
        Norravan_ffiKt.setPinsPath(absolutePath);

        TagManager.context = getApplicationContext();

        // Restore the tag prefs overlay: muted and deleted sets plus cleared timestamps.
        String string = (TagPrefs.prefs = getApplicationContext().getSharedPreferences("norravan_tag_prefs", 0))
                .getString("prefs", null);
        // With no saved prefs, the TagPrefs fields keep their current values. A parse failure is
        // swallowed, and any field assigned before the failure keeps its new value.
        if (string != null) {
            try {
                JSONObject object = new JSONObject(string);
                TagPrefs.muted = q30.S((Iterable) TagPrefs.jsonArrayToList(object.optJSONArray("muted")));
                TagPrefs.deleted = q30.S((Iterable) TagPrefs.jsonArrayToList(object.optJSONArray("deleted")));
                JSONObject clearedTs = object.optJSONObject("cleared_ts");
                // Replaced even when cleared_ts is absent, so old entries never carry over. A
                // non-numeric value becomes 0 through optLong.
                TagPrefs.clearedTimestamps = new LinkedHashMap<>();
                if (clearedTs != null) {
                    Iterator<String> keys = clearedTs.keys();
                    if (keys != null) {
                        while (keys.hasNext()) {
                            String key = keys.next();
                            TagPrefs.clearedTimestamps.put(key, clearedTs.optLong(key));
                        }
                    }
                }
            } catch (Throwable e) {}
        }

        // Seed the identity readiness state; a failed probe counts as not ready.
        qp2 readyState = TagManager.readyState;
        Object ready;
        try {
            ready = Norravan_ffiKt.tagIdentityReady();
        } catch (Throwable e) {
            ready = new bb2(e);
        }
        Boolean notReady = Boolean.FALSE;
        // A bb2 here wraps the thrown failure, so a probe that threw seeds FALSE rather than an
        // error object.
        Object readyValue = ready instanceof bb2 ? notReady : ready;
        readyState.m(null, readyValue);

        // Registered before engine init.
        AppServices.instance.listeners.register(new EventCallback());

        String signalUrl = (String) AppSettings.signalUrl.state.getValue();
        try {
            // Used only when no signal URL is stored.
            String url = signalUrl == null ? "wss://relay.example/ws" : signalUrl;
            Norravan_ffiKt.init(new MobileConfig(
                    url,
                    file.getAbsolutePath(),
                    "standard",
                    ((Boolean) AppSettings.enforceSas.state.getValue()).booleanValue(),
                    ((Boolean) AppSettings.shareUsage.state.getValue()).booleanValue(),
                    ((Boolean) AppSettings.shareDiagnostics.state.getValue()).booleanValue(),
                    ((Boolean) AppSettings.diagnosticsEnabled.state.getValue()).booleanValue()
            ), EngineHolder.INSTANCE, new EngineListener());
        } catch (Throwable t) {
            // An init failure is only logged, and onCreate still completes without a running
            // engine.
            Log.w("norravan-app", "engine init: " + t);
        }
    }
}
