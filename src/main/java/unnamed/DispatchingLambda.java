/*
 * Three composable lambdas packed into one class. Each constructor fixes kind and stores its
 * arguments in four untyped slots plus enabled, count and flags. invoke casts the slots back for
 * that kind, then calls ActionComponents.actionRow, ComposeComponents.showToggleRow or
 * HomeComponents.ActionCard with the composer. The unit value is returned in all three cases.
 */
package unnamed;

public final class DispatchingLambda implements ComposeFunction {
    /**
     * 0 for the action row, 1 for the toggle row, 2 for the action card; set only by the
     * constructor that was used.
     */
    public final int kind;
    /**
     * The four slots hold different types for each kind, and invoke casts them in the order the
     * matching constructor stored them, so adding or changing a kind means keeping constructor and
     * switch in step.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;
    public final int count;
    public final int flags;

    public DispatchingLambda(ActionItem item, BooleanCallback callback, ActionScope scope, ActionFunction action, boolean enabled, int count, int flags) {
        this.kind = 0;
        this.first = item;
        this.second = callback;
        this.third = scope;
        this.fourth = action;
        this.enabled = enabled;
        this.count = count;
        this.flags = flags;
    }

    public DispatchingLambda(IconPainter icon, String label, ActionScope scope, boolean enabled, ColorValue color, int count, int flags) {
        this.kind = 1;
        this.first = icon;
        this.second = label;
        this.third = scope;
        this.enabled = enabled;
        this.fourth = color;
        this.count = count;
        this.flags = flags;
    }

    /**
     * In this kind, count is an ordinary argument for ActionCard rather than change bits.
     */
    public DispatchingLambda(IconPainter icon, String title, String subtitle, boolean enabled, ActionFunction action, int count, int unused, int flags) {
        this.kind = 2;
        this.first = icon;
        this.second = title;
        this.third = subtitle;
        this.enabled = enabled;
        this.fourth = action;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int count = this.count;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        q53 unit = q53.a;
        boolean enabled = this.enabled;
        int flags = this.flags;
        switch (kind) {
            case 0:
                ActionItem item = (ActionItem) first;
                BooleanCallback callback = (BooleanCallback) second;
                ActionScope scope = (ActionScope) third;
                ActionFunction action = (ActionFunction) fourth;
                uw0 composer = (uw0) obj;
                ((Integer) obj2).getClass();
                // Kinds 0 and 1 treat count as the caller's change bits: bit 0 is ORed in before
                // the conversion, so a count of 6 becomes 7.
                int changed = BitUtils.changedFlags(count | 1);
                ActionComponents.actionRow(item, callback, scope, action, enabled, composer, changed, flags);
                return unit;
            case 1:
                IconPainter icon = (IconPainter) first;
                String label = (String) second;
                ActionScope scope2 = (ActionScope) third;
                ColorValue color = (ColorValue) fourth;
                uw0 composer2 = (uw0) obj;
                ((Integer) obj2).getClass();
                int changed2 = BitUtils.changedFlags(count | 1);
                ComposeComponents.showToggleRow(icon, label, scope2, enabled, color, composer2, changed2, flags);
                return unit;
            default:
                IconPainter icon2 = (IconPainter) first;
                String title = (String) second;
                String subtitle = (String) third;
                ActionFunction action2 = (ActionFunction) fourth;
                uw0 composer3 = (uw0) obj;
                ((Integer) obj2).getClass();
                // Kind 2 uses the fixed 3073 as its change bits and passes count on unchanged,
                // next to enabled and the action.
                int changed3 = BitUtils.changedFlags(3073);
                HomeComponents.ActionCard(icon2, title, subtitle, enabled, action2, count, composer3, changed3, flags);
                return unit;
        }
    }
}
