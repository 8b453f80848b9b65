/*
 * When the class loads, binds ThrowingTarget to an ErrorFactory, wraps it once via Registry.wrap
 * with 2, rebinds it and installs the result.
 */
package unnamed;

public final class ThrowingHandler5 implements ExceptionHandler {
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    @Override
    public final void handle(Object obj, Object obj2) {
        // Never returns normally; it throws whatever CommonUtils.asException makes of the first
        // argument.
        throw CommonUtils.asException(obj);
    }

    static {
        Class<ThrowingTarget> targetClass = ThrowingTarget.class;
        ErrorFactory factory = new ErrorFactory(1);
        TextFormat bound = TextFormat.bind(targetClass, factory);
        Handler wrapped = Registry.wrap(bound, 2);
        TextFormat other = TextFormat.bind(ThrowingTarget.class, wrapped);
        Registry.install(other);
    }
}
