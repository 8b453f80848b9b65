/*
 * Holds two ModeValue constants that differ only in their last argument, 0 or 1, and a helper that
 * cleans packed float pairs.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final ModeValue zeroValue = new ModeValue(3, null, 0);
    public static final ModeValue oneValue = new ModeValue(3, null, 1);

    // Replaces NaN components of the packed pair with 0.
    public static final long sanitizeOffset(long l) {
        float f;
        // Each half is checked on its own, so a pair of NaN and 2.5 becomes 0 and 2.5.
        if (Float.isNaN(PackedFloats.first(l))) {
            f = 0.0f;
        } else {
            f = PackedFloats.first(l);
        }
        float f2;
        if (Float.isNaN(PackedFloats.second(l))) {
            f2 = 0.0f;
        } else {
            f2 = PackedFloats.second(l);
        }
        return ModifierUtils.packFloats(f, f2);
    }
}
