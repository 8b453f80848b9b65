/*
 * Moves SasConfirmer objects across the native boundary as 64-bit handles. Objects that already
 * wrap a native handle send a clone of it. Other implementations are parked in a static handleMap,
 * and the key that insert returns is sent instead. On the way back, lift uses the low bit to
 * decide between those two cases. read and write carry the handle as one long in a ByteBuffer.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSasConfirmer implements FfiConverter {
    public static final int $stable = 0;

    public static final FfiConverterTypeSasConfirmer INSTANCE = new FfiConverterTypeSasConfirmer();

    /**
     * One map for the whole process, because the field is static and the converter is a singleton.
     */
    private static final UniffiHandleMap<SasConfirmer> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeSasConfirmer() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public SasConfirmer liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (SasConfirmer) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(SasConfirmer sasConfirmer) {
        return FfiConverter.super.lowerIntoRustBuffer(sasConfirmer);
    }

    public final UniffiHandleMap<SasConfirmer> getHandleMap$app() {
        return handleMap;
    }

    public Long lower(SasConfirmer value) {
        // A SasConfirmerImpl hands over a clone of the native handle it already holds. Any other
        // implementation is stored in handleMap, and the returned key becomes its handle.
        return value instanceof SasConfirmerImpl ? ((SasConfirmerImpl) value).uniffiCloneHandle() : handleMap.insert(value);
    }

    public long allocationSize_I7RO_PI(SasConfirmer value) {
        // 8 bytes, the one long that write puts.
        return 8L;
    }

    // A set low bit marks a handle from handleMap; otherwise it refers to a native object.
    public SasConfirmer lift(long value) {
        long j = 1;
        // For example, 5 (binary 101) has the low bit set and is taken from handleMap, while 4
        // (binary 100) becomes a new SasConfirmerImpl.
        if ((value & j) != 0) {
            return handleMap.remove(value);
        }
        return new SasConfirmerImpl(UniffiWithHandle.INSTANCE, value);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public SasConfirmer read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public void write(SasConfirmer value, ByteBuffer buf) {
        // Calls lower on every write, so each call clones a handle or adds a map entry.
        buf.putLong(lower(value).longValue());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((SasConfirmer) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((SasConfirmer) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(Object obj, ByteBuffer buf) {
        write((SasConfirmer) obj, buf);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lift(Object obj) {
        return lift(((Number) obj).longValue());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lower(Object obj) {
        return lower((SasConfirmer) obj);
    }
}
