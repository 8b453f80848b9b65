/*
 * JNA callback taking a long and returning a long; may throw InternalException.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceClone extends com.sun.jna.Callback {
    long callback(long uniffiExtraData) throws InternalException;
}
