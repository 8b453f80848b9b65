/*
 * Enumerates the actions that can be requested for a transfer.
 */
package pro.norravan.app.ui

enum class TransferAction {
    PAUSE, RESUME, CANCEL,
    RETRY, NETWORK_SETTINGS, MANAGE_STORAGE,
    DISMISS, START_AGAIN,
    SHOW_CODE,
    OPEN_DETAIL,
}
