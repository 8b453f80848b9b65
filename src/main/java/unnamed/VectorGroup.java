/*
 * Draws a vector group. On draw it rebuilds its transform matrix and clip path only when they are
 * marked dirty, then saves the canvas, applies the matrix and clip, draws the children in list
 * order and restores the canvas. insertAt places a child, hands it wrappedListener and folds its
 * colors into the tint tracking. The group stays tintable only while every solid fill or stroke
 * color, direct or through child groups, shares one red, green and blue value; any other brush, or
 * an untintable child group, turns tinting off.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Group node of a vector image: transform, clip path and children.
 */
public final class VectorGroup extends VectorNode {
    /**
     * Allocated on the first dirty draw and reset in place afterwards; while it is null, no
     * transform is applied.
     */
    public float[] groupMatrix;
    /**
     * Created only when clip path data is non-empty, and reused across rebuilds.
     */
    public PathHandle clipPath;
    public UnaryFunction invalidateListener;
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float translationX;
    public float translationY;
    public final ArrayList children = new ArrayList<>();
    /**
     * Only ever switched from true to false here, and once false, tintColor stays unspecified.
     */
    public boolean isTintable = true;
    /**
     * Takes the first solid color seen, and every later color must then match it.
     */
    public long tintColor = ColorValue.UNSPECIFIED;

    /**
     * Clip path data.
     */
    public List clipPathData;
    public boolean isClipPathDirty;
    public final GroupListener wrappedListener;

    /**
     * Name of this group.
     */
    public String name;
    public float scaleX;
    public float scaleY;
    public boolean isMatrixDirty;

    public VectorGroup() {
        int defaultCode = VectorConstants.DEFAULT_CODE;
        clipPathData = EmptyListHolder.INSTANCE;
        isClipPathDirty = true;
        wrappedListener = new GroupListener(18, this);
        name = "";
        scaleX = 1.0F;
        scaleY = 1.0F;
        isMatrixDirty = true;
    }

    @Override
    public final void draw(DrawingScope scope) {
        boolean isMatrixDirty = this.isMatrixDirty;
        int i = 0;
        if (isMatrixDirty) {
            float[] matrix = this.groupMatrix;
            if (matrix == null) {
                matrix = Matrices.createMatrix();
                this.groupMatrix = matrix;
            } else {
                Matrices.reset(matrix);
            }
            // The matrix is built as translate(translation + pivot), then rotate, then scale, then
            // translate(-pivot), so rotation and scale act around the pivot. For example, with
            // pivot (10, 0), scale 2 and no rotation or translation, point (10, 0) maps to (0 * 2
            // + 10, 0) = (10, 0).
            Matrices.translate(matrix, translationX + pivotX, translationY + pivotY);
            float rotation = this.rotation;
            if (matrix.length >= 16) {
                double radians = rotation * 0.017453292519943295;
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float m0 = matrix[0];
                float m4 = matrix[4];
                float negSin = -sin;
                float m1 = matrix[1];
                float m5 = matrix[5];
                float m2 = matrix[2];
                float m6 = matrix[6];
                float m3 = matrix[3];
                float m7 = matrix[7];
                // Multiplies the rotation onto the matrix: the first group of four becomes cos
                // times itself plus sin times the second, and the second becomes cos times itself
                // minus sin times the first.
                matrix[0] = sin * m4 + cos * m0;
                matrix[1] = sin * m5 + cos * m1;
                matrix[2] = sin * m6 + cos * m2;
                matrix[3] = sin * m7 + cos * m3;
                matrix[4] = m4 * cos + m0 * negSin;
                matrix[5] = m5 * cos + m1 * negSin;
                matrix[6] = m6 * cos + m2 * negSin;
                matrix[7] = cos * m7 + negSin * m3;
            }
            float scaleX = this.scaleX;
            float scaleY = this.scaleY;
            // Scales the first group of four by scaleX and the second by scaleY; the third is
            // multiplied by 1 and stays unchanged.
            if (matrix.length >= 16) {
                matrix[0] *= scaleX;
                matrix[1] *= scaleX;
                matrix[2] *= scaleX;
                matrix[3] *= scaleX;
                matrix[4] *= scaleY;
                matrix[5] *= scaleY;
                matrix[6] *= scaleY;
                matrix[7] *= scaleY;
                matrix[8] *= 1.0F;
                matrix[9] *= 1.0F;
                matrix[10] *= 1.0F;
                matrix[11] *= 1.0F;
            }
            Matrices.translate(matrix, -pivotX, -pivotY);
            // Cleared so that later draws reuse the matrix until something marks it dirty again.
            this.isMatrixDirty = false;
        }
        if (isClipPathDirty) {
            // With empty data no path is built, yet the flag is still cleared.
            if (!this.clipPathData.isEmpty()) {
                PathHandle path = this.clipPath;
                if (path == null) {
                    path = PathFactory.create();
                    this.clipPath = path;
                }
                PathDataConverter.fillPath(this.clipPathData, path);
            }
            isClipPathDirty = false;
        }
        DrawContextState context = scope.getDrawContext();
        long size = context.getSize();
        // The save is undone in finally, so a child that throws still leaves the canvas state
        // restored.
        context.getCanvas().save();
        try {
            DrawContextState transformContext = (DrawContextState) ((TransformHolder) context.transform).owner;
            float[] matrix = this.groupMatrix;
            if (matrix != null) {
                transformContext.getCanvas().concat(matrix);
            }
            PathHandle path = this.clipPath;
            // The data is checked as well as the path, so a path kept from earlier data is not
            // used once the data is empty.
            if (!this.clipPathData.isEmpty() && path != null) {
                transformContext.getCanvas().clipPath(path);
            }
            ArrayList children = this.children;
            int count = children.size();
            for (; i < count; i++) {
                ((VectorNode) children.get(i)).draw(scope);
            }
        } finally {
            CommonUtils.restoreDrawState(context, size);
        }
    }

