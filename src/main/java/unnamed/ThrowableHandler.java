/*
 * Completion listener that passes the throwable it receives straight to a callback and reports
 * false from runsOnCancelling.
 */
package unnamed;

public final class ThrowableHandler extends CompletionListener {
    public final BooleanCallback onError;

    public ThrowableHandler(BooleanCallback onError) {
        this.onError = onError;
    }

    @Override
    public final boolean runsOnCancelling() {
        return false;
    }

    @Override
    public final void handle(Throwable error) {
        this.onError.invoke(error);
    }
}
