/*
 * Singleton Handler whose handle call throws p0, converted by CommonUtils.asThrowable, and ignores
 * p1. Loading the class first registers a MarkerType-based entry with ReflectionHelper.
 */
package unnamed;

public final class NoOpCallbackHandler implements Handler {
    public static final NoOpCallbackHandler INSTANCE = new NoOpCallbackHandler();

    static {
        Class cls = MarkerType.class;
        ReflectionHelper.register(TextFormat.format(MarkerType.class, ReflectionHelper.wrap(TextFormat.format(cls, new MarkerFactory(1)), 2)));
    }

    public final void handle(Object p0, Object p1) {
        throw CommonUtils.asThrowable(p0);
    }
}
