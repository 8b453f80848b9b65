/*
 * Runs a callable as a cancellable task and settles its result source. Cancellation is checked
 * before setup, before the call, after it and on failure. Whenever the token is cancelled, the
 * completer's onCanceled runs instead of setting a result or an exception. Setup creates the
 * initializer's instance from its source while the initialized flag is false, then sets the flag.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
    public final Initializer initializer;
    public final CancellationHolder controller;
    public final Completer completer;
    public final Callable callable;
    public final ResultSource resultSource;

    public TaskRunnable(Initializer initializer, CancellationHolder holder, Completer completer, Callable callable, ResultSource resultSource) {
        this.initializer = initializer;
        this.controller = holder;
        this.completer = completer;
        this.callable = callable;
        this.resultSource = resultSource;
    }

    @Override
    public final void run() {
        if (((CancelSignal) controller.token).isCancelled()) {
            completer.onCanceled();
            return;
        }
        try {
            Object result;
            try {
                if (!initializer.initialized.get()) {
                    synchronized (initializer) {
                        initializer.instance = initializer.source.create();
                    }
                    initializer.initialized.set(true);
                }
                if (((CancelSignal) controller.token).isCancelled()) {
                    completer.onCanceled();
                    return;
                }
                result = callable.call();
            } catch (RuntimeException e) {
                // Runtime failures are wrapped in MlTaskException and the outer catch stores that
                // wrapper; checked exceptions from call reach the outer catch unwrapped.
                throw new MlTaskException("Internal error has occurred when executing ML Kit tasks", e);
            }
            // A cancellation that arrives while call runs discards its result.
            if (((CancelSignal) controller.token).isCancelled()) {
                completer.onCanceled();
            } else {
                resultSource.task.setResult(result);
            }
        } catch (Exception e) {
            if (((CancelSignal) controller.token).isCancelled()) {
                completer.onCanceled();
            } else {
                resultSource.task.setException(e);
            }
        }
    }
}
