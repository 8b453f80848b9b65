package uniffi.norravan_ffi

import kotlin.coroutines.resume

/**
 * Called by Rust when a polled future can make progress: resumes the continuation stored under
 * data with the poll result.
 */
internal object uniffiRustFutureContinuationCallbackImpl : UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}
