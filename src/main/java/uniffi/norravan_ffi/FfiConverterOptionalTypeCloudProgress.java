/*
 * Encodes an optional CloudProgress as a tag byte, 0 for absent and 1 for present, followed by the
 * bytes of FfiConverterTypeCloudProgress for a present value. Sizing, reading and writing all wrap
 * that converter with the one-byte tag, and lift and lower reuse the FfiConverterRustBuffer
 * defaults built on them.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeCloudProgress implements FfiConverterRustBuffer<CloudProgress> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeCloudProgress INSTANCE = new FfiConverterOptionalTypeCloudProgress();

    private FfiConverterOptionalTypeCloudProgress() {
    }

    @Override
    public long allocationSize_I7RO_PI(CloudProgress cloudProgress) {
        // A present value's size is the inner converter's size plus one tag byte.
        return cloudProgress == null ? 1 : FfiConverterTypeCloudProgress.INSTANCE.allocationSize_I7RO_PI(cloudProgress) + 1;
    }

    @Override
    public CloudProgress liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public CloudProgress read(ByteBuffer buffer) {
        buffer.getClass();
        // Any nonzero tag is treated as present, even though write emits only 1.
        return buffer.get() == (byte) 0 ? null : FfiConverterTypeCloudProgress.INSTANCE.read(buffer);
    }

    @Override
    public void write(CloudProgress cloudProgress, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (cloudProgress == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag must come before the record so that read sees it first.
        byteBuffer.put((byte) 1);
        FfiConverterTypeCloudProgress.INSTANCE.write(cloudProgress, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(CloudProgress cloudProgress) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(cloudProgress);
    }

    @Override
    public CloudProgress lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(CloudProgress cloudProgress) {
        return FfiConverterRustBuffer.super.lower(cloudProgress);
    }
}
