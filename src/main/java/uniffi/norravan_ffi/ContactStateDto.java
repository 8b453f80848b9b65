/*
 * Lists three contact states and exposes them, in declaration order, through a static entries list
 * and an empty companion holder.
 */
package uniffi.norravan_ffi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContactStateDto {
    TRUSTED,
    PENDING_OUT,
    PENDING_IN;

    /**
     * Built once from values(), so its order matches the declaration order above.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
