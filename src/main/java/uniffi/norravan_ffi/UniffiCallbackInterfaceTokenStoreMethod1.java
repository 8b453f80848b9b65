/*
 * JNA callback taking providerId and token buffers by value, plus an out pointer and a call
 * status.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceTokenStoreMethod1 extends com.sun.jna.Callback {
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue providerId,uniffi.norravan_ffi.RustBuffer.ByValue token,com.sun.jna.Pointer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
