/*
 * Handles an optional TagSasDto with a leading presence byte: 0 for null, or 1 and then the
 * encoding from FfiConverterTypeTagSasDto. The private constructor leaves INSTANCE as the only
 * object, and the RustBuffer-level methods defer to the interface's default methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeTagSasDto implements FfiConverterRustBuffer<TagSasDto> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeTagSasDto INSTANCE = new FfiConverterOptionalTypeTagSasDto();

    private FfiConverterOptionalTypeTagSasDto() {}
    @Override
    public TagSasDto liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(TagSasDto value) {
        // A null value needs one byte; a present one needs that byte plus the inner size, so 10
        // becomes 11.
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypeTagSasDto.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TagSasDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public TagSasDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(TagSasDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public TagSasDto read(ByteBuffer buf) {
        // The tag is consumed either way, and any tag other than 0 leads to reading a value.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeTagSasDto.INSTANCE.read(buf);
    }

    @Override
    public void write(TagSasDto tagSasDto, ByteBuffer buf) {
        if (tagSasDto == null) {
            buf.put((byte) 0);
        } else {
            // The tag is written before the value so that read can check it first.
            buf.put((byte) 1);
            FfiConverterTypeTagSasDto.INSTANCE.write(tagSasDto, buf);
        }
    }
}
