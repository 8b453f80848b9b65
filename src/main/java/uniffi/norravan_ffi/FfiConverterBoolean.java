/*
 * Converts booleans to and from a single byte at the native boundary. Lower maps true to 1 and
 * false to 0, lift treats any nonzero byte as true, and read and write move that byte through a
 * ByteBuffer at its current position. The Object overloads unbox and forward to the primitive
 * forms, so the shared FfiConverter defaults can drive them.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    /**
     * Always one byte, whatever the value.
     */
    public long allocationSize_I7RO_PI(boolean value) {
        return 1;
    }

    /**
     * Any nonzero byte is true, so a byte of 2 lifts to true, not only 1.
     */
    public Boolean lift(byte value) {
        return value != (byte) 0;
    }

    @Override
    public Object lift(Object value) {
        // Accepts any Number and keeps its low byte, so an Integer 256 narrows to 0 and lifts to
        // false.
        return lift(((Number) value).byteValue());
    }

    public Byte lower(boolean value) {
        return value ? (byte) 1 : (byte) 0;
    }

    @Override
    public Boolean read(ByteBuffer buffer) {
        buffer.getClass();
        return lift((byte) buffer.get());
    }

    public void write(boolean value, ByteBuffer buffer) {
        buffer.getClass();
        buffer.put(lower(value).byteValue());
    }

    private FfiConverterBoolean() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI(((Boolean) value).booleanValue());
    }

    @Override
    public Boolean liftFromRustBuffer(RustBuffer.ByValue value) {
        return (Boolean) FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public Object lower(Object value) {
        return lower(((Boolean) value).booleanValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer(((Boolean) value).booleanValue());
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(boolean value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Object value, ByteBuffer buffer) {
        write(((Boolean) value).booleanValue(), buffer);
    }
}
