/*
 * JNA callback taking a handle and an event buffer by value, plus an out pointer and a call
 * status.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceSpeedtestObserverMethod0 extends com.sun.jna.Callback {
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue event,com.sun.jna.Pointer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
