/*
 * Immutable carrier of a UI node and two boolean flags, enabled and strict, all fixed at
 * construction.
 */
package unnamed;

public final class ContextFlags {
    public final UiNode context;
    public final boolean enabledFlag;
    public final boolean strictFlag;

    public ContextFlags(UiNode node, boolean enabledFlag, boolean strictFlag) {
        this.context = node;
        this.enabledFlag = enabledFlag;
        this.strictFlag = strictFlag;
    }
}
