/*
 * Camera feature that reports the IMAGE_FORMAT type and whose capture output format is fixed at 1.
 */
package unnamed;

public final class ImageFormatFeature extends CameraFeature {
    public final int imageCaptureOutputFormat = 1;
    public final FeatureType format = FeatureType.IMAGE_FORMAT;

    @Override
    public final FeatureType getFormat() {
        return this.format;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ImageFormatFeature(imageCaptureOutputFormat=");
        int fmt = this.imageCaptureOutputFormat;
        // Code 0 prints JPEG, 1 prints JPEG_R and any other code prints UNDEFINED(n); the fixed
        // value 1 yields JPEG_R.
        String fmtStr = fmt != 0 ? (fmt != 1 ? TextFormat.concatWithInt("UNDEFINED(", fmt, ')') : "JPEG_R") : "JPEG";
        return TextFormat.appendAndBuild(builder, fmtStr, ')');
    }
}
