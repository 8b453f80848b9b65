/*
 * Computes a popup's vertical position from the anchor bounds, two alignments and a fixed offset,
 * with value equality over all three.
 */
package unnamed;

public final class VerticalPositionProvider implements PopupPositionProvider {
    public final ColorKey menuAlignment;
    public final ColorKey anchorAlignment;
    public final int offset;

    public VerticalPositionProvider(ColorKey menuAlignment, ColorKey anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculatePosition(PopupBounds anchorBounds, long windowSize, int popupHeight) {
        // Anchor top, plus the anchor alignment within the anchor height, minus the menu alignment
        // within the popup size, plus the offset. For example, top 100, alignments 20 and 30, and
        // offset 4 give 94.
        return anchorBounds.top + this.anchorAlignment.align(0, anchorBounds.getHeight()) + (-this.menuAlignment.align(0, popupHeight)) + this.offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalPositionProvider)) {
            return false;
        }
        VerticalPositionProvider verticalPositionProvider = (VerticalPositionProvider) obj;
        // Alignments compare with their own equals, and the offset compares by value.
        return this.menuAlignment.equals(verticalPositionProvider.menuAlignment) && this.anchorAlignment.equals(verticalPositionProvider.anchorAlignment) && this.offset == verticalPositionProvider.offset;
    }

    /**
     * The hash mixes the menu then anchor alignment float values with factor 31 and adds the
     * offset's hash.
     */
    public final int hashCode() {
        return Integer.hashCode(this.offset) + TextFormat.mixFloat(this.anchorAlignment.value, Float.hashCode(this.menuAlignment.value) * 31, 31);
    }

    /**
     * Prints both alignments through their toString, then appends the offset and a closing
     * parenthesis via TextFormat.appendInt.
     */
    public final String toString() {
        int offsetValue = this.offset;
        StringBuilder sb = new StringBuilder("Vertical(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return TextFormat.appendInt(sb, offsetValue, ')');
    }
}
