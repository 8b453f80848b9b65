/*
 * JNA callback taking a handle and an entries buffer by value, plus an out pointer and a call
 * status.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceTransferObserverMethod1 extends com.sun.jna.Callback {
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue entries,com.sun.jna.Pointer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
