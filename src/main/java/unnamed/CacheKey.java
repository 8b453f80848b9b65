/*
 * Key that is equal only to another CacheKey that BaseKey also finds equal, and hashes as the
 * BaseKey hash times 961.
 */
package unnamed;

public final class CacheKey extends BaseKey {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && (obj instanceof CacheKey) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31 * 31;
    }

    public CacheKey(KeySource sq) {
        super(sq);
    }
}
