/*
 * Cancellation exception that records the job it came from in owner; that field is transient, so
 * it is dropped when the exception is serialized.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient CancellableJob owner;

    public JobCancellationException(String str, CancellableJobImpl defaults) {
        super(str);
        this.owner = defaults;
    }
}
