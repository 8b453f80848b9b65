/*
 * Passes SinkProvider objects across the FFI boundary as 64-bit handles instead of serialized
 * fields. A SinkProviderImpl already wraps a handle, so lowering clones that handle; any other
 * implementation goes into the static handleMap and its key is sent instead. Lifting uses the low
 * bit to tell the two sources apart and either wraps the handle in a new SinkProviderImpl or takes
 * the object back out of handleMap. read and write carry the handle as a single long.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSinkProvider implements FfiConverter<SinkProvider, Long> {
    public static final  int $stable = 0;

    public static final FfiConverterTypeSinkProvider INSTANCE = new FfiConverterTypeSinkProvider();

    /**
     * Static, so every lower and lift on this converter shares one map of Java-side
     * implementations keyed by handle.
     */
    private static final UniffiHandleMap<SinkProvider> handleMap = new UniffiHandleMap<SinkProvider>();

    private FfiConverterTypeSinkProvider() {}


        /**
         * Returns the live map itself rather than a copy, so callers see and change the same
         * entries that lower and lift use.
         */
        public final UniffiHandleMap<SinkProvider> getHandleMap$app() {
            return handleMap;
        }

        @Override
        public Long lower(SinkProvider value) {
            // Checked before handleMap so an object that already stands for a handle is not stored
            // in the map a second time.
            if (value instanceof SinkProviderImpl) {
                // allow internal subclasses of the interface to be lowered.
                return ((SinkProviderImpl) value).uniffiCloneHandle();
            }
            return handleMap.insert(value);
        }

        /**
         * Worked case: handle 6 gives 6 & 1 = 0 and is wrapped in a new SinkProviderImpl, while
         * handle 7 gives 1 and is taken from handleMap.
         */
        public SinkProvider lift(long handle) {
            // Check for the lsb (cf. UniffiHandleMap)
            if ((handle & 1L) == 0L) {
                // even handles come from Rust; odd ones live in the handle map
                return new SinkProviderImpl(UniffiWithHandle.INSTANCE, handle);
            }
            // Odd handles go through handleMap.remove rather than a plain lookup, so each lift is
            // paired with taking that entry out.
            return handleMap.remove(handle);
        }

        @Override
        public SinkProvider lift(Long value) {
            return lift(value.longValue());
        }

        @Override
        public SinkProvider liftFromRustBuffer(RustBuffer.ByValue value) {
            return FfiConverter.super.liftFromRustBuffer(value);
        }

        @Override
        public RustBuffer.ByValue lowerIntoRustBuffer(SinkProvider value) {
            return FfiConverter.super.lowerIntoRustBuffer(value);
        }

        @Override
        public SinkProvider read(ByteBuffer buf) {
            return lift(buf.getLong());
        }

        @Override
        public void write(SinkProvider value, ByteBuffer buf) {
            buf.putLong(lower(value).longValue());
        }

        @Override
        public long allocationSize_I7RO_PI(SinkProvider value) {
            // Always 8 bytes, the width of the long handle that write puts into the buffer.
            return 8L;
        }

}
