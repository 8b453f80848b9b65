/*
 * Moves a CloudProgress across the boundary as a 64-bit handle that can refer to either of two
 * kinds of object. A CloudProgressImpl is lowered to its own cloned handle. Any other
 * implementation is stored in the shared handleMap, and the map's key is sent instead. lift
 * reverses this by checking the handle's low bit. Either way the wire form is one long of 8 bytes.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeCloudProgress implements FfiConverter<CloudProgress, Long> {
    public static final int $stable = 0;
    @NotNull
    public static final FfiConverterTypeCloudProgress INSTANCE = new FfiConverterTypeCloudProgress();
    @NotNull
    private static final UniffiHandleMap<CloudProgress> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeCloudProgress() {
    }

    @NotNull
    public final UniffiHandleMap<CloudProgress> getHandleMap$app() {
        return handleMap;
    }

    // Handles with the low bit clear belong to Rust objects; the others index foreign callbacks.
    @NotNull
    public CloudProgress lift(long value) {
        if ((1 & value) == 0) {
            return new CloudProgressImpl(UniffiWithHandle.INSTANCE, value);
        }
        // Removing rather than only looking up means the entry added by lower is taken out of the
        // map by the lift that consumes it.
        return handleMap.remove(value);
    }

    @Override
    @NotNull
    public CloudProgress lift(@NotNull Long value) {
        return lift(value.longValue());
    }

    @Override
    @NotNull
    public CloudProgress liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public Long lower(@NotNull CloudProgress value) {
        if (value instanceof CloudProgressImpl) {
            return ((CloudProgressImpl) value).uniffiCloneHandle();
        }
        // The key returned by insert is what crosses the boundary, and lift later turns it back
        // into this same object.
        return handleMap.insert(value);
    }

    @Override
    @NotNull
    public CloudProgress read(@NotNull ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(@NotNull CloudProgress value, @NotNull ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull CloudProgress value) {
        return 8L;
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull CloudProgress value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
