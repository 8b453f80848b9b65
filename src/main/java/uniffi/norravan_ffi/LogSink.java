package uniffi.norravan_ffi;

/**
 * Receives the engine's log lines. Implemented by the app and passed to the engine as a handle.
 */
public interface LogSink {
    // Qualified so that the nested class's instance is reached instead of this field itself.
    Companion Companion = LogSink.Companion.INSTANCE;

    void log(String line);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
