/*
 * Brackets coroutine context elements with Android trace sections and builds round rectangles.
 * updateThreadContext turns a context into a state object, counting its elements when none is
 * given. restoreThreadContext takes that state back and ends the matching trace sections. The two
 * must therefore be called as a pair, with the same context and the returned state. The RoundRect
 * helpers put one radius on all four corners and test whether a rectangle has that uniform shape.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceContextKt {
    public static final Symbol NO_THREAD_ELEMENTS = new Symbol("NO_THREAD_ELEMENTS", 1);
    public static final FoldOperation COUNT_ALL = new FoldOperation(13);
    public static final FoldOperation FIND_ONE = new FoldOperation(14);
    public static final FoldOperation UPDATE_STATE = new FoldOperation(15);

    public static final RoundRect fromCornerRadii(float left, float top, float right, float bottom, long radius) {
        float radiusX = Float.intBitsToFloat((int) (radius >> 32));
        float radiusY = Float.intBitsToFloat((int) (radius & 0xffffffffL));
        // Repacks the radius with x in the high 32 bits and y in the low 32 bits, the same layout
        // it was read from, and uses it for all four corners.
        long packed = (long) Float.floatToRawIntBits(radiusX) << 32
                | 0xffffffffL & Float.floatToRawIntBits(radiusY);
        return new RoundRect(left, top, right, bottom, packed, packed, packed, packed);
    }

    public static final boolean isUniform(RoundRect rect) {
        long radius = rect.topLeftRadius;
        // Compares raw float bits, so x and y must be bit-identical and every corner must equal
        // the top-left one; a radius of 0.0 by -0.0 therefore counts as not uniform.
        return (radius >>> 32) == (radius & 0xffffffffL) && radius == rect.topRightRadius && radius == rect.bottomRightRadius
                && radius == rect.bottomLeftRadius;
    }

    public static final void restoreThreadContext(CoroutineContext coroutineContext, Object state) {
        if (state != NO_THREAD_ELEMENTS) {
            // Any other state that is not the marker stands for a single element: the FIND_ONE
            // fold runs with its result unused, and one trace section ends.
            if (!(state instanceof ThreadState)) {
                coroutineContext.fold(FIND_ONE, null);
                Trace.endSection();
                return;
            }
            ThreadState threadState = (ThreadState) state;
            // Ends one section per element: a ThreadState with 3 elements ends 3 sections, and one
            // with no elements ends none.
            int i = threadState.elements.length - 1;
            if (i >= 0) {
                // restore in reverse order of update
                while (true) {
                    int next = i - 1;
                    Trace.endSection();
                    if (next < 0) {
                        return;
                    }
                    i = next;
                }
            }
        }
    }

    public static final Object readThreadContext(CoroutineContext coroutineContext) {
        Integer initial = 0;
        return coroutineContext.fold(COUNT_ALL, initial);
    }

    public static final Object updateThreadContext(CoroutineContext coroutineContext, Object countOrElement) {
        if (countOrElement == null) {
            countOrElement = readThreadContext(coroutineContext);
        }
        // A zero count maps to NO_THREAD_ELEMENTS, which restoreThreadContext skips entirely.
        if (countOrElement == Integer.valueOf(0)) {
            return NO_THREAD_ELEMENTS;
        }
        if (countOrElement instanceof Integer) {
            // Any other count gets a ThreadState of that size, filled by folding UPDATE_STATE over
            // the context.
            ThreadState threadState = new ThreadState(((Number) countOrElement).intValue(), coroutineContext);
            return coroutineContext.fold(UPDATE_STATE, threadState);
        }
        // An element rather than a count begins one trace section, which the single endSection in
        // restoreThreadContext closes.
        Trace.beginSection(null);
        return Unit.INSTANCE;
    }
}
