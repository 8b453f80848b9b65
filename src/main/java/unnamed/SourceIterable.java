/*
 * Iterable adapter over a source; each iterator() call returns a new SourceIterator over the same
 * source.
 */
package unnamed;

import java.util.Iterator;

public final class SourceIterable implements Iterable, CollectionMarker {
    public final IterableSource source;

    public SourceIterable(IterableSource source) {
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        return new SourceIterator(this.source);
    }
}
