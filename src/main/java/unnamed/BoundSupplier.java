/*
 * Binds an ItemState to a selector so one ActionFunction class can serve two callbacks: kind 0
 * returns a Boolean check on the item, and any other kind returns the item's compute() result.
 */
package unnamed;

public final class BoundSupplier implements ActionFunction {
    public final int kind;
    public final ItemState source;

    public BoundSupplier(ItemState itemState, int kind) {
        this.kind = kind;
        this.source = itemState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ItemState itemState = this.source;
        switch (kind) {
            case 0:
                // True when the current value differs from the target's, when a start time is set
                // (anything but Long.MIN_VALUE), or when running holds true.
                return !ObjectChecks.areEqual(itemState.current.getValue(), itemState.target.currentValue())
                        || itemState.startTime.longValue() != Long.MIN_VALUE
                        || (Boolean) itemState.running.getValue();
            default:
                return itemState.compute();
        }
    }
}
