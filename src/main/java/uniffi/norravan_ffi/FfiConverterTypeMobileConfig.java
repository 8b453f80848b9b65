/*
 * Encodes MobileConfig as three strings (signal URL, data directory, security profile) followed by
 * four booleans, and decodes it in the same order. The layout carries no field tags, so read,
 * allocationSize_I7RO_PI and write must list the fields identically. Adding or reordering a field
 * means changing all three together.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMobileConfig implements FfiConverterRustBuffer<MobileConfig> {
    @Override
    public MobileConfig read(ByteBuffer buf) {
        // The decoded values fill the constructor by position, so its parameter order must match
        // the order write uses. Otherwise the strings or flags land in the wrong fields without
        // any error.
        return new MobileConfig(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(MobileConfig value) {
        // The total is the sum of each field's encoded size. The three strings vary with their
        // contents, and each flag adds whatever FfiConverterBoolean reports.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSignalUrl()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDataDir()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSecurityProfile()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEnforceSas()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getShareUsage()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getShareDiagnostics()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getDiagnosticsEnabled())
        );
    }

    @Override
    public void write(MobileConfig value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getSignalUrl(), buf);
            FfiConverterString.INSTANCE.write(value.getDataDir(), buf);
            FfiConverterString.INSTANCE.write(value.getSecurityProfile(), buf);
            // The four flags follow all three strings, in the same order the reads above take
            // them.
            FfiConverterBoolean.INSTANCE.write(value.getEnforceSas(), buf);
            FfiConverterBoolean.INSTANCE.write(value.getShareUsage(), buf);
            FfiConverterBoolean.INSTANCE.write(value.getShareDiagnostics(), buf);
            FfiConverterBoolean.INSTANCE.write(value.getDiagnosticsEnabled(), buf);
    }

    public static final FfiConverterTypeMobileConfig INSTANCE = new FfiConverterTypeMobileConfig();

    public static final int $stable = 0;

    private FfiConverterTypeMobileConfig() {
    }
}
