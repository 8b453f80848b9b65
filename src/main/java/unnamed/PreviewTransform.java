/*
 * Holds camera preview geometry (crop rectangle, source size, sensor and target rotation,
 * mirroring, crop mode) and turns it into Matrix objects. getTransform maps the crop into a view
 * of a given size, handling aspect-ratio fitting and mirroring. applyInverseTransform inverts that
 * mapping, combined with transformMatrix, into coordinates relative to a rectangle.
 * getTransformedSourceRect maps the whole source frame. The matrix methods require isReady, so
 * callers must set the fields first.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public final class PreviewTransform {
    public CropMode cropMode;
    public Rect cropRect;
    public boolean hasValidSize;
    public boolean mirrored;
    public Size sourceSize;
    public int targetRotation;
    public Matrix transformMatrix;
    public int sensorRotation;

    /**
     * Returns null instead of a matrix when the geometry is incomplete.
     */
    public final Matrix applyInverseTransform(Size size, int i, Rect rect) {
        if (!isReady()) {
            return null;
        }
        Matrix matrix = new Matrix();
        Matrix transform;
        if (!isReady()) {
            transform = null;
        } else {
            // Works on a copy so transformMatrix is left untouched; the combined matrix applies
            // transformMatrix first, then the view transform.
            transform = new Matrix(this.transformMatrix);
            transform.postConcat(getTransform(i, size));
        }
        transform.invert(matrix);
        Rect rect2 = rect;
        Matrix matrix2 = new Matrix();
        // Maps the rectangle's size onto the unit square, so results are relative to rect: with a
        // 200×100 rect, a point at (100, 50) becomes (0.5, 0.5).
        matrix2.setRectToRect(new RectF(0.0f, 0.0f, (float) rect2.width(), (float) rect2.height()), new RectF(0.0f, 0.0f, 1.0f, 1.0f), Matrix.ScaleToFit.FILL);
        matrix.postConcat(matrix2);
        return matrix;
    }

    public final Size getRotatedSize() {
        // A quarter-turn sensor rotation swaps width and height, so the size matches how the crop
        // appears after rotation.
        if (ImageTransforms.isQuarterTurn(this.sensorRotation)) {
            return new Size(this.cropRect.height(), this.cropRect.width());
        }
        return new Size(this.cropRect.width(), this.cropRect.height());
    }

    public final Matrix getSensorTransform() {
        SettingsContent2.requireArgument(null, isReady());
        RectF rectF = new RectF(0.0f, 0.0f, (float) this.sourceSize.getWidth(), (float) this.sourceSize.getHeight());
        // When mirrored, the negated, normalized target rotation is used in place of the sensor
        // rotation.
        return ImageTransforms.buildTransform(rectF, rectF, !this.mirrored ? this.sensorRotation : -MathUtils.normalize(this.targetRotation), false);
    }

    public final Matrix getTransform(int i, Size size) {
        RectF rectF;
        SettingsContent2.requireArgument(null, isReady());
        // With compatible aspect ratios the crop is mapped onto the whole view; otherwise it is
        // fitted or filled as the crop mode says.
        if (ImageTransforms.isAspectRatioCompatible(size, true, getRotatedSize())) {
            rectF = new RectF(0.0f, 0.0f, (float) size.getWidth(), (float) size.getHeight());
        } else {
            RectF rectF2 = new RectF(0.0f, 0.0f, (float) size.getWidth(), (float) size.getHeight());
            Size rotatedSize = getRotatedSize();
            RectF rectF3 = new RectF(0.0f, 0.0f, (float) rotatedSize.getWidth(), (float) rotatedSize.getHeight());
            Matrix matrix2 = new Matrix();
            CropMode cropMode = this.cropMode;
            Matrix.ScaleToFit scaleType;
            // The mode's position picks the alignment: start, centre, end, and the same again for the next three.
            switch (cropMode.ordinal()) {
                case 0:
                    scaleType = Matrix.ScaleToFit.START;
                    break;
                case 1:
                    scaleType = Matrix.ScaleToFit.CENTER;
                    break;
                case 2:
                    scaleType = Matrix.ScaleToFit.END;
                    break;
                case 3:
                    scaleType = Matrix.ScaleToFit.START;
                    break;
                case 4:
                    scaleType = Matrix.ScaleToFit.CENTER;
                    break;
                case 5:
                    scaleType = Matrix.ScaleToFit.END;
                    break;
                default:
                    AppLog.error("PreviewTransform", "Unexpected crop rect: " + cropMode);
                    scaleType = Matrix.ScaleToFit.FILL;
                    break;
            }
            // Fit modes scale the rotated crop to sit inside the view. The other modes map the
            // view into the crop and invert the result, so the crop covers the view and overflows
            // it.
            if (cropMode == CropMode.FIT_START || cropMode == CropMode.FIT_END || cropMode == CropMode.FIT_CENTER) {
                matrix2.setRectToRect(rectF3, rectF2, scaleType);
            } else {
                matrix2.setRectToRect(rectF2, rectF3, scaleType);
                matrix2.invert(matrix2);
            }
            // After mapping, rectF3 holds the crop's bounds in view coordinates.
            matrix2.mapRect(rectF3);
            // When i is 1, the bounds are mirrored about the view's centre: with width 1000, a
            // span of 100..700 becomes 300..900.
            if (i == 1) {
                float width = ((float) size.getWidth()) / 2.0f;
                float f = width + width;
                rectF = new RectF(f - rectF3.right, rectF3.top, f - rectF3.left, rectF3.bottom);
            } else {
                rectF = rectF3;
            }
        }
        // Maps the crop rectangle onto the chosen destination, rotated by the sensor rotation.
        Matrix buildTransform = ImageTransforms.buildTransform(new RectF(this.cropRect), rectF, this.sensorRotation, false);
        if (this.hasValidSize && this.mirrored) {
            // The flip happens about the crop centre before rotation; after a quarter turn the
            // on-screen horizontal axis is the source's vertical one, so the y axis is flipped
            // instead.
            if (ImageTransforms.isQuarterTurn(this.sensorRotation)) {
                buildTransform.preScale(1.0f, -1.0f, (float) this.cropRect.centerX(), (float) this.cropRect.centerY());
            } else {
                buildTransform.preScale(-1.0f, 1.0f, (float) this.cropRect.centerX(), (float) this.cropRect.centerY());
            }
        }
        return buildTransform;
    }

    public final RectF getTransformedSourceRect(int i, Size size) {
        SettingsContent2.requireArgument(null, isReady());
        Matrix matrix = getTransform(i, size);
        // The full source frame can extend past the view when the crop is smaller than the source.
        RectF rectF = new RectF(0.0f, 0.0f, (float) this.sourceSize.getWidth(), (float) this.sourceSize.getHeight());
        matrix.mapRect(rectF);
        return rectF;
    }

    public final boolean isReady() {
        // Requires a crop rectangle and a source size, plus a known target rotation when mirrored,
        // since getSensorTransform uses that rotation in the mirrored case.
        return (!this.mirrored || this.targetRotation != -1) && (this.cropRect != null && this.sourceSize != null);
    }
}
