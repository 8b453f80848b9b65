package unnamed

import android.app.Notification
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref
import pro.norravan.app.core.TransferManager.Phase
import pro.norravan.app.notif.TransferNotifications
import pro.norravan.app.notif.TransferNotifications.Snap
import pro.norravan.app.service.TransferDataSyncService
import pro.norravan.app.service.TransferJobService

/**
 * The transfer loop of both background forms: the progress notification follows TransferManager, at
 * most once a second, until the transfer ends; then the result is posted (a cancel, which returns to
 * Idle, only clears the notification).
 */
private suspend fun followTransfer(context: Context, onProgress: (Snap) -> Unit): Snap {
    val last = TransferNotifications.snapshots().conflate()
        .onEach { if (!it.terminal) { onProgress(it); delay(1000) } }
        .first { it.terminal }
    if (last.phase is Phase.Idle) TransferNotifications.cancel(context, TransferNotifications.PROGRESS_ID)
    else TransferNotifications.notify(context, TransferNotifications.PROGRESS_ID, TransferNotifications.result(context, last))
    return last
}

/** The job's loop: reports the byte estimate once, keeps the job's notification current, and finishes the job. */
class JobLoop(
    private val service: TransferJobService,
    private val params: JobParameters,
    private val reported: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        followTransfer(service) { snap ->
            // The byte estimate is reported once, when a total is known.
            if (!reported.element && snap.totalBytes > 0) {
                reported.element = true
                if (snap.sending) service.updateEstimatedNetworkBytes(params, JobInfo.NETWORK_BYTES_UNKNOWN.toLong(), snap.totalBytes)
                else service.updateEstimatedNetworkBytes(params, snap.totalBytes, JobInfo.NETWORK_BYTES_UNKNOWN.toLong())
            }
            JobHelper.setNotification(service, params, TransferNotifications.progress(service, snap))
        }
        // false: the job is not rescheduled.
        service.jobFinished(params, false)
        service.scope?.cancel()
        service.scope = null
    }
}

/** The foreground service's loop: keeps the notification current, then leaves the foreground and stops. */
class SyncLoop(private val service: TransferDataSyncService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        followTransfer(service) { snap ->
            TransferNotifications.notify(service, TransferNotifications.PROGRESS_ID, TransferNotifications.progress(service, snap))
        }
        service.stopForeground(Service.STOP_FOREGROUND_DETACH)
        service.stopSelf()
    }
}

object JobHelper {
    /** Shows [notification] as the user-initiated job's notification; it stays after the job ends. */
    @JvmStatic
    fun setNotification(service: JobService, params: JobParameters, notification: Notification) =
        service.setNotification(params, TransferNotifications.PROGRESS_ID, notification, JobService.JOB_END_NOTIFICATION_POLICY_DETACH)
}
