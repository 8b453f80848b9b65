package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceSinkProviderMethod1 extends com.sun.jna.Callback {
    /**
     * rel arrives by value; a 64-bit result goes into the LongByReference.
     */
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue rel,com.sun.jna.ptr.LongByReference uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
