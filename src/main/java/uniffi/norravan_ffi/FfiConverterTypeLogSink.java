/*
 * Converts LogSink objects to and from the 64-bit handles passed across the foreign-function
 * boundary. The low bit of a handle picks the side: an even handle is wrapped in a new
 * LogSinkImpl, and an odd handle is looked up in a static handle map of foreign objects. The
 * Object-typed overrides cast and hand off to the typed lift, lower, write and size methods, so a
 * buffer read or write is a single long.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLogSink implements FfiConverter {
    @Override
    public Object lift(Object value) {
        return lift(((Number) value).longValue());
    }

    @Override
    public Object lower(Object value) {
        return lower((LogSink) value);
    }

    @Override
    public LogSink read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((LogSink) value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((LogSink) value, buf);
    }

    @Override
    public LogSink liftFromRustBuffer(RustBuffer.ByValue value) {
        return (LogSink) FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((LogSink) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(LogSink value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    public static final FfiConverterTypeLogSink INSTANCE = new FfiConverterTypeLogSink();

    public static final int $stable = 0;
    /**
     * This map is static, so every user of the converter shares it; lift takes an odd handle's
     * entry out with remove instead of only reading it.
     */
    private static final UniffiHandleMap<LogSink> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeLogSink() {
    }
    public final UniffiHandleMap<LogSink> getHandleMap$app() {
        return handleMap;
    }

    // Even handles belong to Rust-side objects; odd handles are foreign objects kept in the handle map.
    public LogSink lift(long n) {
        if ((n & 1L) == 0L) {
            return new LogSinkImpl(UniffiWithHandle.INSTANCE, n);
        } else {
            return handleMap.remove(n);
        }
    }

    // Register a foreign object and get a handle for it.
    public Long lower(LogSink value) {
        // A LogSinkImpl already holds a Rust handle, which is cloned rather than stored. Any other
        // implementation goes into the map, and the handle the map returns is used.
        var handle = (value instanceof LogSinkImpl)
            ? ((LogSinkImpl)value).uniffiCloneHandle()
            : handleMap.insert(value);
        return handle;
    }

    public void write(LogSink value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    /**
     * A handle is always one 8-byte long, whatever the object.
     */
    public long allocationSize_I7RO_PI(LogSink value) {
        return 8L;
    }
}
