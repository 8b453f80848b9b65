/*
 * Presents an ArrayHashMap as a Set view: when kind is 0 the elements are the map's entries,
 * otherwise they are its keys. Queries and removals go straight to the map through findKey, which
 * gives a slot index or a negative value for an absent key, and through valuesArray at that index.
 * Adding is refused, while remove, removeAll and retainAll call checkMutable on the map before
 * changing anything, and iteration is delegated to a MapIterator of the matching kind.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSetView {
    /**
     * 0 makes this an entry view; any other value makes it a key view.
     */
    public final int kind;
    public final ArrayHashMap map;

    public MapViewSet(final ArrayHashMap map, final int kind) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    /**
     * Both views have one element per map entry, so the size is the map's entryCount either way.
     */
    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0: {
                return this.map.entryCount;
            }
            default: {
                return this.map.entryCount;
            }
        }
    }

    /**
     * Adding through the view is refused for either kind; only queries and removals pass through
     * to the map.
     */
    @Override
    public final boolean add(final Object o) {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final boolean addAll(final Collection collection) {
        switch (this.kind) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Clearing either view empties the whole map.
     */
    @Override
    public final void clear() {
        switch (this.kind) {
            case 0: {
                this.map.clear();
                return;
            }
            default: {
                this.map.clear();
                return;
            }
        }
    }

    /**
     * The entry view matches only a Map.Entry whose key is present and whose stored value is equal
     * per ObjectsEquality.areEqual; e.g. a map holding a=1 contains the entry a=1 but not a=2, nor
     * the plain key a.
     */
    @Override
    public final boolean contains(final Object o) {
        switch (this.kind) {
            case 0: {
                if (o instanceof Map.Entry) {
                    final ArrayHashMap map = this.map;
                    final Map.Entry entry = (Map.Entry)o;
                    final int g = map.findKey(entry.getKey());
                    return g >= 0 && ObjectsEquality.areEqual(map.valuesArray[g], entry.getValue());
                }
                return false;
            }
            default: {
                return this.map.containsKey(o);
            }
        }
    }

    /**
     * The entry view hands the whole collection to the map's containsAllEntries; the key view
     * falls back to the superclass.
     */
    @Override
    public boolean containsAll(final Collection collection) {
        switch (this.kind) {
            case 0: {
                return this.map.containsAllEntries(collection);
            }
            default: {
                return super.containsAll(collection);
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0: {
                return this.map.isEmpty();
            }
            default: {
                return this.map.isEmpty();
            }
        }
    }

    /**
     * MapIterator gets 0 for the entry view and 1 for the key view.
     */
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                return new MapIterator(this.map, 0);
            }
            default: {
                return new MapIterator(this.map, 1);
            }
        }
    }

    /**
     * checkMutable runs before the lookup, so it applies even when nothing would be removed. The
     * entry view removes only when both key and value match, the key view needs just the key, and
     * either returns true only after removeEntryAt has run.
     */
    @Override
    public final boolean remove(final Object o) {
        final int kind = this.kind;
        final boolean b = true;
        final boolean b2 = true;
        switch (kind) {
            case 0: {
                if (o instanceof Map.Entry) {
                    final ArrayHashMap map = this.map;
                    final Map.Entry entry = (Map.Entry)o;
                    map.checkMutable();
                    final int g = map.findKey(entry.getKey());
                    if (g >= 0 && ObjectsEquality.areEqual(map.valuesArray[g], entry.getValue())) {
                        map.removeEntryAt(g);
                        return b;
                    }
                }
                return false;
            }
            default: {
                final ArrayHashMap map2 = this.map;
                map2.checkMutable();
                final int g2 = map2.findKey(o);
                if (g2 < 0) {
                    return false;
                }
                map2.removeEntryAt(g2);
                return b2;
            }
        }
    }

    /**
     * Both kinds check mutability up front, then leave the removal loop to the superclass.
     */
    @Override
    public final boolean removeAll(final Collection collection) {
        switch (this.kind) {
            case 0: {
                final ArrayHashMap map = this.map;
                map.checkMutable();
                return super.removeAll(collection);
            }
            default: {
                final ArrayHashMap map2 = this.map;
                map2.checkMutable();
                return super.removeAll(collection);
            }
        }
    }

    /**
     * As in removeAll, the mutability check comes first and the superclass then decides what to
     * drop.
     */
    @Override
    public final boolean retainAll(final Collection collection) {
        switch (this.kind) {
            case 0: {
                final ArrayHashMap map = this.map;
                map.checkMutable();
                return super.retainAll(collection);
            }
            default: {
                final ArrayHashMap map2 = this.map;
                map2.checkMutable();
                return super.retainAll(collection);
            }
        }
    }
}
