/*
 * Implements one callback whose behavior is chosen by an integer kind. The five constructor
 * objects are stored untyped, and each branch of invoke casts them, together with the single
 * argument, to the types it needs. Kind 0 registers a saved-state provider for a key and feeds it
 * any pending or restored value. Kind 1 copies listener, options, size spec and callback onto a
 * target. Kind 2 feeds a tracked sample into velocity tracking and a preview, kind 3 slices newly
 * reached items and dispatches them, and any other kind draws a vertical line. The objects must
 * fit the kind, because the casts fail otherwise.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ActionInvoker implements BooleanCallback {
    /**
     * Selects the branch of invoke: values 0 to 3 each have their own branch, and every other
     * value falls to the drawing branch.
     */
    public final int kind;
    /**
     * These five slots hold branch-specific objects in constructor order, cast only inside invoke;
     * for example, kind 0 expects a holder, a registry, a key string, a value adapter and a state,
     * in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Stores the arguments as given, in order, in first to fifth; nothing is checked or cast until
     * invoke runs.
     */
    public ActionInvoker(Object captureListener, Object sourceInfo, Object sizeSpec, Object cameraEmitter, Object error, int kind) {
        this.kind = kind;
        this.first = captureListener;
        this.second = sourceInfo;
        this.third = sizeSpec;
        this.fourth = cameraEmitter;
        this.fifth = error;
    }

    /**
     * Copies the fields into locals once and branches on kind; kind 0 returns a handle, kind 2
     * returns a Boolean telling whether a sample was found, and the rest return Unit.
     */
    @Override
    public final Object invoke(Object arg) {
        int which = this.kind;
        Unit unit = Unit.INSTANCE;
        NodeConfig handle = null;
        final Object fifthValue = this.fifth;
        final Object fourthValue = this.fourth;
        final Object thirdValue = this.third;
        final Object secondValue = this.second;
        Object firstValue = this.first;
        switch (which) {
            case 0: {
                CallbackHolder callbackHolder = (CallbackHolder) firstValue;
                SavedStateRegistry savedStateRegistry = (SavedStateRegistry) secondValue;
                String key = (String) thirdValue;
                ValueAdapter saver = (ValueAdapter) fourthValue;
                BooleanState registry = (BooleanState) fifthValue;
                Lifecycle lifecycle = (Lifecycle) arg;

                // One callback object receives values from all three sources: the provider entry,
                // the pending map and the restored bundle.
                final ResultCallback finalCallback = new ResultCallback(1, registry);
                Bundle restored = savedStateRegistry.restored;

                // Throws NullPointerException for a null key before anything is registered.
                key.getClass();
                savedStateRegistry.registerKey(key);
                savedStateRegistry.providers.put(key, new ProviderEntry(finalCallback, saver));
                LinkedHashMap pending = savedStateRegistry.pending;
                // A value queued under the key is delivered once and then removed, so a later run
                // for the same key does not receive it again.
                if (pending.containsKey(key)) {
                    Object value = pending.get(key);
                    pending.remove(key);
                    finalCallback.accept(value);
                }
                // The restored entry is removed from the bundle before it is decoded from its
                // value and index, so it is consumed only once.
                SavedValue bundle = (SavedValue) SavedStateUtils.get(key, restored);
                if (bundle != null) {
                    restored.remove(key);
                    int index = bundle.index;
                    finalCallback.accept(saver.decode(bundle.value, index));
                }
                // The holder keeps a restorer for this registry, key and adapter, and the returned
                // handle wraps that holder.
                callbackHolder.restorer = new Restorer(savedStateRegistry, key, saver, 1);
                return new Handle(0, callbackHolder);
            }

            case 1: {
                Target target = (Target) arg;
                BooleanCallback callback = (BooleanCallback) fifthValue;
                CaptureListener captureListener = (CaptureListener) firstValue;
                MeasureSource measureSource = (MeasureSource) secondValue;
                ImeOptions imeOptions = (ImeOptions) thirdValue;
                SizeSpec sizeSpec = (SizeSpec) fourthValue;
                // Both anchor coordinates and the config lookup come from the source info; when it
                // is null, both anchors and the config are set to null.
                SourceInfo info = measureSource.source;
                target.listener = captureListener;
                target.options = imeOptions;
                target.sizeSpec = sizeSpec;
                target.callback = callback;
                target.anchorX = info != null ? info.x : null;
                target.anchorY = info != null ? info.y : null;
                if (info != null) {
                    // The value found under LayoutKeys.CONFIG is cast to NodeConfig, so a value of
                    // another type throws ClassCastException.
                    Object found = NodeFinder.find(info, LayoutKeys.CONFIG);
                    handle = (NodeConfig) found;
                }
                target.config = handle;
                return unit;
            }

            case 2: {
                // The argument is the goal as a Float; unboxing a null argument throws
                // NullPointerException.
                float goal = ((Float) arg).floatValue();
                Tracker tracker = (Tracker) firstValue;
                SampleHistory preview = (SampleHistory) secondValue;
                PositionHolder displayRef = (PositionHolder) thirdValue;
                Projector scroll = (Projector) fourthValue;
                DraggingFlag range = (DraggingFlag) fifthValue;

                // When no sample exists for this tracker's id, no state changes and false is
                // returned.
                Sample sample = Tracker.find(tracker.id);
                if (sample != null) {
                    VelocityAxes axes = tracker.axes;
                    long timestamp = sample.timestamp;
                    long position = sample.position;
                    // x and y are packed as float bits in the high and low halves
                    ((AxisTracker) axes.xAxis).addSample(timestamp, Float.intBitsToFloat((int) (position >> 32)));
                    ((AxisTracker) axes.yAxis).addSample(timestamp, Float.intBitsToFloat((int) (position & 0xffffffffL)));
                    // The sample is appended to the preview history, and the merged position is
                    // scaled and then projected into the display value.
                    Sample merged = ((Sample) preview.samples).append(sample);
                    preview.samples = merged;
                    displayRef.value = scroll.project(scroll.scale(merged.position));
                    // moved is true unless FloatUtils.isNearZero accepts the gap between the
                    // display value and the goal.
                    range.moved = !FloatUtils.isNearZero(displayRef.value - goal);
                }
                return sample != null;
            }

            case 3: {
                int end;
                int totalAtFrameStart;
                List cards;
                DraggingFlag flag = (DraggingFlag) firstValue;
                ArrayList allItems = (ArrayList) secondValue;
                Counter cardCount = (Counter) thirdValue;
                Dispatcher bindings = (Dispatcher) fourthValue;
                Bundle saved = (Bundle) fifthValue;
                ItemHolder item = (ItemHolder) arg;

                // Throws NullPointerException for a null item before any state changes.
                item.getClass();

                // The flag is set even when the item is not in the list.
                flag.moved = true;
                // The slice runs from the count already handed out through this item, and the
                // count moves past it; for example, count 2 and index 4 give items 2 to 4 and a
                // new count of 5. The slice is a view backed by allItems, and an index below count
                // minus 1 makes subList throw IllegalArgumentException.
                int index = allItems.indexOf(item);
                if (index != -1) {
                    totalAtFrameStart = cardCount.value;
                    end = index + 1;
                    cards = allItems.subList(totalAtFrameStart, end);
                    cardCount.value = end;
                } else {
                    // An item missing from the list is dispatched with EmptyString.EMPTY as its
                    // cards, and the count stays unchanged.
                    cards = EmptyString.EMPTY;
                }
                bindings.dispatch(item.key, saved, item, cards);
                return unit;
            }

            default: {
                StrokeSpec brush = (StrokeSpec) firstValue;
                ColumnMapper timeScale = (ColumnMapper) secondValue;
                CaptureListener listener = (CaptureListener) thirdValue;
                ContentModel contentModel = (ContentModel) fourthValue;
                Painter painter = (Painter) fifthValue;

                // prepare runs before the context is read from the scope.
                DrawScope scope = (DrawScope) arg;
                scope.prepare();
                DrawContext ctx = scope.context;

                // A pen width of exactly zero skips all drawing, and the branch still returns
                // Unit.
                float maxRadius = brush.pen.width();
                if (maxRadius != 0.0f) {

                    long epoch = listener.position;
                    int anchorX = Defaults.UNSET;

                    // The high 32 bits of the listener position, taken as an int, map to a column
                    // that picks bounds from the current segment's table; with no current segment,
                    // zero bounds are used.
                    int fadeIn = timeScale.toColumn((int) (epoch >> 32));


                    Segment firstRemainderSegment = contentModel.current();
                    Bounds currentBounds = firstRemainderSegment != null ?
                            firstRemainderSegment.table.at(fadeIn) :
                            new Bounds(0.0f, 0.0f, 0.0f, 0.0f);


                    // The stroke width is 2 converted to pixels by the scope, floored, and at
                    // least 1; for example, 5.25 px becomes 5.
                    float monthRollOutStart = (float) Math.floor(scope.toPx(2.0f));
                    if (monthRollOutStart < 1.0f) {
                        monthRollOutStart = 1.0f;
                    }
                    float leftEdge = currentBounds.left;
                    // x starts half a stroke to the right of the left bound and is clamped to stay
                    // half a stroke inside each edge of the width, read from the high bits of the
                    // size. The left clamp runs last, so it wins when the width is less than one
                    // stroke.
                    float halfMonthThreshold = monthRollOutStart / 2.0f;
                    float scrollLeft = leftEdge + halfMonthThreshold;
                    float scrollRight = Float.intBitsToFloat((int) (ctx.size() >> 32)) - halfMonthThreshold;
                    if (scrollLeft > scrollRight) {
                        scrollLeft = scrollRight;
                    }
                    if (scrollLeft < halfMonthThreshold) {
                        scrollLeft = halfMonthThreshold;
                    }
                    // An odd stroke width puts x at a pixel center and an even width rounds x to a
                    // whole pixel; for example, width 3 and x 10.7 give 10.5, while width 2 and x
                    // 10.7 give 11.
                    if (((int) monthRollOutStart) % 2 == 1) {
                        scrollLeft = ((float) Math.floor(scrollLeft)) + 0.5f;
                    } else {
                        scrollLeft = (float) Math.rint(scrollLeft);
                    }

                    // Each end point packs x as raw float bits into the high 32 bits and y into
                    // the low 32 bits, running from the bounds' top to their bottom.
                    long topStart = (long) Float.floatToRawIntBits(scrollLeft) << 32 | Float.floatToRawIntBits(currentBounds.top) & 0xffffffffL;
                    long bottomEnd = (long) Float.floatToRawIntBits(scrollLeft) << 32 | Float.floatToRawIntBits(currentBounds.bottom) & 0xffffffffL;


                    LineDrawer canvas = ctx.canvas.c;
                    PaintHolder paint = ctx.paintHolder;
                    // The paint is created once, given style 1, and cached on the context for
                    // later draws.
                    if (paint == null) {
                        paint = PaintFactory.create();
                        paint.setStyle(1);
                        ctx.paintHolder = paint;
                    }
                    Paint platform = (Paint) paint.platform;

                    // painter.apply runs first, so the property settings after it take effect
                    // last.
                    painter.apply(maxRadius, ctx.size(), paint);
                    if (!ObjectsEquality.equal(paint.colorFilter, null)) {
                        paint.setColorFilter(null);
                    }

                    // Each property is written only when it differs from the wanted value.
                    if (paint.style != 3) {
                        paint.setStrokeCap(3);
                    }
                    if (platform.getStrokeWidth() != monthRollOutStart) {
                        paint.setStrokeWidth(monthRollOutStart);
                    }
                    if (platform.getStrokeMiter() != 4.0f) {
                        platform.setStrokeMiter(4.0f);
                    }
                    if (paint.getStrokeJoin() != 0) {
                        paint.setStrokeJoin(0);
                    }
                    if (paint.getFilterQuality() != 0) {
                        paint.setFilterQuality(0);
                    }
                    if (!platform.isAntiAlias()) {
                        paint.setAntiAlias(1);
                    }
                    // Both points share x, so this draws one vertical line.
                    canvas.drawLine(topStart, bottomEnd, paint);
                }
                return unit;
            }
        }
    }
}
