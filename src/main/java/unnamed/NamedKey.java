/*
 * Implements ye as a key whose equality and hash depend only on the wrapped string, compared
 * through ir3.e.
 */
package unnamed;

import java.util.Arrays;

public final class NamedKey implements ye {
    public static final NamedKey EMPTY = new NamedKey(null);
    public final String value;

    public NamedKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NamedKey)) {
            return false;
        }
        return ir3.e(this.value, ((NamedKey) obj).value);
    }

    @Override
    public final int hashCode() {
        // For the null value held by EMPTY this gives 31, since Arrays.hashCode of [null] is 31 *
        // 1 + 0.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
