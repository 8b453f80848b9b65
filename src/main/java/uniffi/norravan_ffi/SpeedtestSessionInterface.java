/*
 * Declares the session operations: cancel, a continuation-based finished call yielding a report,
 * and a live snapshot.
 */
package uniffi.norravan_ffi;

import kotlin.coroutines.Continuation;

public interface SpeedtestSessionInterface {
    void cancel();

    Object finished(Continuation<? super StReportDto> continuation);

    StLiveDto snapshot();

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
