package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Marker interface that joins Set and Collection with CollectionMarker and declares no members of
 * its own.
 */
public interface MutableSetLike extends Set, Collection, CollectionMarker {
}
