/*
 * Entry view used while iterating a trie map builder, holding its own copy of the value. setValue
 * updates that copy and, when the key is still in the map, writes through to the builder. It then
 * copies the map's modCount into the iterator, so the iterator's recorded count matches the map
 * after this write.
 */
package unnamed;

public final class MapValueDelegate extends KeyedEntry implements EditableEntry {
    public final TrieEntries entries;
    public Object value;

    public MapValueDelegate(TrieEntries trieEntries, Object key, Object value) {
        super(0, key, value);
        this.entries = trieEntries;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object previous = this.value;
        this.value = newValue;
        TrieMapIterator trieMapIterator = (TrieMapIterator) this.entries.iterator;
        TrieMapBuilder map = trieMapIterator.map;
        Object key = this.key;
        // If the key was removed from the map, only the local copy changes and the map is left
        // untouched.
        if (!map.containsKey(key)) {
            return previous;
        }
        boolean mutable = trieMapIterator.mutable;
        if (mutable) {
            if (!mutable) {
                Failures.fail();
                return null;
            }
            // The key under the iterator is read before the put, so seekTo can find the same
            // position again afterwards.
            TrieFrame frame = trieMapIterator.frames[trieMapIterator.level];
            Object current = frame.buffer[frame.index];
            map.put(key, newValue);
            // Re-position the iterator on the current key after the write.
            trieMapIterator.seekTo(current != null ? current.hashCode() : 0, map.root, current, 0);
        } else {
            map.put(key, newValue);
        }
        // Done after either kind of put, so the iterator's count matches the map's for both paths.
        trieMapIterator.modCount = map.modCount;
        return previous;
    }
}
