/*
 * Continuation for the worker's suspending process call, holding its pending input and output
 * along with the result and label bits used on resume.
 */
package unnamed;

public final class SuspendContinuation4 extends CoroutineOwner {
    public final SuspendingWorker owner;
    public PendingInput pendingInput;
    public PendingOutput pendingOutput;

    public Object result;
    public int labelBits;

    public SuspendContinuation4(SuspendingWorker worker, CoroutineOwner completion) {
        super(completion);
        this.owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of labelBits is set to flag the resume before process is called again with
        // this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
