/*
 * Converts ShareCreatedDto records, a token and a url, to and from RustBuffer bytes with a
 * singleton converter. Both fields go through FfiConverterString, token first. read, write and the
 * size sum keep that order, and the lift and lower overrides defer to the FfiConverterRustBuffer
 * defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeShareCreatedDto implements FfiConverterRustBuffer<ShareCreatedDto> {
    public static final int $stable = 0;

    public static final FfiConverterTypeShareCreatedDto INSTANCE = new FfiConverterTypeShareCreatedDto();

    private FfiConverterTypeShareCreatedDto() {
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer, uniffi.norravan_ffi.FfiConverter
    public ShareCreatedDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer, uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lower(ShareCreatedDto shareCreatedDto) {
        return FfiConverterRustBuffer.super.lower(shareCreatedDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(ShareCreatedDto shareCreatedDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(shareCreatedDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public ShareCreatedDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public ShareCreatedDto read(ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Relies on Java's left-to-right argument evaluation. The first string read becomes token
        // and the second becomes url, matching write.
        return new ShareCreatedDto(ffiConverterString.read(buf), ffiConverterString.read(buf));
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(ShareCreatedDto value) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Size is the encoded token size plus the encoded url size, with nothing else added here.
        return ffiConverterString.allocationSize_I7RO_PI(value.getToken()) + ffiConverterString.allocationSize_I7RO_PI(value.getUrl());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(ShareCreatedDto value, ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Token is written before url, and read depends on that order.
        ffiConverterString.write(value.getToken(), buf);
        ffiConverterString.write(value.getUrl(), buf);
    }
}
