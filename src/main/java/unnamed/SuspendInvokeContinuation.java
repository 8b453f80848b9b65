/*
 * Continuation that re-enters mc.a when resumed and carries block, result and label fields.
 */
package unnamed;

public final class SuspendInvokeContinuation extends CoroutineOwner {
    public ev0 block;
    public Object result;
    public int label;
    public final mc owner;

    public SuspendInvokeContinuation(mc cancellableContinuationImpl, ab0 continuation) {
        super(continuation);
        this.owner = cancellableContinuationImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then hands this continuation back to owner.a with a null
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
