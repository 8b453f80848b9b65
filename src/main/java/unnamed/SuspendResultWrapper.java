/*
 * The continuation used to resume SuspendingOwner.run. It stores the resumed result, sets the sign
 * bit of label, and re-enters run with itself.
 */
package unnamed;

public final class SuspendResultWrapper extends CoroutineOwner {
    public final SuspendingOwner owner;

    public Object result;
    public int label;

    public SuspendResultWrapper(SuspendingOwner owner, CoroutineOwner completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31, leaving the lower bits intact for run to read.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
