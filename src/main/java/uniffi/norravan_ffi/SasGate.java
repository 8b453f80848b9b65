/*
 * Declares one asynchronous confirm that takes two strings and, as a Kotlin suspend function,
 * completes with a Boolean.
 */
package uniffi.norravan_ffi;

import kotlin.coroutines.Continuation;

public interface SasGate {
    public static final Companion Companion_2 = Companion.$$INSTANCE;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    Object confirm(String first, String second, Continuation<? super Boolean> continuation);
}
