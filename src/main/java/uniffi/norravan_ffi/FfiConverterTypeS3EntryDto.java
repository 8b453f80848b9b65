/*
 * Converts S3EntryDto values to and from the sequential byte layout of a RustBuffer through a
 * single shared converter. read, write and allocationSize_I7RO_PI each handle the same four fields
 * in the same order: key and name as strings, the size through FfiConverterULong, and isDir as a
 * boolean. The lift, lower and buffer-conversion overrides hand off to the FfiConverterRustBuffer
 * defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeS3EntryDto implements FfiConverterRustBuffer<S3EntryDto> {
    public static final int $stable = 0;

    public static final FfiConverterTypeS3EntryDto INSTANCE = new FfiConverterTypeS3EntryDto();

    /**
     * Private, so INSTANCE stays the only converter object.
     */
    private FfiConverterTypeS3EntryDto() {
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer, uniffi.norravan_ffi.FfiConverter
    public S3EntryDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer, uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lower(S3EntryDto s3EntryDto) {
        return FfiConverterRustBuffer.super.lower(s3EntryDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(S3EntryDto s3EntryDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(s3EntryDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public S3EntryDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public S3EntryDto read(ByteBuffer buf) {
        // Fields are read in the exact order write emits them. Each relative ByteBuffer read
        // advances the position, so swapping any two calls would misalign every later field.
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        return new S3EntryDto(ffiConverterString.read(buf), ffiConverterString.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(S3EntryDto value, ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        ffiConverterString.write(value.getKey(), buf);
        ffiConverterString.write(value.getName(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSize_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isDir(), buf);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(S3EntryDto value) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Sums the encoded size of each field that write emits, one term per field. A field added
        // to write without a term here leaves this total short.
        return ffiConverterString.allocationSize_I7RO_PI(value.getKey()) + ffiConverterString.allocationSize_I7RO_PI(value.getName()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSize_s_VKNKU()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.isDir());
    }
}
