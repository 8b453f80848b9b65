/*
 * A draw callback that, given a PainterNode, draws the stored measured node with a
 * ContentLayoutBlock. The block is built from the captured shape, clip flag, start and end offsets
 * and the SurfaceShape field named density, and the callback returns Unit.
 */
package unnamed;

public final class ContentLayoutLambda implements BooleanCallback {

    public final ShapeSpec shape;
    public final MeasuredNode rect;
    public final SurfaceShape density;
    public final float startOffset;
    public final float endOffset;
    public final boolean clip;

    @Override
    public final Object invoke(Object object) {
        PainterNode node = (PainterNode) object;
        // A new block is built on every invoke from the same captured values, so repeated draws
        // are identical unless those objects change.
        ContentLayoutBlock block = new ContentLayoutBlock(this.shape, this.clip, this.startOffset, this.endOffset, this.density);
        PainterNode.drawWithBrush(node, this.rect, block);
        return Unit.INSTANCE;
    }

    public ContentLayoutLambda(MeasuredNode rect, ShapeSpec shape, boolean clip, float startOffset, float endOffset, SurfaceShape density) {
        super();
        this.rect = rect;
        this.shape = shape;
        this.clip = clip;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.density = density;
    }
}
