/*
 * Bundles nineteen unrelated suspend-lambda bodies in one class, chosen by label 0 to 18, each
 * with up to two captured values in firstArg and secondArg. The runtime calls invoke with a
 * receiver and a continuation; invoke calls create to build a fresh instance with the same label
 * and captures, then runs invokeSuspend on it once with the unit value. The bodies act on their
 * captures, for instance cancelling native sessions, dispatching state to observers, swapping a
 * job in a slot, refreshing the camera list or applying camera control settings, and most return
 * the unit value.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import uniffi.norravan_ffi.BenchSession;
import uniffi.norravan_ffi.HostSession;
import uniffi.norravan_ffi.SpeedtestSession;

public final class TaskCoroutine extends SuspendingLambda implements ComposeFunction {
    /**
     * Selects which body create, invoke and invokeSuspend run; any value outside 0..17 falls to
     * the default branch, which create rebuilds as label 18.
     */
    public final int label;
    /**
     * Not final: for labels 2, 6, 10, 12, 13 and 17, create stores the invoke receiver here after
     * construction.
     */
    public Object secondArg;
    public final Object firstArg;

    /**
     * Continuation-first argument order, used by create for labels 14 and 15; it sets the same
     * fields as the two-capture constructor further down.
     */
    public TaskCoroutine(final CoroutineContinuation continuation, final Object secondArg, final Object firstArg, final int label) {
        super(2, continuation);
        this.label = label;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Builds the instance that invoke runs, so each call starts from the captured values rather
     * than from this object's state. Labels 2, 6, 10, 12, 13 and 17 capture only firstArg and take
     * the receiver obj as secondArg; the rest copy both captures and ignore obj.
     */
    @Override
    public final CoroutineContinuation create(final Object obj, final CoroutineContinuation continuation) {
        switch (this.label) {
            case 0: {
                return new TaskCoroutine((StateSink) this.secondArg, (StateEvent) this.firstArg, continuation, 0);
            }
            case 1: {
                return new TaskCoroutine((ObserverRegistry) this.secondArg, (StateEvent) this.firstArg, continuation, 1);
            }
            case 2: {
                TaskCoroutine taskCoroutine = new TaskCoroutine((BenchSession) this.firstArg, continuation, 2);
                taskCoroutine.secondArg = obj;
                return taskCoroutine;
            }
            case 3: {
                return new TaskCoroutine((ResourceHandle) this.secondArg, (CancellableJob) this.firstArg, continuation, 3);
            }
            case 4: {
                return new TaskCoroutine((StringResolver) this.secondArg, (String) this.firstArg, continuation, 4);
            }
            case 5: {
                return new TaskCoroutine((Context) this.secondArg, (BooleanState) this.firstArg, continuation, 5);
            }
            case 6: {
                TaskCoroutine taskCoroutine = new TaskCoroutine((JobSlot) this.firstArg, continuation, 6);
                taskCoroutine.secondArg = obj;
                return taskCoroutine;
            }
            case 7: {
                return new TaskCoroutine((UseCaseGroup) this.secondArg, (List) this.firstArg, continuation, 7);
            }
            case 8: {
                return new TaskCoroutine((Context) this.secondArg, (Modifier2) this.firstArg, continuation, 8);
            }
            case 9: {
                return new TaskCoroutine((CameraPresenceSource) this.secondArg, (ResultSink) this.firstArg, continuation, 9);
            }
            case 10: {
                TaskCoroutine taskCoroutine = new TaskCoroutine((PruningQueue) this.firstArg, continuation, 10);
                taskCoroutine.secondArg = obj;
                return taskCoroutine;
            }
            case 11: {
                return new TaskCoroutine((ContentSlot) this.secondArg, (BooleanState) this.firstArg, continuation, 11);
            }
            case 12: {
                TaskCoroutine taskCoroutine = new TaskCoroutine((ContactEntry) this.firstArg, continuation, 12);
                taskCoroutine.secondArg = obj;
                return taskCoroutine;
            }
            case 13: {
                TaskCoroutine taskCoroutine = new TaskCoroutine((SpeedtestSession) this.firstArg, continuation, 13);
                taskCoroutine.secondArg = obj;
                return taskCoroutine;
            }
            case 14: {
                return new TaskCoroutine(continuation, (Set) this.secondArg, (CameraControls) this.firstArg, 14);
            }
            case 15: {
                return new TaskCoroutine(continuation, (CameraControls) this.secondArg, (SessionToken) this.firstArg, 15);
            }
            case 16: {
                return new TaskCoroutine((Context) this.secondArg, (Uri) this.firstArg, continuation, 16);
            }
            case 17: {
                TaskCoroutine taskCoroutine = new TaskCoroutine((ArrayList) this.firstArg, continuation, 17);
                taskCoroutine.secondArg = obj;
                return taskCoroutine;
            }
            default: {
                return new TaskCoroutine((ConfigResolver) this.secondArg, (ConfigUpdate) this.firstArg, continuation, 18);
            }
        }
    }

    /**
     * Labels 4, 6, 7 and 16 return whatever invokeSuspend yields; the others discard it and return
     * the unit value. The cast holds because create builds a TaskCoroutine for every label.
     */
    @Override
    public final Object invoke(final Object o, final Object function) {
        final UnitType unit = UnitType.INSTANCE;
        switch (this.label) {
            case 0: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                return ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
            }
            case 5: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                return ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
            }
            case 7: {
                return ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
            }
            case 8: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 9: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 10: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 11: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 12: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 13: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 14: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 15: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            case 16: {
                return ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
            }
            case 17: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((TaskCoroutine)this.create(o, (CoroutineContinuation)function)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object firstArg1) {
        switch (this.label) {
            default: {
                ResultChecks.throwOnFailure(firstArg1);
                ((ConfigResolver)this.secondArg).update(((ConfigUpdate)this.firstArg).value);
                return UnitType.INSTANCE;
            }
            case 0: {
                ResultChecks.throwOnFailure(firstArg1);
                ((StateSink)this.secondArg).onState(((StateEvent)this.firstArg).value);
                return UnitType.INSTANCE;
            }
            case 1: {
                ResultChecks.throwOnFailure(firstArg1);
                // Sends the same event value to every registered observer, in the registry's
                // iteration order.
                final Iterator iterator = ((ObserverRegistry)this.secondArg).observers.iterator();
                while (iterator.hasNext()) {
                    ((StateObserver)iterator.next()).onState(((StateEvent)this.firstArg).value);
                }
                return UnitType.INSTANCE;
            }
            case 2: {
                ResultChecks.throwOnFailure(firstArg1);
                final BenchSession benchSession = (BenchSession)this.firstArg;
                // A missing session is skipped and any Throwable from cancel() is swallowed, so a
                // failing cancel does not fail this task.
                if (benchSession != null) {
                    try {
                        benchSession.cancel();
                    }
                    catch (Throwable ignored) {
                    }
                }
                return UnitType.INSTANCE;
            }
            case 3: {
                ResultChecks.throwOnFailure(firstArg1);
                // The handle is released before the job is cancelled; either step is skipped when
                // its capture is null.
                final ResourceHandle handle = (ResourceHandle)this.secondArg;
                if (handle != null) {
                    handle.release();
                }
                final CancellableJob job = (CancellableJob)this.firstArg;
                if (job != null) {
                    job.cancel(null);
                }
                return UnitType.INSTANCE;
            }
            case 4: {
                ResultChecks.throwOnFailure(firstArg1);
                // The resolved string is the task's result, which invoke passes back.
                return ((StringResolver)this.secondArg).resolve((String)this.firstArg);
            }
            case 5: {
                ResultChecks.throwOnFailure(firstArg1);
                final ChatComposable entry = ChatComposables.entry;
                final BooleanState booleanState = (BooleanState)this.firstArg;
                final String s = (String)booleanState.getValue();
                // Only a non-null message is shown, as a long toast, after which
                // TagManager.errorState is reset to null; a null value does nothing.
                if (s != null) {
                    Toast.makeText((Context)this.secondArg, s, Toast.LENGTH_LONG).show();
                    TagManager.errorState.setValue(null);
                }
                return UnitType.INSTANCE;
            }
            case 6: {
                ResultChecks.throwOnFailure(firstArg1);
                final TaskScope scope = (TaskScope)this.secondArg;
                final JobSlot jobSlot = (JobSlot)this.firstArg;
                // Empties the slot and keeps its old job, which is handed to the new ChainedTask
                // launched in the scope received as the invoke receiver.
                final RunningJob previous = (RunningJob)jobSlot.current.getAndSet(null);
                final AtomicReference current = jobSlot.current;
                final LaunchedJob b = CoroutineLauncher.launch(scope, null, null, new ChainedTask(previous, jobSlot, null, 17), 3);
                // Publish the new job only if no other job took the slot meanwhile
                while (!current.compareAndSet(null, b)) {
                    // A failed compareAndSet with a non-null slot means another job was stored
                    // first, so FALSE is returned without storing this one; a null slot just
                    // retries, and TRUE means this job now holds the slot.
                    if (current.get() != null) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            }
            case 7: {
                ResultChecks.throwOnFailure(firstArg1);
                final Iterable iterable = (List)this.firstArg;
                final ConfigMerger merger = new ConfigMerger();
                for (final UseCaseEntry useCaseEntry : (Iterable<UseCaseEntry>)iterable) {
                    merger.add(useCaseEntry.config);
                }
                // True when the merged configuration's fpsRange upper bound exceeds 30: an upper
                // bound of 60 gives true, exactly 30 gives false.
                return ((Number)merger.build().settings.fpsRange().getUpper()).intValue() > 30;
            }
            case 8: {
                ResultChecks.throwOnFailure(firstArg1);
                final TagManager instance = TagManager.INSTANCE;
                final MutableStateCell sessionState = TagManager.sessionState;
                ValuePair pair;
                // Reads and clears sessionState atomically: if another writer changes it between
                // getValue and compareAndSet, the loop reads again, so each pending pair is taken
                // at most once.
                while (true) {
                    final Object value = sessionState.getValue();
                    pair = (ValuePair)value;
                    if (sessionState.compareAndSet(value, null)) {
                        break;
                    }
                }
                // pair.first keys the file list and pair.second is handed to startTransfer along
                // with the files.
                if (pair != null) {
                    final String key = (String)pair.first;
                    final Map map = (Map)TagManager.filesByKey.getValue();
                    Object o2;
                    // A key with no file list is treated as empty, so no transfer starts and no
                    // navigation happens.
                    final List list = (List)(o2 = map.get(key));
                    if (list == null) {
                        o2 = EmptyItems.INSTANCE;
                    }
                    if (!((Collection)o2).isEmpty()) {
                        SendStateKeys.INSTANCE.startTransfer((Context)this.secondArg, (List)o2, key, (String)pair.second);
                        ((Modifier2)this.firstArg).navigate("transfer", new NavigationLambda(22));
                    }
                }
                return UnitType.INSTANCE;
            }
            case 9: {
                final ResultSink sink = (ResultSink)this.firstArg;
                final CameraPresenceSource presenceSource = (CameraPresenceSource)this.secondArg;
                ResultChecks.throwOnFailure(firstArg1);
                try {
                    // Each system ID is converted on its own: one that CameraIds.create rejects
                    // with IllegalArgumentException is logged and dropped while the rest are kept.
                    final String[] cameraIdList = presenceSource.cameraManager.getCameraIdList();
                    final ArrayList source = new ArrayList();
                    for (int length = cameraIdList.length, i = 0; i < length; ++i) {
                        final String s2 = cameraIdList[i];
                        CameraId cameraId = null;
                        try {
                            cameraId = CameraIds.create(s2, null, null);
                        }
                        catch (IllegalArgumentException ex) {
                            Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + s2, ex);
                            cameraId = null;
                        }
                        if (cameraId != null) {
                            source.add(cameraId);
                        }
                    }
                    Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + source);
                    // On success the presence source gets the new list with a null error before
                    // the sink completes with the same list.
                    presenceSource.updateCameras(source, null);
                    sink.complete(source);
                }
                catch (Exception ex2) {
                    Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", ex2);
                    presenceSource.updateCameras(null, ex2);
                    sink.fail(ex2);
                }
                return UnitType.INSTANCE;
            }
            case 10: {
                ResultChecks.throwOnFailure(firstArg1);
                final Object item = this.secondArg;
                final PruningQueue queue = (PruningQueue)this.firstArg;
                final ItemDeque deque = (ItemDeque)queue.pending;
                // The item handed to create is queued behind anything already pending, then the
                // channel is drained after it.
                deque.addLast(item);
                final ItemChannel channel = (ItemChannel)queue.channel;
                // Drain everything already queued in the channel
                while (true) {
                    final Object received = channel.tryReceive();
                    // tryReceive does not wait, and a ChannelFailure result ends the drain; e.g.
                    // pending [a], item b and a channel holding c then d give [a, b, c, d], which
                    // is passed to onPrune.
                    if (received instanceof ChannelFailure) {
                        break;
                    }
                    ChannelResults.checkResult(received);
                    deque.addLast(received);
                }
                Log.d("CXCP", "PruningProcessingQueue: Pruning " + deque);
                ((BooleanCallback)queue.onPrune).invoke(deque);
                return UnitType.INSTANCE;
            }
            case 11: {
                ResultChecks.throwOnFailure(firstArg1);
                final BooleanState booleanState2 = (BooleanState)this.firstArg;
                // The camera permission request is launched only while the captured state is
                // false.
                if (!(Boolean)booleanState2.getValue()) {
                    ((ContentSlot)this.secondArg).launch("android.permission.CAMERA");
                }
                return UnitType.INSTANCE;
            }
            case 12: {
                ResultChecks.throwOnFailure(firstArg1);
                final ContactEntry contactEntry = (ContactEntry)this.firstArg;
                try {
                    // Deletion is best effort: a missing file makes delete() return false, and any
                    // Throwable is ignored.
                    new File(contactEntry.path).delete();
                }
                catch (Throwable ignored) {
                }
                return UnitType.INSTANCE;
            }
            case 13: {
                ResultChecks.throwOnFailure(firstArg1);
                final SpeedtestSession speedtestSession = (SpeedtestSession)this.firstArg;
                // Same pattern as the bench session: null is skipped and failures from cancel()
                // are ignored.
                if (speedtestSession != null) {
                    try {
                        speedtestSession.cancel();
                    }
                    catch (Throwable ignored) {
                    }
                }
                return UnitType.INSTANCE;
            }
            case 14: {
                ResultChecks.throwOnFailure(firstArg1);
                // An empty use-case set leaves the controls untouched.
                if (!((Set)this.secondArg).isEmpty()) {
                    final ConfigResolver resolver = new ConfigResolver((Collection)this.secondArg, true);
                    MergedConfig merged;
                    // The merged configuration counts only when the merger reports it valid;
                    // otherwise the capture mode stays at its default.
                    if (!((ConfigMerger)resolver.merger.getValue()).isValid()) {
                        merged = null;
                    }
                    else {
                        merged = (MergedConfig)resolver.mergedConfig.getValue();
                    }
                    // -1 means no mode requested; fall back to 1
                    int captureMode = 1;
                    if (merged != null) {
                        final int c = merged.settings.captureMode;
                        if (c != -1) {
                            captureMode = c;
                        }
                    }
                    boolean changed = false;
                    final CameraControls controls;
                    // Compare and set under the controls' lock, but call refresh() after leaving
                    // it and only on a real change; e.g. current mode 1 with merged mode 3 sets 3
                    // and refreshes, while merged mode 1 does nothing.
                    synchronized (((CameraControls)this.firstArg).lock) {
                        controls = (CameraControls)this.firstArg;
                        if (controls.captureMode != captureMode) {
                            controls.captureMode = captureMode;
                            changed = true;
                        }
                    }
                    if (changed) {
                        controls.refresh();
                    }
                }
                return UnitType.INSTANCE;
            }
            case 15: {
                ResultChecks.throwOnFailure(firstArg1);
                final CameraControls controls = (CameraControls)this.secondArg;
                final long token = ((SessionToken)this.firstArg).id;
                final Integer autoMode = 1;
                final CameraSession session = controls.session;
                // With no active session the request is reported as an error instead of being
                // applied.
                if (session == null) {
                    controls.reportError(new CameraStateException("Camera is not active."));
                }
                else {
                    boolean isCurrent;
                    synchronized (controls.lock) {
                        // A token from another session does not match sessionId, and then the
                        // update is skipped without any report.
                        isCurrent = token == controls.sessionId;
                    }
                    if (isCurrent) {
                        int flashMode;
                        int captureMode;
                        boolean torchEnabled;
                        Integer aeModeOverride;
                        // All four settings are read in one locked block so the request is built
                        // from one consistent snapshot.
                        synchronized (controls.lock) {
                            flashMode = controls.flashMode;
                            captureMode = controls.captureMode;
                            torchEnabled = controls.torchEnabled;
                            aeModeOverride = controls.aeModeOverride;
                        }
                        final int aeMode = controls.resolveAeMode(flashMode, torchEnabled, aeModeOverride);
                        int afMode = 4;
                        int preferredAfMode = 3;
                        // This test reduces to captureMode != 3: only mode 3 prefers AF mode 3,
                        // every other mode prefers 4. E.g. mode 3 on a camera offering AF modes
                        // {1, 4} ends with 4.
                        if (captureMode == 1 || captureMode != 3) {
                            preferredAfMode = 4;
                        }
                        // The AE value is the resolved mode passed through supportedAeMode for
                        // this camera's properties.
                        final ValuePair aePair = new ValuePair(CaptureRequest.CONTROL_AE_MODE, CameraModes.supportedAeMode(controls.camera.properties, aeMode));
                        final CameraProperties properties = controls.camera.properties;
                        // Prefer the mode for the capture type, then 4, then 1, else 0
                        if (CameraModes.afModes(properties).contains(preferredAfMode)) {
                            afMode = preferredAfMode;
                        }
                        else if (!CameraModes.afModes(properties).contains(4)) {
                            afMode = CameraModes.afModes(properties).contains(autoMode) ? 1 : 0;
                        }
                        final ValuePair afPair = new ValuePair(CaptureRequest.CONTROL_AF_MODE, (Integer)afMode);
                        final CameraProperties awbProperties = controls.camera.properties;
                        // AWB mode 1 is used when the camera's properties list it, otherwise 0.
                        final int awbMode = CameraModes.awbModes(awbProperties).contains(autoMode) || CameraModes.awbModes(awbProperties).contains(autoMode) ? 1 : 0;
                        final ValuePair[] array = new ValuePair[3];
                        array[0] = aePair;
                        array[1] = afPair;
                        array[2] = new ValuePair(CaptureRequest.CONTROL_AWB_MODE, (Integer)awbMode);
                        final Map parameters = MapBuilders.mapOf(array);
                        try {
                            // The pending callbacks are copied under the lock after the update is
                            // issued, and the completion lambda gets that copy together with the
                            // controls.
                            final PendingResult result = session.updateParameters(parameters, ParameterMode.DEFAULT, ParameterScope.DEFAULT_SCOPE);
                            List callbacks;
                            synchronized (controls.lock) {
                                callbacks = CollectionUtils.toList(controls.pendingCallbacks);
                            }
                            final CompletionLambda completion = new CompletionLambda(5, callbacks, controls);
                            ((CompletableTask)result).onCompletion(completion);
                        }
                        catch (Exception ex3) {
                            controls.reportError(ex3);
                        }
                    }
                }
                return UnitType.INSTANCE;
            }
            case 16: {
                ResultChecks.throwOnFailure(firstArg1);
                // Wraps the single URI in a list; the import result becomes the task's result.
                return UriImporter.importUris((Context)this.secondArg, ListUtils.listOf((Uri)this.firstArg));
            }
            case 17: {
                ResultChecks.throwOnFailure(firstArg1);
                final HostSession q = SendStateKeys.hostSession;
                // Nothing happens without a host session; any Throwable from adding or listing
                // files is swallowed.
                if (q != null) {
                    try {
                        final List addFiles = q.addFiles((ArrayList)this.firstArg);
                        SendStateKeys.fileList.setValue(q.list());
                        // An empty result from addFiles clears the message; otherwise its entries
                        // are joined with newlines.
                        SendStateKeys.addFilesMessage.setValue((addFiles.isEmpty()) ? null : CollectionUtils.joinToString(addFiles, "\n", null, null, null, 62));
                    }
                    catch (Throwable ignored) {
                    }
                }
                return UnitType.INSTANCE;
            }
        }
    }

    /**
     * Single-capture constructor: secondArg stays null until create assigns the invoke receiver.
     */
    public TaskCoroutine(final Object firstArg, final CoroutineContinuation continuation, final int label) {
        super(2, continuation);
        this.label = label;
        this.firstArg = firstArg;
    }

    /**
     * Two-capture constructor, used by create for most labels.
     */
    public TaskCoroutine(final Object secondArg, final Object firstArg, final CoroutineContinuation continuation, final int label) {
        super(2, continuation);
        this.label = label;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }
}
