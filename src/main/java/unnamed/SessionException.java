/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public final class SessionException extends Exception {
    public SessionException(String str) {
        super(str);
    }
}
