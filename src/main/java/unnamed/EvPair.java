/*
 * An immutable holder for two BooleanCallback values, set once in the constructor.
 */
package unnamed;

public final class EvPair {

    public final BooleanCallback first;

    public final BooleanCallback second;

    public EvPair(BooleanCallback first, BooleanCallback second) {
        super();
        this.first = first;
        this.second = second;
    }
}
