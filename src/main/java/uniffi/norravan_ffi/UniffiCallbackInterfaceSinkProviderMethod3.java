package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceSinkProviderMethod3 extends com.sun.jna.Callback {
    /**
     * spec arrives by value; the result is written through uniffiOutReturn, and failures go to
     * uniffiCallStatus.
     */
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue spec,com.sun.jna.Pointer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
