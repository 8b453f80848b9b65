/*
 * Encodes OutgoingOfferDto as an id, a recipient, an unsigned total byte count, a state string, an
 * optional room and a signed long expiry, in that fixed order. read, allocationSize_I7RO_PI and
 * write must keep that order in step, since nothing in the bytes marks where one field ends except
 * each converter's own encoding.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOutgoingOfferDto implements FfiConverterRustBuffer<OutgoingOfferDto> {
    @Override
    public OutgoingOfferDto read(ByteBuffer buf) {
        // There are six positional reads, and the seventh constructor argument is always null.
        return new OutgoingOfferDto(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(OutgoingOfferDto value) {
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTo()) +
            FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTotalBytes_s_VKNKU()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getState()) +
            FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRoom()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getExpiresAt())
        );
    }

    @Override
    public void write(OutgoingOfferDto value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getId(), buf);
            FfiConverterString.INSTANCE.write(value.getTo(), buf);
            // The total byte count uses the unsigned-long methods, while the expiry below uses the
            // signed FfiConverterLong.
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTotalBytes_s_VKNKU(), buf);
            FfiConverterString.INSTANCE.write(value.getState(), buf);
            FfiConverterOptionalString.INSTANCE.write(value.getRoom(), buf);
            FfiConverterLong.INSTANCE.write(value.getExpiresAt(), buf);
    }

    public static final FfiConverterTypeOutgoingOfferDto INSTANCE = new FfiConverterTypeOutgoingOfferDto();

    public static final int $stable = 0;

    private FfiConverterTypeOutgoingOfferDto() {
    }
}
