/*
 * Encodes a nullable Double as a tag byte, 0 for null and 1 for present, followed by the
 * eight-byte double when present, and hands the value itself to FfiConverterDouble. Lift and lower
 * rely on the FfiConverterRustBuffer defaults, which are built on read, write and the size.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalDouble implements FfiConverterRustBuffer<Double> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalDouble INSTANCE = new FfiConverterOptionalDouble();

    private FfiConverterOptionalDouble() {
    }

    @Override
    public long allocationSize_I7RO_PI(Double value) {
        // A null needs only the tag, while a present double needs 1 + 8 = 9 bytes.
        return value == null ? 1 : FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.doubleValue()) + 1;
    }

    @Override
    public Double lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public Double liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Double read(ByteBuffer buffer) {
        buffer.getClass();
        // Reads the tag first, and when it is nonzero decodes the next eight bytes as the double.
        return buffer.get() == (byte) 0 ? null : Double.valueOf(FfiConverterDouble.INSTANCE.read(buffer));
    }

    @Override
    public void write(Double value, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (value == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterDouble.INSTANCE.write(value.doubleValue(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(Double value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Double value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
