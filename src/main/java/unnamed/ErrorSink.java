/*
 * Throws whatever CommonUtils.unexpected returns for every error; loading the class registers a
 * nested FailureType key built around FailureCode(1).
 */
package unnamed;

public final class ErrorSink implements ErrorHandler {
    public static final ErrorSink INSTANCE = new ErrorSink();
    @Override
    public void handle(Object error, Object context) {
        throw CommonUtils.unexpected(error);
    }

    static {
        ErrorRegistry.register(
                TextFormat.withKey(FailureType.class,
                                ErrorRegistry.create(TextFormat.withKey(FailureType.class, new FailureCode(1)), 2)
                        )
        );
    }
}
