/*
 * Rejects every value: accept always throws the exception built by StringFormatter.unsupported for
 * the given type. Loading the class registers with TypeChain a chain of seven typeArgument levels
 * over TypeMarker, built outward from TypeRoot(1) with wrap indices 2 through 7.
 */
package unnamed;

public final class NestedTypeHandler implements TypeHandler {
    public static final NestedTypeHandler INSTANCE = new NestedTypeHandler();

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
                new TypeRoot(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
