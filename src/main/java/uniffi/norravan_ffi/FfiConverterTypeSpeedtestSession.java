/*
 * Converts SpeedtestSession objects to and from 64-bit handles. Unlike the callback converters it
 * keeps no handle map and makes no low-bit check: lowering asks the session for a cloned handle,
 * and lifting wraps whatever handle it gets in a new SpeedtestSession. read and write carry the
 * handle as one long, which is why the allocation size is fixed.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSpeedtestSession implements FfiConverter<SpeedtestSession, Long> {
    public static final  int $stable = 0;

    public static final FfiConverterTypeSpeedtestSession INSTANCE = new FfiConverterTypeSpeedtestSession();

    private FfiConverterTypeSpeedtestSession() {}


        @Override
        public Long lower(SpeedtestSession value) {
            // Sends a clone made by uniffiCloneHandle rather than reading a stored field directly.
            return value.uniffiCloneHandle();
        }

        public SpeedtestSession lift(long handle) {
            // Every lift builds a new wrapper, so two lifts of the same handle give two distinct
            // Java objects.
            return new SpeedtestSession(UniffiWithHandle.INSTANCE, handle);
        }

        @Override
        public SpeedtestSession lift(Long value) {
            return lift(value.longValue());
        }

        @Override
        public SpeedtestSession liftFromRustBuffer(RustBuffer.ByValue value) {
            return FfiConverter.super.liftFromRustBuffer(value);
        }

        @Override
        public RustBuffer.ByValue lowerIntoRustBuffer(SpeedtestSession value) {
            return FfiConverter.super.lowerIntoRustBuffer(value);
        }

        @Override
        public SpeedtestSession read(ByteBuffer buf) {
            return lift(buf.getLong());
        }

        @Override
        public void write(SpeedtestSession value, ByteBuffer buf) {
            buf.putLong(lower(value).longValue());
        }

        @Override
        public long allocationSize_I7RO_PI(SpeedtestSession value) {
            // 8 bytes for the one long handle, whatever the session.
            return 8L;
        }

}
