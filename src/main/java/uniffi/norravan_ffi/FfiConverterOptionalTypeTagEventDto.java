/*
 * Encodes a nullable TagEventDto as a presence byte, 0 or 1, with the bytes from
 * FfiConverterTypeTagEventDto after a 1. The private constructor leaves INSTANCE as the only
 * object, and the four RustBuffer-level methods defer to the interface's default methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeTagEventDto implements FfiConverterRustBuffer<TagEventDto> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeTagEventDto INSTANCE = new FfiConverterOptionalTypeTagEventDto();

    private FfiConverterOptionalTypeTagEventDto() {}
    @Override
    public TagEventDto liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(TagEventDto value) {
        // Null costs only the tag byte; a present value costs one more byte than its inner size,
        // so 30 becomes 31.
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypeTagEventDto.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TagEventDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public TagEventDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(TagEventDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public TagEventDto read(ByteBuffer buf) {
        // The tag byte is always consumed, and any nonzero tag is read as present.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeTagEventDto.INSTANCE.read(buf);
    }

    @Override
    public void write(TagEventDto tagEventDto, ByteBuffer buf) {
        if (tagEventDto == null) {
            buf.put((byte) 0);
        } else {
            // Writing 1 before the value mirrors read, which expects the tag ahead of the value
            // bytes.
            buf.put((byte) 1);
            FfiConverterTypeTagEventDto.INSTANCE.write(tagEventDto, buf);
        }
    }
}
