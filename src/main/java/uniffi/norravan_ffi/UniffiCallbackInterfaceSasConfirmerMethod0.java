/*
 * JNA callback taking a payload buffer, plus an i8 completion callback, its callback data and a
 * dropped-callback out struct.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceSasConfirmerMethod0 extends com.sun.jna.Callback {
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue payload,uniffi.norravan_ffi.UniffiForeignFutureCompleteI8 uniffiFutureCallback,long uniffiCallbackData,uniffi.norravan_ffi.UniffiForeignFutureDroppedCallbackStruct uniffiOutDroppedCallback) ;
}
