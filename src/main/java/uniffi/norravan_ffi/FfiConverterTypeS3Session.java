/*
 * Carries S3Session objects across the native boundary as a single 64-bit handle. There is no
 * handle map here. lower always returns a cloned handle from the session itself, and lift always
 * wraps the incoming long in a new S3Session, so every session lifted here is backed by a native
 * handle.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeS3Session implements FfiConverter {
    public static final int $stable = 0;

    public static final FfiConverterTypeS3Session INSTANCE = new FfiConverterTypeS3Session();

    private FfiConverterTypeS3Session() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public S3Session liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (S3Session) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(S3Session s3Session) {
        return FfiConverter.super.lowerIntoRustBuffer(s3Session);
    }

    public void write(S3Session value, ByteBuffer buf) {
        // The handle is written as 8 bytes. Because this goes through lower, each write takes a
        // fresh clone.
        buf.putLong(lower(value).longValue());
    }

    public Long lower(S3Session value) {
        return Long.valueOf(value.uniffiCloneHandle());
    }

    public S3Session lift(long value) {
        // Any long is accepted and no bit is checked, unlike the converters that also accept
        // Java-side implementations.
        return new S3Session(UniffiWithHandle.INSTANCE, value);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public S3Session read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public long allocationSize_I7RO_PI(S3Session value) {
        return 8L;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((S3Session) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((S3Session) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lift(Object obj) {
        // The generic overload unboxes any Number to a long. A non-Number argument fails the cast
        // with a ClassCastException.
        return lift(((Number) obj).longValue());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lower(Object obj) {
        return lower((S3Session) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(Object obj, ByteBuffer buf) {
        write((S3Session) obj, buf);
    }
}
