/*
 * Passes CloudSession objects across the boundary as one 64-bit handle. lower takes a handle from
 * the session through uniffiCloneHandle, and lift wraps a received handle in a new CloudSession.
 * read and write move it as a single long. No handle map is involved here, so every received
 * handle is wrapped as a CloudSession.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeCloudSession implements FfiConverter<CloudSession, Long> {
    public static final int $stable = 0;
    @NotNull
    public static final FfiConverterTypeCloudSession INSTANCE = new FfiConverterTypeCloudSession();

    private FfiConverterTypeCloudSession() {
    }

    @NotNull
    public CloudSession lift(long value) {
        return new CloudSession(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    @NotNull
    public CloudSession lift(@NotNull Long value) {
        return lift(value.longValue());
    }

    @Override
    @NotNull
    public CloudSession liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public Long lower(@NotNull CloudSession value) {
        return value.uniffiCloneHandle();
    }

    @Override
    @NotNull
    public CloudSession read(@NotNull ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(@NotNull CloudSession value, @NotNull ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull CloudSession value) {
        // Fixed at 8 because write emits exactly one long, whatever the session holds.
        return 8L;
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull CloudSession value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
