package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

import unnamed.ULongValue;

/**
 * Encodes a nullable ULongValue as a tag byte: 0 for null, or 1 followed by its inner value.
 */
public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<ULongValue> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {}
    @Override
    public ULongValue liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(ULongValue value) {
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.inner);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ULongValue value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public ULongValue lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(ULongValue value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public ULongValue read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        // The inner value is rewrapped, so a present value never comes back null.
        return new ULongValue(FfiConverterULong.INSTANCE.read_I7RO_PI(buf));
    }

    @Override
    public void write(ULongValue uLong, ByteBuffer buf) {
        if (uLong == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterULong.INSTANCE.write_4PLdz1A(uLong.inner, buf);
        }
    }
}
