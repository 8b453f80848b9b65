package pro.norravan.app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A one-shot hand-off of a pairing code between screens. Process-lifetime, no
 * persistence.
 */
object ReceivePrefill {
    private val _pending = MutableStateFlow<String?>(null)
    val pending: StateFlow<String?> = _pending.asStateFlow()

    /** Stage [code] to be picked up. */
    fun offer(code: String) {
        // A second offer before clear replaces the first, and re-offering an equal code emits
        // nothing new to collectors.
        _pending.value = code
    }

    /** Clear the staged code once it has been read. */
    fun clear() {
        _pending.value = null
    }
}
