/*
 * Converts an error buffer into an error value of type E.
 */
package uniffi.norravan_ffi;

public interface UniffiRustCallStatusErrorHandler<E> {
    E lift(RustBuffer.ByValue errorBuf);
}
