/*
 * Passes callback objects to native code as 64-bit handles kept in a per-converter handle map.
 * Lower inserts the object and returns its handle, lift looks the object up by handle without
 * removing it, and drop$app removes the entry. A handle must be lowered before it can be lifted,
 * and it stays liftable until it is dropped.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public abstract class FfiConverterCallbackInterface<CallbackInterface> implements FfiConverter<CallbackInterface, Long> {
    public static final int $stable = 8;
    private final UniffiHandleMap<CallbackInterface> handleMap = new UniffiHandleMap<>();

    public final UniffiHandleMap<CallbackInterface> getHandleMap$app() {
        return this.handleMap;
    }

    public CallbackInterface lift(long handle) {
        return getHandleMap$app().get(handle);
    }

    @Override
    public CallbackInterface lift(Long handle) {
        return lift(handle.longValue());
    }

    @Override
    public CallbackInterface liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public CallbackInterface read(ByteBuffer buffer) {
        buffer.getClass();
        // Reads the 8-byte handle that write produced and resolves it through the same map.
        return lift(buffer.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(CallbackInterface value) {
        value.getClass();
        return 8;
    }

    @Override
    public Long lower(CallbackInterface value) {
        value.getClass();
        // Each call inserts the object into the map, and the returned handle is what crosses the
        // boundary.
        return getHandleMap$app().insert(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(CallbackInterface value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(CallbackInterface callbackInterface, ByteBuffer buffer) {
        callbackInterface.getClass();
        buffer.getClass();
        buffer.putLong(lower(callbackInterface).longValue());
    }

    public final void drop$app(long handle) {
        getHandleMap$app().remove(handle);
    }
}
