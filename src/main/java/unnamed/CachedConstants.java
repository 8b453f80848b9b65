/*
 * Holds one shared ValueCache made in mode 1 and a nullable Boolean slot that starts null.
 */
package unnamed;

public abstract class CachedConstants {
    public static final ValueCache sharedCache = new ValueCache(new IconSupplier(10), 1);
    public static Boolean cachedBoolean = null;
}
