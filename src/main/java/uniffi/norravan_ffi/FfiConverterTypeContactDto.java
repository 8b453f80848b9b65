/*
 * Encodes a ContactDto as tag, state, optional pubkey, since, online flag and optional pin. It
 * relies on other converters for the parts: the contact-state enum converter for state and an
 * optional tag-pin converter for pin. Nested values are written inline at their position, so this
 * converter's byte layout includes theirs. A change to either nested encoding therefore moves
 * every field after it. write, read and allocationSize must keep the same six-field order.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeContactDto implements FfiConverterRustBuffer<ContactDto> {
    public static final int $stable = 0;
    @NotNull
    public static final FfiConverterTypeContactDto INSTANCE = new FfiConverterTypeContactDto();

    private FfiConverterTypeContactDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull ContactDto value) {
        // Adds the nested sizes: state counts whatever the enum converter reports, and pubkey and
        // pin count whatever their optional converters report for present or absent values.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTag())
                + FfiConverterTypeContactStateDto.INSTANCE.allocationSize_I7RO_PI(value.getState())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPubkey())
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getSince())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getOnline())
                + FfiConverterOptionalTypeTagPinDto.INSTANCE.allocationSize_I7RO_PI(value.getPin());
    }

    @Override
    @NotNull
    public ContactDto liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public ContactDto read(@NotNull ByteBuffer buf) {
        // Left-to-right argument evaluation makes these reads consume tag through pin in the order
        // write produced them; pin comes last and may be absent.
        return new ContactDto(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeContactStateDto.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterLong.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalTypeTagPinDto.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(@NotNull ContactDto value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getTag(), buf);
        FfiConverterTypeContactStateDto.INSTANCE.write(value.getState(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPubkey(), buf);
        FfiConverterLong.INSTANCE.write(value.getSince(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getOnline(), buf);
        FfiConverterOptionalTypeTagPinDto.INSTANCE.write(value.getPin(), buf);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull ContactDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    @NotNull
    public ContactDto lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull ContactDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
