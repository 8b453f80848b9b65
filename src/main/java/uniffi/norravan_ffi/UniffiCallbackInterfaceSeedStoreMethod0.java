package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceSeedStoreMethod0 extends com.sun.jna.Callback {
    /**
     * get() has no input beyond the handle; the stored seed is written through uniffiOutReturn, a
     * RustBuffer passed by pointer.
     */
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
