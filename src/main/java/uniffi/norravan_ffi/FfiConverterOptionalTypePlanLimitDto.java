/*
 * Reads and writes an optional PlanLimitDto with a one-byte presence tag ahead of the encoding
 * from FfiConverterTypePlanLimitDto: 0 stands for null, and 1 for a value that follows. INSTANCE
 * is the only object, since the constructor is private, and the four RustBuffer-level methods
 * defer to the interface's default methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypePlanLimitDto implements FfiConverterRustBuffer<PlanLimitDto> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypePlanLimitDto INSTANCE = new FfiConverterOptionalTypePlanLimitDto();

    private FfiConverterOptionalTypePlanLimitDto() {}
    @Override
    public PlanLimitDto liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(PlanLimitDto value) {
        // The size is the tag byte alone for null, or else one plus the inner size, for example 1
        // + 12 = 13.
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypePlanLimitDto.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PlanLimitDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public PlanLimitDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(PlanLimitDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public PlanLimitDto read(ByteBuffer buf) {
        // Any nonzero tag means a value follows.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypePlanLimitDto.INSTANCE.read(buf);
    }

    @Override
    public void write(PlanLimitDto planLimitDto, ByteBuffer buf) {
        if (planLimitDto == null) {
            buf.put((byte) 0);
        } else {
            // The tag goes first, so read can decide before it touches the value bytes.
            buf.put((byte) 1);
            FfiConverterTypePlanLimitDto.INSTANCE.write(planLimitDto, buf);
        }
    }
}
