/*
 * Holds the route strings that isRoot compares exactly; six appear in RootDestinations, and the
 * other five make isRoot return false.
 */
package pro.norravan.app.ui

/** Navigation route constants shared across the app. */
object Routes {
    const val HOME = "home"
    const val SEND = "send"
    const val RECEIVE = "receive"
    const val TRANSFER = "transfer"
    const val SHARES = "shares"
    const val CLOUD = "cloud"
    /**
     * The stored route is "history", so any route matching must use that string.
     */
    const val ACTIVITY = "history"
    const val ACCOUNT = "account"
    const val SETTINGS = "settings"
    const val STORAGES = "storages"
    const val SCAN = "scan"
}
