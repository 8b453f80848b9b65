/*
 * JNA callback that takes only a handle and returns nothing.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceFree extends com.sun.jna.Callback {
    void callback(long uniffiHandle) ;
}
