/*
 * Cancellation exception that skips capturing the current call stack. fillInStackTrace installs
 * one of three preset traces chosen by kind.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class KindedCancellationException extends CancellationException {
    public final int kind;

    public KindedCancellationException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    public final Throwable fillInStackTrace() {
        // Kind 0 and kind 1 have their own traces; every other kind gets the third.
        switch (this.kind) {
            case 0:
                setStackTrace(EmptyStackTrace.STACK_TRACE);
                return this;
            case 1:
                setStackTrace(EmptyStackTraceB.STACK_TRACE);
                return this;
            default:
                setStackTrace(EmptyStackTraceC.STACK_TRACE);
                return this;
        }
    }
}
