/*
 * Callback that receives one call result through onResult.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(CallResult result);
}
