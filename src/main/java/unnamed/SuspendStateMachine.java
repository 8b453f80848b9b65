/*
 * Resuming stores the result, sets the top bit of label, and calls owner.process again with null
 * and zero arguments plus this frame.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
    public String key;
    public RequestSpec request;
    public HandleState state;
    public int index;
    public long offset;
    public Object result;
    public int label;
    public final RequestProcessor owner;

    public SuspendStateMachine(RequestProcessor owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return owner.process(null, 0, 0L, null, null, this);
    }
}
