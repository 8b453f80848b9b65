package uniffi.norravan_ffi;

import unnamed.Continuation;

/**
 * Each method takes a Continuation and returns either its result or the coroutine-suspended
 * marker.
 */
public interface TagInboxInterface {

    public static final Companion Companion = TagInboxInterface.Companion.$$INSTANCE;

    Object connect(Continuation continuation);

    Object disconnect(Continuation continuation);

    Object nextEvent(Continuation continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
