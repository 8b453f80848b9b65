/*
 * JNA callback passing an i16 result struct by value with its callback data.
 */
package uniffi.norravan_ffi;

public interface UniffiForeignFutureCompleteI16 extends com.sun.jna.Callback {
    void callback(long callbackData, uniffi.norravan_ffi.UniffiForeignFutureResultI16.UniffiByValue result) ;
}
