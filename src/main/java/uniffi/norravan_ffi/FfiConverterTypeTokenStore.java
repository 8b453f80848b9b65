/*
 * Carries TokenStore values as 64-bit handles in both directions and tells apart stores backed by
 * TokenStoreImpl from stores implemented in Java. Java implementations are parked in the static
 * handleMap on lower and taken out again on lift, while TokenStoreImpl values travel as cloned
 * handles. read and write reuse lift and lower, with one long per value.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTokenStore implements FfiConverter<TokenStore, Long> {
    public static final int $stable = 0;

    public static final FfiConverterTypeTokenStore INSTANCE = new FfiConverterTypeTokenStore();

    /**
     * Static, so every use of the converter shares it; it holds Java-side stores between a lower
     * and its matching lift.
     */
    private static final UniffiHandleMap<TokenStore> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeTokenStore() {
    }

    public final UniffiHandleMap<TokenStore> getHandleMap$app() {
        return handleMap;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TokenStore lift(Long value) {
        return lift(value.longValue());
    }

    public TokenStore lift(long l) {
        // Handles with the low bit clear belong to native objects; the others index the local handle map
        if ((l & 1) == 0) {
            return new TokenStoreImpl(UniffiWithHandle.INSTANCE, l);
        }
        // For a handle with the low bit set, the lift calls remove, so the map entry is taken out
        // rather than only looked up.
        return handleMap.remove(l);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TokenStore liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Long lower(TokenStore value) {
        // Any implementation other than TokenStoreImpl is stored in the map and identified by the
        // handle that insert returns.
        if (!(value instanceof TokenStoreImpl)) {
            return handleMap.insert(value);
        }
        return ((TokenStoreImpl) value).uniffiCloneHandle();
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(TokenStore value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TokenStore read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(TokenStore value, ByteBuffer buf) {
        // write goes through lower, so writing a Java-side store inserts it into the map just as a
        // direct lower would.
        buf.putLong(lower(value).longValue());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(TokenStore value) {
        // Always one long, whichever branch of lower produced the handle.
        return 8L;
    }
}
