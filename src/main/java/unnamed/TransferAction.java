/*
 * Actions offered on a transfer, from pausing and retrying to showing its code or updating.
 */
package unnamed;

public enum TransferAction {
    PAUSE,
    RESUME,
    CANCEL,
    RETRY,
    NETWORK_SETTINGS,
    MANAGE_STORAGE,
    DISMISS,
    START_AGAIN,
    SHOW_CODE,
    OPEN_DETAIL,
    UPDATE;

    TransferAction() {
    }
}
