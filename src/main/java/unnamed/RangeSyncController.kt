/*
 * Turns pointer movement along one axis into scrolling and a fling through an unbounded channel.
 * needsRefresh queues a Bounds for each sample, and for the current position, whose axis component
 * is nonzero. applySpan takes one span, drains whatever else is already queued without suspending,
 * scrolls by the merged span and then flings with the tracked velocity.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

class RangeSyncController(
    axis: ScrollAxis,
    context: ControllerContext,
    config: CaptureConfig,
) : UiStatusController(
        axis,
        context,
        config,
    ) {
    var stateHolder: Any? = null

    /**
     * Unbounded, so trySend in needsRefresh fails only once the channel is closed.
     */
    val spanChannel = Channel<Bounds>(Channel.UNLIMITED)

    suspend fun applySpan(target: ScrollAxis, h: Bounds) {
        val tracker = velocityTracker

        var span = h

        // The high 32 bits of packed hold x and the low 32 bits hold y, both as float bits.
        tracker.x.addPoint(h.time, Float.fromBits((h.packed shr 32).toInt()))
        tracker.y.addPoint(h.time, Float.fromBits((h.packed and 0xFFFFFFFFL).toInt()))

        val pending: Bounds? = mergeConsecutiveSync(spanChannel)

        if (pending != null) {
            tracker.x.addPoint(pending.time, Float.fromBits((pending.packed shr 32).toInt()))
            tracker.y.addPoint(pending.time, Float.fromBits((pending.packed and 0xFFFFFFFFL).toInt()))

            span = span.merge(pending)
        }

        scroll { dispatchSpan(target, span) }

        val packed = packTwoFloats(
            tracker.x.velocity(Float.MAX_VALUE),
            tracker.y.velocity(Float.MAX_VALUE),
        )

        // The velocity is read after the scroll, so it includes every point merged into this span.
        onFling(FlingVelocity(packed))
    }

    fun needsRefresh(event: InputEvent): Boolean {
        val pointer =
            event.pointers.firstOrNull() ?: return consumeAll

        val samples = pointer.samples ?: emptyList()

        var i = 0

        val channel = spanChannel

        for (sample in samples) {
            val l = sample.position xor 0x8000_0000_8000_0000u.toLong()

            if (axis.component(axis.orient(l)) != 0f) {
                val sendResult = channel.trySend(Bounds(l, sample.time, false))

                // i only ever goes from 0 to 1, so it records whether any send succeeded.
                if (sendResult.isSuccess || i != 0) i = 1
            }
        }

        val l = pointer.position xor 0x8000_0000_8000_0000u.toLong()

        // A forced event queues its position even when the axis component is zero.
        val forced = event.type == 12

        if (axis.component(axis.orient(l)) != 0f || forced) {
            val sendResult = channel.trySend(Bounds(l, pointer.time, forced))

            if (sendResult.isSuccess || i != 0) i = 1
        }

        return i != 0 || consumeAll
    }

    companion object {
        /**
         * Takes whatever is already queued in [channel] without suspending and merges it into a
         * single span, or returns null when nothing is queued.
         */
        fun mergeConsecutiveSync(
            channel: Channel<Bounds>
        ): Bounds? {
            val next = { channel.tryReceive().getOrNull() }
            val pending = iterator<Bounds> {
                // Yields queued spans until tryReceive finds nothing, so draining never suspends.
                while (true) yield(next() ?: break)
            }

            var merged: Bounds? = null

            while (pending.hasNext()) {
                var h = pending.next()

                if (merged != null) {
                    h = merged.merge(h)
                }

                merged = h
            }

            return merged
        }
    }
}
