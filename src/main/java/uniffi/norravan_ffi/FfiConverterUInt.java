/*
 * Moves 32-bit values across the boundary unchanged: lift and lower return their input, read and
 * write use a single ByteBuffer int, and the size is always 4 bytes. Each boxed Integer override
 * forwards to a suffixed method that takes a primitive int and does the actual work.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;


public final class FfiConverterUInt implements FfiConverter<Integer, Integer> {
    public static final int $stable = 0;

    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Integer lift(Integer value) {
        // No sign or range conversion happens in either direction, so the bits pass through as
        // they are; a value with the top bit set, such as 0xFFFFFFFF, arrives as -1.
        return Integer.valueOf(lift_OGnWXxg(value.intValue()));
    }

    public int lift_OGnWXxg(int i) {
        return i;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Integer liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return Integer.valueOf(liftFromRustBuffer_OGnWXxg(rbuf));
    }

    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue rbuf) {
        // Unwraps the Integer produced by the interface default back to its raw int.
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Integer lower(Integer value) {
        // value is unboxed to int for lower_WZ4Q5Ns, so a null Integer throws NullPointerException
        // here.
        return lower_WZ4Q5Ns(value);
    }

    public Integer lower_WZ4Q5Ns(int i) {
        return i;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Integer value) {
        return lowerIntoRustBuffer_WZ4Q5Ns(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int i) {
        return FfiConverter.super.lowerIntoRustBuffer(Integer.valueOf(i));
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Integer read(ByteBuffer buf) {
        return Integer.valueOf(read_OGnWXxg(buf));
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        // getInt reads 4 bytes at the buffer's current position and advances the position by 4.
        return lift_OGnWXxg(buf.getInt());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(Integer value, ByteBuffer buf) {
        // Unboxing happens here as well, so a null value fails before anything is written.
        write_qim9Vi0(value, buf);
    }

    public void write_qim9Vi0(int i, ByteBuffer buf) {
        buf.putInt(i);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(Integer value) {
        return allocationSize_j8A87jM(value);
    }

    public long allocationSize_j8A87jM(int i) {
        // A fixed 4 bytes, matching the single putInt in write_qim9Vi0.
        return 4L;
    }
}
