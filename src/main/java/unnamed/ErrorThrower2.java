/*
 * A singleton ErrorConsumer whose rethrow turns its first argument into a Throwable and throws it,
 * ignoring the second. Loading the class also registers a provider with ProviderRegistry. That
 * provider is five nested TextFormat.bind calls on Marked.class around an IntFactory(1), with each
 * inner bind wrapped by ProviderRegistry.wrap using 2, 3, 4 and then 5, innermost first.
 */
package unnamed;

public final class ErrorThrower2 implements ErrorConsumer {

    public static final ErrorThrower2 INSTANCE;

    static {
        INSTANCE = new ErrorThrower2();
        // All four locals hold the same Marked.class, so every layer of the nesting binds the same
        // type.
        Class<Marked> type = Marked.class;
        Class<Marked> type1 = Marked.class;
        Class<Marked> type2 = Marked.class;
        Class<Marked> type3 = Marked.class;
        ProviderRegistry.register(
                TextFormat.bind(
                        Marked.class,
                        ProviderRegistry.wrap(
                                TextFormat.bind(
                                        type3,
                                        ProviderRegistry.wrap(
                                                TextFormat.bind(
                                                        type2,
                                                        ProviderRegistry.wrap(
                                                                TextFormat.bind(type1,
                                                                        ProviderRegistry.wrap(TextFormat.bind(type,
                                                                                new IntFactory(1)),
                                                                                2)),
                                                                3)),
                                                4)),
                                5)));
    }

    @Override
    public final void rethrow(Object object, Object object2) {
        // Never returns normally: whatever CommonUtils.toThrowable produces is thrown.
        throw CommonUtils.toThrowable(object);
    }
}
