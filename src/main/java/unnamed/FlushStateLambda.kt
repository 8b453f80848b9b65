/*
 * Manages the o82 work queues under lock c. clearAll empties the given buffers while releasing or
 * completing their entries, and drainPending moves queue k into a caller's list. runRecomposeLoop
 * loops without exit: it parks its continuation in r until C() reports work, skips the pass unless
 * K() holds, and runs one pass through the frame clock. It then pairs each reference taken from l
 * with its n.g value and disposes leftover state once the lock is released. releaseSlots and
 * completeSlots walk the filled slots of a yn1.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList
import kotlin.coroutines.resume

/**
 * Clears all given lists and sets. Entries of [pendingSum], [fusedPipelines] and [udsReleaseStages] are
 * released through [o82.L]; entries of [momentumStages] get [l80.g] called.
 */
internal fun o82.clearAll(
    pendingSurfaces: MutableList<l80?>,
    pendingStreams: MutableList<l80?>,
    pendingSum: MutableList<l80?>,
    fusedPipelines: yn1,
    momentumStages: yn1,
    easingStages: yn1,
    udsReleaseStages: yn1,
) {
    // Every clear and release below runs in one block under lock c, together with drainPending and
    // the loop's locked blocks.
    synchronized(this.c) {
        pendingSurfaces.clear()
        pendingStreams.clear()
        for (i in pendingSum.indices) {
            val dv = pendingSum[i] as l80
            dv.a()
            this.L(dv)
        }
        pendingSum.clear()
        // Filled slots of fusedPipelines get the same a() then L treatment as pendingSum, and b()
        // then empties the map.
        this.releaseSlots(fusedPipelines)
        fusedPipelines.b()
        // momentumStages entries only get g() and are not passed to L, and easingStages is emptied
        // without touching its entries.
        completeSlots(momentumStages)
        momentumStages.b()
        easingStages.b()
        this.releaseSlots(udsReleaseStages)
        udsReleaseStages.b()
    }
}

/** Move every queued entry of [o82.k] into [out] and clear the queue. */
internal fun o82.drainPending(out: MutableList<om1?>) {
    // out is emptied before the lock is taken, so its old contents are dropped even when k is
    // empty.
    out.clear()
    synchronized(this.c) {
        val src = this.k
        // The copy and the clear of k share one locked block, so an entry added under c lands in
        // either this drain or the next.
        for (i in src.indices) out.add(src[i] as om1)
        src.clear()
    }
}

/** Waits for work, records changes and runs each pass through [frameClock]; never returns. */
internal suspend fun o82.runRecomposeLoop(frameClock: mc) {
    val pendingCompositions = ArrayList<Any?>()
    val pendingInserts = ArrayList<Any?>()
    val pendingApplies = ArrayList<Any?>()
    val lateApplies = yn1()
    val completions = yn1()
    val modified = yn1()
    val modifiedView = if2(modified)
    val alreadyHandled = yn1()
    while (true) {
        // acquires and releases the lock once per pass
        synchronized(c) {}
        if (!C()) {
            // suspend until work is scheduled; resume at once if it already is
            suspendCancellableCoroutine<Unit> { co ->
                val resumeNow = synchronized(c) {
                    // C() is checked again under the lock, so work that arrived after the unlocked
                    // check resumes the continuation at once instead of storing it in r.
                    if (C()) {
                        co
                    } else {
                        r = co
                        null
                    }
                }
                // resume is called after the synchronized block has returned, outside lock c.
                resumeNow?.resume(Unit)
            }
        }
        // Without K(), the pass is skipped and the loop goes back to waiting.
        if (!K()) continue
        frameClock.a(
            m82(
                this,
                modified,
                alreadyHandled,
                pendingCompositions,
                pendingInserts,
                lateApplies,
                pendingApplies,
                completions,
                modifiedView,
            )
        )
        // When l.j() holds, l is snapshotted and cleared, the m trackers and o are reset, and each
        // reference is paired with its n.g value before n is cleared; otherwise rs1.b is used.
        val released: pn1 = synchronized(c) {
            if (l.j()) {
                val refs = ym1.b(l)
                l.a()
                val tracker = m
                (tracker.U as xn1).a()
                (tracker.V as xn1).a()
                o.a()
                val pairs = pn1(refs.b)
                val items = refs.a
                val count = refs.b
                for (index in 0 until count) {
                    val ref = items[index] as om1
                    pairs.a(oy1(ref, n.g(ref)))
                }
                n.a()
                pairs
            } else {
                rs1.b
            }
        }
        // A state left over for a removed reference is disposed by that reference's composition.
        val releasedItems = released.a
        val releasedCount = released.b
        // Disposal runs outside the lock, and pairs whose state is null are skipped.
        for (index in 0 until releasedCount) {
            val pair = releasedItems[index] as oy1
            val ref = pair.T as om1
            val state = pair.U as nm1?
            if (state != null) ref.composition.disposeUnusedMovableContent(state)
        }
        val counters = b
        (counters.U as jh).set(0)
        (counters.V as jj).i(bp1(12))
    }
}

/**
 * keys packs eight one-byte slot markers per Long, and a marker below 128 marks a filled slot
 * whose value is vals[word * 8 + byte]; each such value gets a() and then L.
 */
private fun o82.releaseSlots(map: yn1) {
    val keys = map.a
    val vals = map.b
    val limit = keys.size - 2
    if (limit < 0) return
    for (word in 0..limit) {
        var bits = keys[word]
        // When every byte of the word matches this mask, the word holds no filled slot and is
        // skipped whole.
        if ((bits.inv() shl 7) and bits and -9187201950435737472L != -9187201950435737472L) {
            val base = word shl 3
            // count is 8 before the last word and 7 on it: with limit = 2, (0 - 2).inv() ushr 31
            // is 0 but (2 - 2).inv() ushr 31 is 1.
            val count = 8 - ((word - limit).inv() ushr 31)
            for (i in 0 until count) {
                if ((bits and 255L) < 128L) {
                    val stage = vals[base + i] as l80
                    stage.a()
                    this.L(stage)
                }
                bits = bits shr 8
            }
            // A count of 7 means the last word was just scanned, so the walk ends.
            if (count != 8) return
        }
        if (word == limit) return
    }
}

/**
 * Walks the slots in the same way as releaseSlots, but only calls g() on each filled value.
 */
private fun completeSlots(map: yn1) {
    val keys = map.a
    val vals = map.b
    val limit = keys.size - 2
    if (limit < 0) return
    for (word in 0..limit) {
        var bits = keys[word]
        if ((bits.inv() shl 7) and bits and -9187201950435737472L != -9187201950435737472L) {
            val base = word shl 3
            val count = 8 - ((word - limit).inv() ushr 31)
            for (i in 0 until count) {
                if ((bits and 255L) < 128L) {
                    (vals[base + i] as l80).g()
                }
                bits = bits shr 8
            }
            if (count != 8) return
        }
        if (word == limit) return
    }
}
