/*
 * Every handled error is thrown as built by CommonUtils.unexpected; a static block registers a
 * nested FailureType key wrapping FailureCode(1).
 */
package unnamed;

public final class ErrorSinkB implements ErrorHandler {
    public static final ErrorSinkB INSTANCE = new ErrorSinkB();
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
