/*
 * JNA callback passing a u8 result struct by value with its callback data.
 */
package uniffi.norravan_ffi;

public interface UniffiForeignFutureCompleteU8 extends com.sun.jna.Callback {
    void callback(long callbackData, uniffi.norravan_ffi.UniffiForeignFutureResultU8.UniffiByValue result) ;
}
