/*
 * A map builder that returns a cached persistent map until the root node changes, and that rejects
 * keys and values of the wrong local types. build and createView return the same cached object, so
 * repeated builds without edits allocate nothing. The lookup overrides answer false, null or the
 * given default for foreign types instead of passing them to the base class.
 */
package unnamed;

public final class FilteredMapView extends MapBuilderBase {
    public i02 cachedView;

    public FilteredMapView(j02 persistentHashMap) {
        super(persistentHashMap);
    }

    @Override
    public final i02 createView() {
        i02 persistentMap = this.cachedView;
        // Rebuild the cached map only when the root node has changed
        if (persistentMap == null || root != persistentMap.T) {
            // A new owner token is installed whenever a fresh map wraps the current root, so the
            // builder stops using the token it had when that map was created.
            this.owner = new OwnerToken(15);
            persistentMap = new i02(this.root, this.size);
        }

        this.cachedView = persistentMap;
        return persistentMap;
    }

    @Override
    public final j02 build() {
        return createView();
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof LocalKey)) return false;
        return super.containsKey((LocalKey) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof LocalValue)) return false;
        return super.containsValue((LocalValue) value);
    }

    @Override
    public final Object get(Object key) {
        if (key instanceof LocalKey) return (LocalValue) super.get((LocalKey) key);
        else return null;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (key instanceof LocalKey) return (LocalValue) super.getOrDefault((LocalKey) key, (LocalValue) defaultValue);
        else return defaultValue;
    }

    @Override
    public final Object remove(Object key) {
        if (key instanceof LocalKey) return (LocalValue) super.remove((LocalKey) key);
        else return null;
    }
}
