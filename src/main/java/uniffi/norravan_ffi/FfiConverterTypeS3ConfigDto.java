/*
 * Encodes S3ConfigDto as five strings (endpoint, region, bucket, access key, secret key) followed
 * by a path-style boolean, and decodes them in the same order.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeS3ConfigDto implements FfiConverterRustBuffer<S3ConfigDto> {
    @Override
    public S3ConfigDto read(ByteBuffer buf) {
        // The five string reads look alike and differ only by position, so the constructor's
        // parameter order must match the order write uses.
        return new S3ConfigDto(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(S3ConfigDto value) {
        // The total is the five encoded string sizes plus the boolean's size, matching the bytes
        // write emits.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEndpoint()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRegion()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBucket()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAccessKey()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSecretKey()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getPathStyle())
        );
    }

    @Override
    public void write(S3ConfigDto value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getEndpoint(), buf);
            FfiConverterString.INSTANCE.write(value.getRegion(), buf);
            FfiConverterString.INSTANCE.write(value.getBucket(), buf);
            // The access key and secret key go into the buffer as ordinary strings, with nothing
            // separating them from the other fields.
            FfiConverterString.INSTANCE.write(value.getAccessKey(), buf);
            FfiConverterString.INSTANCE.write(value.getSecretKey(), buf);
            FfiConverterBoolean.INSTANCE.write(value.getPathStyle(), buf);
    }

    public static final FfiConverterTypeS3ConfigDto INSTANCE = new FfiConverterTypeS3ConfigDto();

    public static final int $stable = 0;

    private FfiConverterTypeS3ConfigDto() {
    }
}
