/*
 * Wraps a suspending cloud call so that CloudManager's loading, error, signedIn and transfer flows
 * reflect its progress and outcome.
 */
package unnamed

import pro.norravan.app.core.CloudManager
import pro.norravan.app.core.text
import uniffi.norravan_ffi.NorravanException
import kotlin.coroutines.cancellation.CancellationException

// Runs block while the busy flag is set and reports any failure through errorState.
internal suspend fun authCoroutine(
    block: suspend () -> Unit,
) {
    CloudManager.loading.value = true
    CloudManager.error.value = null
    try {
        block()
    } catch (e: NorravanException.AuthRequired) {
        CloudManager.signedIn.value = false
        CloudManager.error.value = e.text()
    } catch (e: NorravanException) {
        CloudManager.error.value = e.text()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        CloudManager.error.value = e.message ?: e.toString()
    } finally {
        CloudManager.transfer.value = null
        CloudManager.loading.value = false
    }
}
