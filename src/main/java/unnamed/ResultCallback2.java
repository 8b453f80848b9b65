/*
 * Single-method callback interface whose implementations receive a CallbackPayload.
 */
package unnamed;

public interface ResultCallback2 {

    void onResult(CallbackPayload resolve);
}
