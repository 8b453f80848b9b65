/*
 * Clamping helpers for double, float, int and long that reject an inverted range, plus a
 * null-wrapping key factory and two IntRange builders.
 */
package unnamed;

public abstract class RangesKt {
    public static final Symbol NONE = new Symbol("NONE", 1);
    public static final Symbol PENDING = new Symbol("PENDING", 1);

    public static double coerceInDouble(double value, double minimumValue, double maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        // A NaN value fails both comparisons and is returned as NaN.
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    public static float coerceInFloat(float value, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    public static int coerceInInt(int i, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        // Equal bounds return that bound. coerceInInt(15, 0, 10) gives 10, and coerceInInt(-3, 0,
        // 10) gives 0.
        return i < minimumValue ? minimumValue : i > maximumValue ? maximumValue : i;
    }

    public static long coerceInLong(long value, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    public static final StateKey wrapNullable(Object value) {
        // Replaces null with NullSurrogate.INSTANCE, so the StateKey always holds a non-null
        // object.
        return new StateKey(value == null ? NullSurrogate.INSTANCE : value);
    }

    public static IntProgression reversed(IntRange range) {
        // Swaps the ends and negates the step: 1..5 with step 1 becomes 5 down to 1 with step -1.
        int first = range.last;
        int last = range.first;
        int step = -range.step;
        return new IntProgression(first, last, step);
    }

    public static IntRange downTo(int start, int end) {
        // Builds an ascending range from start to end - 1 with step 1, so (2, 5) gives 2..4. An
        // end of Integer.MIN_VALUE returns IntRange.EMPTY, because end - 1 would wrap to
        // Integer.MAX_VALUE.
        if (end <= Integer.MIN_VALUE) {
            IntRange empty = IntRange.EMPTY;
            return IntRange.EMPTY;
        }
        return new IntRange(start, end - 1, 1);
    }
}
