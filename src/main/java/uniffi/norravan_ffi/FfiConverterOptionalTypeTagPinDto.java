/*
 * Converts a nullable TagPinDto to and from a buffer as a tag byte followed, only when the tag is
 * 1, by FfiConverterTypeTagPinDto's encoding. INSTANCE is the only object, since the constructor
 * is private, and the lift and lower methods defer to the interface's default methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeTagPinDto implements FfiConverterRustBuffer<TagPinDto> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeTagPinDto INSTANCE = new FfiConverterOptionalTypeTagPinDto();

    private FfiConverterOptionalTypeTagPinDto() {}
    @Override
    public TagPinDto liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(TagPinDto value) {
        // For null only the tag byte is counted; otherwise the tag is added to the inner size, so
        // 16 gives 17.
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypeTagPinDto.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TagPinDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public TagPinDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(TagPinDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public TagPinDto read(ByteBuffer buf) {
        // Reading the tag advances the position by one before the inner reader starts; any nonzero
        // tag counts as present.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeTagPinDto.INSTANCE.read(buf);
    }

    @Override
    public void write(TagPinDto tagPinDto, ByteBuffer buf) {
        if (tagPinDto == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeTagPinDto.INSTANCE.write(tagPinDto, buf);
        }
    }
}
