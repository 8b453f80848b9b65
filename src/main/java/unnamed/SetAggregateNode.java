/*
 * Change operation that wraps the tracker's tracked set and stores it in the tracker's value map,
 * under the slot key from object argument 0. It then queues a release callback for that wrapper.
 * Nothing happens when there is no tracked set.
 */
package unnamed;

import java.util.Set;

public final class SetAggregateNode extends ChangeOperation {
    public static final SetAggregateNode DEFAULT = new SetAggregateNode(0, 1, 1);

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotWriter writer, RememberTracker tracker, ErrorContext errorContext) {
        SlotKey key = (SlotKey) args.getObject(0);
        Set trackedSet = (Set) tracker.trackedSet;
        if (trackedSet == null) {
            return;
        }
        SetWrapper wrapper = new SetWrapper(trackedSet);
        ValueMultiMap valueMap = (ValueMultiMap) tracker.valueMap;
        // The value map is created on first use and kept on the tracker.
        if (valueMap == null) {
            long[] emptyLongs = EmptyArrays.EMPTY_LONGS;
            valueMap = new ValueMultiMap();
            tracker.valueMap = valueMap;
        }
        valueMap.put(key, wrapper);
        ((CallbackList) tracker.callbacks).add(new ReleaseCallback(wrapper, -1));
    }

    public SetAggregateNode(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
