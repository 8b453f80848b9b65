/*
 * Continuation for a suspending emit on TransferJobCollector. When resumed, it records the value,
 * sets the sign bit of state and calls owner.emit again, passing itself.
 */
package unnamed;

public final class SuspendContinuation extends CoroutineOwner {
    public final TransferJobCollector owner;
    public Object result;
    public int state;
    public Object resumeValue;

    public SuspendContinuation(TransferJobCollector transferJobCollector, Continuation continuation) {
        super(continuation);
        owner = transferJobCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        resumeValue = obj;
        state |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
