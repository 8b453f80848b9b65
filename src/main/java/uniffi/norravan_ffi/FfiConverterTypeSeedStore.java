/*
 * Moves SeedStore objects across the native boundary as 64-bit handles. lower sends a cloned
 * handle for a SeedStoreImpl and stores any other implementation in the static handleMap, using
 * the inserted key as its handle. lift checks the low bit. A set bit returns the stored Java
 * object; a clear bit wraps the native handle in a new SeedStoreImpl. read and write carry that
 * handle as one long in a ByteBuffer.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSeedStore implements FfiConverter {
    public static final int $stable = 0;

    public static final FfiConverterTypeSeedStore INSTANCE = new FfiConverterTypeSeedStore();

    /**
     * Static, so Java-side SeedStore implementations registered by any caller share one map until
     * lifted.
     */
    private static final UniffiHandleMap<SeedStore> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeSeedStore() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public SeedStore liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (SeedStore) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(SeedStore seedStore) {
        return FfiConverter.super.lowerIntoRustBuffer(seedStore);
    }

    public final UniffiHandleMap<SeedStore> getHandleMap$app() {
        return handleMap;
    }

    public Long lower(SeedStore value) {
        // A SeedStoreImpl contributes a clone of its own handle. Other implementations get a
        // handleMap key instead.
        return value instanceof SeedStoreImpl ? ((SeedStoreImpl) value).uniffiCloneHandle() : handleMap.insert(value);
    }

    public long allocationSize_I7RO_PI(SeedStore value) {
        // Always 8 bytes, the single long written by write.
        return 8L;
    }

    // A set low bit marks a handle from handleMap; otherwise it refers to a native object.
    public SeedStore lift(long value) {
        long j = 1;
        if ((value & j) != 0) {
            // For example, handle 3 (binary 11) is odd and comes from handleMap, while handle 2
            // (binary 10) is treated as a native object.
            return handleMap.remove(value);
        }
        return new SeedStoreImpl(UniffiWithHandle.INSTANCE, value);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public SeedStore read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public void write(SeedStore value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((SeedStore) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((SeedStore) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(Object obj, ByteBuffer buf) {
        write((SeedStore) obj, buf);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lift(Object obj) {
        // Accepts any Number, narrowed with longValue.
        return lift(((Number) obj).longValue());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lower(Object obj) {
        return lower((SeedStore) obj);
    }
}
