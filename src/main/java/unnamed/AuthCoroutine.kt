package unnamed

import uniffi.norravan_ffi.NorravanException

// Runs block while the busy flag is set and reports any failure through errorState.
internal suspend fun authCoroutine(
    block: suspend () -> Unit,
) {
    CloudStore.busyState.m(null, true)
    CloudStore.errorState.l(null)
    try {
        block()
    } catch (e: NorravanException.AuthRequired) {
        // An auth failure also marks the session signed out before the error is shown.
        CloudStore.authState.m(null, false)
        CloudStore.errorState.m(null, ErrorMessages.describe(e))
    } catch (e: NorravanException) {
        CloudStore.errorState.m(null, ErrorMessages.describe(e))
    } catch (e: Throwable) {
        CloudStore.errorState.l(e.message ?: e.toString())
    } finally {
        CloudStore.doneState.l(null)
        // Runs on every exit path, so busy never stays set.
        CloudStore.busyState.m(null, false)
    }
}
