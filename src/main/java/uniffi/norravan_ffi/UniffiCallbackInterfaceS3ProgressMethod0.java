/*
 * JNA callback with the cloud progress signature: handle, bytes done, bytes total, out pointer,
 * call status.
 */
package uniffi.norravan_ffi;

public interface UniffiCallbackInterfaceS3ProgressMethod0 extends com.sun.jna.Callback {
    void callback(long uniffiHandle,long bytesDone,long bytesTotal,com.sun.jna.Pointer uniffiOutReturn,uniffi.norravan_ffi.UniffiRustCallStatus uniffiCallStatus) ;
}
