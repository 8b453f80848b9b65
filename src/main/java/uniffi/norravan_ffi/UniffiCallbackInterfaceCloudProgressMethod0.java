/*
 * JNA callback taking a handle, bytes done and bytes total, plus an out pointer and a call status.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceCloudProgressMethod0 extends com.sun.jna.Callback {
    void callback(long uniffiHandle,long bytesDone,long bytesTotal,com.sun.jna.Pointer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
