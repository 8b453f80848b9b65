/*
 * Declares the five S3 operations in suspend form. Each takes a Kotlin Continuation and returns
 * Object: either the suspend marker or the result, which is Unit for every operation except list.
 * S3Session implements all five through static implementations.
 */
package uniffi.norravan_ffi;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface S3SessionInterface {
    // Qualified because the field shares its name with the nested class.
    Companion Companion = S3SessionInterface.Companion.$$INSTANCE;

    Object delete(String key, Continuation<? super Unit> continuation);

    Object download(String key, long limit, S3Progress onProgress, Continuation<? super Unit> continuation);

    Object list(String prefix, Continuation<? super List<S3EntryDto>> continuation);

    Object test(Continuation<? super Unit> continuation);

    Object upload(long offset, long total, String key, S3Progress onProgress, Continuation<? super Unit> continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
