/*
 * Refreshes the contacts list from the tag session as a resumable suspend block. Label 0 applies
 * the once-a-minute throttle, stamps the sync time, sets the loading flag and starts the
 * suspending contacts call. Label 1 picks up that call's result after a suspension. Both paths
 * then publish the list into TagStore.contacts and set contactsLoaded. contactsLoading is cleared
 * after success and before any failure is rethrown.
 */
package unnamed

import uniffi.norravan_ffi.TagSession

class ContactsSyncJob(
    val force: Boolean,
    continuation: ContinuationHandle?
) : SuspendBlock(1, continuation), Action1 {
    /**
     * Keeps the contacts stream across the suspension, so label 1 can publish into the same stream
     * that label 0 chose.
     */
    var cloudViewModelFlow: StateStream? = null
    var label: Int = 0

    override fun create(completion: ContinuationHandle): ContinuationHandle =
        ContactsSyncJob(force, completion)

    override fun invoke(value: Any?): Any? =
        (create(value as ContinuationHandle) as ContactsSyncJob).invokeSuspend(UnitValue.INSTANCE)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val done = UnitValue.INSTANCE
        val contactsFlow: StateStream

        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                val now = System.currentTimeMillis()

                // a sync that is not forced runs at most once a minute
                if (!force && now - TagStore.lastContactsSync < 60000L) {
                    return done
                }

                // The time is stamped before the fetch, so a failed fetch still counts toward the
                // throttle. For example, if a sync at 0 ms fails, an unforced sync at 30000 ms
                // still returns at once.
                TagStore.lastContactsSync = now

                val loading = TagStore.contactsLoading
                contactsFlow = TagStore.contacts
                // Loading is shown only when the current list is empty, so a refresh over contacts
                // already loaded shows no loading state.
                loading.updateState(null, (contactsFlow.value as List<*>).isEmpty())

                try {
                    val session: TagSession = TagStore.session()
                    cloudViewModelFlow = contactsFlow
                    label = 1
                    // the suspending call gets this block as its continuation
                    outcome = (TagSession::contacts as (TagSession, ContinuationHandle) -> Any?)(session, this)
                } catch (t: Throwable) {
                    TagStore.contactsLoading.updateState(null, false)
                    throw t
                }

                // When the call completes without suspending, execution falls through and
                // publishes this same outcome.
                if (outcome == CoroutineSignal.COROUTINE_SUSPENDED) {
                    return CoroutineSignal.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                contactsFlow = cloudViewModelFlow as StateStream
                try {
                    ResultChecks.throwOnFailure(outcome)
                } catch (t: Throwable) {
                    TagStore.contactsLoading.updateState(null, false)
                    throw t
                }
            }
            else -> {
                // Any label other than 0 or 1 means the block was resumed without having been
                // started.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        try {
            contactsFlow.publish(outcome)
            TagStore.contactsLoaded.updateState(null, true)
        } catch (t: Throwable) {
            TagStore.contactsLoading.updateState(null, false)
            throw t
        }

        TagStore.contactsLoading.updateState(null, false)
        return done
    }
}
