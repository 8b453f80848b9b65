/*
 * Serializes PlanLimitDto as a plan name string followed by an unsigned 64-bit maximum byte count,
 * and reads it back in that order.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlanLimitDto implements FfiConverterRustBuffer<PlanLimitDto> {
    @Override
    public PlanLimitDto read(ByteBuffer buf) {
        // The plan is read first, then the maximum byte count, and the third constructor argument
        // is always null.
        return new PlanLimitDto(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PlanLimitDto value) {
        // The size is the encoded plan string plus the unsigned-long size of the maximum, matching
        // write.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPlan()) +
            FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getMaxBytes_s_VKNKU())
        );
    }

    @Override
    public void write(PlanLimitDto value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getPlan(), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.getMaxBytes_s_VKNKU(), buf);
    }

    public static final FfiConverterTypePlanLimitDto INSTANCE = new FfiConverterTypePlanLimitDto();

    public static final int $stable = 0;

    private FfiConverterTypePlanLimitDto() {
    }
}
