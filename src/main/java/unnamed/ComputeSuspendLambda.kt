/*
 * Passes a new mh2 built from all five arguments to b94.c.
 */
package unnamed

internal suspend fun computeBounds(w: Any?, h: Any?, res: qh2, vm: u33, lng: Float) {
    b94.c(mh2(w, h, res, vm, lng, null))
}
