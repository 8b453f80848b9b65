/*
 * Encodes a StTransportDto constant as a 4-byte int equal to its ordinal plus one, and decodes by
 * indexing the constant array.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStTransportDto implements FfiConverterRustBuffer<StTransportDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeStTransportDto INSTANCE = new FfiConverterTypeStTransportDto();

    private FfiConverterTypeStTransportDto() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(StTransportDto stTransportDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(stTransportDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public StTransportDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public StTransportDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(StTransportDto stTransportDto) {
        return FfiConverterRustBuffer.super.lower(stTransportDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public StTransportDto read(ByteBuffer buf) {
        try {
            // enum values are 1-based on the wire
            return StTransportDto.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // A tag of 0, a negative tag, or one larger than the number of constants indexes
            // outside values(). It is rethrown with the original exception as its cause. For
            // example, with two constants a tag of 3 gives index 2 and fails here.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(StTransportDto value) {
        // The size is a fixed 4 bytes for every constant, the width of the int that write puts and
        // read gets.
        return 4L;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(StTransportDto value, ByteBuffer buf) {
        // This is the inverse of read: ordinal 0 is written as 1. Changing the order of the
        // constants changes the numbers exchanged.
        buf.putInt(value.ordinal() + 1);
    }
}
