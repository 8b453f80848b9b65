/*
 * JNA callback taking a rel buffer by value and a size; its long result goes into a
 * LongByReference.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceSinkProviderMethod0 extends com.sun.jna.Callback {
    void callback(long uniffiHandle,uniffi.norravan_ffi.RustBuffer.ByValue rel,long size,com.sun.jna.ptr.LongByReference uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
