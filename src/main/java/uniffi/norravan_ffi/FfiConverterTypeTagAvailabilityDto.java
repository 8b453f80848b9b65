/*
 * Encodes TagAvailabilityDto as a boolean flag followed by a sequence of strings, using the shared
 * boolean and string-sequence converters. read, allocationSize_I7RO_PI and write all handle the
 * two fields in that order.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTagAvailabilityDto implements FfiConverterRustBuffer<TagAvailabilityDto> {
    public static final int $stable = 0;
    /**
     * A single stateless instance that every caller shares.
     */
    public static final FfiConverterTypeTagAvailabilityDto INSTANCE = new FfiConverterTypeTagAvailabilityDto();

    private FfiConverterTypeTagAvailabilityDto() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(TagAvailabilityDto tagAvailabilityDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(tagAvailabilityDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TagAvailabilityDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public TagAvailabilityDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(TagAvailabilityDto tagAvailabilityDto) {
        return FfiConverterRustBuffer.super.lower(tagAvailabilityDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TagAvailabilityDto read(ByteBuffer buf) {
        // Constructor arguments are evaluated left to right, so available is read before
        // suggestions, the same order write emits them.
        return new TagAvailabilityDto(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf));
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(TagAvailabilityDto value) {
        // The size is just the flag's size plus the encoded sequence's size, so it grows with the
        // number and length of the suggestions.
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAvailable()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getSuggestions());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(TagAvailabilityDto value, ByteBuffer buf) {
        // The flag must be written first because read takes the boolean before the sequence.
        FfiConverterBoolean.INSTANCE.write(value.getAvailable(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getSuggestions(), buf);
    }
}
