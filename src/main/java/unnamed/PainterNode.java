/*
 * Places measured children by packing an x and y pair into one long (x in the high 32 bits, y in
 * the low 32), adding the child's own offset, and calling layout on the child. Every placement
 * first calls applyLayer, so children implementing LayerOwner take this node's needsLayer flag.
 * The RTL-aware variants use getWidth and getLayoutDirection from the subclass to mirror x. The
 * Default variants pass LayerBlocks.DEFAULT as the layer block where most others pass null.
 */
package unnamed;

public abstract class PainterNode implements CaptureConfig {
    public boolean needsLayer;

    public abstract int getWidth();

    public abstract LayoutDir getLayoutDirection();

    public final void drawAt(MeasuredNode node, int x, int y, float depth) {
        applyLayer(node);
        // Masking y stops a negative y from filling the high bits with ones: x = 3, y = -1 packs
        // to 0x00000003FFFFFFFF.
        node.layout(PackedIntOffset.plus(y & (long) 0xFFFFFFFFL | (long) x << 32, node.offset), depth, null);
    }

    public final void applyLayer(MeasuredNode node) {
        if (node instanceof LayerOwner) ((LayerOwner) node).setNeedsLayer(this.needsLayer);
    }

    public static void drawAtPixel(PainterNode node, MeasuredNode measurable, int x, int y) {
        node.drawAt(measurable, x, y, 0.0f);
    }

    public static void drawWithBrush(PainterNode node, MeasuredNode child, BooleanCallback color) {
        node.applyLayer(child);
        child.layout(PackedIntOffset.plus(0L, child.offset), 0.0f, color);
    }

    /**
     * The long argument is used directly as a packed offset and added to child.offset.
     */
    public static void drawAtOffset(PainterNode node, MeasuredNode child, long depth) {
        node.applyLayer(child);
        child.layout(PackedIntOffset.plus(depth, child.offset), 0.0f, null);
    }

    // Mirrors the x position for right-to-left layouts
    public static void drawRtlAware(PainterNode node, MeasuredNode measurable, int x, int y) {
        long packed = (long) x << 32 | (long) y & 0xFFFFFFFFL;
        // With width 100, a child 30 wide and x = 10, the child lands at x = 100 - 30 - 10 = 60
        // while y is unchanged; a width of 0 skips mirroring.
        if (node.getLayoutDirection() != LayoutDir.Ltr && node.getWidth() != 0) {
            int measuredWidth = measurable.width;
            int distanceFromLeft = (int) (packed >> 32);
            int distanceFromTop = (int) (packed & 0xFFFFFFFFL);
            int distanceFromRight = (int) ((long) (node.getWidth() - measuredWidth - distanceFromLeft));
            long newPlacementX = (long) distanceFromRight << 32 | distanceFromTop & 0xFFFFFFFFL;
            node.applyLayer(measurable);
            measurable.layout(PackedIntOffset.plus(newPlacementX, measurable.offset), 0.0f, null);
            return;
        }
        node.applyLayer(measurable);
        measurable.layout(PackedIntOffset.plus(packed, measurable.offset), 0.0f, null);
    }

    public static void drawRtlAwareDefault(PainterNode node, MeasuredNode measurable, int x, int y) {
        LayerBlocks layerBlock;
        int placementValue = PlaceableDefaults.defaultValue;
        layerBlock = LayerBlocks.DEFAULT;
        long packed = (long) x << 32 | (long) y & 0xFFFFFFFFL;
        if (node.getLayoutDirection() != LayoutDir.Ltr && node.getWidth() != 0) {
            int measuredWidth = measurable.width;
            int distanceFromLeft = (int) (packed >> 32);
            int distanceFromTop = (int) (packed & 0xFFFFFFFFL);
            int distanceFromRight = (int) ((long) (node.getWidth() - measuredWidth - distanceFromLeft));
            long newPlacementX = (long) distanceFromRight << 32 | distanceFromTop & 0xFFFFFFFFL;
            node.applyLayer(measurable);
            measurable.layout(PackedIntOffset.plus(newPlacementX, measurable.offset), 0.0f, layerBlock);
            return;
        }

        node.applyLayer(measurable);
        measurable.layout(PackedIntOffset.plus(packed, measurable.offset), 0.0f, layerBlock);
    }

    public static void drawWithDefaultPaint(PainterNode node, MeasuredNode measurable, long depth) {
        LayerBlocks layerBlock;
        int placementValue = PlaceableDefaults.defaultValue;
        layerBlock = LayerBlocks.DEFAULT;

        node.applyLayer(measurable);
        measurable.layout(PackedIntOffset.plus(depth, measurable.offset), 0.0f, layerBlock);
    }

    public float getIntrinsicWidth(AlignmentKey doubleValue) {
        return Float.NaN;
    }
}
