/*
 * Encodes a nullable Long as a tag byte and, when present, the eight-byte long written by
 * FfiConverterLong, so a null consumes only the tag. The FfiConverterRustBuffer defaults use this
 * layout for lift and lower.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalLong implements FfiConverterRustBuffer<Long> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalLong INSTANCE = new FfiConverterOptionalLong();

    private FfiConverterOptionalLong() {
    }

    @Override
    public long allocationSize_I7RO_PI(Long value) {
        // Null gives 1, and any present long, such as 42, gives 8 + 1 = 9.
        return value == null ? 1 : FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.longValue()) + 1;
    }

    @Override
    public Long lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public Long liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Long read(ByteBuffer buffer) {
        buffer.getClass();
        // Tag 0 yields null; any other tag value reads the following long.
        return buffer.get() == (byte) 0 ? null : Long.valueOf(FfiConverterLong.INSTANCE.read(buffer));
    }

    @Override
    public void write(Long value, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Null is written as a lone 0 byte, and the method returns before reaching
        // FfiConverterLong.
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterLong.INSTANCE.write(value.longValue(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(Long value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Long value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
