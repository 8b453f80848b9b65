/*
 * Encodes OffersDto as two lists, incoming offers followed by outgoing offers, each handled by its
 * own sequence converter.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOffersDto implements FfiConverterRustBuffer<OffersDto> {
    @Override
    public OffersDto read(ByteBuffer buf) {
        // Incoming must be read before outgoing, because each sequence converter consumes its
        // bytes from the shared buffer position.
        return new OffersDto(
            FfiConverterSequenceTypeIncomingOfferDto.INSTANCE.read(buf),
            FfiConverterSequenceTypeOutgoingOfferDto.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(OffersDto value) {
        // The size sums the two encoded lists. An empty list still adds whatever its sequence
        // converter reports for it.
        return (
            FfiConverterSequenceTypeIncomingOfferDto.INSTANCE.allocationSize_I7RO_PI(value.getIncoming()) +
            FfiConverterSequenceTypeOutgoingOfferDto.INSTANCE.allocationSize_I7RO_PI(value.getOutgoing())
        );
    }

    @Override
    public void write(OffersDto value, ByteBuffer buf) {
            FfiConverterSequenceTypeIncomingOfferDto.INSTANCE.write(value.getIncoming(), buf);
            FfiConverterSequenceTypeOutgoingOfferDto.INSTANCE.write(value.getOutgoing(), buf);
    }

    public static final FfiConverterTypeOffersDto INSTANCE = new FfiConverterTypeOffersDto();

    public static final int $stable = 0;

    private FfiConverterTypeOffersDto() {
    }
}
