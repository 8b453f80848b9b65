/*
 * A flow collector whose `f` handles each emitted value according to `kind`. Kind 0 replaces the
 * work started for the previous value with a new launch. Kind 1 writes a computed boolean. Kind 2
 * drops values until the predicate first fails. Kind 3 drives a transfer job's notifications and
 * byte estimate. The secondary constructor builds kind 4, which passes each value to `j64.b`.
 */
package unnamed

import android.app.job.JobParameters

import kotlinx.coroutines.delay

import pro.norravan.app.service.TransferJobService

class TransferJobCollector(
    val scope: Any?,
    val flowState: Any?,
    val collector: Any?,
    val kind: Int
) : wq0 {

    /**
     * Sets `scope` to `emitContext`, `flowState` to `fw3.d(emitContext)` and `collector` to a
     * `dc2` wrapping the downstream collector, with kind 4.
     */
    constructor(downstream: wq0, emitContext: ac0) :
        this(emitContext, fw3.d(emitContext), dc2(downstream, null, 6), 4)

    override suspend fun f(snapshot: Any?) {
        when (kind) {
            0 -> {
                // Before each new launch, whatever `previous.T` holds receives `d(d5())` and then
                // `A()`. The new launch is then stored in `T`, so only the latest value's work is
                // kept.
                val previous = scope as b92
                (previous.T as s71?)?.let {
                    it.d(d5())
                    it.A()
                }
                val launchScope = flowState as jc0
                previous.T = e54.b(
                    launchScope,
                    null,
                    mc0.UNDISPATCHED,
                    j(collector as sv0, snapshot, launchScope, null, 1),
                    1
                )
            }

            1 -> {
                // When disabled, the value becomes false without calling the stored function.
                val enabled = snapshot as Boolean
                val source = flowState as u33
                (scope as a52).value = if (enabled) {
                    ((collector as do1).value as sv0).invoke(source.a.h(), source.d.value) as Boolean
                } else {
                    false
                }
            }

            2 -> {
                val matched = scope as x82
                val downstream = flowState as wq0
                // `matched.T` latches. Once one value fails the predicate, that value and all
                // later ones are forwarded. For example, predicate results true, true, false, true
                // forward only the last two values.
                if (matched.T) {
                    downstream.f(snapshot)
                } else if (!((collector as l2).invoke(snapshot) as Boolean)) {
                    matched.T = true
                    downstream.f(snapshot)
                }
            }

            3 -> emitProgress(snapshot as TransferSnapshot)

            else -> j64.b(scope as ac0, snapshot, flowState, collector as dc2)
        }
    }

    private suspend fun emitProgress(snapshot: TransferSnapshot) {
        val parameters = flowState as JobParameters
        val service = scope as TransferJobService
        // On finish, a cancelled transfer removes its notification and any other outcome shows a
        // result notification with id 100. Then `jobFinished` is called with no reschedule, and
        // the job scope is passed to `b94.b` and cleared.
        if (snapshot.isFinished()) {
            if (snapshot.status is TransferCancelled) {
                TransferNotifications.cancelNotification(service)
            } else {
                TransferNotifications.showNotification(
                    service,
                    100,
                    TransferNotifications.buildResultNotification(service, snapshot)
                )
            }
            service.jobFinished(parameters, false)
            service.jobScope?.let { b94.b(it, null) }
            service.jobScope = null
        } else {
            // The byte estimate is reported only once.
            val reported = collector as x82
            // Only the first snapshot with positive `totalBytes` reports an estimate. A zero total
            // leaves the latch open for later snapshots.
            if (!reported.T) {
                val totalBytes = snapshot.totalBytes
                if (totalBytes > 0L) {
                    reported.T = true
                    if (snapshot.enabled) {
                        TransferJobCompat.updateEnabledBytes(service, parameters, totalBytes)
                    } else {
                        TransferJobCompat.updateBytes(service, parameters, totalBytes)
                    }
                }
            }
            TransferJobCompat.setNotification(
                service,
                parameters,
                TransferNotifications.buildProgressNotification(service, snapshot)
            )
            // Waiting one second after each progress update makes collection pause, so the next
            // snapshot is handled at least a second later.
            delay(1000)
        }
    }
}
