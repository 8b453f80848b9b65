/*
 * Two-valued enum that separates SEND from RECEIVE. Its constructor does nothing.
 */
package unnamed;

public enum Direction {
    SEND, RECEIVE;

    private Direction() {
    }
}
