/*
 * Transfers SasGate objects over the native boundary as 64-bit handles instead of field data.
 * lower either clones the handle held by a SasGateImpl or registers a Java-side implementation in
 * the static handleMap. lift splits on the low bit: set means the object comes back out of
 * handleMap, clear means a new SasGateImpl wraps the native handle. read and write move the handle
 * through a ByteBuffer as a single long.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSasGate implements FfiConverter {
    public static final int $stable = 0;

    public static final FfiConverterTypeSasGate INSTANCE = new FfiConverterTypeSasGate();

    /**
     * Static and shared across all calls. Java-side gates stay here between lower and lift.
     */
    private static final UniffiHandleMap<SasGate> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeSasGate() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public SasGate liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (SasGate) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(SasGate sasGate) {
        return FfiConverter.super.lowerIntoRustBuffer(sasGate);
    }

    public final UniffiHandleMap<SasGate> getHandleMap$app() {
        return handleMap;
    }

    public Long lower(SasGate value) {
        // Only SasGateImpl carries a native handle to clone. Every other SasGate implementation
        // has to go through handleMap.
        return value instanceof SasGateImpl ? ((SasGateImpl) value).uniffiCloneHandle() : handleMap.insert(value);
    }

    // A set low bit marks a handle from handleMap; otherwise it refers to a native object.
    public SasGate lift(long value) {
        long j = 1;
        if ((value & j) != 0) {
            // The map branch calls remove, so the Java object is taken out of handleMap when its
            // handle comes back.
            return handleMap.remove(value);
        }
        return new SasGateImpl(UniffiWithHandle.INSTANCE, value);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public SasGate read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public void write(SasGate value, ByteBuffer buf) {
        // Writes the 8-byte handle from lower, so writing also performs the clone or insert.
        buf.putLong(lower(value).longValue());
    }

    public long allocationSize_I7RO_PI(SasGate value) {
        return 8L;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((SasGate) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((SasGate) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(Object obj, ByteBuffer buf) {
        write((SasGate) obj, buf);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lift(Object obj) {
        // Takes any Number and narrows it to a long before the low-bit check.
        return lift(((Number) obj).longValue());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lower(Object obj) {
        return lower((SasGate) obj);
    }
}
