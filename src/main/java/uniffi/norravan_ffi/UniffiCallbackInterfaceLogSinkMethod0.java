/*
 * JNA callback taking a handle and a message buffer by value, plus an out pointer and a call
 * status.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceLogSinkMethod0 extends com.sun.jna.Callback {
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue message,com.sun.jna.Pointer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
