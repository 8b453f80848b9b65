/*
 * Stores the arguments for one ComposableContent.render call, so the call can be repeated with
 * whichever ComposeContext is passed in. Each invoke renders with the stored composer, key, slots,
 * identity and content, and returns unit.
 */
package unnamed;

public final class RecomposeCallback implements ComposeFunction {
    public final ActionFunction composer;
    public final long changedKey;
    public final SlotData slots;
    public final ItemIdentity identity;
    public final ComposerHolder content;
    public final int changedFlags;

    public RecomposeCallback(ActionFunction composer, long changedKey, SlotData slots, ItemIdentity identity, ComposerHolder holder, int changedFlags) {
        this.composer = composer;
        this.changedKey = changedKey;
        this.slots = slots;
        this.identity = identity;
        this.content = holder;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeContext context = (ComposeContext) p1;
        ((Integer) p2).intValue();
        // Sets the low bit of the stored flags before BitUtils.a, so flags 6 become 7.
        int changed = changedFlags | 1;
        ComposableContent.render(composer, changedKey, slots, identity, content, context, BitUtils.a(changed));
        return UnitValue.INSTANCE;
    }
}
