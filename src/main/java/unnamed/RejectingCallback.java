/*
 * Singleton consumer that rejects every value by throwing the exception built by
 * CommonUtils.unexpectedValue. Loading the class registers, for CallbackTarget, a handler of index
 * 1 nested inside three wrap layers.
 */
package unnamed;

public final class RejectingCallback implements ValueConsumer {
    public static final RejectingCallback INSTANCE = new RejectingCallback();

    static {
        Class<CallbackTarget> innerClass = CallbackTarget.class;
        Class<CallbackTarget> middleClass = CallbackTarget.class;
        Class<CallbackTarget> outerClass = CallbackTarget.class;
        // Nested registrations, wrapped at levels 2 to 4.
        CallbackRegistry.register(TextFormat.pairOf(CallbackTarget.class, CallbackRegistry.wrap(TextFormat.pairOf(outerClass,
                CallbackRegistry.wrap(TextFormat.pairOf(middleClass, CallbackRegistry.wrap(TextFormat.pairOf(innerClass,
                        new IndexedHandler(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object other) {
        // other is ignored, and only value goes into the exception.
        throw CommonUtils.unexpectedValue(value);
    }
}
