/*
 * Serializes a nullable S3Progress as a presence byte followed, when the value is non-null, by
 * what FfiConverterTypeS3Progress writes for it. The private constructor makes INSTANCE the only
 * object, and lift, lower, liftFromRustBuffer and lowerIntoRustBuffer all defer to the interface's
 * default methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeS3Progress implements FfiConverterRustBuffer<S3Progress> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeS3Progress INSTANCE = new FfiConverterOptionalTypeS3Progress();

    private FfiConverterOptionalTypeS3Progress() {}
    @Override
    public S3Progress liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(S3Progress value) {
        // A null value needs just the tag byte; a present one needs the tag plus the inner size,
        // so 20 inner bytes give 21.
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypeS3Progress.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(S3Progress value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public S3Progress lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(S3Progress value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public S3Progress read(ByteBuffer buf) {
        // A 0 tag returns null without reading further; any other tag reads the value.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeS3Progress.INSTANCE.read(buf);
    }

    @Override
    public void write(S3Progress s3Progress, ByteBuffer buf) {
        if (s3Progress == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeS3Progress.INSTANCE.write(s3Progress, buf);
        }
    }
}
