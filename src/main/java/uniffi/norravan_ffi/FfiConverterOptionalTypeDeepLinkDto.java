/*
 * Encodes an optional DeepLinkDto as a tag byte and, when present, the record bytes from
 * FfiConverterTypeDeepLinkDto, so null costs one byte. The FfiConverterRustBuffer defaults build
 * lift and lower from read, write and the size computed here, so all three must keep the same
 * tag-then-record order.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeDeepLinkDto implements FfiConverterRustBuffer<DeepLinkDto> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeDeepLinkDto INSTANCE = new FfiConverterOptionalTypeDeepLinkDto();

    private FfiConverterOptionalTypeDeepLinkDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(DeepLinkDto deepLinkDto) {
        // The extra 1 counts the tag byte that write always emits before the record.
        return deepLinkDto == null ? 1 : FfiConverterTypeDeepLinkDto.INSTANCE.allocationSize_I7RO_PI(deepLinkDto) + 1;
    }

    @Override
    public DeepLinkDto liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public DeepLinkDto read(ByteBuffer buffer) {
        buffer.getClass();
        // A 0 tag returns null without reading further; any other tag reads the record.
        return buffer.get() == (byte) 0 ? null : FfiConverterTypeDeepLinkDto.INSTANCE.read(buffer);
    }

    @Override
    public void write(DeepLinkDto deepLinkDto, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Null writes only the 0 tag and returns early.
        if (deepLinkDto == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterTypeDeepLinkDto.INSTANCE.write(deepLinkDto, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DeepLinkDto deepLinkDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(deepLinkDto);
    }

    @Override
    public DeepLinkDto lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(DeepLinkDto deepLinkDto) {
        return FfiConverterRustBuffer.super.lower(deepLinkDto);
    }
}
