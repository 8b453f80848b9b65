/*
 * Two jobs share one resumable block, chosen by variant. Variant 0 renames a cloud entry inside
 * the current folder, lists that folder again and publishes the listing to CloudStore.entries.
 * Variant 1 creates an outgoing offer, appends it to TagStore.outgoingOffers, links a non-empty
 * contact list to the offer id and passes the id to the callback. The argument and extra fields
 * are reused per variant and per label to carry values across suspensions.
 */
package unnamed

import java.io.Serializable
import java.util.Collections

import uniffi.norravan_ffi.CloudEntryDto
import uniffi.norravan_ffi.CloudSession
import uniffi.norravan_ffi.OutgoingOfferDto
import uniffi.norravan_ffi.TagSession

class SessionRenameJob : SuspendBlock, Action1 {

    var label: Int = 0
    val variant: Int
    /**
     * Holds the recipient in variant 1. In variant 0 it holds the folder across the rename
     * suspension and is cleared before listing.
     */
    var argument: String? = null
    val data: Serializable
    /**
     * Holds the contact list in variant 1. In variant 0 it holds the entries stream during
     * listing, so label 2 can publish into it.
     */
    var extra: Any? = null
    val subject: Any?

    constructor(
        recipient: String?,
        items: ArrayList<*>,
        contacts: List<*>?,
        callback: Action1,
        continuation: ContinuationHandle?
    ) : super(1, continuation) {
        variant = 1
        argument = recipient
        data = items
        extra = contacts
        subject = callback
    }

    /**
     * In this variant, argument and extra start out null and are filled in by invokeSuspend.
     */
    constructor(entry: CloudEntryDto, newName: String, continuation: ContinuationHandle?) : super(1, continuation) {
        variant = 0
        subject = entry
        data = newName
    }

    /**
     * Builds a new block with the same variant, copying the current field values for variant 1.
     */
    override fun create(completion: ContinuationHandle): ContinuationHandle {
        val target = subject
        val payload = data
        return when (variant) {
            0 -> SessionRenameJob(target as CloudEntryDto, payload as String, completion)
            else -> SessionRenameJob(
                argument,
                payload as ArrayList<*>,
                extra as List<*>?,
                target as Action1,
                completion
            )
        }
    }

    override fun invoke(value: Any?): Any? {
        val completion = value as ContinuationHandle
        return (create(completion) as SessionRenameJob).invokeSuspend(UnitValue.INSTANCE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val done = UnitValue.INSTANCE
        val target = subject
        val payload = data
        var outcome = result

        when (variant) {
            0 -> {
                val folder: String
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        // The folder is read once and used for both paths and for the later
                        // listing. The rename and the list therefore target the same folder even
                        // if currentFolder changes in between.
                        folder = CloudStore.currentFolder.value as String
                        val session = CloudStore.session()
                        // Both paths are joined onto the same folder, so only the last segment
                        // differs between source and target.
                        val from = CloudStore.join(folder, (target as CloudEntryDto).name)
                        val to = CloudStore.join(folder, payload as String)
                        argument = folder
                        label = 1
                        // the suspending call gets this block as its continuation
                        if ((CloudSession::rename as (CloudSession, String, String, ContinuationHandle) -> Any?)(session, from, to, this)
                            == CoroutineSignal.COROUTINE_SUSPENDED
                        ) {
                            return CoroutineSignal.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        folder = argument as String
                        ResultChecks.throwOnFailure(outcome)
                    }
                    // Label 2 is the resumption after list suspended, and it publishes the listing
                    // that arrives.
                    2 -> {
                        val entries = extra as StateStream
                        ResultChecks.throwOnFailure(outcome)
                        entries.publish(outcome)
                        return done
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // This point is reached once the rename has finished, either directly or through
                // label 1.
                val entries = CloudStore.entries
                val session = CloudStore.session()
                argument = null
                extra = entries
                label = 2
                val listed = (CloudSession::list as (CloudSession, String, ContinuationHandle) -> Any?)(session, folder, this)
                if (listed == CoroutineSignal.COROUTINE_SUSPENDED) {
                    return CoroutineSignal.COROUTINE_SUSPENDED
                }
                // When list completes without suspending, the listing is published here instead of
                // in label 2.
                outcome = listed
                entries.publish(outcome)
                return done
            }

            else -> {
                // In label 1, extra still holds the contact list, because variant 1 never
                // overwrites it.
                val collection = extra as List<*>?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val session = TagStore.session()
                        val recipient = argument
                        val items = payload as ArrayList<*>
                        label = 1
                        // the suspending call gets this block as its continuation
                        outcome = (TagSession::offerCreate as (TagSession, String?, ArrayList<*>, ContinuationHandle) -> Any?)(session, recipient, items, this)
                        if (outcome == CoroutineSignal.COROUTINE_SUSPENDED) {
                            return CoroutineSignal.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                val dto = outcome as OutgoingOfferDto
                val offers = TagStore.outgoingOffers
                // A new collection is published rather than mutating the old one, so observers see
                // a changed value.
                offers.updateState(null, CollectionOps.plus(offers.value as Collection<*>, dto))

                // The contact link is recorded only when the contact list is not empty.
                if (!collection!!.isEmpty()) {
                    val links = TagStore.offerContacts
                    val value = links.value as Map<*, *>
                    val id = dto.id
                    val map: Map<*, *>
                    // An empty map becomes a one-entry map. Otherwise, a copy of the map gets the
                    // id added, replacing any entry already stored under that id.
                    if (value.isEmpty()) {
                        map = Collections.singletonMap(id, collection)
                    } else {
                        val copy = LinkedHashMap<Any?, Any?>(value)
                        copy.put(id, collection)
                        map = copy
                    }
                    links.updateState(null, map)
                }

                (target as Action1).invoke(dto.id)
                return done
            }
        }
    }
}
