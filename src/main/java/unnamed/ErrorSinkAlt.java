/*
 * Throws the result of CommonUtils.unexpected for each error; loading the class registers one
 * FailureType key for FailureCode(1).
 */
package unnamed;

public final class ErrorSinkAlt implements ErrorHandler {
    public static final ErrorSinkAlt INSTANCE = new ErrorSinkAlt();

    @Override
    public void handle(Object error, Object context) {
        throw CommonUtils.unexpected(error);
    }

    static {
        ErrorRegistry.register(
                TextFormat.withKey(FailureType.class, new FailureCode(1))
        );
    }
}
