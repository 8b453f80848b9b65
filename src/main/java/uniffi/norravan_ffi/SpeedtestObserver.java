package uniffi.norravan_ffi;

/**
 * Receives live speed test updates. Implemented by the app and passed to the engine as a handle.
 */
public interface SpeedtestObserver {
    // Qualified so that the nested class's instance is reached instead of this field itself.
    Companion Companion = SpeedtestObserver.Companion.INSTANCE;

    void onUpdate(StLiveDto update);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
