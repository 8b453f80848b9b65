package uniffi.norravan_ffi;

/**
 * get declares no checked exception. put and delete may throw NorravanException.Io.
 */
public interface TokenStore {

    public static final Companion Companion = TokenStore.Companion.$$INSTANCE;

    void delete(String key) throws NorravanException.Io;

    String get(String key);

    void put(String key, String value) throws NorravanException.Io;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
