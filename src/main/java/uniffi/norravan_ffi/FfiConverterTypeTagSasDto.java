/*
 * Serializes TagSasDto as peerTag, then the flags firstContact, keyChanged and keyMissing, then an
 * optional peerKey. write and read walk these fields in the same sequence, and allocationSize adds
 * up the same five sizes so the buffer fits exactly. The lift and lower overrides defer to the
 * FfiConverterRustBuffer defaults, which rely on these three methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

// FfiConverter for TagSasDto
public final class FfiConverterTypeTagSasDto implements FfiConverterRustBuffer<TagSasDto> {
    public static final int $stable = 0;

    public static final FfiConverterTypeTagSasDto INSTANCE = new FfiConverterTypeTagSasDto();

    private FfiConverterTypeTagSasDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(TagSasDto value) {
        // This sum must cover exactly the fields write emits; adding a field in one place only
        // would leave the buffer too small or too large.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPeerTag()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getFirstContact()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getKeyChanged()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getKeyMissing()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPeerKey());
    }

    @Override
    public TagSasDto liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public TagSasDto lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public void write(TagSasDto value, ByteBuffer buffer) {
        // peerTag is first and peerKey is last. The three adjacent booleans between them have no
        // markers, so their relative order here is the only thing that tells them apart.
        FfiConverterString.INSTANCE.write(value.getPeerTag(), buffer);
        FfiConverterBoolean.INSTANCE.write(value.getFirstContact(), buffer);
        FfiConverterBoolean.INSTANCE.write(value.getKeyChanged(), buffer);
        FfiConverterBoolean.INSTANCE.write(value.getKeyMissing(), buffer);
        FfiConverterOptionalString.INSTANCE.write(value.getPeerKey(), buffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TagSasDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(TagSasDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public TagSasDto read(ByteBuffer buffer) {
        // Left-to-right argument evaluation makes these reads consume the buffer in write order,
        // and the result maps straight onto the constructor's parameters.
        return new TagSasDto(FfiConverterString.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer));
    }
}
