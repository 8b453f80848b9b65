/*
 * Saves the resumed value, sets the top bit of label, and re-enters GestureSuspends.collect with
 * itself to continue.
 */
package unnamed;

public final class CollectContinuation extends ContinuationBase {
    public PointerScopeState state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return GestureSuspends.collect(null, this);
    }

    public CollectContinuation(ParentContinuation completion) {
        super(completion);
    }
}
