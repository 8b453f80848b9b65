@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** Suspends until the calling coroutine is cancelled. */
suspend fun awaitForever(): Nothing {
    // The empty block never resumes the continuation, so only cancellation ends this call.
    suspendCancellableCoroutine<Nothing> { }
}

/** Suspends for [timeMillis]; returns at once when it is not positive, and never resumes for [Long.MAX_VALUE]. */
suspend fun sleep(timeMillis: Long) {
    if (timeMillis <= 0L) return
    suspendCancellableCoroutine<Unit> { continuation ->
        if (timeMillis < Long.MAX_VALUE) {
            continuation.context.getDelay().scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }
}

// The context's interceptor when it can schedule delays, otherwise the shared default.
fun CoroutineContext.getDelay(): Delay {
    val interceptor = get(ContinuationInterceptor)
    // A context with no Delay interceptor uses defaultDelay.
    return interceptor as? Delay ?: defaultDelay
}
