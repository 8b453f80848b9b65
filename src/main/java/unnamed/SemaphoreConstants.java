/*
 * Fixes the semaphore tuning values at class load, reading maxSpinCycles and segmentSize through
 * SystemProps.intProperty under their kotlinx.coroutines.semaphore property names. It also creates
 * four named StateSymbol markers for the permit, taken, broken and cancelled cell states.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int maxSpinCycles;
    public static final StateSymbol permitState;
    public static final StateSymbol takenState;
    public static final StateSymbol brokenState;
    public static final StateSymbol cancelledState;
    public static final int segmentSize;

    static {
        int b = SystemProps.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        maxSpinCycles = b;
        permitState = new StateSymbol("PERMIT", 1);
        takenState = new StateSymbol("TAKEN", 1);
        brokenState = new StateSymbol("BROKEN", 1);
        cancelledState = new StateSymbol("CANCELLED", 1);
        segmentSize = SystemProps.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
