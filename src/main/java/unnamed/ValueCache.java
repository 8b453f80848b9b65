/*
 * Cache whose mode decides how each entry is built. A nonzero mode makes entries with null and
 * false, and mode 0 passes ConnectivityLocks.VARIANT_7 and true. Every entry records whether its
 * object was null.
 */
package unnamed;

public final class ValueCache extends CacheBase {
    public final int mode;

    public ValueCache(ActionFunction actionFunction, int mode) {
        super(actionFunction);
        this.mode = mode;
    }

    @Override
    public final CacheEntry createEntry(Object obj) {
        if (this.mode != 0) {
            // Any nonzero mode takes this path; mode 1, for example, as in
            // CachedConstants.sharedCache.
            return new CacheEntry(this, obj, obj == null, null, false);
        }
        return new CacheEntry(this, obj, obj == null, ConnectivityLocks.VARIANT_7, true);
    }
}
