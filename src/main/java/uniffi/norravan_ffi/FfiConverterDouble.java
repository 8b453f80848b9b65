/*
 * Moves doubles across the native boundary as raw 8-byte values. Lift and lower only box or unbox,
 * while read and write use ByteBuffer getDouble and putDouble in the buffer's byte order. The
 * Object overloads accept any Number and widen it, so the shared FfiConverter defaults can call
 * them generically.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterDouble implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterDouble INSTANCE = new FfiConverterDouble();

    /**
     * Fixed at eight bytes, the width that putDouble writes.
     */
    public long allocationSize_I7RO_PI(double value) {
        return 8;
    }

    public Double lift(double value) {
        return Double.valueOf(value);
    }

    @Override
    public Object lift(Object value) {
        // An Integer 3 here becomes 3.0 through doubleValue before boxing.
        return Double.valueOf(lift(((Number) value).doubleValue()));
    }

    public Double lower(double value) {
        return Double.valueOf(value);
    }

    @Override
    public Double read(ByteBuffer buffer) {
        buffer.getClass();
        return Double.valueOf(buffer.getDouble());
    }

    public void write(double value, ByteBuffer buffer) {
        buffer.getClass();
        buffer.putDouble(value);
    }

    private FfiConverterDouble() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        // The value itself does not matter here; only the cast to Number can fail, with
        // ClassCastException for a non-number.
        return allocationSize_I7RO_PI(((Number) value).doubleValue());
    }

    @Override
    public Double liftFromRustBuffer(RustBuffer.ByValue value) {
        return (Double) FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public Object lower(Object value) {
        return lower(((Number) value).doubleValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer(((Number) value).doubleValue());
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(double value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Object value, ByteBuffer buffer) {
        write(((Number) value).doubleValue(), buffer);
    }
}
