/*
 * Moves SpeedtestObserver objects across the FFI boundary as 64-bit handles. lower sends a clone
 * of the handle held by a SpeedtestObserverImpl, or registers any other implementation in the
 * static handleMap and sends that key. lift reverses this: an even handle becomes a new
 * SpeedtestObserverImpl, and an odd one is taken back out of handleMap. The buffer forms read and
 * write the same handle as one long, so every value takes eight bytes.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSpeedtestObserver implements FfiConverter<SpeedtestObserver, Long> {
    public static final  int $stable = 0;

    public static final FfiConverterTypeSpeedtestObserver INSTANCE = new FfiConverterTypeSpeedtestObserver();

    /**
     * One map shared by all calls on this converter; objects lowered from Java stay in it until
     * lift removes them.
     */
    private static final UniffiHandleMap<SpeedtestObserver> handleMap = new UniffiHandleMap<SpeedtestObserver>();

    private FfiConverterTypeSpeedtestObserver() {}


        /**
         * Hands out the field itself, so changes made through it affect the entries lower and lift
         * work on.
         */
        public final UniffiHandleMap<SpeedtestObserver> getHandleMap$app() {
            return handleMap;
        }

        @Override
        public Long lower(SpeedtestObserver value) {
            // An Impl already owns a handle, so it is cloned instead of being added to handleMap
            // as a fresh entry.
            if (value instanceof SpeedtestObserverImpl) {
                // allow internal subclasses of the interface to be lowered.
                return ((SpeedtestObserverImpl) value).uniffiCloneHandle();
            }
            return handleMap.insert(value);
        }

        /**
         * For example, handle 10 has low bit 0 and becomes a new SpeedtestObserverImpl, while
         * handle 11 has low bit 1 and is resolved from handleMap.
         */
        public SpeedtestObserver lift(long handle) {
            // Check for the lsb (cf. UniffiHandleMap)
            if ((handle & 1L) == 0L) {
                // even handles come from Rust; odd ones live in the handle map
                return new SpeedtestObserverImpl(UniffiWithHandle.INSTANCE, handle);
            }
            // Uses remove rather than a plain lookup, so lifting an odd handle also drops its
            // entry from the map.
            return handleMap.remove(handle);
        }

        @Override
        public SpeedtestObserver lift(Long value) {
            return lift(value.longValue());
        }

        @Override
        public SpeedtestObserver liftFromRustBuffer(RustBuffer.ByValue value) {
            return FfiConverter.super.liftFromRustBuffer(value);
        }

        @Override
        public RustBuffer.ByValue lowerIntoRustBuffer(SpeedtestObserver value) {
            return FfiConverter.super.lowerIntoRustBuffer(value);
        }

        @Override
        public SpeedtestObserver read(ByteBuffer buf) {
            return lift(buf.getLong());
        }

        @Override
        public void write(SpeedtestObserver value, ByteBuffer buf) {
            buf.putLong(lower(value).longValue());
        }

        @Override
        public long allocationSize_I7RO_PI(SpeedtestObserver value) {
            // Fixed at 8 bytes, matching the single putLong in write.
            return 8L;
        }

}
