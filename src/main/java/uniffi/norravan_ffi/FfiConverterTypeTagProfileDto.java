/*
 * Encodes a TagProfileDto as claimed, tag, enabled and hasKey in that fixed order, with tag
 * handled as an optional string by FfiConverterOptionalString. allocationSize, write and read must
 * agree on that order. The lift and lower methods forward to the FfiConverterRustBuffer defaults,
 * which build on those three.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

// FfiConverter for TagProfileDto
public final class FfiConverterTypeTagProfileDto implements FfiConverterRustBuffer<TagProfileDto> {
    public static final int $stable = 0;

    public static final FfiConverterTypeTagProfileDto INSTANCE = new FfiConverterTypeTagProfileDto();

    private FfiConverterTypeTagProfileDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(TagProfileDto value) {
        // The total is the sum of the four field sizes and must match exactly what write emits.
        // The tag's share comes from the optional-string converter.
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getClaimed()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getTag()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEnabled()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getHasKey());
    }

    @Override
    public TagProfileDto liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public TagProfileDto lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public void write(TagProfileDto value, ByteBuffer buffer) {
        // The three booleans are told apart only by position. Reordering them here without the
        // same change in read silently swaps their values instead of failing.
        FfiConverterBoolean.INSTANCE.write(value.getClaimed(), buffer);
        FfiConverterOptionalString.INSTANCE.write(value.getTag(), buffer);
        FfiConverterBoolean.INSTANCE.write(value.getEnabled(), buffer);
        FfiConverterBoolean.INSTANCE.write(value.getHasKey(), buffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TagProfileDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(TagProfileDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public TagProfileDto read(ByteBuffer buffer) {
        // Arguments are evaluated left to right, so each read takes its field in the order write
        // stored it.
        return new TagProfileDto(FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer));
    }
}
