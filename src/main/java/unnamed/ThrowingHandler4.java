/*
 * Singleton pair handler whose fail throws the error CommonUtils builds from the first value. A
 * second static block registers a chained type description for EntryType.
 */
package unnamed;

public final class ThrowingHandler4 implements PairHandler {

    public static final ThrowingHandler4 INSTANCE;

    static {
        INSTANCE = new ThrowingHandler4();
    }

    @Override
    public final void fail(Object value, Object other) {
        throw CommonUtils.errorFor(value);
    }

    static {
        Class<EntryType> type = EntryType.class;
        // Nests six links around EntryNode(1) and applies priorities 2 through 6 from the
        // innermost outward. Only the outermost link is registered.
        TypeRegistry.register(TypeChains.link(EntryType.class, TypeChains.withPriority(TypeChains.link(type, TypeChains.withPriority(TypeChains.link(type, TypeChains.withPriority(TypeChains.link(type, TypeChains.withPriority(TypeChains.link(type, TypeChains.withPriority(TypeChains.link(type, new EntryNode(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
