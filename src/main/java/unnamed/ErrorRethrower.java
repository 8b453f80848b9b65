/*
 * Consumer that throws the first argument wrapped by ThrowableHelpers and ignores the second.
 */
package unnamed;

public final class ErrorRethrower implements PairConsumer {
    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    static {
        // Runs once at class initialization and registers an ErrorContextFactory for ErrorContext.
        Registrations.register(MiscUtils.pair(ErrorContext.class, new ErrorContextFactory(1)));
    }

    @Override // unnamed.PairConsumer
    public final void accept(Object first, Object second) {
        throw ThrowableHelpers.wrap(first);
    }
}
