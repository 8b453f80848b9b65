/*
 * Holds the suspended state of StreamProcessor.process: the resumed result, the label, and values
 * saved across a suspension.
 */
package unnamed;

public final class SuspendContinuation3 extends CoroutineOwner {
    public Object result;
    public int label;
    public final StreamProcessor owner;
    public Object savedValue;
    public PendingTask savedTask;
    public int savedIndex;
    public int savedCount;

    public SuspendContinuation3(StreamProcessor owner, CoroutineOwner coroutineOwner) {
        super(coroutineOwner);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, so process restores its
        // saved fields instead of using the null arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
