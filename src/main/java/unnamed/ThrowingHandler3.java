package unnamed;

/**
 * Handler whose action always throws for the given value.
 */
public final class ThrowingHandler3 implements BinaryAction {

    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    static {
        Registry.register(TextFormat.of(LoggerType.class, new LoggerFactory(1)));
    }

    @Override
    public final void accept(Object value, Object other) {
        // Only the first argument shapes the exception. The second is ignored.
        throw StringFormatter.exceptionFor(value);
    }
}
