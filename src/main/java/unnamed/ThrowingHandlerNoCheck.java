/*
 * An exception handler singleton whose handle always throws what CommonUtils.wrap returns for the
 * owner. Its static block registers a Marker type nested two parameter levels deep.
 */
package unnamed;

public final class ThrowingHandlerNoCheck implements ExceptionHandler {

    public static final ThrowingHandlerNoCheck INSTANCE = new ThrowingHandlerNoCheck();

    static {
        TypeRegistry.register(TextFormat.of(Marker.class, TypeRegistry.parameterize(TextFormat.of(Marker.class, new ParamType(1)), 2)));
    }

    @Override
    public final void handle(Object owner, Object index) {
        throw CommonUtils.wrap(owner);
    }
}
