/*
 * Singleton consumer that throws for every value; loading the class registers a handler of index 1
 * for CallbackTarget without wrapping.
 */
package unnamed;

public final class ThrowingCallback implements ValueConsumer {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    static {
        CallbackRegistry.register(TextFormat.pairOf(CallbackTarget.class, new IndexedHandler(1)));
    }

    @Override
    public final void accept(Object value, Object other) {
        throw CommonUtils.unexpectedValue(value);
    }
}
