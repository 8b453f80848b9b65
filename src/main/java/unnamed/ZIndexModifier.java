/*
 * Layout node that measures its one child with the incoming constraints, reports the child's width
 * and height as its own size, and leaves placement to a PlacementBlock built from the child and
 * this node.
 */
package unnamed;

public final class ZIndexModifier extends AndroidComposeHolder implements MeasuringNode {
    public float zIndex;

    @Override
    public final MeasureOutcome measure(MeasureContext $this$measure, MeasurableChild measurable, long constraints) {
        MeasuredNode placeable = measurable.measure(constraints);
        return $this$measure.layout(placeable.width, placeable.height, EmptyMapping.INSTANCE, new PlacementBlock(11, placeable, this));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZIndexModifier(zIndex=");
        return TextFormat.appendValue(sb, this.zIndex, ')');
    }
}
