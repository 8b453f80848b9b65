/*
 * JNA callback passing an i64 result struct by value with its callback data.
 */
package uniffi.norravan_ffi;

public interface UniffiForeignFutureCompleteI64 extends com.sun.jna.Callback {
    void callback(long callbackData, uniffi.norravan_ffi.UniffiForeignFutureResultI64.UniffiByValue result) ;
}
