/*
 * Three suspend helpers, one per receiver type, that each forward an index onward.
 */
package unnamed

internal suspend fun pf0.suspended(idx: Int): Any? {
    val ev = j().i(idx)
    return (ev as j50).E()
}

internal suspend fun pc1.imageCaptureIndexed(index: Int) {
    i0.c(index)
}

internal suspend fun se0.selectAudioIndexed(index: Int) {
    i()
    t(0f, j(index), true)
}
