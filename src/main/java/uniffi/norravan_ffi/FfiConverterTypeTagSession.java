/*
 * Passes TagSession objects across the boundary as a single 64-bit handle rather than by value.
 * lower hands out a cloned handle from the session, and lift wraps an incoming handle in a new
 * TagSession. read and write move that handle through a ByteBuffer as one long.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTagSession implements FfiConverter<TagSession, Long> {
    public static final int $stable = 0;

    public static final FfiConverterTypeTagSession INSTANCE = new FfiConverterTypeTagSession();

    private FfiConverterTypeTagSession() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TagSession lift(Long value) {
        return lift(value.longValue());
    }

    public TagSession lift(long l) {
        // Each lift builds a fresh TagSession around the number, so two lifts of the same handle
        // give two distinct Java objects.
        return new TagSession(UniffiWithHandle.INSTANCE, l);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TagSession liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Long lower(TagSession value) {
        // Passes the result of uniffiCloneHandle rather than the handle the session itself keeps,
        // so the receiving side gets a handle separate from this object's.
        return value.uniffiCloneHandle();
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(TagSession value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TagSession read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(TagSession value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(TagSession value) {
        // Always 8 bytes, because write stores exactly one long.
        return 8L;
    }
}
