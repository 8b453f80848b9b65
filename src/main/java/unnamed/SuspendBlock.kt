/*
 * Runs one of several suspend blocks on a single function object, choosing the block by an integer
 * fixed at construction. Each constructor stores captured values in the four slots valueA..valueD,
 * and invoke casts those slots back to the types its chosen case expects. The completion arguments
 * are never stored, so every case runs directly on the continuation that calls invoke. Case 7
 * creates a case 6 instance of this same class, passing its slots along, and collects start
 * commands into it.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import pro.norravan.app.R
import uniffi.norravan_ffi.NorravanException
import uniffi.norravan_ffi.OfferFileDto
import uniffi.norravan_ffi.S3ConfigDto
import uniffi.norravan_ffi.S3Session
import uniffi.norravan_ffi.finishLogin

/**
 * Suspend blocks selected by [caseIndex]; each block reads its captured values from valueA..valueD.
 * The completion parameters are accepted for callers; every invocation runs on the caller's continuation.
 */
class SuspendBlock : suspend (Any?) -> Any? {
    /**
     * Selects the branch in invoke and never changes after construction; any value without its own
     * branch, including out-of-range ones, runs the final else branch.
     */
    val caseIndex: Int
    var valueA: Any? = null
    var valueB: Any? = null
    var valueC: Any? = null
    /**
     * Every constructor assigns valueD because it is a val, while valueA..valueC may be left null
     * by the shorter constructors.
     */
    val valueD: Any?

    constructor(owner: ServiceOwner, completion: Continuation<Any?>?, map: Map<*, *>, target: CallTarget, options: CallOptions) {
        // Case 5 reads owner, map, target and options from valueA..valueD, so the slot order here
        // must match that branch.
        caseIndex = 5
        valueA = owner
        valueB = map
        valueC = target
        valueD = options
    }

    /**
     * The initial value goes into valueA; case 7 later builds SuspendBlock(upstream, shared,
     * valueA, null, 6), so it reaches case 6 as valueD.
     */
    constructor(start: ShareStart, upstream: FlowSource, shared: SharedState, initialValue: Any?, completion: Continuation<Any?>?) {
        caseIndex = 7
        valueB = start
        valueC = upstream
        valueD = shared
        valueA = initialValue
    }

    /**
     * Slots that are not passed here stay null, so only cases that read nothing but valueD may use
     * this constructor.
     */
    constructor(valueD: Any?, completion: Continuation<Any?>?, caseIndex: Int) {
        this@SuspendBlock.caseIndex = caseIndex
        this@SuspendBlock.valueD = valueD
    }

    constructor(valueC: Any?, valueD: Any?, completion: Continuation<Any?>?, caseIndex: Int) {
        this@SuspendBlock.caseIndex = caseIndex
        this@SuspendBlock.valueC = valueC
        this@SuspendBlock.valueD = valueD
    }

    constructor(valueB: Any?, valueC: Any?, valueD: Any?, completion: Continuation<Any?>?, caseIndex: Int) {
        this@SuspendBlock.caseIndex = caseIndex
        this@SuspendBlock.valueB = valueB
        this@SuspendBlock.valueC = valueC
        this@SuspendBlock.valueD = valueD
    }

    constructor(valueA: Any?, valueB: Any?, valueC: Any?, valueD: Any?, completion: Continuation<Any?>?, caseIndex: Int) {
        this@SuspendBlock.caseIndex = caseIndex
        this@SuspendBlock.valueA = valueA
        this@SuspendBlock.valueB = valueB
        this@SuspendBlock.valueC = valueC
        this@SuspendBlock.valueD = valueD
    }

