/*
 * Keeps view models in an insertion-ordered map keyed by whatever the caller puts in. clear
 * removes every entry and then calls clear on each view model taken from the copy. toString
 * reports the class name, the identity hash in hex and the current keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelStore
{
    public final LinkedHashMap map;
    
    public ViewModelStore() {
        this.map = new LinkedHashMap();
    }
    
    public final void clear() {
        final LinkedHashMap map = this.map;
        // The copy is taken first so the loop can still reach every view model after the map is
        // emptied. The store is already empty before any view model's clear runs.
        final Map copy = MapUtils.copy(map);
        map.clear();
        for (StoredViewModel viewModel : (Collection<StoredViewModel>) copy.values()) {
            viewModel.clear();
        }
    }
    
    @Override
    public final String toString() {
        final String qualifiedName = ClassRef.of(ViewModelStore.class).getQualifiedName();
        String member0 = qualifiedName;
        // When no qualified name is available, the plain "ViewModelStore" is used instead.
        if (qualifiedName == null) {
            member0 = "ViewModelStore";
        }
        final int hashCode = this.hashCode();
        ComposeNodeOps.checkRadix(16);
        final String s = Integer.toString(hashCode, 16);
        final Set keys = ListSlicer.copyToSet((Iterable) this.map.keySet());
        // The result looks like "unnamed.ViewModelStore@1b6d3586(keys=[a, b])".
        return new StringBuilder(member0).append("@").append(s).append("(keys=").append(keys).append(")").toString();
    }
}
