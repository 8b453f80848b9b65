/*
 * Converts IncomingOfferDto to and from its buffer form. write emits id, from, fromKey, files,
 * totalBytes, isContact, createdAt, expiresAt and pin in that order, and read consumes the same
 * order. fromKey and pin go through optional converters and files through the OfferFileDto
 * sequence converter, so those parts carry their own nested layouts. allocationSize_I7RO_PI sums
 * the nine field sizes, leaving the nested ones to those converters.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeIncomingOfferDto implements FfiConverterRustBuffer<IncomingOfferDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeIncomingOfferDto INSTANCE = new FfiConverterTypeIncomingOfferDto();

    private FfiConverterTypeIncomingOfferDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(IncomingOfferDto incomingOfferDto) {
        incomingOfferDto.getClass();
        // Each of the nine terms corresponds to one write below; a field added to write needs its
        // own term here so the computed total keeps covering every written byte.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(incomingOfferDto.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(incomingOfferDto.getFrom()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(incomingOfferDto.getFromKey()) + FfiConverterSequenceTypeOfferFileDto.INSTANCE.allocationSize_I7RO_PI(incomingOfferDto.getFiles()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(incomingOfferDto.getTotalBytes_s_VKNKU()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(incomingOfferDto.isContact()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(incomingOfferDto.getCreatedAt()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(incomingOfferDto.getExpiresAt()) + FfiConverterOptionalTypeTagPinDto.INSTANCE.allocationSize_I7RO_PI(incomingOfferDto.getPin());
    }

    @Override
    public IncomingOfferDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public IncomingOfferDto read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Reads run left to right in wire order. Because id and from are both strings and
        // createdAt and expiresAt are both longs, a reordering would produce a valid but wrong
        // offer rather than an error. The last null is a tenth constructor argument not read from
        // the buffer.
        return new IncomingOfferDto(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeOfferFileDto.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterOptionalTypeTagPinDto.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public void write(IncomingOfferDto incomingOfferDto, ByteBuffer byteBuffer) {
        incomingOfferDto.getClass();
        byteBuffer.getClass();
        // This order is the layout read above relies on; the nested files sequence sits between
        // fromKey and totalBytes, so its length affects where every later field starts.
        FfiConverterString.INSTANCE.write(incomingOfferDto.getId(), byteBuffer);
        FfiConverterString.INSTANCE.write(incomingOfferDto.getFrom(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(incomingOfferDto.getFromKey(), byteBuffer);
        FfiConverterSequenceTypeOfferFileDto.INSTANCE.write(incomingOfferDto.getFiles(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(incomingOfferDto.getTotalBytes_s_VKNKU(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(incomingOfferDto.isContact(), byteBuffer);
        FfiConverterLong.INSTANCE.write(incomingOfferDto.getCreatedAt(), byteBuffer);
        FfiConverterLong.INSTANCE.write(incomingOfferDto.getExpiresAt(), byteBuffer);
        FfiConverterOptionalTypeTagPinDto.INSTANCE.write(incomingOfferDto.getPin(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(IncomingOfferDto incomingOfferDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(incomingOfferDto);
    }

    @Override
    public IncomingOfferDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(IncomingOfferDto incomingOfferDto) {
        return FfiConverterRustBuffer.super.lower(incomingOfferDto);
    }
}
