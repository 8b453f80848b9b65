/*
 * Singleton PairHandler whose handle always throws StringFormatter.unsupported of its first
 * argument, ignoring the second. Loading the class registers with TypeRegistry a type description
 * built from TypeNode(1). It wraps that node in NodeType layers tagged with depths 2 to 5, then
 * adds one outer NodeType layer.
 */
package unnamed;

public final class DeepThrowingHandlerAlt implements PairHandler {
    public static final DeepThrowingHandlerAlt instance = new DeepThrowingHandlerAlt();

    static {
        Class<NodeType> first = NodeType.class;
        Class<NodeType> second = NodeType.class;
        Class<NodeType> third = NodeType.class;
        Class<NodeType> fourth = NodeType.class;
        // Nesting runs from TypeNode(1) outward, with depth tags 2, 3, 4 and 5 each placed around
        // a NodeType layer.
        TypeRegistry.register(TextFormat.withType(NodeType.class,
                TextFormat.withDepth(TextFormat.withType(fourth, TextFormat.withDepth(TextFormat.withType(third, TextFormat.withDepth(TextFormat.withType(second, TextFormat.withDepth(TextFormat.withType(first, new TypeNode(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw StringFormatter.unsupported(obj);
    }
}
