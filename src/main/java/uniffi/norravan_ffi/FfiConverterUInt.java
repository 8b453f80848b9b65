package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

import unnamed.UIntValue;

/**
 * Unsigned 32-bit values travel in a signed int with the same bits. No range check or conversion
 * happens in either direction.
 */
public final class FfiConverterUInt implements FfiConverter<UIntValue, Integer> {
    public static final int $stable = 0;

    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public UIntValue lift(Integer value) {
        return new UIntValue(lift_OGnWXxg(value.intValue()));
    }

    public int lift_OGnWXxg(int i) {
        // This is an identity mapping, so values above 2147483647 show up negative. For example,
        // 4294967295 lifts to -1 and 2147483648 to -2147483648.
        return i;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public UIntValue liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return new UIntValue(liftFromRustBuffer_OGnWXxg(rbuf));
    }

    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue rbuf) {
        // Unwraps the UIntValue produced by the interface default back to its raw int.
        return FfiConverter.super.liftFromRustBuffer(rbuf).value;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Integer lower(UIntValue value) {
        return lower_WZ4Q5Ns(value.value);
    }

    public Integer lower_WZ4Q5Ns(int i) {
        return i;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(UIntValue value) {
        return lowerIntoRustBuffer_WZ4Q5Ns(value.value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int i) {
        return FfiConverter.super.lowerIntoRustBuffer(new UIntValue(i));
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public UIntValue read(ByteBuffer buf) {
        return new UIntValue(read_OGnWXxg(buf));
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        return lift_OGnWXxg(buf.getInt());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(UIntValue value, ByteBuffer buf) {
        write_qim9Vi0(value.value, buf);
    }

    public void write_qim9Vi0(int i, ByteBuffer buf) {
        // Writes exactly 4 bytes, the size allocationSize_j8A87jM reports.
        buf.putInt(i);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(UIntValue value) {
        return allocationSize_j8A87jM(value.value);
    }

    public long allocationSize_j8A87jM(int i) {
        return 4L;
    }
}
