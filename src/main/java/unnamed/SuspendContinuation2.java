/*
 * Continuation for RangeSyncController.applySpan. On resume it stores the result and sets the sign
 * bit of label, marking the call as resumed. It then calls applySpan again with null arguments and
 * itself.
 */
package unnamed;

public final class SuspendContinuation2 extends CoroutineOwner {
    public Object result;
    public int label;
    public final RangeSyncController owner;

    public SuspendContinuation2(RangeSyncController rangeSyncController, CoroutineOwner completion) {
        super(completion);
        this.owner = rangeSyncController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applySpan(null, null, this);
    }
}
