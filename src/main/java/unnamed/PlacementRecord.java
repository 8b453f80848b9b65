/*
 * Immutable record that pairs a placement target with its index and scope, all three final.
 */
package unnamed;

public final class PlacementRecord {
    public final PlacementTarget node;
    public final int index;
    public final PlacementScope scope;

    public PlacementRecord(PlacementTarget node, int index, PlacementScope scope) {
        this.node = node;
        this.index = index;
        this.scope = scope;
    }
}
