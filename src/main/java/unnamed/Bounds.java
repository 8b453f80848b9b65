/*
 * Immutable min/max range with a flag; merge returns a new Bounds with the larger max, the OR of
 * both flags and a min from LongOps.combine.
 */
package unnamed;

public final class Bounds {
    public final long min;
    public final long max;
    public final boolean flagged;

    public Bounds(long min, long max, boolean flagged) {
        this.min = min;
        this.max = max;
        this.flagged = flagged;
    }

    public final Bounds merge(Bounds other) {
        return new Bounds(
            LongOps.combine(min, other.min),
            Math.max(max, other.max),
            flagged || other.flagged
        );
    }
}
