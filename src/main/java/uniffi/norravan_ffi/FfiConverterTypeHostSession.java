/*
 * Passes HostSession objects across the boundary as a single long handle rather than a serialized
 * record. lower and write hand over the value of uniffiCloneHandle, while lift and read wrap a
 * received handle in a new HostSession.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHostSession implements FfiConverter<HostSession, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeHostSession INSTANCE = new FfiConverterTypeHostSession();

    private FfiConverterTypeHostSession() {
    }

    public HostSession lift(long handle) {
        return new HostSession(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public HostSession read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // The handle occupies exactly the eight bytes read by getLong, matching the 8 reported by
        // allocationSize_I7RO_PI.
        return lift(byteBuffer.getLong());
    }

    @Override
    public Long lower(HostSession hostSession) {
        hostSession.getClass();
        return hostSession.uniffiCloneHandle();
    }

    @Override
    public void write(HostSession hostSession, ByteBuffer byteBuffer) {
        hostSession.getClass();
        byteBuffer.getClass();
        // write goes through lower, so a written handle comes from uniffiCloneHandle rather than a
        // stored value.
        byteBuffer.putLong(lower(hostSession).longValue());
    }

    @Override
    public long allocationSize_I7RO_PI(HostSession hostSession) {
        hostSession.getClass();
        return 8L;
    }

    @Override
    public HostSession lift(Long handle) {
        return lift(handle.longValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(HostSession hostSession) {
        return FfiConverter.super.lowerIntoRustBuffer(hostSession);
    }

    @Override
    public HostSession liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }
}
