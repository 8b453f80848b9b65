/*
 * Holds the app-wide settings as a set of observable state flows backed by one SharedPreferences
 * file, plus a separate text file for the signal URL. load must run first: it fills every state
 * from disk and only then publishes prefs and signalUrlFile. The setters update their state at
 * once but write to disk only when those fields are set, so changes made before load are not
 * saved. The signal URL is written on a background scope rather than through the preferences
 * editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class AppSettings {

    /**
     * App-wide settings store.
     *
     * SharedPreferences holds the values; each one is mirrored into an observable
     * state holder. Filled from disk by {@link #load(Context)}.
     */
    public static final AppSettings INSTANCE;

    // ──────────────────────────────── storage ─────────────────────────────────

    public static volatile SharedPreferences prefs;

    /**
     * This scope runs the background write that setSignalUrl launches; nothing else here uses it.
     */
    public static final ScopeHolder2 scope = ScopeFactory.create(ContextFactory.plus(DispatcherProvider.get(), JobHolder.INSTANCE));

    // ──────────────────────────────── themeMode ───────────────────────────────

    public static final MutableFlowState themeState = FlowFactory.create(ThemeMode.AUTO);
    /**
     * Each read-only flow exposes its mutable state directly above it, so code outside this class
     * observes values without being able to set them.
     */
    public static final FlowState themeFlow = FlowHelper.asStateFlow(themeState);

    // ──────────────────────────────── enforceSas ──────────────────────────────

    public static final MutableFlowState enforceSasState = FlowFactory.create(Boolean.TRUE);
    public static final FlowState enforceSasFlow = FlowHelper.asStateFlow(enforceSasState);

    // ──────────────────────────────── shareUsage ──────────────────────────────

    public static final MutableFlowState shareUsageState = FlowFactory.create(Boolean.TRUE);
    public static final FlowState shareUsageFlow = FlowHelper.asStateFlow(shareUsageState);

    // ──────────────────────────────── shareDiagnostics ────────────────────────

    public static final MutableFlowState shareDiagnosticsState = FlowFactory.create(Boolean.TRUE);
    public static final FlowState shareDiagnosticsFlow = FlowHelper.asStateFlow(shareDiagnosticsState);

    // ──────────────────────────────── diagnosticsEnabled / forceRelay / transport
    // ──────────────────────────────── multiconnectEnabled / lanFallback ───────

    public static final MutableFlowState diagnosticsEnabledState = FlowFactory.create(Boolean.TRUE);
    public static final FlowState diagnosticsEnabledFlow = FlowHelper.asStateFlow(diagnosticsEnabledState);

    public static final MutableFlowState forceRelayState = FlowFactory.create(Boolean.FALSE);
    public static final FlowState forceRelayFlow = FlowHelper.asStateFlow(forceRelayState);

    public static final MutableFlowState transportState = FlowFactory.create("auto");
    public static final FlowState transportFlow = FlowHelper.asStateFlow(transportState);

    public static final MutableFlowState multiconnectState = FlowFactory.create(Boolean.FALSE);
    public static final FlowState multiconnectFlow = FlowHelper.asStateFlow(multiconnectState);

    public static final MutableFlowState lanState = FlowFactory.create(Boolean.FALSE);
    public static final FlowState lanFlow = FlowHelper.asStateFlow(lanState);

    // ──────────────────────────────── send folder ─────────────────────────────

    public static final MutableFlowState destTreeState = FlowFactory.create(null);
    public static final FlowState destTreeFlow = FlowHelper.asStateFlow(destTreeState);

    /**
     * Null and empty both become null in the state. On disk null is stored as "", and load turns
     * "" back into null, so both round-trip the same way.
     */
    public static void setDestTree(String uri) {
        destTreeState.setValue(
                uri != null && uri.length() > 0 ? uri : null);
        // prefs is null until load finishes, so a call made earlier changes only the in-memory
        // state.
        SharedPreferences prefs1 = prefs;
        if (prefs1 != null) {
            SharedPreferences.Editor edit = prefs1.edit();
            if (edit != null) {
                if ((edit = edit.putString("dest_tree", uri == null ? "" : uri)) != null) {
                    edit.apply();
                }
            }
        }
    }

    // ──────────────────────────────── onboarding + battery hint ───────────────

    public static final MutableFlowState onboardedState = FlowFactory.create(Boolean.FALSE);
    public static final FlowState onboardedFlow = FlowHelper.asStateFlow(onboardedState);

    public static final MutableFlowState batteryHintDoneState = FlowFactory.create(Boolean.FALSE);
    public static final FlowState batteryHintDoneFlow = FlowHelper.asStateFlow(batteryHintDoneState);

    /**
     * Sets the flag in memory first, then persists true only if load has already published prefs.
     */
    public static void markBatteryHintDone() {
        MutableFlowState state = batteryHintDoneState;

        state.updateState(null, Boolean.TRUE);
        SharedPreferences prefs1 = prefs;
        if (prefs1 != null) {
            SharedPreferences.Editor edit = prefs1.edit();
            if (edit != null) {
                if ((edit = edit.putBoolean("battery_hint_done", true)) != null) {
                    edit.apply();
                }
            }
        }
    }

    // ──────────────────────────────── signalUrl ───────────────────────────────

    // The signal server URL is kept in files/signal_url.txt rather than in the preferences.
    public static final MutableFlowState signalUrlState = FlowFactory.create(null);
    public static final FlowState signalUrlFlow = FlowHelper.asStateFlow(signalUrlState);

    /**
     * Set by load, whether or not the file exists yet; while it is null, setSignalUrl skips the
     * disk write.
     */
    public static volatile File signalUrlFile;

    public static void setSignalUrl(String url) {
        // The URL is trimmed, and a blank result is stored as null. For example, " abc " becomes
        // "abc", while "   " or null becomes null.
        String trimmed = url == null ? null : StringUtils.trim(url).toString();
        String normalized = trimmed != null && trimmed.length() > 0 ? trimmed : null;
        signalUrlState.setValue(normalized);
        File target = signalUrlFile;
        if (target == null)
            return;
        // the file is written in the background
        CoroutineLauncher.launch(
                scope,
                null,
                null,
                new SaveSignalUrl(
                        normalized, target, null, 3),
                3);
    }

    // ──────────────────────────────── loading ─────────────────────────────────

    public final synchronized void load(Context context) {
        // Once prefs is set, later calls return at once. The method is synchronized and prefs is
        // assigned last, so two concurrent first calls cannot both load, and a non-null prefs
        // means every state is filled.
        if (prefs != null)
            return;
        Context appCtx = context.getApplicationContext();
        SharedPreferences p = appCtx.getSharedPreferences("norravan-settings", 0);

        MutableFlowState flow =
                themeState;
        Object rawValue;
        try {
            String name = p.getString("theme", "");
            // A missing key yields "", and valueOf throws for "" or any unknown name. The
            // Throwable is kept as a FailureResult so the next step can fall back.
            rawValue = ThemeMode.valueOf(name == null ? "" : name);
        } catch (Throwable t) {
            rawValue = new FailureResult(t);
        }
        // if parse fails, fall back to AUTO
        Object value = rawValue instanceof FailureResult ? ThemeMode.AUTO : rawValue;
        flow.setValue(value);
        enforceSasState.updateState(null, p.getBoolean("enforce_sas", true));
        shareUsageState.updateState(null, p.getBoolean("share_usage", true));
        shareDiagnosticsState.updateState(null, p.getBoolean("share_diagnostics", true));
        diagnosticsEnabledState.updateState(null, p.getBoolean("diagnostics_enabled", true));
        forceRelayState.updateState(null, p.getBoolean("force_relay", false));
        String transportName = p.getString("transport", "auto");
        // getString can still return null if the stored value is null, so "auto" is used again as
        // a fallback.
        transportState.updateState(null, transportName == null ? "auto" : transportName);
        multiconnectState.updateState(null, p.getBoolean("multiconnect", false));
        lanState.updateState(null, p.getBoolean("lan", false));
        String loadedDestTree = p.getString("dest_tree", null);
        destTreeState.setValue(
                loadedDestTree == null || loadedDestTree.length() <= 0 ? null : loadedDestTree);
        onboardedState.updateState(null, p.getBoolean("onboarded", false));
        batteryHintDoneState.updateState(null, p.getBoolean("battery_hint_done", false));

        File signalFile = new File(appCtx.getFilesDir(), "signal_url.txt");
        MutableFlowState flowState = signalUrlState;
        // The file is read only if it exists as a regular file. Its content is trimmed, and an
        // empty result leaves the URL null.
        File candidate = signalFile.isFile() ? signalFile : null;
        String loadedSignal = null;
        if (candidate != null) {
            String trimmed = StringUtils.trim(FileContents.read(candidate)).toString();
            if (trimmed != null && trimmed.length() > 0) {
                loadedSignal = trimmed;
            }
        }
        flowState.setValue(loadedSignal);
        // Published even when the file does not exist yet, so a later setSignalUrl can create it.
        signalUrlFile = signalFile;

        // Assigned last on purpose: other methods take a non-null prefs to mean loading is
        // complete.
        prefs = p;
    }

    static {
        INSTANCE = new AppSettings();
    }
}
