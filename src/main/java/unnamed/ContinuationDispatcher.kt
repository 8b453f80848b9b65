/*
 * Acts as a single flow collector whose kind picks one of nine behaviours, each reading otherRef
 * and other2Ref as different types. The behaviours are: camera availability notice (0), connection
 * events (1), first-match search that stops collection (2), run an action and then forward the
 * value (3), focus tracking (4), trigger forwarding (5), ripple and state-layer updates (6),
 * offset animate-or-snap (7), and press counting (any other kind). Kinds 2 and 3 keep their
 * progress in their own frame objects so they can resume after a suspension. Kind 7 may suspend
 * inside snapTo, and the rest finish at once with Unit.
 */
package unnamed

import android.util.Log

class ContinuationDispatcher(
    val kind: Int,
    val otherRef: Any?,
    val other2Ref: Any?,
) : ValueCollector {

    @Suppress("UNCHECKED_CAST")
    override fun dispatch(
        value: Any?,
        continuation: ContinuationHandle
    ): Any? {

        // kind is fixed at construction, and every value not matched by 0 to 7 falls into press
        // counting.
        when (kind) {

            0 -> {
                val spokenId = (value as CameraId).value
                val done = UnitValue.INSTANCE

                // Only the id given in otherRef triggers listeners. Any other id is ignored and
                // Unit is returned.
                if (spokenId == otherRef as String?) {
                    Log.d("CXCP", CameraId.formatId(spokenId) + " has become available! Notifying listeners...")
                    for (listener in (other2Ref as AvailabilityMonitor).listeners) {
                        (listener as AvailabilityListener).onAvailable(done)
                    }
                }

                return done
            }

            1 -> {
                val event = value as ConnectionEvent
                if (event is ConnectionOpened) {
                    val controller = (otherRef as ValueHolder).delegate as ConnectionController
                    val info = event.info
                    // The controller lock is held while the state is checked, so a concurrent
                    // close cannot slip in between the check and the assignment of connectionInfo.
                    // Once the controller is CLOSING or CLOSED, an opened event is ignored.
                    synchronized(controller.lock) {
                        val state = controller.state
                        if (state != ControllerState.CLOSING && state != ControllerState.CLOSED) {
                            controller.connectionInfo = info
                            // ControllerJob is launched only after connectionInfo is stored, and
                            // while the lock is still held.
                            Launcher.launch(controller.scope, null, null, ControllerJob(controller, null, 0), 3)
                        }
                    }
                } else if (event is ConnectionClosed) {
                    ((otherRef as ValueHolder).delegate as ConnectionController).handleDisconnect()
                } else if (event is ConnectionFailed) {
                    ((otherRef as ValueHolder).delegate as ConnectionController).handleDisconnect()
                    val session = other2Ref as CameraConnection
                    // The session lock guards status and lastError, and a session that is already
                    // closed is left untouched.
                    synchronized(session.lock) {
                        if (!session.isClosed()) {
                            val error = event.error
                            if (error != null) {
                                session.lastError = error
                                val code = error.code
                                // Codes 6, 1 and 2 map to DISCONNECTED, and any other code maps to
                                // FAILED. For example, code 3 gives FAILED and logs its
                                // description.
                                if (code == 6 || (code == 1 || code == 2)) {
                                    session.status = ConnectionStatus.DISCONNECTED
                                    Log.d("CXCP", "$session is disconnected")
                                } else {
                                    session.status = ConnectionStatus.FAILED
                                    Log.d("CXCP", "$session encountered error: " + ConnectionError.describe(event.error!!.code))
                                }
                            } else {
                                // A failure that carries no error object marks the session CLOSED.
                                session.status = ConnectionStatus.CLOSED
                            }
                            // Waiters are woken only after the new status is set, and before the
                            // session is released.
                            session.statusSignal.notifyWaiters()
                            session.release()
                        }
                    }
                }

                return UnitValue.INSTANCE
            }

            2 -> {
                val frame: FirstMatchContinuation
                // a set sign bit on the label marks a frame that is being resumed
                if (continuation is FirstMatchContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    // Clearing the sign bit recovers the real label. For example, Int.MIN_VALUE +
                    // 1 becomes 1.
                    continuation.label -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    // A new value that does not resume an existing frame gets a fresh frame.
                    frame = FirstMatchContinuation(this, continuation)
                }

                var outcome = frame.result
                var item = value
                when (frame.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val action = otherRef as Action2
                        // The item is saved in the frame so that label 1 can recover it if the
                        // predicate suspends.
                        frame.savedValue = item
                        frame.label = 1
                        outcome = action.invoke(item, frame)
                        if (outcome == CoroutineSignal.COROUTINE_SUSPENDED) {
                            return CoroutineSignal.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        item = frame.savedValue
                        ResultChecks.throwOnFailure(outcome)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // When the predicate returns true, the item is stored in the holder and collection
                // is stopped by throwing. When it returns false, Unit is returned and collection
                // continues, so the first matching item wins.
                if (outcome as Boolean) {
                    (other2Ref as ValueHolder).delegate = item
                    throw CollectionAborted(this)
                }

                return UnitValue.INSTANCE
            }

            3 -> {
                val frame: EachThenEmitContinuation
                // a set sign bit on the label marks a frame that is being resumed
                if (continuation is EachThenEmitContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = EachThenEmitContinuation(this, continuation)
                }

                val outcome = frame.result
                var item = value
                var invokeIteration = 0
                val innerDispatcher: ValueCollector

                when (frame.label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        innerDispatcher = otherRef as ValueCollector
                        val action = other2Ref as EachAction
                        frame.savedValue = item
                        frame.savedCollector = innerDispatcher
                        frame.savedFlag = 0
                        frame.label = 1
                        // The action's return value is discarded. Only whether it suspended
                        // matters here.
                        if (action.invoke(item, frame) == CoroutineSignal.COROUTINE_SUSPENDED) {
                            return CoroutineSignal.COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        invokeIteration = frame.savedFlag
                        innerDispatcher = frame.savedCollector as ValueCollector
                        item = frame.savedValue
                        ResultChecks.throwOnFailure(outcome)
                    }
                    // Label 2 means forwarding to the inner collector suspended and has now
                    // resumed, so nothing remains to do.
                    2 -> {
                        ResultChecks.throwOnFailure(outcome)
                        return UnitValue.INSTANCE
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // The saved fields are cleared before forwarding, so the frame no longer holds the
                // item while the inner collector runs.
                frame.savedValue = null
                frame.savedCollector = null
                frame.savedFlag = invokeIteration
                frame.label = 2

                // Each item is forwarded only after its action has finished, so the action always
                // runs before the emit.
                if (innerDispatcher.dispatch(item, frame) == CoroutineSignal.COROUTINE_SUSPENDED) {
                    return CoroutineSignal.COROUTINE_SUSPENDED
                }
                return UnitValue.INSTANCE
            }

            4 -> {
                val event           = value as UiInteraction
                val wrappedProps    = otherRef as ArrayList<Any?>

                // A FocusLost removes its matching FocusGained through start. The cell is true
                // while any focus is still held; for example, two gains and one loss leave it
                // true.
                if (event is FocusGained) {
                    wrappedProps.add(event)
                } else if (event is FocusLost) {
                    wrappedProps.remove(event.start)
                }
                (other2Ref as MutableCell).value = !wrappedProps.isEmpty()
                return UnitValue.INSTANCE
            }

            5 -> {
                val offer = value as TriggerEvent

                (otherRef as MutableCell).value = true
                (other2Ref as SignalSink).send(offer.data)

                return UnitValue.INSTANCE
            }

            6 -> {
                val event               = value as UiInteraction
                val isPress             = event is PressEvent
                val banner              = otherRef as RippleNode

                if (isPress) {
                    // Presses that arrive before the node has a valid size are queued in
                    // pendingInteractions rather than drawn.
                    if (banner.hasValidSize)
                        banner.addRipple(event as PressEvent)
                    else
                        banner.pendingInteractions.add(event)
                }
                else {
                    val palettedBackground = other2Ref as TaskScope
                    var animations = banner.stateLayer
                    var backdropOpacity = 0.0f

                    // The state layer is created lazily on the first non-press interaction,
                    // starting at alpha 0, and a redraw of the node is requested.
                    if (animations == null) {
                        val bounded         = banner.bounded
                        val alphaSource     = banner.rippleAlpha

                        animations = HighlightLayer()
                        animations.bounded = bounded
                        animations.alphaSource = alphaSource
                        animations.animatedAlpha = AnimatableFactory.create(0.0f)
                        animations.interactions = ArrayList<Any?>()
                        DrawInvalidator.invalidate(banner)
                        banner.stateLayer = animations
                    }

                    val animationsBehaviors = animations.interactions as ArrayList<Any?>
                    // Start and end events are paired through start. Events not listed here return
                    // early and leave the layer unchanged.
                    when (event) {
                        is HoverStarted -> animationsBehaviors.add(event)
                        is HoverEnded -> animationsBehaviors.remove(event.start)
                        is FocusGained -> animationsBehaviors.add(event)
                        is FocusLost -> animationsBehaviors.remove(event.start)
                        is DragStarted -> animationsBehaviors.add(event)
                        is DragStopped -> animationsBehaviors.remove(event.start)
                        is DragCancelled -> animationsBehaviors.remove(event.start)
                        else -> return UnitValue.INSTANCE
                    }

                    // The most recent interaction still active decides what the layer shows.
                    val latestDisplayed = CollectionOps.lastOrNull(animationsBehaviors) as UiInteraction?

                    if (animations.currentInteraction != latestDisplayed) {
                        if (latestDisplayed != null) {
                            (animations.alphaSource as AlphaSource).read()

                            // Target opacity is 0.08 for hover, 0.1 for focus and 0.16 for drag.
                            val isHover = latestDisplayed is HoverStarted
                            if (isHover) {
                                backdropOpacity = 0.08f
                            } else if (latestDisplayed is FocusGained) {
                                backdropOpacity = 0.1f
                            } else if (latestDisplayed is DragStarted) {
                                backdropOpacity = 0.16f
                            }

                            // Hover uses the default spec, while focus and drag use a 45 ms linear
                            // spec.
                            var spec = DefaultSpecs.DEFAULT
                            if (!isHover) {
                                if (latestDisplayed is FocusGained) {
                                    val easing = EasingCurves.LINEAR
                                    spec = TimedSpec(45, 0, easing)
                                } else if (latestDisplayed is DragStarted) {
                                    val easing = EasingCurves.LINEAR
                                    spec = TimedSpec(45, 0, easing)
                                }
                            }

                            Launcher.launch(palettedBackground, null, null, LayerFadeInJob(animations, backdropOpacity, spec, null), 3)
                        } else {
                            val palette = animations.currentInteraction as UiInteraction?
                            var spec = DefaultSpecs.DEFAULT

                            // This condition holds only when the previous interaction was
                            // DragStarted. That case fades out over 150 ms linear, and all others
                            // use the default spec.
                            if (palette !is HoverStarted && (palette !is FocusGained && palette is DragStarted)) {
                                val easing = EasingCurves.LINEAR
                                spec = TimedSpec(150, 0, easing)
                            }

                            Launcher.launch(palettedBackground, null, null, LayerAnimationJob(animations, spec, null, 3), 3)
                        }

                        // Recording the shown interaction means later events that leave the same
                        // top entry do not relaunch an animation.
                        animations.currentInteraction = latestDisplayed
                    }
                }

                return UnitValue.INSTANCE
            }

            7 -> {
                val offset = value as PackedOffset
                val newDisplacement = offset.packedValue
                var outcome: Any? = UnitValue.INSTANCE
                val behaviors = otherRef as OffsetAnimator

                // 0x7fc000007fc00000 (both halves NaN) marks an unspecified offset
                if (((behaviors.currentValue() as PackedOffset).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (newDisplacement and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((behaviors.currentValue() as PackedOffset).packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and newDisplacement).toInt())
                ) {
                    Launcher.launch(other2Ref as TaskScope, null, null, AnimatorJob(behaviors, newDisplacement, null, 2), 3)
                } else {
                    // The snap result is returned only when it suspends, and otherwise Unit is
                    // returned.
                    val snapped = behaviors.snapTo(continuation, offset)
                    if (snapped == CoroutineSignal.COROUTINE_SUSPENDED) {
                        outcome = snapped
                    }
                }

                return outcome
            }

            else ->  {
                val event               = value as UiInteraction
                val counter             = otherRef as IntHolder

                // Each start adds one and each release or cancel subtracts one. For example, two
                // starts and one release give 1, which counts as pressed.
                when (event) {
                    is PressStarted -> counter.value++
                    is PressReleased -> counter.value--
                    is PressCancelled -> counter.value--
                    else -> { }
                }

                val newFactor = counter.value > 0
                val hoverEngine = other2Ref as PressIndicatorNode

                // The node is invalidated only when the pressed state actually flips.
                if (hoverEngine.pressed != newFactor) {
                    hoverEngine.pressed = newFactor
                    NodeInvalidator.invalidate(hoverEngine)
                }

                return UnitValue.INSTANCE
            }
        }
    }
}
