/*
 * Moves 64-bit values across the boundary with no transformation: lift and lower are identities,
 * read and write use one ByteBuffer long, and the size is always 8 bytes. The boxed Long overrides
 * forward to suffixed methods on primitive long, and the RustBuffer paths fall back to the
 * FfiConverter defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;


public final class FfiConverterULong implements FfiConverter<Long, Long> {
    public static final int $stable = 0;

    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Long lift(Long value) {
        // The value is returned unchanged, so a value with only the top bit set, 2^63, arrives as
        // Long.MIN_VALUE.
        return Long.valueOf(lift_I7RO_PI(value.longValue()));
    }

    public long lift_I7RO_PI(long l) {
        return l;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Long liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return Long.valueOf(liftFromRustBuffer_I7RO_PI(rbuf));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue rbuf) {
        // Unwraps the Long returned by the interface default back to its raw long.
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Long lower(Long value) {
        // Auto-unboxing for lower_VKZWuLQ means a null Long throws NullPointerException.
        return lower_VKZWuLQ(value);
    }

    public Long lower_VKZWuLQ(long l) {
        return l;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Long value) {
        return lowerIntoRustBuffer_VKZWuLQ(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long l) {
        return FfiConverter.super.lowerIntoRustBuffer(Long.valueOf(l));
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Long read(ByteBuffer buf) {
        return Long.valueOf(read_I7RO_PI(buf));
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        // getLong consumes 8 bytes from the buffer's current position.
        return lift_I7RO_PI(buf.getLong());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(Long value, ByteBuffer buf) {
        // value is unboxed for write_4PLdz1A, so null fails here before the buffer is touched.
        write_4PLdz1A(value, buf);
    }

    public void write_4PLdz1A(long l, ByteBuffer buf) {
        buf.putLong(l);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(Long value) {
        return allocationSize_PUiSbYQ(value);
    }

    public long allocationSize_PUiSbYQ(long l) {
        // Always 8 bytes, the width of the single putLong in write_4PLdz1A.
        return 8L;
    }
}
