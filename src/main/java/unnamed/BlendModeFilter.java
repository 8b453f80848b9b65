/*
 * Pairs a packed long color and an int blend mode with a platform BlendModeColorFilter built from
 * them once, at construction. equals and hashCode use only the color and the mode, never the
 * filter object. Two instances made from the same inputs therefore compare equal and hash alike.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

public final class BlendModeFilter {
    public final BlendModeColorFilter filter;
    public final long color;
    public final int blendMode;

    public BlendModeFilter(int blendMode, long color) {
        this.color = color;
        this.blendMode = blendMode;
        // The color is converted to an ARGB int and the mode is mapped to the platform value
        // before the filter is made.
        this.filter = new BlendModeColorFilter(ColorConversions.toArgb(color), BlendModeMapping.toPlatform(blendMode));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BlendModeFilter) {
                BlendModeFilter otherFilter = (BlendModeFilter) other;
                int marker = ColorValue.MARKER;
                // Colors are compared as whole long values, so any difference in the packed bits
                // makes the filters unequal.
                return ULongValue.equalsValue(this.color, otherFilter.color) && this.blendMode == otherFilter.blendMode;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int marker = ColorValue.MARKER;
        // Hash is color hash times 31 plus mode hash, which agrees with equals because both use
        // the same two fields.
        return Integer.hashCode(this.blendMode) + (Long.hashCode(this.color) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The label reads BlendModeColorFilter even though the class is named differently.
        sb.append("BlendModeColorFilter(color=");
        TextFormat.appendColor(this.color, sb, ", blendMode=");
        sb.append((Object) BlendModes.describe(this.blendMode));
        sb.append(')');
        return sb.toString();
    }
}
