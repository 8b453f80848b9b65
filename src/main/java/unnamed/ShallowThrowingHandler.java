/*
 * Singleton PairHandler whose handle always throws StringFormatter.unsupported of the first
 * argument. Class loading registers a type description with two NodeType layers tagged depths 2
 * and 3 around TypeNode(1).
 */
package unnamed;

public final class ShallowThrowingHandler implements PairHandler {
    public static final ShallowThrowingHandler instance = new ShallowThrowingHandler();

    static {
        Class<NodeType> first = NodeType.class;
        Class<NodeType> second = NodeType.class;
        // Built inside out: TypeNode(1) is typed, tagged depth 2, typed, tagged depth 3, then
        // typed once more.
        TypeRegistry.register(TextFormat.withType(NodeType.class, TextFormat.withDepth(TextFormat.withType(second, TextFormat.withDepth(TextFormat.withType(first, new TypeNode(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw StringFormatter.unsupported(obj);
    }
}
