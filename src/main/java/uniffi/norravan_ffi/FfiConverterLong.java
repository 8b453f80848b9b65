/*
 * Carries 64-bit integers across the native boundary. Lift and lower only box or unbox, and read
 * and write use ByteBuffer getLong and putLong in the buffer's byte order. The Object overloads
 * take any Number through longValue, so a Double 2.9 becomes 2 by truncation.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterLong implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterLong INSTANCE = new FfiConverterLong();

    /**
     * Always eight bytes, matching putLong.
     */
    public long allocationSize_I7RO_PI(long value) {
        return 8;
    }

    public Long lift(long value) {
        return Long.valueOf(value);
    }

    @Override
    public Object lift(Object value) {
        return Long.valueOf(lift(((Number) value).longValue()));
    }

    public Long lower(long value) {
        return Long.valueOf(value);
    }

    @Override
    public Long read(ByteBuffer buffer) {
        buffer.getClass();
        return Long.valueOf(buffer.getLong());
    }

    public void write(long value, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Writes at the current position and advances it by eight; the buffer needs that much room
        // left or ByteBuffer throws BufferOverflowException.
        byteBuffer.putLong(value);
    }

    private FfiConverterLong() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI(((Number) value).longValue());
    }

    @Override
    public Long liftFromRustBuffer(RustBuffer.ByValue value) {
        return (Long) FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public Object lower(Object value) {
        return lower(((Number) value).longValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer(((Number) value).longValue());
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(long value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Object value, ByteBuffer buffer) {
        write(((Number) value).longValue(), buffer);
    }
}
