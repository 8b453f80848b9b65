/*
 * Emits one press-related interaction on a clickable node's interaction source and completes once
 * that emit completes. variant picks what is emitted: 0 and 1 send PressCancelled for the stored
 * press, 2 re-sends the press itself, and any other value sends PressReleased. invoke builds a
 * fresh copy through create and runs it from label 0. Label 1 only checks the emit's result after
 * a suspension.
 */
package unnamed

class EffectRunner(
    val node             : ClickableNode,
    val event            : PressStarted,
    continuation         : ContinuationHandle?,
    val variant          : Int
) : SuspendBlock(2, continuation),
    Action2 {

    var label = 0

    override fun create(value: Any?, completionRef: ContinuationHandle): ContinuationHandle {

        val effectJob   = event
        val widget      = node

        // Each branch passes variant through unchanged, except that values above 2 become 3, which
        // emits PressReleased like any other such variant.
        return when (variant) {
            0 -> EffectRunner(widget, effectJob, completionRef, 0)
            1 -> EffectRunner(widget, effectJob, completionRef, 1)
            2 -> EffectRunner(widget, effectJob, completionRef, 2)
            else ->EffectRunner(widget, effectJob, completionRef, 3)
        }
    }

    override fun invoke(scopeRef: Any?, completionRef: Any?): Any? {

        val scope       = scopeRef as TaskScope
        val completion  = completionRef as ContinuationHandle

        return (create(scope, completion) as EffectRunner).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {

        var outcome: Any?   = UnitValue.INSTANCE
        val effectJob       = event
        val panelState      = node

        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val websession = panelState.interactionSource
                // With no interaction source, nothing is emitted and the block completes with Unit
                // at label 0.
                if (websession != null) {
                    val emitted: Any =
                        when (variant) {
                            0, 1 -> PressCancelled(effectJob)
                            2 -> effectJob
                            else -> PressReleased(effectJob)
                        }

                    // The label is set before emitting, so a resumption after a suspended emit
                    // lands in label 1.
                    label = 1
                    if (websession.emit(emitted, this) == CoroutineSignal.COROUTINE_SUSPENDED) {
                        outcome = CoroutineSignal.COROUTINE_SUSPENDED
                    }
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        }

        return outcome
    }
}
