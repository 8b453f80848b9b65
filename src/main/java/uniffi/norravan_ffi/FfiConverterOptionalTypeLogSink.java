/*
 * Converts a nullable LogSink to and from a buffer. A tag byte of 0 means null, and a tag of 1 is
 * followed by the bytes FfiConverterTypeLogSink writes. The private constructor leaves INSTANCE as
 * the only object, and the lift and lower methods defer to the interface's default methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeLogSink implements FfiConverterRustBuffer<LogSink> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeLogSink INSTANCE = new FfiConverterOptionalTypeLogSink();

    private FfiConverterOptionalTypeLogSink() {}
    @Override
    public LogSink liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(LogSink value) {
        // A null value takes only the tag byte; otherwise one byte is added to the inner size, so
        // an inner size of 8 gives 9.
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypeLogSink.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LogSink value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public LogSink lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(LogSink value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public LogSink read(ByteBuffer buf) {
        // The tag byte is consumed first either way, and any nonzero tag counts as present.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeLogSink.INSTANCE.read(buf);
    }

    @Override
    public void write(LogSink logSink, ByteBuffer buf) {
        if (logSink == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeLogSink.INSTANCE.write(logSink, buf);
        }
    }
}
