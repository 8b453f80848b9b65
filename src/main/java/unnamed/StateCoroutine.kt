package unnamed

// Calls bd1.i on bd with index 0.
internal suspend fun stateCoroutineStart(bd: bd1) {
    bd1.i(bd, 0)
}

// Requests position (to, 0); prefetching is reset only when the position changes.
internal fun stateCoroutineFinish(bd: bd1, to: Int) {
    val e = bd.e
    // Runs before e.d, so it compares the position held before this request.
    if (e.b.g() != to || e.c.g() != 0) {
        val n = bd.n
        n.c()
        n.b = null
    }
    e.d(to, 0)
    e.d = null
    val k = bd.k
    k?.k()
}
