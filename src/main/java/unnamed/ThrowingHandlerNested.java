/*
 * When the class loads, builds a chain of ThrowingTarget bindings. An ErrorFactory is bound,
 * wrapped by Registry.wrap with 2 and rebound, then wrapped and rebound again with 3, 4 and 5. The
 * installed binding therefore holds four wrap layers.
 */
package unnamed;

public final class ThrowingHandlerNested implements ExceptionHandler {
    public static final ThrowingHandlerNested INSTANCE = new ThrowingHandlerNested();

    @Override
    public final void handle(Object obj, Object obj2) {
        // Never returns normally; it throws whatever CommonUtils.asException makes of its first
        // argument.
        throw CommonUtils.asException(obj);
    }

    static {

        ErrorFactory factory = new ErrorFactory(1);
        TextFormat bound = TextFormat.bind(ThrowingTarget.class, factory);
        Handler wrapped = Registry.wrap(bound, 2);
        TextFormat bound0 = TextFormat.bind(ThrowingTarget.class, wrapped);
        Handler wrapped0 = Registry.wrap(bound0, 3);
        TextFormat bound1 = TextFormat.bind(ThrowingTarget.class, wrapped0);
        Handler wrapped1 = Registry.wrap(bound1, 4);
        TextFormat bound2 = TextFormat.bind(ThrowingTarget.class, wrapped1);
        Handler wrapped2 = Registry.wrap(bound2, 5);
        TextFormat other = TextFormat.bind(ThrowingTarget.class, wrapped2);
        Registry.install(other);
    }
}
