/*
 * Wraps a packed offset: two 32-bit float bit patterns stored in one long, x in the upper half and
 * y in the lower.
 */
package unnamed;

public final class DpOffsetValue {
    public final long packed;

    public DpOffsetValue(long packed) {
        this.packed = packed;
    }

    public static String toDisplayString(long packedValue) {
        // 9205357640488583168L marks an unspecified offset.
        if (packedValue != 9205357640488583168L) {
            // The shift takes the high 32 bits as x, and the mask keeps only the low 32 bits as y;
            // each is turned back into a float before formatting.
            return "(" + DpFormat.format(Float.intBitsToFloat((int) (packedValue >> 32))) + ", " + DpFormat.format(Float.intBitsToFloat((int) (4294967295L & packedValue))) + ')';
        }
        return "DpOffset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and the hash use the raw packed bits, so two offsets are equal only when their
        // bit patterns match.
        if (!(obj instanceof DpOffsetValue) || this.packed != ((DpOffsetValue) obj).packed) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packed);
    }
}
