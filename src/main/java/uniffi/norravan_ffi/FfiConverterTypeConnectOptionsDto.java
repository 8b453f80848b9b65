/*
 * Converts a ConnectOptionsDto to bytes and back through the per-field converters, in this order:
 * download directory, force relay, no relay fallback, transport, LAN, multiconnect. The download
 * directory uses the optional-string converter, so a missing value is still written and read back
 * as absent, while transport is a required string. All four flags share one Boolean converter, so
 * only their position tells them apart. Swapping two flag reads would silently exchange their
 * values instead of failing. The RustBuffer-level methods forward to the interface defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeConnectOptionsDto implements FfiConverterRustBuffer<ConnectOptionsDto> {
    public static final int $stable = 0;
    @NotNull
    public static final FfiConverterTypeConnectOptionsDto INSTANCE = new FfiConverterTypeConnectOptionsDto();

    private FfiConverterTypeConnectOptionsDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull ConnectOptionsDto value) {
        // The size is the optional string, the required string and four booleans added together;
        // only the two strings vary with the value.
        return FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDownloadDir())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getForceRelay())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getNoRelayFallback())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTransport())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getLan())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getMulticonnect());
    }

    @Override
    @NotNull
    public ConnectOptionsDto liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public ConnectOptionsDto read(@NotNull ByteBuffer buf) {
        // Arguments are evaluated left to right, so the four Boolean reads fill the flags in the
        // order write emitted them, and each boxed result is unboxed for the constructor.
        return new ConnectOptionsDto(
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf).booleanValue(),
                FfiConverterBoolean.INSTANCE.read(buf).booleanValue(),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf).booleanValue(),
                FfiConverterBoolean.INSTANCE.read(buf).booleanValue()
        );
    }

    @Override
    public void write(@NotNull ConnectOptionsDto value, @NotNull ByteBuffer buf) {
        FfiConverterOptionalString.INSTANCE.write(value.getDownloadDir(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getForceRelay(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getNoRelayFallback(), buf);
        FfiConverterString.INSTANCE.write(value.getTransport(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getLan(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getMulticonnect(), buf);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull ConnectOptionsDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    @NotNull
    public ConnectOptionsDto lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull ConnectOptionsDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
