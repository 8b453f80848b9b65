/*
 * Handles one press gesture. invokeWith copies the press scope and the packed position into a new
 * instance and runs it. Label 0 launches PressStartJob in the scope and then suspends on
 * awaitRelease. After the release, resumed through label 1 if it suspended, PressEndJob is
 * launched with the boolean returned by the wait. state and viewModel are passed to both jobs.
 */
package unnamed

class OfferRefresher(
    val scope: TaskScope,
    val state: MutableCell,
    val viewModel: InteractionSink,
    continuation: ContinuationHandle?
) : SuspendBlock(3, continuation), Action3 {

    var label = 0

    lateinit var source: PressScope

    var amount: Long = 0L

    override fun invokeWith(value: Any?, amount: Any?, continuation: Any?): Any? {
        val press = value as PressScope
        // The position is unwrapped to its raw Long so it can be stored in amount and handed to
        // PressStartJob.
        val position = (amount as PackedOffset).packedValue
        val completion = continuation as ContinuationHandle
        val coroutine = OfferRefresher(scope, state, viewModel, completion)
        coroutine.source = press
        coroutine.amount = position

        return coroutine.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val coroutineScope = scope

        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)

                val press = source
                val position = amount

                // The start job is launched rather than awaited, so it runs alongside the wait for
                // release.
                Launcher.launch(coroutineScope, null, null, PressStartJob(state, position, viewModel, null, 4), 3)
                label = 1
                outcome = press.awaitRelease(this)
                if (outcome == CoroutineSignal.COROUTINE_SUSPENDED) {
                    return CoroutineSignal.COROUTINE_SUSPENDED
                }
            }

            1 -> {
                ResultChecks.throwOnFailure(outcome)
            }

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // The boolean result of awaitRelease is passed unchanged to PressEndJob.
        val released = outcome as Boolean
        Launcher.launch(coroutineScope, null, null, PressEndJob(state, released, viewModel, null), 3)
        return UnitValue.INSTANCE
    }
}
