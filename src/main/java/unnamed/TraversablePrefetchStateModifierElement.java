/*
 * Modifier element that carries one hc1 prefetch state into a g43 node. f creates the node with
 * that state, and g moves an existing node to the element's current state. Equality and hashing
 * depend only on the state, so elements with equal states count as the same.
 */
package unnamed;

final class TraversablePrefetchStateModifierElement extends tl1 {
    public final hc1 prefetchState;

    public TraversablePrefetchStateModifierElement(hc1 prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraversablePrefetchStateModifierElement)) {
            return false;
        }
        TraversablePrefetchStateModifierElement element = (TraversablePrefetchStateModifierElement) other;
        return c71.b(this.prefetchState, element.prefetchState);
    }

    @Override
    public final ol1 f() {
        g43 element = new g43();
        element.h0 = this.prefetchState;
        return element;
    }

    @Override
    public final void g(ol1 node) {
        ((g43) node).h0 = this.prefetchState;
    }

    @Override
    public final int hashCode() {
        return this.prefetchState.hashCode();
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ')';
    }
}
