/*
 * Builds shared holder objects once, when the class is first initialized, and exposes them as
 * static fields.
 */
package unnamed;

public abstract class SharedInstances {
    public static final StoreHolder sharedStore;
    public static final CacheHolder sharedCache;
    public static final ValueCache sharedQueue;

    static {
        sharedStore = new StoreHolder(StoreFactory.instance);
        sharedCache = new CacheHolder(CacheFactory.instance);
        // The holder built from IconSource(28) is not kept in any field here; only its
        // construction runs.
        Holders.of(new IconSource(28));
        ValueFactory valueFactory = new ValueFactory(13);
        sharedQueue = new ValueCache(valueFactory, 1);
    }
}
