/*
 * Shared singleton PairHandler whose handle call ends in the exception StringFormatter.unsupported
 * builds from its first argument; the second is ignored. Loading the class also seals a chain of
 * ElementType nodes.
 */
package unnamed;

public final class ThrowingHandler6 implements PairHandler {
    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    // Builds the nested type chain for ElementType once when the class loads.
    static {
        // Innermost is TypeNode(1). Eleven link calls with indexes 2 through 12 each wrap the
        // level below in a typed ElementType node, and the outermost typed result is sealed.
        TypeChain.seal(TextFormat.typed(ElementType.class,
                TypeChain.link(TextFormat.typed(ElementType.class,
                TypeChain.link(TextFormat.typed(ElementType.class,
                TypeChain.link(TextFormat.typed(ElementType.class,
                TypeChain.link(TextFormat.typed(ElementType.class,
                TypeChain.link(TextFormat.typed(ElementType.class,
                TypeChain.link(TextFormat.typed(ElementType.class,
                TypeChain.link(TextFormat.typed(ElementType.class,
                TypeChain.link(TextFormat.typed(ElementType.class,
                TypeChain.link(TextFormat.typed(ElementType.class,
                TypeChain.link(TextFormat.typed(ElementType.class,
                TypeChain.link(TextFormat.typed(ElementType.class, new TypeNode(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Never returns normally; obj2 plays no part.
        throw StringFormatter.unsupported(obj);
    }
}
