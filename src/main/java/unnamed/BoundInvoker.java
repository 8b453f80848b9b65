/*
 * Composable lambda that captures a label, an icon modifier, a scope, a seed and two flag words,
 * and draws them through IconLabel.show when called with a composer.
 */
package unnamed;

public final class BoundInvoker implements ComposeFunction {
    public final IconPainter modifier;
    public final String label;
    public final ActionScope params;
    public final long seed;
    public final int flagsA;
    public final int flagsB;

    public BoundInvoker(int flagsA, int flagsB, long seed, IconPainter modifier, ActionScope params, String label) {
        this.modifier = modifier;
        this.label = label;
        this.params = params;
        this.seed = seed;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        uw0 composer = (uw0) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into flagsA before it goes through BitUtils.changedFlags; flagsB is passed
        // through unchanged as the defaults word.
        int changed = BitUtils.changedFlags(this.flagsA | 1);
        int defaults = this.flagsB;
        IconLabel.show(changed, defaults, this.seed, composer, this.modifier, this.params, this.label);
        return q53.a;
    }
}
