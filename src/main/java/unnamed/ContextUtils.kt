package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Returns 0 for an empty list.
 */
fun totalLength(list: ArrayList<Segment>): Long {
    var total = 0L
    for (segment in list) {
        total += segment.length
    }
    return total
}

/**
 * Runs [block] with [value] in the caller's frame, with the thread context of [context] installed
 * while it runs on the calling thread and restored once it completes or suspends.
 */
suspend fun <V, T> runInContext(
    context: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> T,
): T {
    // Started unintercepted, so block begins on the current thread without dispatch.
    return suspendCoroutineUninterceptedOrReturn<T> { continuation ->
        // Installed before block starts, so its synchronous part already sees the context, and
        // restored on this thread as soon as block completes or suspends.
        val oldState = updateThreadContext(context, countOrElement)
        try {
            block.startCoroutineUninterceptedOrReturn(value, WrappedContinuation(continuation, context))
        } finally {
            restoreThreadContext(context, oldState)
        }
    }
}
