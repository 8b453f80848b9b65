package pro.norravan.app.core

import android.net.Uri

/**
 * The signaling relay to dial, resolved from [Prefs.signalOverride] with a fallback
 * to the public relay.
 */
object SignalTarget {
    /** Host of the public relay. */
    private const val PUBLIC_HOST = "relay.example"

    /**
     * The override is returned exactly as stored, with no scheme or format check.
     */
    fun url(): String = Prefs.signalOverride.value ?: "wss://$PUBLIC_HOST/ws"

    /** Whether the current [url] dials the shared account-gated relay. */
    fun requiresAccount(): Boolean = requiresAccount(url())

    // Loopback hosts never need an account; only the public relay and its subdomains do.
    internal fun requiresAccount(url: String): Boolean {
        // An unparsable URL or one without a host is treated as needing no account.
        val host = runCatching { Uri.parse(url).host }.getOrNull()?.lowercase()
            ?: return false
        return when {
            host == "localhost" || host == "::1" || host == "[::1]" ||
                host.startsWith("127.") -> false
            else -> host == "relay.example" || host.endsWith(".relay.example")
        }
    }
}
