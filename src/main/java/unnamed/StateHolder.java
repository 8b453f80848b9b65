/*
 * Pairs an atomic reference with a mutex. withLock null-checks the holder, then runs a SendJob
 * wrapping the action in the caller's continuation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public final AtomicReference state = new AtomicReference();
    public final Mutex lock = new Mutex();

    public static Object withLock(StateHolder holder, BooleanCallback action, Continuation continuation) {
        holder.getClass();
        return CoroutineUtils.runInScope(new SendJob(holder, action, null, 2), continuation);
    }
}
