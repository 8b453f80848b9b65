/*
 * Enumerates the two transport choices, QUIC and HTTPS, with ordinals 0 and 1; ENTRIES is built
 * once from values() at class initialization, and getEntries returns that same list each time.
 */
package uniffi.norravan_ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StTransportDto {
    QUIC,
    HTTPS;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
