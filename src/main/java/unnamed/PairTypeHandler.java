/*
 * Like the other TypeHandler singletons here, accept always throws StringFormatter.unsupported for
 * the type. Class loading registers a three-level typeArgument chain over TypeMarker, wrapped with
 * indices 2 and 3.
 */
package unnamed;

public final class PairTypeHandler implements TypeHandler {
    public static final PairTypeHandler INSTANCE = new PairTypeHandler();

    @Override
    public final void accept(Object type, Object value) {
        throw StringFormatter.unsupported(type);
    }

    static {
        final Class<TypeMarker> clazz = TypeMarker.class;
        TypeChain.register(TextFormat.typeArgument(TypeMarker.class, TypeChain.wrap(TextFormat.typeArgument(clazz, TypeChain.wrap(TextFormat.typeArgument(clazz, new TypeRoot(1)), 2)), 3)));
    }
}
