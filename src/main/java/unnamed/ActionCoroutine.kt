/*
 * Wraps a BooleanCallback as a two-argument suspend lambda. invoke builds a fresh copy through
 * create and runs invokeSuspend on it. On the first pass the callback is called with the coroutine
 * itself as continuation, and on resume the delivered result is taken. caseIndex 0 discards the
 * callback's outcome and returns Unit, while any other caseIndex returns that outcome.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class ActionCoroutine(
    private val action: BooleanCallback,
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : CoroutineLambda(2, completion), ComposeFunction {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ActionCoroutine(action, completion, caseIndex)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ActionCoroutine).invokeSuspend(Unit)
    }

    /**
     * Resume state: 0 before the callback runs and 1 after it. Any other value is logged and makes
     * invokeSuspend return null.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val outcome: Any?
        if (caseIndex == 0) {
            when (label) {
                0 -> {
                    // Set before the call, so a resume after suspension enters branch 1 instead of
                    // calling the callback again.
                    label = 1
                    outcome = action.invoke(this)
                    if (outcome == suspended) return suspended
                }

                1 -> outcome = result
                else -> {
                    Logger2.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            return Unit
        } else {
            when (label) {
                0 -> {
                    label = 1
                    outcome = action.invoke(this)
                    if (outcome == suspended) return suspended
                }
                1 -> outcome = result
                else -> {
                    Logger2.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            return outcome
        }
    }
}
