/*
 * Holds one shared ValueCache, built at class load from ComposeNodeApplier.INSTANCE and 1.
 */
package unnamed;

public abstract class DefaultFactories {

    public static final ValueCache defaultInstance;

    static {
        ComposeNodeApplier v = ComposeNodeApplier.INSTANCE;
        defaultInstance = new ValueCache(v, 1);
    }
}
