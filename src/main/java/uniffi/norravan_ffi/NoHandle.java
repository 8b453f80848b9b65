package uniffi.norravan_ffi;

/**
 * Marker for the constructors that build an object without a Rust handle.
 */
public final class NoHandle {
    public static final int $stable = 0;
    public static final NoHandle INSTANCE = new NoHandle();

    private NoHandle() {}
}
