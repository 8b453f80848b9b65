/*
 * Wraps another flow: collect seeds a fresh holder with NullMarker.NULL, collects the delegate
 * through a ChangeCollector given that holder and the downstream collector, and passes on a
 * suspension marker or else returns the unit value.
 */
package unnamed;

public final class TransformingFlow implements ValueFlow {
    public final ValueFlow delegate;

    public TransformingFlow(final ValueFlow delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(final ValueCollector collector, final CoroutineContinuation continuation) {
        final Holder holder = new Holder();
        holder.value = NullMarker.NULL;
        final ChangeCollector changeCollector = new ChangeCollector(this, holder, collector);
        final Object a = this.delegate.collect(changeCollector, continuation);
        if (a == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return a;
        }
        return UnitType.INSTANCE;
    }
}
