package uniffi.norravan_ffi

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Runs makeCall on a coroutine; its result goes to handleSuccess, an error of type E is lowered and passed to handleError,
// any other exception as its text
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
            // The is-check on E works only because E is reified; any other exception is lowered as
            // its text, so handleError still runs and the waiting native future completes.
            if (e is E) {
                handleError(lowerError(e))
            } else {
                handleError(FfiConverterString.INSTANCE.lower(e.toString()))
            }
            // Ends the coroutine so handleSuccess never runs after an error.
            return@launch
        }

        handleSuccess(result)
    }
    return job
}
