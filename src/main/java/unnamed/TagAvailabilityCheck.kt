/*
 * Waits 400 ms, checks whether a tag is available through the session, and writes the outcome into
 * `TagManager.chatState`. Every branch first compares the current input text with `tagId`. A
 * result that arrives after the user changed the input is dropped.
 */
package unnamed

import kotlinx.coroutines.delay
import pro.norravan.app.core.text

import uniffi.norravan_ffi.NorravanException
import uniffi.norravan_ffi.TagAvailabilityDto
import uniffi.norravan_ffi.TagSession

class TagAvailabilityCheck(
    val tagId: String
) {
    suspend operator fun invoke() {
        // `delay` is cancellable, so a coroutine cancelled during the wait never reaches the
        // check.
        delay(400)
        try {
            val session: TagSession = TagManager.getSession()
            val resultState: TagAvailabilityDto = session.check(tagId)
            val p = TagManager.chatState
            // Ignore results for a tag that is no longer the current one.
            if (TagManager.extractText(p.value.input) != tagId) {
                return
            }
            // The result replaces the whole state. `available` selects Available, otherwise Taken,
            // and the returned suggestions are carried along.
            p.value = ChatState(
                if (resultState.available) TagInputValidation.Available(tagId)
                else TagInputValidation.Taken(tagId),
                resultState.suggestions
            )
        } catch (e: NorravanException.TagTaken) {
            // A TagTaken exception is treated like an unavailable result and keeps the suggestions
            // it carries.
            if (TagManager.extractText(TagManager.chatState.value.input) != tagId) return
            val cv = ChatState(TagInputValidation.Taken(tagId), e.suggestions)
            TagManager.chatState.value = cv
        } catch (e: NorravanException) {
            val p = TagManager.chatState
            if (TagManager.extractText(p.value.input) != tagId) return
            // Catch order matters: TagTaken, then other NorravanException, then any Throwable.
            // Failures replace only `input` and keep the rest of the state.
            p.value = p.value.copy(input = TagInputValidation.Failed(e.text()))
        } catch (e: Throwable) {
            val p = TagManager.chatState
            if (TagManager.extractText(p.value.input) != tagId) return
            p.value = p.value.copy(input = TagInputValidation.Failed(e.toString()))
        }
    }
}
