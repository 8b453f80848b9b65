/*
 * JNA callback passing an i8 result struct by value with its callback data.
 */
package uniffi.norravan_ffi;

public interface UniffiForeignFutureCompleteI8 extends com.sun.jna.Callback {
    void callback(long callbackData, uniffi.norravan_ffi.UniffiForeignFutureResultI8.UniffiByValue result) ;
}
