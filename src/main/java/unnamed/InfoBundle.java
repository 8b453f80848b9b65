/*
 * Groups options, a tag map, a listener set and an optional template into one value with
 * structural equality. The four-argument constructor with a flag mask fills in defaults for the
 * parts whose bit is set, and equals, hashCode and toString all walk the same four fields.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class InfoBundle {
    public final InfoOptions options;
    public final Map tags;
    public final Set listeners;
    public InfoTemplate template;

    /**
     * Bit 1 swaps in new InfoOptions(0), bit 2 a fresh LinkedHashMap and bit 8 a null template,
     * while listeners always start as a new empty LinkedHashSet. For example, mask 3 ignores both
     * the options and map arguments and keeps the given template.
     */
    public InfoBundle(InfoOptions infoOptions, LinkedHashMap linkedHashMap, InfoTemplate infoTemplate, int i) {
        this((i & 1) != 0 ? new InfoOptions(0) : infoOptions, (i & 2) != 0 ? new LinkedHashMap() : linkedHashMap, new LinkedHashSet(), (i & 8) != 0 ? null : infoTemplate);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoBundle)) {
            return false;
        }
        InfoBundle other = (InfoBundle) obj;
        if (!ObjectsEquality.equal(this.options, other.options) || !ObjectsEquality.equal(this.tags, other.tags) || !ObjectsEquality.equal(this.listeners, other.listeners) || !ObjectsEquality.equal(this.template, other.template)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The 31-multiplier chain folds options, tags and listeners in that order; a null template
        // then adds 0, otherwise only its id contributes.
        int m = (this.listeners.hashCode() + (this.tags.hashCode() + (this.options.hashCode() * 31)) * 31) * 31;
        InfoTemplate tmpl = this.template;
        if (tmpl != null) {
            i = Integer.hashCode(tmpl.id);
        }
        return m + i;
    }

    @Override
    public final String toString() {
        return "InfoBundle(options=" + this.options + ", tags=" + this.tags + ", listeners=" + this.listeners + ", template=" + this.template + ")";
    }

    public InfoBundle(InfoOptions infoOptions, Map map, Set set, InfoTemplate infoTemplate) {
        this.options = infoOptions;
        this.tags = map;
        this.listeners = set;
        this.template = infoTemplate;
    }
}