    @Override
    public final UnaryFunction getInvalidateListener() {
        return invalidateListener;
    }

    @Override
    public final void setInvalidateListener(GroupListener listener) {
        this.invalidateListener = listener;
    }

    /**
     * Sets the child at the index, or appends it when the index is past the end.
     */
    public final void insertAt(int index, VectorNode node) {
        ArrayList children = this.children;
        // An index past the end appends: with 3 children, index 5 adds at position 3. A negative
        // index reaches ArrayList.set and throws.
        if (index < children.size()) {
            children.set(index, node);
        } else {
            children.add(node);
        }
        markTintForVNode(node);
        node.setInvalidateListener(wrappedListener);
        invalidate();
    }

    public final void markTintForColor(long color) {
        // 16L is the unspecified color.
        if (isTintable && color != 16L) {
            long current = this.tintColor;
            if (current == 16L) {
                this.tintColor = color;
                return;
            }
            int defaultCode = VectorConstants.DEFAULT_CODE;
            // Only red, green and blue are compared, so two colors that differ only in alpha keep
            // the group tintable.
            if (ColorValue.red(current) != ColorValue.red(color) || ColorValue.green(current) != ColorValue.green(color)
                    || ColorValue.blue(current) != ColorValue.blue(color)) {
                isTintable = false;
                this.tintColor = ColorValue.UNSPECIFIED;
            }
        }
    }

    public final void markTintForVNode(VectorNode node) {
        if (node instanceof TrimPathDrawable) {
            TrimPathDrawable pathNode = (TrimPathDrawable) node;
            PaintBrush fill = pathNode.fill;
            // Fill and stroke are checked in turn: a null brush is ignored, and a non-solid one
            // turns tinting off.
            if (isTintable && fill != null) {
                if (fill instanceof SolidColorBrush) {
                    markTintForColor(((SolidColorBrush) fill).color);
                } else {
                    isTintable = false;
                    tintColor = ColorValue.UNSPECIFIED;
                }
            }
            PaintBrush stroke = pathNode.stroke;
            if (isTintable && stroke != null) {
                if (stroke instanceof SolidColorBrush) {
                    markTintForColor(((SolidColorBrush) stroke).color);
                    return;
                }
                isTintable = false;
                tintColor = ColorValue.UNSPECIFIED;
                return;
            }
        } else if (node instanceof VectorGroup) {
            VectorGroup group = (VectorGroup) node;
            // An untintable child group makes this group untintable, while a tintable one
            // contributes its tint color; other node types leave tinting unchanged.
            if (group.isTintable && isTintable) {
                markTintForColor(group.tintColor);
                return;
            }
            isTintable = false;
            tintColor = ColorValue.UNSPECIFIED;
        }
    }

    @Override
    public final String toString() {
        // Produces the name, then each child prefixed by a tab and followed by a newline; for
        // example, name g with one child c gives VGroup: g, a tab, c and a newline.
        StringBuilder builder = new StringBuilder("VGroup: ");
        builder.append(name);
        ArrayList children = this.children;
        int count = children.size();
        for (int i = 0; i < count; i++) {
            VectorNode child = (VectorNode) children.get(i);
            builder.append("\t");
            builder.append(child.toString());
            builder.append("\n");
        }
        return builder.toString();
    }
}
