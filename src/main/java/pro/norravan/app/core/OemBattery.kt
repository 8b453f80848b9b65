package pro.norravan.app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Samsung detection and the battery-settings destination to open for it. */
object OemBattery {

    fun isSamsung(): Boolean = Build.MANUFACTURER.equals("samsung", ignoreCase = true)

    /** Tries Samsung's device-care battery screens first (on Samsung devices),
     *  falling back through progressively generic settings screens.
     *  Returns true once any intent starts. */
    fun openBatterySettings(context: Context): Boolean {
        // The order matters: the first intent that starts wins. Samsung components come first,
        // then the generic screens, then app details last.
        val candidates = buildList {
            if (isSamsung()) {
                add(component("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity"))
                add(component("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"))
                add(component("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.battery.BatteryActivity"))
            }
            add(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
            add(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
            )
        }
        for (i in candidates) {
            // NEW_TASK lets this start from a non-Activity context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A missing component throws on start. runCatching turns that into trying the next
            // candidate.
            if (runCatching { context.startActivity(i); true }.getOrDefault(false)) return true
        }
        return false
    }

    private fun component(pkg: String, cls: String): Intent =
        Intent().setComponent(ComponentName(pkg, cls))
}
