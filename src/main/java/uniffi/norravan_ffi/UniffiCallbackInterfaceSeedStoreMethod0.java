package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceSeedStoreMethod0 extends com.sun.jna.Callback {
    /**
     * seed is a plain RustBuffer, so JNA passes it by pointer, and there is no out-return slot.
     */
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer seed,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
