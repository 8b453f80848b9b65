/*
 * Value object whose constructor always sets the same glow color and an all-sides padding of 3.
 * equals needs the exact same class, then compares the colors with ULongValue.equalsValue and the
 * paddings with equals. hashCode is 31 times the color hash plus the padding hash, so equal
 * objects hash alike.
 */
package unnamed;

/**
 * Overscroll glow color and draw padding.
 */
public final class OverscrollConfiguration {
    public final long glowColor;
    public final PaddingValuesSpec drawPadding;

    public OverscrollConfiguration() {
        long color = ColorFactory.fromArgb(4284900966L);
        PaddingValuesSpec padding = PaddingFactory.all(3);
        glowColor = color;
        drawPadding = padding;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            Class otherClass = o != null ? o.getClass() : null;
            // o is non-null past this check, because a null o gives a null class, which never
            // equals this class.
            if (OverscrollConfiguration.class.equals(otherClass)) {
                o.getClass();
                OverscrollConfiguration other = (OverscrollConfiguration) o;
                long otherColor = other.glowColor;
                int marker = ColorValue.INT_CONSTANT;
                if (ULongValue.equalsValue(this.glowColor, otherColor) && drawPadding.equals(other.drawPadding)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int marker = ColorValue.INT_CONSTANT;
        int hash = Long.hashCode(glowColor) * 31;
        return drawPadding.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OverscrollConfiguration(glowColor=");
        TextFormat.appendColor(glowColor, builder, ", drawPadding=");
        return builder.append(drawPadding).append(')').toString();
    }
}
