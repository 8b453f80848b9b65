package uniffi.norravan_ffi

/**
 * Called by Rust when it drops the future of an async callback call: cancels the job if it is
 * still running.
 */
internal object uniffiForeignFutureDroppedCallbackImpl : UniffiForeignFutureDroppedCallback {
    override fun callback(uniffiHandle: Long) {
        val job = uniffiForeignFutureHandleMap.remove(uniffiHandle)
        if (!job.isCompleted) {
            job.cancel()
        }
    }
}
