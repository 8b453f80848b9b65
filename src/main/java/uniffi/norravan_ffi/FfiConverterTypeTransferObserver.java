/*
 * Moves TransferObserver values across the boundary as 64-bit handles. Observers that are
 * TransferObserverImpl pass a cloned handle, and any other implementation is inserted into a
 * static handleMap, whose returned handle stands for it. lift inverts this by checking the
 * handle's low bit, and read and write route one long through lift and lower.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTransferObserver implements FfiConverter<TransferObserver, Long> {
    public static final int $stable = 0;

    public static final FfiConverterTypeTransferObserver INSTANCE = new FfiConverterTypeTransferObserver();

    /**
     * One static map for all conversions; it holds Java-side observers from lower until the
     * matching lift removes them.
     */
    private static final UniffiHandleMap<TransferObserver> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeTransferObserver() {
    }

    public final UniffiHandleMap<TransferObserver> getHandleMap$app() {
        // Returns the static map itself, not a copy, so callers share its entries with lift and
        // lower.
        return handleMap;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TransferObserver lift(Long value) {
        return lift(value.longValue());
    }

    public TransferObserver lift(long l) {
        // Handles with the low bit clear belong to native objects; the others index the local handle map
        if ((l & 1) == 0) {
            // Every lift of a native handle creates a new TransferObserverImpl around it.
            return new TransferObserverImpl(UniffiWithHandle.INSTANCE, l);
        }
        // The entry is removed as it is lifted, so the map no longer holds the observer after this
        // call.
        return handleMap.remove(l);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TransferObserver liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Long lower(TransferObserver value) {
        // Observers implemented in Java have no native handle of their own, so the map assigns
        // them one.
        if (!(value instanceof TransferObserverImpl)) {
            return handleMap.insert(value);
        }
        return ((TransferObserverImpl) value).uniffiCloneHandle();
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(TransferObserver value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TransferObserver read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(TransferObserver value, ByteBuffer buf) {
        // Routing through lower means that writing a Java-side observer also inserts it into
        // handleMap.
        buf.putLong(lower(value).longValue());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(TransferObserver value) {
        // A fixed 8 bytes, the single long that write puts.
        return 8L;
    }
}
