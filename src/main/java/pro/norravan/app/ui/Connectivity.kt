package pro.norravan.app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Whether the device currently has a usable internet connection — internet capability **and** a
 * validated network (not merely local Wi-Fi). A tiny `remember` + `DisposableEffect` wrapper around
 * the pure `usable()` predicate below; on any ConnectivityManager failure it stays `true` (optimistic)
 * so a broken service never wrongly reports "offline".
 */
@Composable
fun rememberDeviceOnline(): State<Boolean> {
    val context = LocalContext.current
    val online = remember { mutableStateOf(true) } // no flash of an offline state before the first read
    // Keyed on context, so a new context unregisters the old callback and registers a fresh one.
    DisposableEffect(context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm == null) {
            online.value = true
            onDispose {}
        } else {
            // Read once now so the state is current before any callback; a throw keeps the
            // optimistic true.
            online.value = runCatching { usable(cm.getNetworkCapabilities(cm.activeNetwork)) }.getOrDefault(true)
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(net: Network, caps: NetworkCapabilities) {
                    online.value = usable(caps)
                }
                // Losing the default network means offline until a later callback reports usable
                // capabilities.
                override fun onLost(net: Network) { online.value = false }
                override fun onUnavailable() { online.value = false }
            }
            // A failed registration is ignored, leaving the initial read in place.
            runCatching { cm.registerDefaultNetworkCallback(callback) }
            // Also guarded, since registration may have failed.
            onDispose { runCatching { cm.unregisterNetworkCallback(callback) } }
        }
    }
    return online
}

/** Internet capability **and** validated — "validated" (not just Wi-Fi associated) is what actually reaches the internet. */
private fun usable(caps: NetworkCapabilities?): Boolean =
    caps != null &&
        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
