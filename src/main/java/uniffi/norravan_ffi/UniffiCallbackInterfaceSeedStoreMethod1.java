/*
 * JNA callback taking a handle and a seed buffer by value, plus an out pointer and a call status.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceSeedStoreMethod1 extends com.sun.jna.Callback {
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue seed,com.sun.jna.Pointer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
