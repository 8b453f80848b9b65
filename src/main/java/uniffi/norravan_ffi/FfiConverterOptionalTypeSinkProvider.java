/*
 * Carries an optional SinkProvider through a buffer as a tag byte, 0 for null or 1 for present,
 * followed in the present case by FfiConverterTypeSinkProvider's encoding. INSTANCE is the only
 * object, since the constructor is private, and the RustBuffer-level lift and lower methods defer
 * to the interface's default methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSinkProvider implements FfiConverterRustBuffer<SinkProvider> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeSinkProvider INSTANCE = new FfiConverterOptionalTypeSinkProvider();

    private FfiConverterOptionalTypeSinkProvider() {}
    @Override
    public SinkProvider liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(SinkProvider value) {
        // The tag alone takes one byte for null; otherwise the result is 1 plus
        // FfiConverterTypeSinkProvider's size, so 5 becomes 6.
        if (value == null) {
            return 1L;
        } else {
            return 1L + FfiConverterTypeSinkProvider.INSTANCE.allocationSize_I7RO_PI(value);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SinkProvider value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public SinkProvider lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(SinkProvider value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public SinkProvider read(ByteBuffer buf) {
        // The tag is consumed before the check, so the buffer position sits on the value bytes
        // when one follows.
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeSinkProvider.INSTANCE.read(buf);
    }

    @Override
    public void write(SinkProvider sinkProvider, ByteBuffer buf) {
        if (sinkProvider == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeSinkProvider.INSTANCE.write(sinkProvider, buf);
        }
    }
}
