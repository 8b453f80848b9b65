package uniffi.norravan_ffi;

/**
 * register ties cleanupTask to obj; TransferObserverImpl also calls clean() itself once its count
 * reaches zero.
 */
public interface UniffiCleaner {
  // Qualified so that the nested class's instance is reached instead of this field itself.
  Companion Companion = UniffiCleaner.Companion.INSTANCE;

  interface Cleanable {

    void clean();
  }

  Cleanable register(Object obj, Runnable cleanupTask);

  final class Companion {
    static final Companion INSTANCE = new Companion();

    private Companion() {
    }
  }
}
