/*
 * A persistent hash-trie map limited to LocalKey keys and LocalValue values. Lookups with other
 * key types return false, null or the given default without reaching the trie. putValue returns
 * either this map or a new one over the updated root.
 */
package unnamed;

public final class PersistentMap extends HashTrieMap implements LocalValueMap {
    public static final PersistentMap EMPTY = new PersistentMap(TrieNode.EMPTY, 0);

    public PersistentMap(TrieNode root, int count) {
        super(root, count);
    }

    @Override
    public final MapBuilder builder() {
        // builder and toBuilder return the same kind of builder, each seeded with this map.
        LocalMapBuilder builder = new LocalMapBuilder(this);
        builder.map = this;
        return builder;
    }

    @Override
    public final MapBuilder toBuilder() {
        LocalMapBuilder builder = new LocalMapBuilder(this);
        builder.map = this;
        return builder;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return false;
        }
        return super.containsKey((LocalKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof LocalValue)) {
            return false;
        }
        return super.containsValue((LocalValue) obj);
    }

    public final PersistentMap putValue(LocalKey key, LocalValue value) {
        int hashCode = key.hashCode();
        // The trie insert starts at shift 0 with the key's hashCode. A null result means nothing
        // changed, and the same instance is returned.
        ModificationResult result = root.put(hashCode, 0, key, value);
        if (result == null) {
            return this;
        }
        // Otherwise the new map's size is count plus the delta the insert reported.
        return new PersistentMap((TrieNode) result.node, count + result.sizeDelta);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof LocalKey)) {
            return null;
        }
        return (LocalValue) super.get((LocalKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof LocalKey)) {
            return obj2;
        }
        // With a LocalKey, the default is cast to LocalValue, so it must be a LocalValue or null.
        return (LocalValue) super.getOrDefault((LocalKey) obj, (LocalValue) obj2);
    }
}
