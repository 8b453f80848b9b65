/*
 * Declares put, get and delete operations on a stored string value, each of which may throw
 * NorravanException.Io; get may return null.
 */
package uniffi.norravan_ffi;

public interface SeedStore {
    public static final Companion Companion_2 = Companion.$$INSTANCE;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    void delete() throws NorravanException.Io;

    /**
     * Returns null when the optional string lifts to null.
     */
    String get() throws NorravanException.Io;

    void put(String seedHex) throws NorravanException.Io;
}
