package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceSinkProviderMethod3 extends com.sun.jna.Callback {
    /**
     * rel arrives by value; the result is written through uniffiOutReturn, and failures go to
     * uniffiCallStatus.
     */
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue rel,com.sun.jna.Pointer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
