package unnamed

// Hands leftover nested scroll and fling over to the scroll source while enabled.
class DelayedFlow(val source: ug2, var enabled: Boolean) : yq1 {

    /**
     * Leftover scroll goes to the source only while enabled and source.a.b() is false; otherwise
     * nothing is consumed.
     */
    override fun P(scrollSource: Int, consumed: Long, available: Long): Long =
        if (enabled && !source.a.b()) {
            source.h(source.d(source.a.e(source.d(source.g(available)))))
        } else {
            0L
        }

    override suspend fun l0(consumed: Long, available: Long): l83 {
        var velocity = 0L
        if (enabled) {
            // When source.i is set, the fling is not passed to the source and velocity stays zero.
            if (!source.i) {
                velocity = source.a(available).a
            }
            velocity = l83.d(available, velocity)
        }
        return l83(velocity)
    }
}
