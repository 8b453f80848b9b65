/*
 * Encodes a StStageDto constant as a 4-byte int equal to its ordinal plus one, and decodes by
 * indexing the constant array.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStStageDto implements FfiConverterRustBuffer<StStageDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeStStageDto INSTANCE = new FfiConverterTypeStStageDto();

    private FfiConverterTypeStStageDto() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(StStageDto stStageDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(stStageDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public StStageDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public StStageDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(StStageDto stStageDto) {
        return FfiConverterRustBuffer.super.lower(stStageDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public StStageDto read(ByteBuffer buf) {
        try {
            // enum values are 1-based on the wire
            return StStageDto.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // A tag of 0, a negative tag, or one above the constant count indexes outside
            // values(). The resulting exception is rethrown with the original as its cause. For
            // example, with three constants a tag of 4 gives index 3 and fails here.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(StStageDto value) {
        // Every constant takes the same 4 bytes, matching the single putInt in write and getInt in
        // read.
        return 4L;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(StStageDto value, ByteBuffer buf) {
        // The first constant writes 1, which read turns back into index 0. Reordering the
        // constants changes the wire value of each one.
        buf.putInt(value.ordinal() + 1);
    }
}
