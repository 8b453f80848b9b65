/*
 * Converts TagPinDto records to and from the byte layout carried in a RustBuffer, field by field:
 * tag, pubkey, verified, firstSeen, lastVerified. allocationSize sizes the buffer, write fills it,
 * and read rebuilds the record by consuming the same fields in the same order. The lift and lower
 * methods only forward to the FfiConverterRustBuffer defaults, which tie these three together.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

// FfiConverter for TagPinDto
public final class FfiConverterTypeTagPinDto implements FfiConverterRustBuffer<TagPinDto> {
    public static final int $stable = 0;

    /**
     * Single shared converter; the private constructor keeps it the only instance.
     */
    public static final FfiConverterTypeTagPinDto INSTANCE = new FfiConverterTypeTagPinDto();

    private FfiConverterTypeTagPinDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(TagPinDto value) {
        // The total is the sum of the five field converters' sizes, so any change to a field's
        // encoding or to the field list must be mirrored in write and read.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTag()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPubkey()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getVerified()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getFirstSeen()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getLastVerified());
    }

    @Override
    public TagPinDto liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public TagPinDto lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public void write(TagPinDto value, ByteBuffer buffer) {
        // This order is the wire layout; read must consume the fields in exactly this sequence, or
        // every later field is misread.
        FfiConverterString.INSTANCE.write(value.getTag(), buffer);
        FfiConverterString.INSTANCE.write(value.getPubkey(), buffer);
        FfiConverterBoolean.INSTANCE.write(value.getVerified(), buffer);
        FfiConverterLong.INSTANCE.write(value.getFirstSeen(), buffer);
        FfiConverterLong.INSTANCE.write(value.getLastVerified(), buffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TagPinDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(TagPinDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public TagPinDto read(ByteBuffer buffer) {
        // Java evaluates constructor arguments left to right, so the five reads run in write order
        // and must also line up with the constructor's parameter order.
        return new TagPinDto(FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterLong.INSTANCE.read(buffer), FfiConverterLong.INSTANCE.read(buffer));
    }
}
