/*
 * Wraps a scope source, returns it as the scope, and reads the level through lookup under
 * LevelKeys.LEVEL.
 */
package unnamed;

public final class ScopeHolder implements ScopeOwner, LevelOwner, Scoped {
    public final ScopeSource owner;

    public ScopeHolder(ScopeSource owner) {
        this.owner = owner;
    }

    @Override
    public Scope getScope() {
        return owner;
    }

    @Override
    public int getLevel() {
        // A missing level unboxes null and throws NullPointerException.
        Object value = lookup(LevelKeys.LEVEL);
        return (Integer) value;
    }
}
