package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceTokenStoreMethod0 extends com.sun.jna.Callback {
    /**
     * get() takes providerId by value; the stored token is written through uniffiOutReturn, a
     * RustBuffer passed by pointer.
     */
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue providerId,uniffi.norravan_ffi.RustBuffer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
