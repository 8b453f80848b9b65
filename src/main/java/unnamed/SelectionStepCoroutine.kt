/*
 * Moves a PagedState by one step or scrolls it, depending on caseIndex. Case 0 goes to the next
 * index unconditionally. Case 1 goes to the previous index when one exists. Case 2 goes to the
 * next index only when it exists. Any other case performs a default-direction scroll. Each branch
 * sets label to 1 before its suspending call, so a resume simply returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class SelectionStepCoroutine(
    private val receiver: PagedState,
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : CoroutineLambda(2, completion), ComposeFunction {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SelectionStepCoroutine(receiver, completion, caseIndex)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SelectionStepCoroutine).invokeSuspend(Unit)
    }

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        label = 1

                        // Unlike case 2, this step does not compare the next index with itemCount
                        // before scrolling.
                        val outcome = NodeLookup.scrollToIndex(receiver, receiver.currentIndex() + 1, this)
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
            1 -> {
                when (label) {
                    0 -> {
                        label = 1

                        var outcome: Any? = Unit
                        // At index 0 the previous index is -1, so no scroll happens, outcome stays
                        // Unit and the coroutine finishes without suspending.
                        if (receiver.currentIndex() - 1 >= 0) outcome =
                            NodeLookup.scrollToIndex(receiver, receiver.currentIndex() - 1, this)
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
            2 -> {
                when (label) {
                    0 -> {
                        label = 1

                        // Example: with itemCount 5 and current index 4, the next index 5 is not
                        // below 5, so nothing scrolls.
                        if (receiver.currentIndex() + 1 < receiver.itemCount()) {
                            val outcome = NodeLookup.scrollToIndex(receiver, receiver.currentIndex() + 1, this)
                            if (outcome == suspended) return suspended
                        }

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
            else -> {
                when (label) {
                    0 -> {
                        label = 1

                        // A new EffectHolder is passed to NodeLookup.scroll as the block run
                        // within the scroll, using the default direction.
                        val block = EffectHolder(2, null, 7)
                        val outcome = NodeLookup.scroll(
                            receiver,
                            Direction.Default,
                            block,
                            this
                        )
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
