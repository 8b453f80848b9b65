/*
 * Describes a crop-animated element for a CropAnimationImpl. create builds a new impl from the
 * node's fields, and update pushes them into an existing one. equals and hashCode let a caller
 * tell whether a replacement node differs from the previous one.
 */
package unnamed;

final class CropAnimationNode extends AbstractNode {
    public final CropRect cropRect;
    public final TransformMatrix transform;
    public final NodeOptions options;
    public final boolean flag;
    public final NodeSpec spec;
    public final ActionCallback extra;

    public CropAnimationNode(CropRect cropRect2, TransformMatrix transformMatrix, NodeOptions nodeOptions, boolean z, NodeSpec nodeSpec, ActionCallback actionCallback) {
        this.cropRect = cropRect2;
        this.transform = transformMatrix;
        this.options = nodeOptions;
        this.flag = z;
        this.spec = nodeSpec;
        this.extra = actionCallback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || CropAnimationNode.class != other.getClass()) {
            return false;
        }
        CropAnimationNode cropAnimationNode = (CropAnimationNode) other;
        // cropRect and extra must be the same instances; transform and options are compared
        // through ObjectsEquality, and spec through equals.
        return this.cropRect == cropAnimationNode.cropRect && ObjectsEquality.equal(this.transform, cropAnimationNode.transform) && ObjectsEquality.equal(this.options, cropAnimationNode.options) && this.flag == cropAnimationNode.flag && this.spec.equals(cropAnimationNode.spec) && this.extra == cropAnimationNode.extra;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.cropRect.hashCode() * 31;
        TransformMatrix transformMatrix = this.transform;
        int hashCode2 = (hashCode + (transformMatrix != null ? transformMatrix.hashCode() : 0)) * 31;
        NodeOptions nodeOptions = this.options;
        // Folds a constant false, matching the false that create and update always pass to the
        // impl, and then the flag.
        int combined = TextFormat.combine(TextFormat.combine((hashCode2 + (nodeOptions != null ? nodeOptions.hashCode() : 0)) * 31, 31, false), 31, this.flag);
        int withSpec = CommonUtils.combineHash(this.spec.value, combined, 31);
        // extra and spec are dereferenced here, so hashing requires both to be non-null.
        return this.extra.hashCode() + withSpec;
    }

    @Override
    public final AndroidComposeHolder create() {
        CropAnimationImpl cropAnimationImpl = new CropAnimationImpl(this.transform, this.options, false, this.flag, null, this.spec, this.extra);
        cropAnimationImpl.cropRect = this.cropRect;
        return cropAnimationImpl;
    }

    @Override
    public final void update(AndroidComposeHolder androidComposeHolder) {
        CropAnimationImpl cropAnimationImpl = (CropAnimationImpl) androidComposeHolder;
        CropRect cropRect2 = cropAnimationImpl.cropRect;
        CropRect cropRect3 = this.cropRect;
        // Layout is invalidated only when a different crop rectangle instance arrives; every other
        // setting is re-applied through configure on each update.
        if (cropRect2 != cropRect3) {
            cropAnimationImpl.cropRect = cropRect3;
            LayoutInvalidator.invalidate(cropAnimationImpl);
        }
        TransformMatrix transformMatrix = this.transform;
        NodeOptions nodeOptions = this.options;
        boolean z = this.flag;
        NodeSpec nodeSpec = this.spec;
        cropAnimationImpl.configure(transformMatrix, nodeOptions, false, z, null, nodeSpec, this.extra);
    }
}
