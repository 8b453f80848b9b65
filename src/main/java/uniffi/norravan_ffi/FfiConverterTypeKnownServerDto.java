/*
 * Converts KnownServerDto, a name and a URL string, to and from its buffer form. write emits name
 * then url, and read takes them back in that order. allocationSize_I7RO_PI adds the two string
 * sizes.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeKnownServerDto implements FfiConverterRustBuffer<KnownServerDto> {
    public static final int $stable = 0;
    /**
     * The private constructor leaves INSTANCE as the only converter object, shared by every
     * caller.
     */
    public static final FfiConverterTypeKnownServerDto INSTANCE = new FfiConverterTypeKnownServerDto();

    private FfiConverterTypeKnownServerDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(KnownServerDto knownServerDto) {
        // getClass() throws NullPointerException on a null argument before either getter runs.
        knownServerDto.getClass();
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(knownServerDto.getName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(knownServerDto.getUrl());
    }

    @Override
    public KnownServerDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public KnownServerDto read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Both fields are strings, so only their position tells them apart. The first string read
        // becomes the name, and reversing either read or write would silently swap name and url.
        return new KnownServerDto(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(KnownServerDto knownServerDto, ByteBuffer byteBuffer) {
        knownServerDto.getClass();
        byteBuffer.getClass();
        FfiConverterString.INSTANCE.write(knownServerDto.getName(), byteBuffer);
        FfiConverterString.INSTANCE.write(knownServerDto.getUrl(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(KnownServerDto knownServerDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(knownServerDto);
    }

    @Override
    public KnownServerDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(KnownServerDto knownServerDto) {
        return FfiConverterRustBuffer.super.lower(knownServerDto);
    }
}
