/*
 * JNA callback passing a u64 result struct by value with its callback data.
 */
package uniffi.norravan_ffi;

public interface UniffiForeignFutureCompleteU64 extends com.sun.jna.Callback {
    void callback(long callbackData, uniffi.norravan_ffi.UniffiForeignFutureResultU64.UniffiByValue result) ;
}
