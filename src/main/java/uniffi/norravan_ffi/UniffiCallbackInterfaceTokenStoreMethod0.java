package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceTokenStoreMethod0 extends com.sun.jna.Callback {
    /**
     * token is a plain RustBuffer passed by pointer, and there is no out-return slot.
     */
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue providerId,uniffi.norravan_ffi.RustBuffer token,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
