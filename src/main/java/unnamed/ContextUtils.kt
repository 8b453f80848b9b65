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
 * while it runs and restored once it completes.
 */
suspend fun <V, T> runInContext(
    context: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> T,
): T {
    // Installed before block starts, so its synchronous part already sees the context.
    val oldState = updateThreadContext(context, countOrElement)
    try {
        // Started unintercepted, so block begins on the current thread without dispatch.
        return suspendCoroutineUninterceptedOrReturn<T> { continuation ->
            block.startCoroutineUninterceptedOrReturn(value, WrappedContinuation(continuation, context))
        }
    } finally {
        restoreThreadContext(context, oldState)
    }
}
