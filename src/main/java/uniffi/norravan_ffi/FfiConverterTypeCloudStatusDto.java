/*
 * Serializes a CloudStatusDto as nine fields in a fixed order: plan, three unsigned counters,
 * month, then four more unsigned counters. allocationSize, write and read each walk this order.
 * The bytes carry no field markers, so adding, removing or moving a field in one method without
 * the others misaligns every later field. The unsigned values go through the unsigned long
 * converter, whose read and write methods and the matching getters carry suffixed names. The
 * RustBuffer-level methods forward to the interface defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeCloudStatusDto implements FfiConverterRustBuffer<CloudStatusDto> {
    public static final int $stable = 0;
    @NotNull
    public static final FfiConverterTypeCloudStatusDto INSTANCE = new FfiConverterTypeCloudStatusDto();

    private FfiConverterTypeCloudStatusDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull CloudStatusDto value) {
        // Two strings plus seven unsigned longs; the string sizes depend on the text of plan and
        // month, so the total varies per value.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPlan())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getStorageUsed_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getStorageLimit_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getObjects_s_VKNKU())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMonth())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getIngressUsed_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getIngressLimit_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getEgressUsed_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getEgressLimit_s_VKNKU());
    }

    @Override
    @NotNull
    public CloudStatusDto liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public CloudStatusDto read(@NotNull ByteBuffer buf) {
        // Each field is read into a local in wire order: longValue to longValue3 are storage used,
        // storage limit and objects, string2 is month, and longValue4 to longValue6 are ingress
        // used, ingress limit and egress used.
        String string = FfiConverterString.INSTANCE.read(buf);
        long longValue = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        long longValue2 = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        long longValue3 = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        String string2 = FfiConverterString.INSTANCE.read(buf);
        long longValue4 = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        long longValue5 = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        long longValue6 = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        return new CloudStatusDto(
                string,
                longValue,
                longValue2,
                longValue3,
                string2,
                longValue4,
                longValue5,
                longValue6,
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                null
        );
    }

    @Override
    public void write(@NotNull CloudStatusDto value, @NotNull ByteBuffer buf) {
        // This write order mirrors the locals in read one for one.
        FfiConverterString.INSTANCE.write(value.getPlan(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getStorageUsed_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getStorageLimit_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getObjects_s_VKNKU(), buf);
        FfiConverterString.INSTANCE.write(value.getMonth(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getIngressUsed_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getIngressLimit_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getEgressUsed_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getEgressLimit_s_VKNKU(), buf);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull CloudStatusDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    @NotNull
    public CloudStatusDto lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull CloudStatusDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
