/*
 * Every ConstantKey equals every other one, and all share the hash code of 1.
 */
package unnamed;

public final class ConstantKey {
    @Override
    public final boolean equals(Object other) {
        if (other instanceof ConstantKey) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }
}
