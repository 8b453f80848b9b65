package uniffi.norravan_ffi;

import com.sun.jna.internal.Cleaner;

/**
 * UniffiCleaner backed by JNA's own cleaner, for runtimes without java.lang.ref.Cleaner.
 */
public final class UniffiJnaCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.getCleaner();

    @Override
    public UniffiCleaner.Cleanable register(Object obj, Runnable cleanupTask) {
        return cleaner.register(obj, cleanupTask)::clean;
    }
}
