/*
 * Two-argument callback that treats its first argument as the uw0 composer. It re-runs
 * ContainerKt.Container for kind 0 or PanelKt.Panel for any other kind, with the captured scope
 * and content.
 */
package unnamed;

public final class PairInvoker implements sv0 {
    public final int kind;
    public final xy2 scope;
    public final l60 content;
    public final int changed;

    public PairInvoker(xy2 scope, l60 content, int changed, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        uw0 composer = (uw0) value;
        switch (this.kind) {
            case 0:
                // The captured changed flags are passed with bit 0 set, through jv3.a.
                ContainerKt.Container(this.scope, this.content, composer, jv3.a(this.changed | 1));
                return q53.a;
            default:
                PanelKt.Panel(this.scope, this.content, composer, jv3.a(this.changed | 1));
                return q53.a;
        }
    }
}
