/*
 * Serializes a StLinkDto as a string label followed by two doubles for the down and up rates.
 * write, read and allocationSize_I7RO_PI walk the fields in the same order, and the record has no
 * optional parts, so each encoding is a label followed by exactly two doubles. The RustBuffer
 * methods only forward to the FfiConverterRustBuffer defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStLinkDto implements FfiConverterRustBuffer<StLinkDto> {
    public static final  int $stable = 0;

    public static final FfiConverterTypeStLinkDto INSTANCE = new FfiConverterTypeStLinkDto();

    private FfiConverterTypeStLinkDto() {}

    @Override
    public long allocationSize_I7RO_PI(StLinkDto value) {
        StLinkDto it = value;
        // The size is the label's size plus the sizes reported for the two doubles, taken from the
        // converters write uses.
        return (((
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getLabel())) +(
        FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(it.getDownBps()))) +(
        FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(it.getUpBps())));
    }

    @Override
    public void write(StLinkDto value, ByteBuffer buf) {
        StLinkDto it = value;
        FfiConverterString.INSTANCE.write(it.getLabel(),
        buf);
        // Down is written before up. Because both are doubles, swapping these lines would still
        // decode, but the two rates would be exchanged on the other side.
        FfiConverterDouble.INSTANCE.write(it.getDownBps(),
        buf);
        FfiConverterDouble.INSTANCE.write(it.getUpBps(),
        buf);
    }

    @Override
    public StLinkDto read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the first double read becomes the down rate
        // and the second the up rate, as write produced them.
        return new StLinkDto(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterDouble.INSTANCE.read(buf),
            FfiConverterDouble.INSTANCE.read(buf)
        );
        }

    @Override
    public StLinkDto liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(StLinkDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public StLinkDto lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(StLinkDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    }
