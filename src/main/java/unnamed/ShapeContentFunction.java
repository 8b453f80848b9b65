/*
 * Measures a single child with the incoming constraints and lays it out at exactly the child's
 * measured size, aligned top-start. Placement goes to a ContentLayoutLambda that carries the
 * placeable together with the shape, fill flag, size bounds and modifier captured at construction.
 */
package unnamed;

public final class ShapeContentFunction implements ComposableFunction {
    public final ShapeSpec shape;
    public final boolean filled;
    public final float minSize;
    public final float maxSize;
    public final ContentModifier modifier;

    public ShapeContentFunction(ShapeSpec shape, boolean z, float f, float f2, ContentModifier contentModifier) {
        this.shape = shape;
        this.filled = z;
        this.minSize = f;
        this.maxSize = f2;
        this.modifier = contentModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope shouldExecute = (BoxScope) obj;
        // The constraints go in as their packed value, and the layout size is taken straight from
        // the placeable, so this node matches its child's size.
        MeasuredNode placeable = ((MeasureScope) obj2).measure(((Constraints) obj3).value);
        int i = placeable.width;
        int i2 = placeable.height;
        ContentLayoutLambda lambda = new ContentLayoutLambda(placeable, this.shape, this.filled, this.minSize, this.maxSize, this.modifier);
        return shouldExecute.layout(i, i2, Alignment.TOP_START, lambda);
    }
}
