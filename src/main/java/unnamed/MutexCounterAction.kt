package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Counts users of [TagManager] under its mutex. Variant 0 increments the count and calls
 * [TagManager.forceReconnect] for the first user. Any other variant decrements it, never below
 * zero, and calls [TagManager.cancelConnection] once it reaches zero.
 */
class MutexCounterAction(private val variant: Int) {

    private val mutex: Mutex = TagManager.mutex

    suspend fun run() {
        if (variant == 0) {
            mutex.withLock {
                TagManager.retryCount++

                if (TagManager.retryCount == 1) {
                    // Only the zero-to-one step connects; later increments just raise the count.
                    TagManager.forceReconnect()
                }
            }
        } else {
            mutex.withLock {
                // The count never drops below zero, so a decrement at zero calls cancelConnection
                // again.
                TagManager.retryCount = (TagManager.retryCount - 1).coerceAtLeast(0)

                if (TagManager.retryCount == 0) {
                    TagManager.cancelConnection()
                }
            }
        }
    }
}
