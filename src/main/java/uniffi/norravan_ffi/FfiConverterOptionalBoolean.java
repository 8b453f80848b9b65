/*
 * Encodes a nullable Boolean as a tag byte followed, when present, by the one-byte boolean from
 * FfiConverterBoolean, so null takes 1 byte and a value takes 2. Read and write must stay
 * symmetric with that layout, and lift and lower go through the FfiConverterRustBuffer defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalBoolean implements FfiConverterRustBuffer<Boolean> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalBoolean INSTANCE = new FfiConverterOptionalBoolean();

    private FfiConverterOptionalBoolean() {
    }

    @Override
    public long allocationSize_I7RO_PI(Boolean bool) {
        // A present value costs its own size plus the tag, 1 + 1 = 2.
        return bool == null ? 1 : FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(bool.booleanValue()) + 1;
    }

    @Override
    public Boolean lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public Boolean liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Boolean read(ByteBuffer buffer) {
        buffer.getClass();
        // Any nonzero tag counts as present, though write only ever emits 1; the tag byte is
        // consumed before the value.
        return buffer.get() == (byte) 0 ? null : Boolean.valueOf(FfiConverterBoolean.INSTANCE.read(buffer));
    }

    @Override
    public void write(Boolean bool, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (bool == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterBoolean.INSTANCE.write(bool.booleanValue(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(Boolean bool) {
        return FfiConverterRustBuffer.super.lower(bool);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Boolean bool) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(bool);
    }
}
