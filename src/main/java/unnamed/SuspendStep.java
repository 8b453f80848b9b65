/*
 * Suspend frame that, on resumption, stores the incoming result, sets the top bit of labelBits,
 * and re-enters TimeoutHelper.run with 0L and itself.
 */
package unnamed;

public final class SuspendStep extends SuspendFrame {
    public StateCell stateHolder;
    public Object result;
    public int labelBits;

    public SuspendStep(ab0 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return TimeoutHelper.run(0L, null, this);
    }
}
