/*
 * Adapts the JDK Cleaner to the UniffiCleaner interface, so registering an object returns a
 * Cleanable whose clean runs the task.
 */
package uniffi.norravan_ffi;

import java.lang.ref.Cleaner;

/**
 * UniffiCleaner backed by java.lang.ref.Cleaner (Java 9 and later).
 */
public final class JavaLangRefCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.create();

    @Override
    public UniffiCleaner.Cleanable register(Object obj, Runnable cleanupTask) {
        return cleaner.register(obj, cleanupTask)::clean;
    }
}
