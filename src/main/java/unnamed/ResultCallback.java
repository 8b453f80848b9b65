/*
 * Two-outcome callback: onError receives a Throwable, and onResult receives a value as an Object.
 */
package unnamed;

public interface ResultCallback {
    void onError(Throwable error);

    void onResult(Object value);
}
