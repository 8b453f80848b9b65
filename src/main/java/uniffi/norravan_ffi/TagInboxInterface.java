/*
 * Declares the inbox's three suspending calls in continuation-passing form: connect delivers a
 * list of strings, disconnect nothing, nextEvent a TagEventDto; TagInbox implements it.
 */
package uniffi.norravan_ffi;

import kotlin.Unit;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface TagInboxInterface {

    public static final Companion Companion = TagInboxInterface.Companion.$$INSTANCE;

    Object connect(Continuation<? super List<String>> continuation);

    Object disconnect(Continuation<? super Unit> continuation);

    Object nextEvent(Continuation<? super TagEventDto> continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
