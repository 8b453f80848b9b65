/*
 * Passes S3Progress objects across the native boundary as 64-bit handles instead of serialized
 * fields. lower turns an S3ProgressImpl into a clone of its own handle and registers any other
 * implementation in the static handleMap, returning the handle that insert gives. lift reverses
 * this: it takes registered objects back out of handleMap or wraps a native handle in a new
 * S3ProgressImpl. read and write move that handle through a ByteBuffer as one long.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeS3Progress implements FfiConverter {
    public static final int $stable = 0;

    public static final FfiConverterTypeS3Progress INSTANCE = new FfiConverterTypeS3Progress();

    /**
     * Static, so every call shares it. It holds Java-side S3Progress implementations until their
     * handle is lifted.
     */
    private static final UniffiHandleMap<S3Progress> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeS3Progress() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public S3Progress liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (S3Progress) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(S3Progress s3Progress) {
        return FfiConverter.super.lowerIntoRustBuffer(s3Progress);
    }

    public void write(S3Progress value, ByteBuffer buf) {
        // Each write runs lower, so every call either clones a handle or adds a handleMap entry.
        buf.putLong(lower(value).longValue());
    }

    public final UniffiHandleMap<S3Progress> getHandleMap$app() {
        return handleMap;
    }

    public Long lower(S3Progress value) {
        return value instanceof S3ProgressImpl ? ((S3ProgressImpl) value).uniffiCloneHandle() : handleMap.insert(value);
    }

    // A set low bit marks a handle from handleMap; otherwise it refers to a native object.
    public S3Progress lift(long value) {
        long j = 1;
        if ((value & j) != 0) {
            return handleMap.remove(value);
        }
        return new S3ProgressImpl(UniffiWithHandle.INSTANCE, value);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public S3Progress read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public long allocationSize_I7RO_PI(S3Progress value) {
        // A handle is always one long, 8 bytes, matching the single putLong in write.
        return 8L;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((S3Progress) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((S3Progress) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(Object obj, ByteBuffer buf) {
        write((S3Progress) obj, buf);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lift(Object obj) {
        // Accepts any Number and narrows it with longValue before the bit test in lift.
        return lift(((Number) obj).longValue());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lower(Object obj) {
        return lower((S3Progress) obj);
    }
}
