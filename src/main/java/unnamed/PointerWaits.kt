package unnamed

import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/** Returns once no pointer of the current event, or of any event awaited after it, is pressed. */
suspend fun awaitAllReleased(handler: PointerHandler, pass: PointerPass) {
    // Checking the current event first returns at once when nothing is pressed, without awaiting
    // another event.
    if (handler.node.currentEvent.changes.any { it.pressed }) {
        do {
            val event = handler.awaitEvent(pass)
        } while (event.changes.any { it.pressed })
    }
}

/** Runs [block] inside [scope]'s handler for as long as the calling coroutine stays active. */
suspend fun repeatWhileActive(scope: PointerScope, block: suspend PointerHandler.() -> Unit) {
    // The caller's context, captured before entering the handler.
    val context = coroutineContext
    scope.withHandler {
        while (context.isActive) {
            block()
        }
    }
}
