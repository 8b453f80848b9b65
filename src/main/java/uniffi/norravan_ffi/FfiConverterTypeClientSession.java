/*
 * Passes ClientSession objects across the boundary as a bare 64-bit handle rather than a
 * serialized body. lower asks the session for a handle through uniffiCloneHandle, and lift wraps a
 * received handle in a new ClientSession. read and write move that handle as one long, which is
 * why allocationSize is fixed at 8 bytes.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeClientSession implements FfiConverter<ClientSession, Long> {
    public static final int $stable = 0;
    @NotNull
    public static final FfiConverterTypeClientSession INSTANCE = new FfiConverterTypeClientSession();

    private FfiConverterTypeClientSession() {
    }

    @NotNull
    public ClientSession lift(long value) {
        return new ClientSession(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    @NotNull
    public ClientSession lift(@NotNull Long value) {
        return lift(value.longValue());
    }

    @Override
    @NotNull
    public ClientSession liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public Long lower(@NotNull ClientSession value) {
        // uniffiCloneHandle is called on every lowering, so writing the same session twice calls
        // it twice.
        return value.uniffiCloneHandle();
    }

    @Override
    @NotNull
    public ClientSession read(@NotNull ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(@NotNull ClientSession value, @NotNull ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull ClientSession value) {
        // Matches the single putLong in write: one long is 8 bytes, whatever the session holds.
        return 8L;
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull ClientSession value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
