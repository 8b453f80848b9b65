/*
 * Rejects every value: accept always throws the exception from StringFormatter.unsupported. When
 * the class loads, its static block registers with TypeChain eleven nested typeArgument levels
 * over TypeMarker. The chain starts from TypeRoot(1) and is wrapped outward with indices 2 through
 * 11, the deepest of the three such chains.
 */
package unnamed;

public final class RecursiveTypeHandler implements TypeHandler {
    public static final RecursiveTypeHandler INSTANCE = new RecursiveTypeHandler();

    @Override
    public final void accept(Object type, Object value) {
        throw StringFormatter.unsupported(type);
    }

    static {
        final Class<TypeMarker> clazz = TypeMarker.class;
        TypeChain.register(TextFormat.typeArgument(TypeMarker.class,
                TypeChain.wrap(TextFormat.typeArgument(clazz,
                TypeChain.wrap(TextFormat.typeArgument(clazz,
                TypeChain.wrap(TextFormat.typeArgument(clazz,
                TypeChain.wrap(TextFormat.typeArgument(clazz,
                TypeChain.wrap(TextFormat.typeArgument(clazz,
                TypeChain.wrap(TextFormat.typeArgument(clazz,
                TypeChain.wrap(TextFormat.typeArgument(clazz,
                TypeChain.wrap(TextFormat.typeArgument(clazz,
                TypeChain.wrap(TextFormat.typeArgument(clazz,
                TypeChain.wrap(TextFormat.typeArgument(clazz,
                new TypeRoot(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }
}
