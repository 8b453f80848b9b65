package uniffi.norravan_ffi;

import unnamed.ae0;
import unnamed.go0;
import unnamed.ja4;

public enum ContactStateDto {
    TRUSTED,
    PENDING_OUT,
    PENDING_IN;

    /**
     * Built once from values(), so entries keep declaration order: TRUSTED, PENDING_OUT,
     * PENDING_IN.
     */
    private static final go0 ENTRIES = ja4.a(values());
    public static final Companion Companion = new Companion(null);

    public static go0 getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        public Companion(ae0 marker) {
            this();
        }

        private Companion() {
        }
    }
}
