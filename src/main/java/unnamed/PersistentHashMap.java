/*
 * Presents an immutable hash trie as a java.util.Map. Lookups hash the key, with null hashing to
 * 0, and descend from the root TrieNode at shift 0, while the size is stored alongside rather than
 * counted. Every standard mutator throws UnsupportedOperationException. The only way to drop a key
 * is withoutKey, which wraps the node the trie returns in a new map. Entry, key and value views
 * wrap this instance, and equality, hashing and printing all go through the entry view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Read-only map backed by a hash trie; every mutating {@link Map} method throws.
 */
public class PersistentHashMap implements Map, PersistentCollection {

    /**
     * The shared empty map, built from the empty trie node with size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);
    public final TrieNode node;
    /**
     * Entry count, kept in step with node by adding each TrieResult's size delta.
     */
    public final int size;

    public PersistentHashMap(TrieNode node, int size) {
        this.node = node;
        this.size = size;
    }

    public PersistentHashMapIterator persistentIterator() {
        return new PersistentHashMapIterator(this);
    }

    public PersistentHashMapIterator iterator() {
        return persistentIterator();
    }

    public final PersistentHashMap withoutKey(Object key, MutationAction mutationAction) {
        int hashCode = key != null ? key.hashCode() : 0;
        TrieResult result = this.node.without(hashCode, 0, key, mutationAction);
        // A null result means the key was absent and nothing changed, so the same instance is
        // returned. Otherwise the size moves by sizeDelta; for example, removing one key from a
        // map of 5 gives 5 + (-1) = 4.
        if (result == null) {
            return this;
        }
        return new PersistentHashMap((TrieNode) result.node, this.size + result.sizeDelta);
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public boolean containsKey(Object key) {
        int hashCode = key != null ? key.hashCode() : 0;
        return this.node.containsKey(hashCode, 0, key);
    }

    /**
     * There is no index by value, so this scans every entry and stops at the first match.
     */
    @Override // java.util.Map
    public boolean containsValue(Object value) {
        Set entries = entrySet();
        if (entries.isEmpty()) {
            return false;
        }
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            if (ObjectsEquality.areEqual(((Entry) it.next()).getValue(), value)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return new PersistentMapView(this, 0);
    }

    @Override // java.util.Map
    public final boolean equals(Object other) {
        // Sizes are compared first, so maps of different sizes fail without any lookups.
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        Map map = (Map) other;
        int otherSize = map.size();
        if (this.size != otherSize) {
            return false;
        }
        Iterable entries = (Iterable) map.entrySet();
        // Once the sizes match, an empty entry set of the other map means both maps are empty and
        // therefore equal.
        if (entries instanceof Collection && ((Collection) entries).isEmpty()) {
            return true;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            // A null entry from the other map's entry set makes the maps unequal.
            if (entry != null) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object ownValue = get(key);
                // A null value only matches when the key is actually present
                if (ObjectsEquality.areEqual(value, ownValue) && (ownValue != null || containsKey(key))) {
                    continue;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Map
    public Object get(Object key) {
        int hashCode = key != null ? key.hashCode() : 0;
        return this.node.get(hashCode, 0, key);
    }

    @Override // java.util.Map
    public final int hashCode() {
        return entrySet().hashCode();
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override // java.util.Map
    public final Set keySet() {
        return new PersistentMapView(this, 1);
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final int size() {
        return this.size;
    }

    @Override // java.util.Map
    public final String toString() {
        // Prints the entries separated by ", " inside braces, formatting each entry with
        // EntryFormatter.
        return ListSlicer.joinToString(entrySet(), ", ", "{", "}", new EntryFormatter(1, this), 24);
    }

    @Override // java.util.Map
    public final Collection values() {
        return new ValuesView(1, this);
    }
}
