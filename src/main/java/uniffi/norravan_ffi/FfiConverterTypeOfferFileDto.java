/*
 * Serializes OfferFileDto as a name string followed by an unsigned 64-bit size, and reads it back
 * in that order.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOfferFileDto implements FfiConverterRustBuffer<OfferFileDto> {
    @Override
    public OfferFileDto read(ByteBuffer buf) {
        // The name is read before the size, matching write, and the third constructor argument is
        // always null.
        return new OfferFileDto(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(OfferFileDto value) {
        // The buffer size is the encoded name length plus the unsigned-long size, so it always
        // equals the bytes write produces.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) +
            FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSize_s_VKNKU())
        );
    }

    @Override
    public void write(OfferFileDto value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getName(), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSize_s_VKNKU(), buf);
    }

    public static final FfiConverterTypeOfferFileDto INSTANCE = new FfiConverterTypeOfferFileDto();

    public static final int $stable = 0;

    private FfiConverterTypeOfferFileDto() {
    }
}
