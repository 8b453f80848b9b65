/*
 * Continuation state for uy.l: invokeSuspend saves the result, sets the sign bit of label and
 * re-enters l with this object.
 */
package unnamed;

public final class SuspendState extends bb0 {
    public b92 L$1;
    public b92 L$2;
    public Object result;
    public int label;
    public final uy this$0;

    public SuspendState(uy owner, bb0 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.l(this);
    }
}
