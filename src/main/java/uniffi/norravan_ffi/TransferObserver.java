package uniffi.norravan_ffi;

import java.util.List;

/**
 * Implemented by TransferObserverImpl, which forwards each event to its native handle; no method
 * returns a value.
 */
public interface TransferObserver {

    // Qualified so that the nested class's instance is reached instead of this field itself.
    Companion Companion = TransferObserver.Companion.INSTANCE;

    void onProgress(ProgressDto info);

    void onCatalog(List<FileEntryDto> entries);

    void onFileDone(String name);

    void onStatus(StatusDto status);

    final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }
}
