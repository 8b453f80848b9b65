/*
 * Holds one shared INSTANCE; the private constructor prevents any other instance.
 */
package uniffi.norravan_ffi;

public final class UniffiWithHandle {
    public static final int $stable = 0;
    public static final UniffiWithHandle INSTANCE = new UniffiWithHandle();
    private UniffiWithHandle() {}
}
