package uniffi.norravan_ffi

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs makeCall on a coroutine; its result goes to handleSuccess, an error of type E is lowered and passed to handleError
@OptIn(DelicateCoroutinesApi::class)
inline fun <reified E : Exception> uniffiTraitInterfaceCallAsyncWithError(
    crossinline makeCall: suspend () -> Unit,
    crossinline handleError: (RustBuffer) -> Unit,
    crossinline lowerError: (E) -> RustBuffer,
    crossinline handleSuccess: (Unit) -> Unit,
): Job {
    val job = GlobalScope.launch {
        val result = try {
            makeCall()
        } catch(e: Exception) {
            // The is-check on E works only because E is reified; any other exception escapes the
            // coroutine and neither callback runs.
            if (e is E) {
                handleError(lowerError(e))
            } else {
                throw e
            }
            // Ends the coroutine so handleSuccess never runs after an error.
            return@launch
        }

        handleSuccess(result)
    }
    return job
}
