/*
 * Continuation that holds numbered saved fields, a callback, the last result and a label; on
 * resume it re-enters SuspendingJobs.execute with itself.
 */
package unnamed;

public final class SuspendingJob extends ContinuationImpl {
    public Object saved0;
    public Object saved1;
    public Object saved2;
    public BooleanCallback callback;
    public Object saved3;
    public Object saved4;
    public Object saved5;
    public Object saved6;
    public Object saved7;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entry; the other seven arguments to execute are
        // null.
        this.label |= 0x80000000;
        return SuspendingJobs.execute(null, null, null, null, null, null, null, this);
    }

    public SuspendingJob(Continuation completion) {
        super(completion);
    }
}
