/*
 * Drives a ProgressOwner's progress animatable, with the behaviour chosen by caseIndex. Case 0
 * snaps progress toward fully on or off from the active flag. Case 1 follows the drag offset. Any
 * other case delegates to settleActive or settleInactive. Each case suspends at most once and
 * finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class ProgressAnimationCoroutine(
    private val owner: ProgressOwner,
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : CoroutineLambda(2, completion), ComposeFunction {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ProgressAnimationCoroutine(owner, completion, caseIndex)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ProgressAnimationCoroutine).invokeSuspend(Unit)
    }

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                if (label == 0) {
                    label = 1

                    val progress = owner.progress
                    // Example: with owner.active true the animatable moves to 1f, and with it
                    // false it moves to 0f.
                    val target = if (owner.active) 1f else 0f
                    val outcome = progress.animatable.moveTo(
                        this,
                        target
                    )
                    if (outcome == suspended) return suspended

                } else if (label != 1) {
                    Logger2.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                return Unit
            }
            1 -> {
                if (label == 0) {
                    // While the animatable is already busy, this step returns Unit without moving,
                    // and label stays 0.
                    if (owner.progress.animatable.busy.value as Boolean) return Unit

                    label = 1

                    val progress = owner.progress
                    // Progress is the offset as a fraction of the maximum. For example, an offset
                    // of 50 with maxOffset 200 gives 0.25.
                    val target = owner.offsetState.floatValue() / owner.maxOffset()
                    val outcome = progress.animatable.moveTo(
                        this,
                        target
                    )
                    if (outcome == suspended) return suspended

                } else if (label != 1) {
                    Logger2.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                return Unit
            }
            else -> {
                if (label == 0) {
                    // Inactive owners settle through settleInactive under label 1 and active ones
                    // through settleActive under label 2. Both labels count as valid on resume.
                    if (!owner.active) {
                        label = 1
                        if (owner.settleInactive(this) == suspended) return suspended

                    } else {
                        label = 2
                        if (owner.settleActive(this) == suspended) return suspended

                    }
                } else if (label != 1 && label != 2) {
                    Logger2.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                return Unit
            }
        }
    }
}
