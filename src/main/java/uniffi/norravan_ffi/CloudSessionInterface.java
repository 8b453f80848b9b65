/*
 * Declares a cloud session's remote-storage operations: listing, transfers that report through
 * CloudProgress, folder edits, shares and status. Every method except baseUrl takes a Continuation
 * and returns Object, which is how a Kotlin suspend function appears in Java: the call returns
 * either its result or the suspension marker.
 */
package uniffi.norravan_ffi;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CloudSessionInterface {
    // Qualified so that the nested class's instance is reached instead of this field itself.
    Companion Companion = CloudSessionInterface.Companion.$$INSTANCE;

    Object abortUpload(String uploadId, Continuation<? super Unit> continuation);

    String baseUrl();

    Object delete(String path, boolean recursive, Continuation<? super Unit> continuation);

    Object download(String path, long fd, CloudProgress progress, Continuation<? super Unit> continuation);

    Object list(String path, Continuation<? super List<CloudEntryDto>> continuation);

    Object mkdir(String path, Continuation<? super Unit> continuation);

    Object rename(String from, String to, Continuation<? super Unit> continuation);

    Object revoke(String token, Continuation<? super Unit> continuation);

    Object share(String path, boolean writable, ShareOptionsDto opts, Continuation<? super ShareCreatedDto> continuation);

    Object shares(Continuation<? super List<ShareInfoDto>> continuation);

    Object status(Continuation<? super CloudStatusDto> continuation);

    /**
     * upload takes size next to fd, while download takes fd alone.
     */
    Object upload(long fd, long size, String path, CloudProgress progress, Continuation<? super Unit> continuation);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
