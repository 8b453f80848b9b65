/*
 * Converts a DeepLinkDto to and from its byte form for the Rust side. write puts the code string
 * and then the lan flag into a ByteBuffer, and read takes them back in that same order.
 * allocationSize_I7RO_PI adds the two field sizes so a buffer can be sized before writing.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDeepLinkDto implements FfiConverterRustBuffer<DeepLinkDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDeepLinkDto INSTANCE = new FfiConverterTypeDeepLinkDto();

    private FfiConverterTypeDeepLinkDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(DeepLinkDto deepLinkDto) {
        // getClass() here only serves to throw NullPointerException on a null argument before any
        // size is summed.
        deepLinkDto.getClass();
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(deepLinkDto.getCode()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(deepLinkDto.getLan());
    }

    @Override
    public DeepLinkDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public DeepLinkDto read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Java evaluates arguments left to right, so the string is read before the boolean,
        // matching the order in write.
        return new DeepLinkDto(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(DeepLinkDto deepLinkDto, ByteBuffer byteBuffer) {
        deepLinkDto.getClass();
        byteBuffer.getClass();
        FfiConverterString.INSTANCE.write(deepLinkDto.getCode(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(deepLinkDto.getLan(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DeepLinkDto deepLinkDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(deepLinkDto);
    }

    @Override
    public DeepLinkDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(DeepLinkDto deepLinkDto) {
        return FfiConverterRustBuffer.super.lower(deepLinkDto);
    }
}
