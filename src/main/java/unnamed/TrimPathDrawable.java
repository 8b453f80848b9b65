/*
 * Draws a vector path with optional fill and stroke, optionally trimmed to a fraction of its
 * length. pathData becomes sourcePath only when needsReset is set, and updateTrimPath writes the
 * trimmed result into outputPath. strokeStyle is rebuilt only when strokeDirty is set, so code
 * that changes path data, trim values or stroke properties must set needsReset, trimDirty or
 * strokeDirty for draw to pick the change up. outputPath is the same object as sourcePath whenever
 * the trim range is 0 to 1.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class TrimPathDrawable extends VectorNode {
    public final PathWrapper sourcePath;
    public final LazyValue pathMeasure;
    public PathWrapper outputPath;
    public PathWrapper trimmedPath;
    public float trimOffset;
    public boolean needsReset;
    public boolean trimDirty;
    public PaintBrush strokeBrush;
    public List pathData;
    public float trimStart;
    public float trimEnd;
    public boolean strokeDirty;
    public PaintBrush fillBrush;
    public StrokeStyle strokeStyle;
    public float strokeAlpha = 1.0f;
    public float fillAlpha;
    public float strokeWidth;
    public float strokeMiterLimit;
    public int strokeCap;
    public int strokeJoin;

    public TrimPathDrawable() {
        int fillType = VectorDefaults.defaultFillType;
        this.pathData = EmptyString.INSTANCE;
        this.fillAlpha = 1.0f;
        this.strokeCap = 0;
        this.strokeJoin = 0;
        this.strokeMiterLimit = 4.0f;
        this.trimEnd = 1.0f;
        this.needsReset = true;
        this.strokeDirty = true;
        this.sourcePath = PathFactory.create();
        // Starts aliased to sourcePath; updateTrimPath replaces it with a separate path before
        // trimming, so the source is never overwritten.
        this.outputPath = this.sourcePath;
        LazyMode mode = LazyMode.NONE;
        ComposeNodeApplier initializer = ComposeNodeApplier.measureFactory;
        this.pathMeasure = ContactsComposablesKt.createStrategy(mode, initializer);
    }

    @Override
    public final void draw(PaintScope drawScope) {
        if (this.needsReset) {
            PathNodeParser.toPath(this.pathData, this.sourcePath);
            this.updateTrimPath();
        } else if (this.trimDirty) {
            this.updateTrimPath();
        }
        // Both flags are cleared together, because a reset already re-trimmed the path.
        this.needsReset = false;
        this.trimDirty = false;
        PaintBrush fill = this.fillBrush;
        if (fill != null) {
            // fillBrush is drawn with no style argument, while strokeBrush below is drawn with the
            // built StrokeStyle.
            PaintScope.drawPath(drawScope, this.outputPath, fill, this.fillAlpha, null, 56);
        }
        PaintBrush stroke = this.strokeBrush;
        if (stroke != null) {
            StrokeStyle style = this.strokeStyle;
            // The style is built on the first stroke and cached; later draws reuse it until
            // strokeDirty is set again.
            if (this.strokeDirty || style == null) {
                float width = this.strokeWidth;
                float miter = this.strokeMiterLimit;
                int cap = this.strokeCap;
                int join = this.strokeJoin;
                style = new StrokeStyle(width, miter, cap, join, 16);
                this.strokeStyle = style;
                this.strokeDirty = false;
            }
            PaintScope.drawPath(drawScope, this.outputPath, stroke, this.strokeAlpha, style, 48);
        }
    }

    @Override
    public final String toString() {
        return this.sourcePath.toString();
    }

    public final void updateTrimPath() {
        float startFraction = this.trimStart;
        PathWrapper path = this.sourcePath;
        float endFraction = this.trimEnd;
        // The full range needs no measuring, so the source path is drawn as is, and trimOffset is
        // ignored in this case.
        if (startFraction == 0.0f && endFraction == 1.0f) {
            this.outputPath = path;
            return;
        }
        PathWrapper targetPath = this.outputPath;
        // A separate output path is rewound for reuse; its fill type is read first and applied
        // again afterwards (1 for even-odd, 0 otherwise).
        if (targetPath != path) {
            int fillType = targetPath.path.getFillType() == Path.FillType.EVEN_ODD ? 1 : 0;
            this.outputPath.path.rewind();
            this.outputPath.setFillType(fillType);
        } else {
            this.outputPath = PathFactory.create();
        }
        LazyValue measure = this.pathMeasure;
        ((PathMeasureWrapper) measure.getValue()).measure.setPath(path.path, false);
        float pathLength = ((PathMeasureWrapper) measure.getValue()).measure.getLength();
        // The offset shifts both ends and % 1.0f wraps them into the path: length 200, trimStart
        // 0.5, trimEnd 1.0 and trimOffset 0.25 give start 150 and end 50.
        float start = (this.trimStart + this.trimOffset) % 1.0f * pathLength;
        float end = ((this.trimEnd + this.trimOffset) % 1.0f) * pathLength;
        // A trim window that wraps past the path's end is drawn as two segments
        if (start > end) {
            // With start 150 and end 50, the segments 150 to 200 and 0 to 50 are appended in that
            // order. With trimStart 0.2, trimEnd 1.0 and no offset, end wraps to 0, so this branch
            // also runs and the second segment is empty. trimmedPath is a reused scratch path,
            // reset before each segment.
            PathWrapper path_segment = this.trimmedPath;
            if (path_segment == null) {
                path_segment = PathFactory.create();
                this.trimmedPath = path_segment;
            }
            path_segment.reset();
            ((PathMeasureWrapper) measure.getValue()).getSegment(start, pathLength, path_segment);
            PathWrapper.append((PathWrapper) this.outputPath, (PathWrapper) path_segment);
            path_segment.reset();
            ((PathMeasureWrapper) measure.getValue()).getSegment(0.0f, end, path_segment);
            PathWrapper.append((PathWrapper) this.outputPath, (PathWrapper) path_segment);
            return;
        }
        ((PathMeasureWrapper) measure.getValue()).getSegment(start, end, this.outputPath);
    }
}
