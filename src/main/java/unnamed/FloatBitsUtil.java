/*
 * Packs two flag bits (bit 0, bit 1) and a float (upper 32 bits) into a long, reads them back, and
 * orders packed values by flags and float.
 */
package unnamed;

public abstract class FloatBitsUtil
{
    public static final boolean hasFlagOne(final long n) {
        return (n & 0x1L) != 0x0L;
    }
    
    public static final boolean hasFlagTwo(final long n) {
        return (n & 0x2L) != 0x0L;
    }
    
    // The upper 32 bits hold the raw bits of a float.
    public static final float getScaledValue(final long n) {
        return Float.intBitsToFloat((int) (n >> 32));
    }
    
    public static final int compare(final long i, final long j) {
        final boolean flagOne = hasFlagOne(i);
        if (flagOne != hasFlagOne(j)) {
            return flagOne ? -1 : 1;
        }
        // Differences are turned into -1, 0 or 1; a NaN difference casts to 0. Bit 1 overrides the
        // float order only when both floats are non-negative, e.g. 2.0 with bit 1 clear versus 1.0
        // with bit 1 set gives 1.
        final int n = (int)Math.signum(getScaledValue(i) - getScaledValue(j));
        return Math.min(getScaledValue(i), getScaledValue(j)) < 0.0f || hasFlagTwo(i) == hasFlagTwo(j) ? n : (hasFlagTwo(i) ? -1 : 1);
    }
}
