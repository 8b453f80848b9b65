/*
 * JNA callback taking peerId and sas buffers, plus an i8 completion callback, its callback data
 * and a dropped-callback out struct.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceSasGateMethod0 extends com.sun.jna.Callback {
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue peerId,uniffi.norravan_ffi.RustBuffer.ByValue sas,uniffi.norravan_ffi.UniffiForeignFutureCompleteI8 uniffiFutureCallback,long uniffiCallbackData,uniffi.norravan_ffi.UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) ;
}
