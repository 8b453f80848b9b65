/*
 * Abstract base joining BlockBase with BlockMarker, with a constant defaultIndex of 0.
 */
package unnamed;

public abstract class BaseSlot extends BlockBase implements BlockMarker {
    public static final int defaultIndex = 0;
}
