package uniffi.norravan_ffi;

/**
 * Receives progress of a cloud upload or download, in bytes. Implemented by the app and passed to the engine as a handle.
 */
public interface CloudProgress {
    // Qualified so that the nested class's instance is reached instead of this field itself.
    Companion Companion = CloudProgress.Companion.INSTANCE;

    void onProgress(long done, long total);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
