/*
 * Composable lambda that hands a captured flag and an inner content lambda to ContentGate.show,
 * after turning its stored flags into change bits with bit 0 set.
 */
package unnamed;

public final class ForwardingInvoker implements ComposeFunction {
    public final boolean flag;
    public final ComposeFunction next;
    public final int flags;

    public ForwardingInvoker(boolean flag, ComposeFunction next, int flags) {
        this.flag = flag;
        this.next = next;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        uw0 composer = (uw0) obj;
        ((Integer) obj2).getClass();
        int changed = BitUtils.changedFlags(this.flags | 1);
        ContentGate.show(this.flag, this.next, composer, changed);
        return q53.a;
    }
}
