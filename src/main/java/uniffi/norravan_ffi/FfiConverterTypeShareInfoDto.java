/*
 * Serializes ShareInfoDto records into RustBuffer bytes and reads them back through a singleton
 * converter. The record holds ten fields in a fixed order: token, url and path as strings; isDir
 * and hasPassword as booleans; expiresAt and maxDownloads as optional longs; downloads and
 * createdAt as plain longs; and revoked as a boolean. read, write and allocationSize_I7RO_PI each
 * follow that order. The remaining overrides defer to the FfiConverterRustBuffer defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeShareInfoDto implements FfiConverterRustBuffer<ShareInfoDto> {
    public static final int $stable = 0;

    public static final FfiConverterTypeShareInfoDto INSTANCE = new FfiConverterTypeShareInfoDto();

    private FfiConverterTypeShareInfoDto() {
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer, uniffi.norravan_ffi.FfiConverter
    public ShareInfoDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer, uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lower(ShareInfoDto shareInfoDto) {
        return FfiConverterRustBuffer.super.lower(shareInfoDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(ShareInfoDto shareInfoDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(shareInfoDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public ShareInfoDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public ShareInfoDto read(ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // token, url and path are read into locals first. The other seven fields are read inline
        // as constructor arguments, which Java evaluates left to right, so buffer order still
        // matches parameter order.
        String token = ffiConverterString.read(buf);
        String url = ffiConverterString.read(buf);
        String path = ffiConverterString.read(buf);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // expiresAt and maxDownloads go through FfiConverterOptionalLong, while downloads and
        // createdAt use FfiConverterLong. Swapping the two converter kinds would misread every
        // byte after them.
        return new ShareInfoDto(token, url, path, ffiConverterBoolean.read(buf), ffiConverterBoolean.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), ffiConverterBoolean.read(buf));
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(ShareInfoDto value) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        long tokenSize = ffiConverterString.allocationSize_I7RO_PI(value.getToken());
        // Running total of the three string fields. The two booleans, the two optional longs, the
        // two plain longs and revoked are added on the return line.
        long withUrlAndPath = tokenSize + ffiConverterString.allocationSize_I7RO_PI(value.getUrl()) + ffiConverterString.allocationSize_I7RO_PI(value.getPath());
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // One size term per field, in the same order as write, so the total covers all ten fields.
        return withUrlAndPath + ffiConverterBoolean.allocationSize_I7RO_PI(value.isDir()) + ffiConverterBoolean.allocationSize_I7RO_PI(value.getHasPassword()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getExpiresAt()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getMaxDownloads()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getDownloads()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getCreatedAt()) + ffiConverterBoolean.allocationSize_I7RO_PI(value.getRevoked());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(ShareInfoDto value, ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        ffiConverterString.write(value.getToken(), buf);
        ffiConverterString.write(value.getUrl(), buf);
        ffiConverterString.write(value.getPath(), buf);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        ffiConverterBoolean.write(value.isDir(), buf);
        ffiConverterBoolean.write(value.getHasPassword(), buf);
        // The optional longs come before the plain longs, and revoked is the last field. read
        // takes them in this same order.
        FfiConverterOptionalLong.INSTANCE.write(value.getExpiresAt(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getMaxDownloads(), buf);
        FfiConverterLong.INSTANCE.write(value.getDownloads(), buf);
        FfiConverterLong.INSTANCE.write(value.getCreatedAt(), buf);
        ffiConverterBoolean.write(value.getRevoked(), buf);
    }
}
