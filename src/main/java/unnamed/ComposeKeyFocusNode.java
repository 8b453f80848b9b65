/*
 * A compose node that turns key presses into focus moves, passes measurement straight through, and
 * scrolls requested rectangles onto the screen. onKeyEvent maps a key to a direction code and
 * tries to move focus inside compose. For codes 1 and 2 it falls back to the Android FocusFinder,
 * and hands focus out of compose when nothing else in the view tree would take it. bringIntoView
 * translates a rectangle into the host's coordinates and forwards it to requestRectangleOnScreen.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class ComposeKeyFocusNode extends AndroidComposeHolder
        implements KeyInputNode, FocusRequesterNode, MeasureNode, BringIntoViewNode, DensityAwareNode {

    public final ComposeViewHost owner;

    public final KeyHandler keyHandler = new KeyHandler(2, this);

    @Override
    public final Object getTraceName() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }

    public ComposeKeyFocusNode(ComposeViewHost composeViewHost) {
        super();
        this.owner = composeViewHost;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        FocusDirection direction;
        long key;
        int i;
        int[] iArr = FocusKeys.KEY_CODES;
        key = KeyEventUtils.getKey(keyEvent);
        // Key to code: tab gives 2, forward gives 1, left 4, right 3, up 5, down 6, center 7 and
        // home 8. Each alternate key gives the same code as its main key. Any other key gives
        // null, and the event is not consumed.
        if (Keys.matches(key, Keys.KEY_TAB)) {
            direction = new FocusDirection(2);
        } else {
            if (Keys.matches(key, Keys.KEY_FORWARD)) {
                direction = new FocusDirection(1);
            } else {
                if (Keys.matches(key, Keys.KEY_SHIFT_TAB)) {
                    // A key matching KEY_SHIFT_TAB gives 2 only if Shift is held. Without Shift it
                    // gives 1, the same as forward.
                    i = keyEvent.isShiftPressed() ? 2 : 1;
                    direction = new FocusDirection(i);
                } else {
                    if (Keys.matches(key, Keys.KEY_LEFT)) {
                        direction = new FocusDirection(4);
                    } else {
                        if (Keys.matches(key, Keys.KEY_RIGHT)) {
                            direction = new FocusDirection(3);
                        } else {
                            if (!Keys.matches(key, Keys.KEY_UP) && !Keys.matches(key, Keys.KEY_UP_ALT)) {
                                if (!Keys.matches(key, Keys.KEY_DOWN) && !Keys.matches(key, Keys.KEY_DOWN_ALT)) {
                                    if (!Keys.matches(key, Keys.KEY_CENTER) && !Keys.matches(key, Keys.KEY_CENTER_ALT) && !Keys.matches(key, Keys.KEY_CENTER_ALT2)) {
                                        if (!Keys.matches(key, Keys.KEY_HOME) && !Keys.matches(key, Keys.KEY_HOME_ALT)) {
                                            direction = null;
                                        } else {
                                            direction = new FocusDirection(8);
                                        }
                                    } else {
                                        direction = new FocusDirection(7);
                                    }
                                } else {
                                    direction = new FocusDirection(6);
                                }
                            } else {
                                direction = new FocusDirection(5);
                            }
                        }
                    }
                }
            }
        }
        if (direction != null) {
            i = direction.value;
            // Only events whose type is 2 are acted on. Every other type returns false even when
            // the key maps to a direction.
            if (KeyEventUtils.getType(keyEvent) == 2) {
                ComposeViewHost composeViewHost = this.owner;
                FocusTargetEntry focusTarget = ((FocusHostImpl) composeViewHost.getFocusOwner()).getActiveNode();
                // If an attached focus target exists and the host reports focus can move in this
                // direction, the event is consumed without calling moveFocus here.
                if (focusTarget == null || !focusTarget.attached || !composeViewHost.isFocusMovable(i)) {
                    FocusRect focusRect = composeViewHost.getEmbeddedViewFocusRect();
                    FocusHost focusOwner = composeViewHost.getFocusOwner();
                    KeyHandler onFound = new KeyHandler(1, direction);
                    Boolean moved = ((FocusHostImpl) focusOwner).moveFocus(i, focusRect, onFound);

                    // A null result from moveFocus counts as success and ends at return true. Only
                    // an explicit false leads on to the fallback.
                    if (moved != null ? !moved.booleanValue() : false) {
                        // Only codes 1 and 2 may escape to the view hierarchy. Codes 3 to 8 that
                        // fail to move return false.
                        if (i != 1) {
                            if (i != 2) {
                                return false;
                            }
                        }
                        // focus could not move inside compose; ask the Android view hierarchy
                        Integer focusDirection2 = FocusKeys.toFocusDirection(i);
                        // If a code has no mapping, search direction 2 is used.
                        int searchDirection = focusDirection2 != null ? focusDirection2.intValue() : 2;

                        FocusFinder finder = FocusFinder.getInstance();
                        View view = composeViewHost.getRootView();
                        Object next = finder.findNextFocus((ViewGroup) view, composeViewHost.getView(), searchDirection);

                        // If FocusFinder finds no view, or finds the host itself, focus is moved
                        // out of compose and its result returned. Any other view means the event
                        // is left unconsumed.
                        return next != null ? !next.equals(composeViewHost) ? false : ((FocusHostImpl) composeViewHost.getFocusOwner()).moveFocusOut(i) : ((FocusHostImpl) composeViewHost.getFocusOwner()).moveFocusOut(i);
                    }
                }
                // Reached when focus was already movable or moveFocus did not report false.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent e) {
        // Key events are never consumed before the main pass.
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope $this$measure, Measurable measurable, long constraints) {
        MeasuredNode result = measurable.measure(constraints);
        // The child is measured with the same constraints and laid out at exactly its measured
        // width and height. There are no alignment lines.
        return $this$measure.layout(result.width, result.height, AlignmentLines.EMPTY, keyHandler, new PlacementAction(result, 0));
    }

    @Override
    public final Object bringIntoView(ScopeCoordinates localCoordinates, RectProvider rect, CoroutineOwner continuation) {
        // The offset of the local origin, used to shift the rectangle into the host's coordinate
        // space.
        long composeViewHostCoordinate = localCoordinates.getOffset(0L);
        FocusRect focusRect = (FocusRect) rect.get();
        if (focusRect != null) {
            focusRect = focusRect.translate(composeViewHostCoordinate);
        } else {
            focusRect = null;
        }
        if (focusRect != null) {
            // The float edges are cut to int, not rounded. For example, a left edge of 10.7
            // becomes 10.
            Rect androidRectF = new Rect((int) focusRect.left, (int) focusRect.top, (int) focusRect.right, (int) focusRect.bottom);
            this.owner.requestRectangleOnScreen(androidRectF, false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onDensityChanged(DensityScope density) {}
}
