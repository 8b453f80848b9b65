/*
 * Turns any error buffer into a generic InternalException without reading its contents. The
 * constructor is private and the handler keeps no state, so the single INSTANCE is the only one.
 */
package uniffi.norravan_ffi;

public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    public static final int $stable = 0;
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE;

    private UniffiNullRustCallStatusErrorHandler() {
    }

    static {
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = new UniffiNullRustCallStatusErrorHandler();
        INSTANCE = uniffiNullRustCallStatusErrorHandler;
    }

    @Override
    public InternalException lift(RustBuffer.ByValue errorBuf) {
        // The buffer goes to free$app first, since the returned exception carries none of its
        // data.
        RustBuffer.Companion.free$app(errorBuf);
        return new InternalException("Unexpected CALL_ERROR");
    }
}
