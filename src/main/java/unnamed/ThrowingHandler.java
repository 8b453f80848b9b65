/*
 * An exception handler singleton whose handle always throws what CommonUtils.wrap returns for the
 * owner. Its static block registers a Marker type nested three parameter levels deep.
 */
package unnamed;

public final class ThrowingHandler implements ExceptionHandler {

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        TypeRegistry.register(TextFormat.of(Marker.class, TypeRegistry.parameterize(TextFormat.of(Marker.class, TypeRegistry.parameterize(TextFormat.of(Marker.class, new ParamType(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object owner, Object index) {
        throw CommonUtils.wrap(owner);
    }
}
