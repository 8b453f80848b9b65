/*
 * JNA callback passing a RustBuffer result struct by value with its callback data.
 */
package uniffi.norravan_ffi;

public interface UniffiForeignFutureCompleteRustBuffer extends com.sun.jna.Callback {
    void callback(long callbackData, uniffi.norravan_ffi.UniffiForeignFutureResultRustBuffer.UniffiByValue result) ;
}
