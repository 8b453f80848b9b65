package unnamed

import kotlinx.coroutines.delay

import uniffi.norravan_ffi.NorravanException
import uniffi.norravan_ffi.TagAvailabilityDto
import uniffi.norravan_ffi.TagSession

class TagAvailabilityCheck(
    val tagId: String
) {
    suspend operator fun invoke() {
        // This delay sits outside the try, so a cancellation during it skips the check and leaves
        // the state untouched.
        delay(400)
        try {
            val session: TagSession = TagManager.session()
            val resultState: TagAvailabilityDto = session.check(tagId)
            val p = TagManager.state
            // Ignore results for a tag that is no longer the current one.
            if (TagManager.tagOf(p.value.status) != tagId) {
                return
            }
            p.value = TagUiState(
                if (resultState.available) TagAvailable(tagId)
                else TagUnavailable(tagId),
                resultState.suggestions
            )
        } catch (e: NorravanException.TagTaken) {
            val cv = TagUiState(TagUnavailable(tagId), e.suggestions)
            TagManager.state.value = cv
        } catch (e: NorravanException) {
            val p = TagManager.state
            p.value = p.value.copy(status = TagCheckFailed(NorravanErrors.describe(e)))
        } catch (e: Throwable) {
            val p = TagManager.state
            p.value = p.value.copy(status = TagCheckFailed(e.toString()))
        }
    }
}
