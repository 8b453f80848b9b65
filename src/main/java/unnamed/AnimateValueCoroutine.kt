/*
 * Runs one suspendable animation step chosen by caseIndex. Cases 0 and 1 animate an AnimatedNode's
 * primary or secondary animation toward startValue. Any other case settles a DragHost's drag
 * state: it asks the state for a target and lets confirmChange accept or reject it. invoke copies
 * the coroutine through create and runs invokeSuspend, which suspends at most once and then
 * finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class AnimateValueCoroutine(
    private val target: Any?,
    private val startValue: Float,
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : CoroutineLambda(2, completion), ComposeFunction {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each case casts target to the type its invokeSuspend branch expects, so a target of the
        // wrong type fails here with a ClassCastException.
        return when (caseIndex) {
            0 -> AnimateValueCoroutine(
                target as AnimatedNode,
                startValue,
                completion,
                0
            )
            1 -> AnimateValueCoroutine(
                target as AnimatedNode,
                startValue,
                completion,
                1
            )
            else -> AnimateValueCoroutine(
                target as DragHost,
                startValue,
                completion,
                2
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as AnimateValueCoroutine).invokeSuspend(Unit)
    }

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val node = target as AnimatedNode
                when (label) {
                    0 -> {
                        // Set before the suspending call so that a resume lands in branch 1 and
                        // returns Unit without animating again.
                        label = 1

                        val animation = node.primaryAnimation
                        // A node with no primary animation finishes at once with Unit.
                        if (animation != null) {
                            // Animates toward startValue, using AnimationSpecs.fallback when the
                            // node's useFallbackSpec flag is set and the node's own spec
                            // otherwise.
                            val outcome = ValueAnimation.animateTo(
                                animation,
                                startValue,
                                if (node.useFallbackSpec) AnimationSpecs.fallback else node.spec,
                                this,
                                12
                            )
                            if (outcome == suspended) return suspended

                        }
                    }
                    1 -> Unit
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
            1 -> {
                val node = target as AnimatedNode
                when (label) {
                    0 -> {
                        label = 1

                        // Same flow as case 0, but for the secondary animation.
                        val animation = node.secondaryAnimation
                        if (animation != null) {
                            val outcome = ValueAnimation.animateTo(
                                animation,
                                startValue,
                                if (node.useFallbackSpec) AnimationSpecs.fallback else node.spec,
                                this,
                                12
                            )
                            if (outcome == suspended) return suspended

                        }
                    }
                    1 -> Unit
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        val host = target as DragHost
                        label = 1

                        val state = host.dragState
                        // The current value is read from the state's snapshot, then used as the
                        // fallback destination and as an input for choosing the candidate.
                        val value = (state.currentValue as SnapshotValue).getValue()
                        // The candidate comes from the state's current offset, startValue and the
                        // current value.
                        val candidate = state.targetFor(state.offset(), startValue, value)
                        val booleanValue = (state.confirmChange as BooleanCallback).invoke(candidate) as Boolean
                        val priority = Direction.Default

                        // If confirmChange accepts the candidate, the drag runs to it; otherwise
                        // the drag runs back to the current value. Both use the default priority
                        // and a DragBlock built from the same state and startValue.
                        val outcome = if (booleanValue) state.drag(
                            candidate,
                            priority,
                            DragBlock(state, startValue, null),
                            this
                        ) else state.drag(value, priority, DragBlock(state, startValue, null), this)
                        if (outcome == suspended) return suspended


                        Unit
                    }
                    1 -> Unit
                    else -> {
                        Logger2.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                return Unit
            }
        }
    }
}
