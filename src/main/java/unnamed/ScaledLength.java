/*
 * Wraps a packed long that holds a float in its low 32 bits and a unit index in bits 32 to 39.
 * describe decodes the unit into Unspecified, sp or em text, and equality and hashing use only the
 * raw long.
 */
package unnamed;

public final class ScaledLength {

    /**
     * Each entry's bits equal its index shifted left by 32: 0, 1<<32 and 2<<32.
     */
    public static final LengthUnit[] UNITS = {
        new LengthUnit(0L),
        new LengthUnit(4294967296L),
        new LengthUnit(8589934592L)
    };

    public static final long UNSPECIFIED = LengthPacking.pack(0L, Float.NaN);

    public final long packedValue;

    public ScaledLength(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean sameRaw(long raw1, long raw2) {
        return raw1 == raw2;
    }

    public static final long unitBitsOf(long raw) {
        // The mask keeps bits 32 to 39, and the result must be 0, 1 or 2 to index UNITS.
        int index = (int) ((raw & 0xFF00000000L) >>> 32);
        return UNITS[index].bits;
    }

    public static final float floatValueOf(long raw) {
        int valueBits = (int) (raw & 0xFFFFFFFFL);
        return Float.intBitsToFloat(valueBits);
    }

    public static String describe(long raw) {
        long unit = unitBitsOf(raw);
        if (LengthUnit.same(unit, 0L)) {
            return "Unspecified";
        }
        if (LengthUnit.same(unit, 4294967296L)) {
            // Example: raw 0x13F800000 has unit index 1 and float bits 0x3F800000, which gives
            // 1.0.sp.
            return floatValueOf(raw) + ".sp";
        }
        if (LengthUnit.same(unit, 8589934592L)) {
            return floatValueOf(raw) + ".em";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ScaledLength) {
            long otherRaw = ((ScaledLength) other).packedValue;
            // Comparing raw bits makes two NaN values with identical bits equal, unlike a float
            // comparison.
            return sameRaw(this.packedValue, otherRaw);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
