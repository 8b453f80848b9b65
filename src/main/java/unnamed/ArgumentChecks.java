/*
 * Static helpers that each throw a standard unchecked exception carrying the given message. None
 * of them ever returns normally.
 */
package unnamed;

public abstract class ArgumentChecks {

    public static final void illegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }

    public static final void illegalState(String msg) {
        throw new IllegalStateException(msg);
    }

    /**
     * Declared to return Void so it can be used where a value is expected, but it still always
     * throws.
     */
    public static final Void illegalStateNothing(String msg) {
        throw new IllegalStateException(msg);
    }

    public static final void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
