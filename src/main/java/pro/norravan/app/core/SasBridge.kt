package pro.norravan.app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import uniffi.norravan_ffi.SasConfirmer
import uniffi.norravan_ffi.SasInfoDto

/**
 * The manual-SAS rendezvous between the UniFFI callback ([SasConfirmer]) and the UI:
 *
 *  - [confirm] publishes a fresh [Request] (carrying the SAS info and a
 *    [CompletableDeferred] answer) to [current] and suspends awaiting that deferred.
 *  - The UI collects [current] and calls [answer] with the user's verdict, which
 *    completes that request's deferred (resuming [confirm]).
 */
object SasBridge : SasConfirmer {

    /** An in-flight confirmation prompt: the info to show and a one-shot answer. */
    class Request(val info: SasInfoDto) {
        internal val answer = CompletableDeferred<Boolean>()
    }

    private val _current = MutableStateFlow<Request?>(null)
    val current: StateFlow<Request?> = _current.asStateFlow()

    override suspend fun confirm(info: SasInfoDto): Boolean {
        val request = Request(info)
        // Replaces any prompt still shown, and that older request stays pending until answered
        // through [answer].
        _current.value = request
        // The finally also runs if the awaiting coroutine is cancelled, removing the stale prompt.
        try {
            return request.answer.await()
        } finally {
            // Clear only if this request is still the current one.
            _current.compareAndSet(request, null)
        }
    }

    /** Deliver the user's verdict for [req]. */
    fun answer(req: Request, matches: Boolean) {
        // Only the first verdict counts, and later calls on the same request leave it unchanged.
        req.answer.complete(matches)
        _current.compareAndSet(req, null)
    }
}
