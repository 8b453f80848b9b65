package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

import unnamed.ULongValue;

/**
 * Unsigned 64-bit values ride in a signed long with the same bits. Code needing the numeric value
 * must read it as unsigned, for example with Long.toUnsignedString.
 */
public final class FfiConverterULong implements FfiConverter<ULongValue, Long> {
    public static final int $stable = 0;

    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public ULongValue lift(Long value) {
        return new ULongValue(lift_I7RO_PI(value.longValue()));
    }

    public long lift_I7RO_PI(long l) {
        // There is no conversion here. 18446744073709551615 lifts to -1, and 9223372036854775808
        // lifts to Long.MIN_VALUE.
        return l;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public ULongValue liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return new ULongValue(liftFromRustBuffer_I7RO_PI(rbuf));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue rbuf) {
        // Unwraps the ULongValue returned by the interface default back to its raw long.
        return FfiConverter.super.liftFromRustBuffer(rbuf).value;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Long lower(ULongValue value) {
        return lower_VKZWuLQ(value.value);
    }

    public Long lower_VKZWuLQ(long l) {
        return l;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(ULongValue value) {
        return lowerIntoRustBuffer_VKZWuLQ(value.value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long l) {
        return FfiConverter.super.lowerIntoRustBuffer(new ULongValue(l));
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public ULongValue read(ByteBuffer buf) {
        return new ULongValue(read_I7RO_PI(buf));
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        return lift_I7RO_PI(buf.getLong());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(ULongValue value, ByteBuffer buf) {
        write_4PLdz1A(value.value, buf);
    }

    public void write_4PLdz1A(long l, ByteBuffer buf) {
        // Writes exactly 8 bytes, matching allocationSize_PUiSbYQ.
        buf.putLong(l);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(ULongValue value) {
        return allocationSize_PUiSbYQ(value.value);
    }

    public long allocationSize_PUiSbYQ(long l) {
        return 8L;
    }
}
