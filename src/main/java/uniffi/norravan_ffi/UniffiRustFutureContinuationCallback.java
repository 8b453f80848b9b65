/*
 * JNA callback that native code invokes with a data word and a poll byte.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Callback;

public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long data, byte pollResult);
}