    /**
     * A slot type that does not match the case surfaces as a ClassCastException only when invoke
     * runs, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val block = ScopedBlock(
                    p1 as EventScope,
                    valueB as (Any?) -> Any?,
                    valueC as EventConfig,
                    valueD as EventState,
                    null,
                    0
                )
                ScopeFunctions.withScope(block)
                Failures.nothingReturned()
                return null
            }
            1 -> {
                val target = valueA
                val animatable = valueB as AnimatedValue
                // When the requested target is already the animation's target, it returns early,
                // so neither the animation nor the listener runs.
                if (target == animatable.targetState.value) {
                    return Unit
                }
                val spec = (valueC as ValueState).value as MotionSpec
                animatable.animateTo(target, spec)
                // The listener is read only after animateTo finishes, so it receives the value at
                // the end of the animation; a null listener is skipped.
                val listener = (valueD as ValueState).value as ((Any?) -> Any?)?
                listener?.invoke(animatable.value)
                return Unit
            }
            2 -> {
                try {
                    try {
                        val loginResult = SettingsState.loginResult
                        // The login result is stored before loggedIn is set, so code that reacts
                        // to loggedIn can already read the result.
                        loginResult.value = finishLogin((valueB as NativeHandle).handle, valueC as String)
                        SettingsState.loggedIn.value = true
                        // A null status or "success" leaves the message unchanged, "cancelled"
                        // shows its own string, and any other status shows the generic one.
                        val status = valueD as String?
                        if (status != null && status != "success") {
                            if (status == "cancelled") {
                                SettingsState.message.value = SettingsState.string(R.string.settings_twofa_cancelled)
                            } else {
                                SettingsState.message.value = SettingsState.string(R.string.settings_twofa_unknown)
                            }
                        }
                    } catch (e: NorravanException) {
                        // Only NorravanException becomes a user message; other exceptions still
                        // propagate once the finally block has run.
                        SettingsState.message.value = SettingsState.errorMessage(e)
                    }
                } finally {
                    // loginInProgress is cleared on every exit, including exceptions other than
                    // NorravanException.
                    SettingsState.loginInProgress.value = false
                }
                return Unit
            }
            3 -> {
                val context = valueB as Context
                val selection = valueC as List<*>
                // The selection is resolved on the IO dispatcher; an empty result skips the offer,
                // so no callback is created.
                val files = ContextSwitch.run(IoDispatcher.INSTANCE, IoBlock(context, selection, null, 0)) as List<*>
                if (!files.isEmpty()) {
                    // Each picked file becomes an offer carrying its name and size, in the same
                    // order; the callback receives the full file list as well.
                    val offers = (files as List<PickedFile>).map { OfferFileDto(it.name, it.size, null) }
                    TransferService.offerFiles(
                        valueA as String,
                        offers,
                        callback = ResultCallback(7, valueD as PickerState, files)
                    )
                }
                return Unit
            }
            4 -> {
                val rect = valueC as Rect
                // The Rect is copied field by field into IntBounds, and the captured result is
                // converted back to a Rect before it reaches the consumer.
                val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                val captured = (valueA as ScrollCaptureHandler).captureImage(valueB as ScrollCaptureSession, bounds)
                (valueD as Consumer<Rect>).accept(BoundsConversions.toRect(captured))
                return Unit
            }
            5 -> {
                // Case 5 returns the awaited call result itself, whereas case 16 awaits a similar
                // call and discards its result.
                val call = (valueA as ServiceOwner).executor()
                    .start(valueB as Map<*, *>, valueC as CallTarget, valueD as CallOptions)
                return call.await()
            }
            6 -> {
                val shared = valueC as SharedState
                // Command ordinal 0 collects upstream into the shared flow, 1 does nothing, and 2
                // applies the initial value held in valueD.
                when ((p1 as ShareCommand).ordinal) {
                    0 -> {
                        (valueB as FlowSource).collect(shared)
                        return Unit
                    }
                    1 -> return Unit
                    2 -> {
                        // The "no value" marker clears the replay cache instead of being emitted.
                        if (valueD === NoValue.INSTANCE) {
                            shared.resetReplayCache()
                            return Unit
                        }
                        // The boolean returned by tryEmit is ignored, so an emission the flow
                        // rejects is silently dropped.
                        shared.tryEmit(valueD)
                        return Unit
                    }
                    else -> {
                        Failures.noWhenBranch()
                        return null
                    }
                }
            }
            7 -> {
                val start = valueB as ShareStart
                val upstream = valueC as FlowSource
                val shared = valueD as SharedState
                // Start modes are compared by identity: EAGER collects at once, LAZY waits below,
                // and any other start is driven by the command flow.
                if (start === ShareStarts.EAGER) {
                    upstream.collect(shared)
                    return Unit
                }
                if (start !== ShareStarts.LAZY) {
                    val subscribers = (shared as SharedFlowBase).subscriberCount()
                    // The start object turns the stream of subscriber counts into commands, which
                    // are then mapped and buffered with a suspending overflow policy.
                    val commandFlow = BufferedFlow(
                        StartCommandBlock(start, null),
                        subscribers,
                        EmptyContext.INSTANCE,
                        -2,
                        OverflowPolicy.SUSPEND
                    )
                    val commands = FlowChains.distinctUntilChanged(
                        FlowChains.distinctUntilChanged(MappedFlow(commandFlow, PairBlock(2, null, 5), 2))
                    )
                    // collectLatest cancels the running case 6 block whenever a new distinct
                    // command arrives, so upstream collection stops when a later command replaces
                    // it.
                    LatestCollector.collectLatest(commands, SuspendBlock(upstream, shared, valueA, null, 6))
                    return Unit
                }
                // Lazy start waits for the first subscriber.
                FlowSearch.first((shared as SharedFlowBase).subscriberCount(), PredicateBlock(2, null, 3))
                upstream.collect(shared)
                return Unit
            }
            8 -> {
                val lock = StorageState.lock
                val file = valueD as File
                // The lock is taken before the try, so unlock runs only after a successful lock;
                // failures from delete are swallowed and its boolean result is ignored.
                lock.lock()
                try {
                    StorageState.phase.value = StoragePhase.RESET
                    try {
                        file.delete()
                    } catch (e: Throwable) {
                    }
                } finally {
                    lock.unlock(null)
                }
                return Unit
            }
            9 -> {
                val scope = p1 as CoroutineScope
                val scale = FloatBox()
                // Starting at 1.0 keeps the first pass from waiting; the loop ends only at the
                // policy check below or through cancellation.
                scale.value = 1.0f
                while (true) {
                    val frame = FrameBlock(valueC as ValueState, valueD as FrameTarget, scale, scope)
                    // A FramePolicy element in the context stops frame processing entirely rather
                    // than skipping one frame.
                    if (coroutineContext[FramePolicy.Key] != null) {
                        CoroutineChecks.fail()
                        break
                    }
                    FrameClocks.clockOf(coroutineContext).withFrame(frame)
                    // A zero scale pauses frames until the value changes again.
                    if (scale.value == 0.0f) {
                        FlowSearch.first(Animations.snapshotFlowOf(ValueBlock(17, scope)), ZeroCheckBlock(2, null))
                    }
                }
                return null
            }
            10 -> {
                // Cancellation is checked before the lock is requested, so a cancelled scope never
                // takes the lock.
                Jobs.ensureActive((p1 as CoroutineScope).coroutineContext)
                val lock = (valueC as LockOwner).lock as AsyncLockImpl
                val block = valueD as suspend CoroutineScope.() -> Any?
                // Acquires the lock and always continues through the dispatcher.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    if (LockActions.LOCK.startCoroutineUninterceptedOrReturn(lock, continuation) !== COROUTINE_SUSPENDED) {
                        continuation.intercepted().resumeWith(Result.success(Unit))
                    }
                    COROUTINE_SUSPENDED
                }
                // The lock is acquired outside the try, so the finally releases it only after
                // acquisition, even when the block throws.
                try {
                    ScopeFunctions.withScope(block)
                } finally {
                    (lock as AsyncLock).unlock()
                }
                return Unit
            }
            11 -> {
                val scope = p1 as CoroutineScope
                val controller = valueB as TransitionController
                val target = valueC as TransitionTarget
                val progress = controller.progress
                // A different target starts the transition block under the mutator, but only if
                // timing is set; the same target plays the progress back to zero.
                if (controller.currentTarget.value != target) {
                    val timing = controller.timing
                    if (timing != null) {
                        Mutations.run(controller.mutator, TransitionBlock(timing, controller, target, null))
                    }
                } else {
                    // For example, 300,000,000 ns gives 300 ms, and a progress of 0.5 then gives a
                    // 150 ms tween, so the reverse time scales with the distance left.
                    val durationMillis = ((valueD as TransitionTiming).durationNanos.value as Number).toLong() / 1000000L
                    val start = progress.floatValue
                    val spec = Animations.tween((progress.floatValue * durationMillis).toInt())
                    ValueAnimations.animate(
                        start,
                        0.0f,
                        animationSpec = spec,
                        block = ProgressBlock(scope, controller, target, 10)
                    )
                }
                return Unit
            }
            12 -> {
                val holder = valueC as ClassifierHolder
                // The lock covers only reusing or creating the classifier; the 200 ms task runs
                // after the lock is released.
                val lock = holder.lock
                lock.lock()
                val classifier: TextClassifier?
                try {
                    val current = holder.classifier
                    // An existing classifier is reused unless it is null or destroyed; creating a
                    // new one is limited to 300 ms.
                    classifier = if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        Timeouts.withTimeoutMillis(300L, ClassifierBlock(holder, null, 5)) as TextClassifier?
                    }
                } finally {
                    lock.unlock(null)
                }
                return Timeouts.withTimeoutMillis(200L, TaskBlock(classifier, valueD, null, 27))
            }
            13 -> {
                val form = valueC as S3Form
                val secret = valueD as String
                // runCatching also catches failures from building the config or session, so the
                // testing flag is cleared and the handler is called on every path.
                val outcome = runCatching {
                    val dto = S3ConfigDto(form.endpoint, form.region, form.bucket, form.accessKey, secret, form.pathStyle)
                    val session = S3Session(dto)
                    session.test()
                }
                StorageSettingsState.testing.value = false
                val error = outcome.exceptionOrNull()
                (valueB as ResultHandler).invoke(if (error != null) StorageSettingsState.describe(error) else null)
                return Unit
            }
            14 -> {
                val scope = p1 as CoroutineScope
                val reference = valueC as AtomicReference<JobEntry?>
                // The entry pairs this scope's job with the value valueB produces for the scope,
                // so a later run can cancel this one.
                val entry = JobEntry(Jobs.jobOf(scope.coroutineContext), (valueB as (Any?) -> Any?).invoke(scope))
                // A newer run cancels the previous one before starting.
                val previous = reference.getAndSet(entry)
                if (previous != null) {
                    // cancelAndJoin waits for the earlier run to finish before this run invokes
                    // its block.
                    Jobs.cancelAndJoin(previous.job)
                }
                try {
                    return (valueD as suspend (Any?) -> Any?).invoke(entry.value)
                } finally {
                    // The reference is cleared only while it still holds this entry; if a newer
                    // run has replaced it, the loop exits and leaves the newer entry in place.
                    while (!reference.compareAndSet(entry, null) && reference.get() === entry) {
                    }
                }
            }
            15 -> {
                val scope = p1 as CoroutineScope
                val runner = valueD as QueueRunner
                try {
                    // Activity is checked before each receive, and the owner is reread on every
                    // iteration, so an owner change applies to the next item.
                    while (Jobs.isActive(scope.coroutineContext)) {
                        val owner = runner.owner
                        val item = runner.channel.receive() as QueueItem
                        runner.process(owner, item)
                    }
                } finally {
                    // The job is cleared on every exit, including cancellation while receive is
                    // suspended.
                    runner.job = null
                }
                return Unit
            }
            16 -> {
                // The call is prepared and awaited only to wait for it to complete; its value is
                // not returned.
                val call = (valueA as CallExecutor).prepare(valueB as CallTarget, valueC as Map<*, *>, valueD as CallOptions)
                call.await()
                return Unit
            }
            else -> {
                val session = valueB as WorkSession
                val host = valueC as ObserverHost
                val observer = valueD as SessionObserver
                // The task key is updated from the session id only when a current task info
                // exists.
                val info = (valueA as TaskState).current as TaskInfo?
                if (info != null) {
                    info.key = ScopeFunctions.keyOf(session.id)
                }
                try {
                    val block = SessionBlock(session, null)
                    val clock = FrameClocks.clockOf(coroutineContext)
                    // The session block runs in the session's own context, with the caller's frame
                    // clock passed in from the caller's context.
                    ContextSwitch.run(session.context, ScopedBlock(session, block, clock, null, 4))
                } finally {
                    // The observer is removed even when the session run throws or is cancelled.
                    host.observers().remove(observer)
                }
                return Unit
            }
        }
    }
}
