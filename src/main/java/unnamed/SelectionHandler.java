/*
 * Tracks a press on a node and turns a completed press into onClick, along two independent paths.
 * handleSelection follows batches of InputSample and stores the starting sample in activeItem;
 * handleTouch follows pointer events and stores the starting pointer in pendingSelection. In the
 * Main stage each path starts a press on a down, finishes it when the input settles, or cancels it
 * on consumption or movement out of range. In the Final stage it cancels when some other input was
 * consumed. The flag passed to clearSelection chooses which path's state is cleared.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public class SelectionHandler extends PressableNode {

    /**
     * Pointer that began the current pointer-path press; null means no press is pending on that
     * path.
     */
    public PointerData pendingSelection;

    /**
     * Sample that began the current sample-path press; null means none.
     */
    public InputSample activeItem;

    public SelectionHandler(InteractionTracker scope, PressIndication data, boolean auto, boolean enabled, String vwTag, SemanticRole chart, ActionFunction onSelectFn) {
        super(scope, data, auto, enabled, vwTag, chart, onSelectFn);
    }

    @Override
    public final void onCancel() {
        // Only the sample-path state is cleared here, and pendingSelection is left as it is.
        clearSelection(true);
    }

    @Override
    public final void handleSelection(EventBatch safeProps, LoadStage loadStage) {
        ArrayList<InputSample> sets = (ArrayList<InputSample>) safeProps.events;
        prepare();

        // The delegate is created once while enabled and then reused, since later batches find it
        // non-null.
        if (this.enabled && this.delegate == null) {
            InteractionDelegate listener = new InteractionDelegate(this);
            attachDelegate(listener);
            this.delegate = listener;
        }

        if (loadStage == LoadStage.Main) {
            if (this.activeItem == null) {
                int setsSize = sets.size();
                boolean isBubbleAreaSelected = false;
                // This scan only decides whether a press starts; the first sample of the batch,
                // not necessarily the one that matched, becomes activeItem.
                for (int j = 0; j < setsSize; j++) {
                    if (InputChecks.isPressStart(sets.get(j))) {
                        isBubbleAreaSelected = true;
                        break;
                    }
                }
                if (isBubbleAreaSelected) {
                    InputSample clickedSet = sets.get(0);
                    // The sample is marked consumed and stored even when disabled; only startPress
                    // depends on enabled.
                    clickedSet.consumed = true;
                    this.activeItem = clickedSet;
                    if (this.enabled) {
                        startPress(clickedSet);
                    }
                }

            } else {
                int setsSize = sets.size();
                for (int j = 0; j < setsSize; j++) {
                    InputSample set = sets.get(j);
                    // If any sample is consumed, still pressed or canceled, the press does not finish
                    // in this batch. The press is then either canceled or left pending.
                    boolean isClicked = set.consumed || set.pressed || set.canceled;
                    if (isClicked) {
                        // The threshold comes from the layoutConfig local, and every sample in the
                        // batch, not just the one that stopped completion, is compared with the
                        // start position.
                        float selectedXFactor = ((LayoutConfig) LocalValues.current(this, LocalKeys.layoutConfig)).getProgress();
                        int setsSize2 = sets.size();
                        for (int k = 0; k < setsSize2; k++) {
                            InputSample set2 = sets.get(k);
                            InputSample selectedSet = this.activeItem;
                            // Example: with a threshold of 8, an extent of -10 gives 10 > 8, so
                            // the press is canceled; an extent of 5 keeps it pending.
                            boolean isSetXTimeOutside = Math.abs(PackedOffsets.extent(PackedOffsets.difference(set2.position, selectedSet.position))) > selectedXFactor;
                            if (set2.consumed || isSetXTimeOutside) {
                                clearSelection(true);
                                return;
                            }
                        }
                        // No sample was consumed or moved too far, so the press stays pending for
                        // a later batch.
                        return;
                    }
                }
                // Reached only when every sample is released, unconsumed and uncanceled.
                // activeItem is cleared even when disabled.
                sets.get(0).consumed = true;
                if (this.enabled) {
                    InputSample selectedSet = this.activeItem;
                    // The end position is that of the starting sample and the flag is true, where
                    // the pointer path passes false.
                    endPress(selectedSet.position, true);
                    onClick.run();
                }
                this.activeItem = null;
            }
        } else if (loadStage == LoadStage.Final && this.activeItem != null) {
            int setsSize = sets.size();
            for (int j = 0; j < setsSize; j++) {
                InputSample set = sets.get(j);
                if (set.consumed && set != this.activeItem) {
                    clearSelection(true);
                    return;
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(KeyEvent keyCode) {
        // Key presses are reported as not handled.
        return false;
    }

    @Override
    public final void onKeyUp(KeyEvent keyCode) {
        // Runs onClick on every key up, without checking enabled or a matching key down.
        onClick.run();
    }

    @Override
    public final void handleTouch(MotionEventInfo event, LoadStage loadStage, long timeoutMs) {
        // The base class processes the event first.
        super.handleTouch(event, loadStage, timeoutMs);

        if (loadStage == LoadStage.Main) {
            if (this.pendingSelection == null) {
                // pendingSelection is set even when disabled, so a disabled node still tracks and
                // ends the press, just without a click.
                if (PointerChecks.isFirstDown(event, true)) {
                    PointerData clickedPointerData = (PointerData) event.pointers.get(0);
                    clickedPointerData.consume();
                    this.pendingSelection = clickedPointerData;
                    if (this.enabled) {
                        startPointerPress(clickedPointerData);
                    }
                }
            } else {
                List<PointerData> pointers = event.pointers;
                int pointersSize = pointers.size();
                // The press completes only when every pointer passes isSettledOutside; a single
                // unsettled pointer sends control to the cancel checks instead.
                boolean allSettledOutside = true;
                for (int j = 0; j < pointersSize; j++) {
                    if (!CameraScreenKt.isSettledOutside(pointers.get(j))) {
                        allSettledOutside = false;
                        break;
                    }
                }
                if (allSettledOutside) {
                    pointers.get(0).consume();
                    if (this.enabled) {
                        PointerData pointer = this.pendingSelection;
                        endPress(pointer.position, false);
                        onClick.run();
                    }
                    this.pendingSelection = null;
                } else {
                    // extendedBounds derives a second limit from timeoutMs, and both limits go to
                    // isOutOfBounds.
                    long touchTimeoutMs = extendedBounds(timeoutMs);
                    int pointersSize2 = pointers.size();
                    for (int j = 0; j < pointersSize2; j++) {
                        PointerData data = pointers.get(j);
                        boolean hasAnyGesture = data.isConsumed();
                        boolean isOutOfTimeout = CameraScreenKt.isOutOfBounds(data, timeoutMs, touchTimeoutMs);
                        // The first pointer that is consumed or out of bounds cancels with false,
                        // which clears pendingSelection, and the loop stops there.
                        if (hasAnyGesture || isOutOfTimeout) {
                            clearSelection(false);
                            break;
                        }
                    }
                }
            }
        } else if (loadStage == LoadStage.Final && this.pendingSelection != null) {
            List<PointerData> pointers = event.pointers;
            int pointersSize = pointers.size();
            for (int j = 0; j < pointersSize; j++) {
                PointerData pointer = pointers.get(j);
                if (pointer.isConsumed()) {
                    // The stored pointer's own consumption, done when the press began, does not
                    // cancel.
                    if (pointer != this.pendingSelection) {
                        clearSelection(false);
                        return;
                    }
                }
            }
        }
    }

    /**
     * true clears activeItem and false clears pendingSelection; the same flag is then passed to
     * cancelPress.
     */
    public final void clearSelection(boolean setSelection) {
        if (setSelection) {
            this.activeItem = null;
        } else {
            this.pendingSelection = null;
        }
        cancelPress(setSelection);
    }

    @Override
    public final void reset() {
        // After the base reset only the pointer-path state is cleared, so activeItem survives a
        // reset.
        super.reset();
        clearSelection(false);
    }
}
