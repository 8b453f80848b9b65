/*
 * Read-only list view over an array-backed map that exposes each key and value pair as an
 * immutable entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class PairEntryList extends IndexedListBase {
    public final ArrayBackedMap source;

    public PairEntryList(ArrayBackedMap map) {
        super();
        this.source = map;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against the map's pair count, not the array length. For example,
        // index 2 reads slots 4 and 5. A null key or value fails with a NullPointerException.
        IndexChecks.checkElementIndex(i, source.size);
        // Keys and values alternate in the backing array.
        int keyIndex = i + i;
        Object obj = source.keysAndValues[keyIndex];
        Objects.requireNonNull(obj);
        Object obj2 = source.keysAndValues[keyIndex + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return source.size;
    }
}
