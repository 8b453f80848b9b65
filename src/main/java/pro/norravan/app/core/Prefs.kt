package pro.norravan.app.core

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Process-wide settings store, backed by `SharedPreferences` and bound once via
 * [bind]. Every setting is exposed as a `StateFlow`; changes are persisted as they
 * are made.
 */
object Prefs {
    enum class ThemeMode { AUTO, LIGHT, DARK }

    private const val FILE = "norravan-settings"
    private const val KEY_THEME = "theme"
    private const val KEY_ENFORCE_SAS = "enforce_sas"
    private const val KEY_SHARE_USAGE = "share_usage"
    private const val KEY_SHARE_DIAGNOSTICS = "share_diagnostics"
    private const val KEY_DIAGNOSTICS_ENABLED = "diagnostics_enabled"
    private const val KEY_FORCE_RELAY = "force_relay"
    private const val KEY_TRANSPORT = "transport"
    private const val KEY_ONBOARDED = "onboarded"
    private const val KEY_BATTERY_HINT = "battery_hint_done"

    // Held so later setter calls still reach disk; null until [bind] has run.
    @Volatile private var sp: SharedPreferences? = null

    // Backs the off-main signal-override file write from [setSignalOverride].
    private val io = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val _theme = MutableStateFlow(ThemeMode.AUTO)
    val theme: StateFlow<ThemeMode> = _theme.asStateFlow()

    private val _enforceSas = MutableStateFlow(true)
    val enforceSas: StateFlow<Boolean> = _enforceSas.asStateFlow()

    private val _shareUsage = MutableStateFlow(false)
    val shareUsage: StateFlow<Boolean> = _shareUsage.asStateFlow()

    private val _shareDiagnostics = MutableStateFlow(true)
    val shareDiagnostics: StateFlow<Boolean> = _shareDiagnostics.asStateFlow()

    private val _diagnosticsEnabled = MutableStateFlow(true)
    val diagnosticsEnabled: StateFlow<Boolean> = _diagnosticsEnabled.asStateFlow()

    // Default off.
    private val _forceRelay = MutableStateFlow(false)
    val forceRelay: StateFlow<Boolean> = _forceRelay.asStateFlow()

    // Advanced transport strategy (default "auto").
    private val _transport = MutableStateFlow("auto")
    val transport: StateFlow<String> = _transport.asStateFlow()

    // The signal endpoint this device uses. `null` means the default public relay;
    // a non-null value is a custom relay. Persisted to a flat file rather than the
    // prefs bundle.
    private val _signalOverride = MutableStateFlow<String?>(null)
    val signalOverride: StateFlow<String?> = _signalOverride.asStateFlow()
    private val SIGNAL_FILE = "signal_url.txt"
    @Volatile private var signalFile: File? = null

    private val _onboarded = MutableStateFlow(false)
    val onboarded: StateFlow<Boolean> = _onboarded.asStateFlow()

    private val _batteryHintDone = MutableStateFlow(false)
    val batteryHintDone: StateFlow<Boolean> = _batteryHintDone.asStateFlow()

    /** Load persisted values from [context]. Idempotent; call once at process start. */
    @Synchronized
    fun bind(context: Context) {
        // Returns early once loaded, so a second call never overwrites values set since the first.
        if (sp != null) return
        val prefs = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        // A missing key reads as "", and an empty or unknown name makes valueOf throw; both fall
        // back to AUTO.
        _theme.value = runCatching { ThemeMode.valueOf(prefs.getString(KEY_THEME, "") ?: "") }
            .getOrDefault(ThemeMode.AUTO)
        _enforceSas.value = prefs.getBoolean(KEY_ENFORCE_SAS, true)
        _shareUsage.value = prefs.getBoolean(KEY_SHARE_USAGE, false)
        _shareDiagnostics.value = prefs.getBoolean(KEY_SHARE_DIAGNOSTICS, true)
        _diagnosticsEnabled.value = prefs.getBoolean(KEY_DIAGNOSTICS_ENABLED, true)
        _forceRelay.value = prefs.getBoolean(KEY_FORCE_RELAY, false)
        _transport.value = prefs.getString(KEY_TRANSPORT, "auto") ?: "auto"
        _onboarded.value = prefs.getBoolean(KEY_ONBOARDED, false)
        _batteryHintDone.value = prefs.getBoolean(KEY_BATTERY_HINT, false)

        // Signal override (a flat file, not the prefs bundle — see the property note).
        val file = File(context.applicationContext.filesDir, SIGNAL_FILE)
        // An empty or whitespace-only file counts as no override, so the public relay is used.
        _signalOverride.value = if (file.isFile) file.readText().trim().ifEmpty { null } else null
        signalFile = file

        // Assigned last: until here the setters change only the in-memory flows and nothing is
        // written to disk.
        sp = prefs
    }

    /**
     * The flow updates at once, and apply() queues the disk write asynchronously.
     */
    fun setTheme(mode: ThemeMode) {
        _theme.value = mode
        sp?.edit()?.putString(KEY_THEME, mode.name)?.apply()
    }

    fun setForceRelay(on: Boolean) {
        _forceRelay.value = on
        sp?.edit()?.putBoolean(KEY_FORCE_RELAY, on)?.apply()
    }

    /**
     * No check on the value: any string is stored and reloaded as is.
     */
    fun setTransport(value: String) {
        _transport.value = value
        sp?.edit()?.putString(KEY_TRANSPORT, value)?.apply()
    }

    fun setEnforceSas(on: Boolean) {
        _enforceSas.value = on
        sp?.edit()?.putBoolean(KEY_ENFORCE_SAS, on)?.apply()
    }

    fun setShareUsage(on: Boolean) {
        _shareUsage.value = on
        sp?.edit()?.putBoolean(KEY_SHARE_USAGE, on)?.apply()
    }

    fun setShareDiagnostics(on: Boolean) {
        _shareDiagnostics.value = on
        sp?.edit()?.putBoolean(KEY_SHARE_DIAGNOSTICS, on)?.apply()
    }

    fun setDiagnosticsEnabled(on: Boolean) {
        _diagnosticsEnabled.value = on
        sp?.edit()?.putBoolean(KEY_DIAGNOSTICS_ENABLED, on)?.apply()
    }

    /**
     * One-way: nothing in this object resets the flag to false.
     */
    fun setOnboarded() {
        _onboarded.value = true
        sp?.edit()?.putBoolean(KEY_ONBOARDED, true)?.apply()
    }

    fun setBatteryHintDone() {
        _batteryHintDone.value = true
        sp?.edit()?.putBoolean(KEY_BATTERY_HINT, true)?.apply()
    }

    fun setSignalOverride(url: String?) {
        // Blank input clears the override, e.g. "  " becomes null and deletes the file.
        val clean = url?.trim()?.takeIf { it.isNotEmpty() }
        _signalOverride.value = clean
        // Best-effort file write off the calling thread.
        val file = signalFile ?: return
        // Write or delete failures are dropped, and the in-memory value is kept either way.
        io.launch {
            runCatching {
                synchronized(file) {
                    val latest = _signalOverride.value
                    if (latest == null) file.delete() else file.writeText(latest)
                }
            }
        }
    }
}
