/*
 * Wraps FfiConverterULong so that a nullable Long can pass through a RustBuffer, using the tag
 * scheme in the class comment. INSTANCE is the only object, since the constructor is private, and
 * the four RustBuffer-level methods defer to the interface's default methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;


/**
 * Encodes a nullable Long as a tag byte: 0 for null, or 1 followed by its inner value.
 */
public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<Long> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {}
    @Override
    public Long liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(Long value) {
        // A null value needs only the tag byte; a present one adds FfiConverterULong's
        // allocationSize_PUiSbYQ result to that one byte.
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Long value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Long lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(Long value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public Long read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        // The inner reader's result is boxed with Long.valueOf to fit the Long return type, which
        // also allows null for an absent value.
        return Long.valueOf(FfiConverterULong.INSTANCE.read_I7RO_PI(buf));
    }

    @Override
    public void write(Long uLong, ByteBuffer buf) {
        if (uLong == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            // The tag precedes the inner bytes, matching the order read consumes them in.
            FfiConverterULong.INSTANCE.write_4PLdz1A(uLong, buf);
        }
    }
}
