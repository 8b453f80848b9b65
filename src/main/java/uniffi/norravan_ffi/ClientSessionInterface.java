package uniffi.norravan_ffi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ClientSessionInterface {
    // Qualified so that the nested class's instance is reached instead of this field itself.
    Companion Companion = ClientSessionInterface.Companion.$$INSTANCE;

    void cancel();

    void download(String relPath);

    void downloadAll();

    Object finished(Continuation<? super Unit> continuation);

    void leave();

    void pause();

    void resume();

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
