/*
 * JNA callback that takes one handle and returns nothing.
 */
package uniffi.norravan_ffi;

public interface UniffiForeignFutureDroppedCallback extends com.sun.jna.Callback {
    void callback(long uniffiHandle) ;
}
