package uniffi.norravan_ffi;

import kotlin.coroutines.Continuation;

/**
 * Suspending style: confirm delivers a Boolean through its return value or the continuation.
 */
public interface SasConfirmer {
    // Qualified because the field shares its name with the nested class.
    Companion Companion = SasConfirmer.Companion.$$INSTANCE;

    Object confirm(SasInfoDto info, Continuation<? super Boolean> continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
