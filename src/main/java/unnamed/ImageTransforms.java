/*
 * Geometry helpers for frames. They build a source-to-target matrix through a normalized square
 * and read rotation and mirroring back out of a matrix. They also normalize and check degrees,
 * swap sizes for quarter turns, and compare aspect ratios with one pixel of tolerance.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public abstract class ImageTransforms {
    /**
     * Square centered on the origin, so a rotation or flip applied in this space turns around the
     * middle of the rectangle.
     */
    public static final RectF NORMALIZED_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * Maps source onto the normalized square, rotates by i degrees, optionally flips horizontally,
     * then maps the square onto target. Because the flip comes after the rotation, it acts in the
     * rotated orientation.
     */
    public static final Matrix buildTransform(RectF source, RectF target, int i, boolean mirror) {
        Matrix matrix = new Matrix();
        Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.FILL;
        RectF rectF = NORMALIZED_RECT;
        matrix.setRectToRect(source, rectF, scaleToFit);
        matrix.postRotate((float) i);
        if (mirror) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(rectF, target, scaleToFit);
        matrix.postConcat(matrix2);
        return matrix;
    }

    public static final int normalizeDegrees(int i) {
        // Brings any int into 0..359: -90 gives 270 and 450 gives 90. Adding 360 before the second
        // % handles negative remainders.
        return ((i % 360) + 360) % 360;
    }

    public static final int getRotationDegrees(Matrix matrix) {
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        // Reads the scale-x and skew-y entries, then converts radians to degrees. For a pure
        // 90-degree rotation these are 0 and 1, so atan2 gives 90.
        return normalizeDegrees((int) Math.round(Math.atan2((double) fArr[3], (double) fArr[0]) * 57.29577951308232d));
    }

    public static final RectF toRectF(Size size) {
        return new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
    }

    public static final boolean isQuarterTurn(int i) {
        if (i == 90 || i == 270) {
            return true;
        }
        // Only 0 and 180 return false quietly; any other value is reported as invalid and also
        // returns false.
        if (i != 0 && i != 180) {
            Failures.report(MiscUtils.concat(i, "Invalid rotation degrees: "));
        }
        return false;
    }

    public static final Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static final Size rotateSize(int i, Size size) {
        // The multiple-of-90 check runs before normalization, so -90 passes, becomes 270, and
        // swaps width and height.
        SettingsContent2.requireMessage("Invalid rotation degrees: " + i, i % 90 == 0);
        return isQuarterTurn(normalizeDegrees(i)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static final boolean isMirrored(Matrix matrix) {
        // Maps the vectors (0,1) and (1,0), and the sign of the angle between the results gives
        // the orientation. The identity gives a cross product of -1 and false. A horizontal flip
        // turns the second vector into (-1,0), giving +1 and true.
        float[] fArr = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(fArr);
        float x0 = fArr[0];
        float y0 = fArr[1];
        float x1 = fArr[2];
        float y1 = fArr[3];
        // Signed angle between the two mapped unit vectors.
        double lengths = Math.sqrt((y0 * y0) + (x0 * x0)) * Math.sqrt((y1 * y1) + (x1 * x1));
        return (float) Math.toDegrees(Math.atan2(((x0 * y1) - (y0 * x1)) / lengths, ((y0 * y1) + (x0 * x1)) / lengths)) > 0.0f;
    }

    public static final boolean isAspectRatioCompatible(Size size, boolean exact, Size targetSize) {
        float width;
        float height;
        // Exact mode uses a single ratio; otherwise the source ratio becomes a range widened by
        // one pixel each way.
        if (exact) {
            width = (float) size.getWidth() / size.getHeight();
            height = width;
        } else {
            width = (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f);
            height = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
        }
        float width2 = (targetSize.getWidth() + 1.0f) / (targetSize.getHeight() - 1.0f);
        // True when the source and target ranges overlap. For example, 640x480 against 1280x960
        // gives about 1.328 to 1.338 against 1.331 to 1.336, so it passes.
        return width >= (targetSize.getWidth() - 1.0f) / (targetSize.getHeight() + 1.0f) && width2 >= height;
    }
}
