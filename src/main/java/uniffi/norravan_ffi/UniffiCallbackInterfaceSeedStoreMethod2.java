/*
 * JNA callback taking only a handle, an out pointer and a call status.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceSeedStoreMethod2 extends com.sun.jna.Callback {
    void callback(long uniffiHandle,com.sun.jna.Pointer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
