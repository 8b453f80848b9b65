/*
 * Iterates the keys of a map whose values are collections, keeping the last returned entry so
 * remove() can drop it from the map and empty its value collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator {
    public Map.Entry currentEntry;
    public final Iterator delegate;

    public KeyIterator(final CollectionMultimap multimap, final Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return (this.currentEntry = (Map.Entry)this.delegate.next()).getKey();
    }

    @Override
    public final void remove() {
        // remove() needs a prior next(); currentEntry is nulled at the end, so a second remove()
        // without an intervening next() fails this check.
        Checks.checkState("no calls to next() since the last call to remove()", this.currentEntry != null);
        final Collection values = (Collection)this.currentEntry.getValue();
        this.delegate.remove();
        values.size();
        values.clear();
        this.currentEntry = null;
    }
}
