/*
 * Starts and stops a single background transfer under one fixed job id. On API 34 and above, start
 * schedules a user-initiated job; on older versions it starts TransferDataSyncService in the
 * foreground. Stop cancels the job and stops the service, ignoring failures from either.
 */
package pro.norravan.app.service

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import pro.norravan.app.notif.TransferNotifications

object TransferExecution {
    /**
     * Shared by start and stop so that cancel reaches the job start scheduled; scheduling again
     * with this id replaces a pending job.
     */
    private const val JOB_ID = 1001

    fun stop(context: Context) {
        // Each step is wrapped on its own, so a failure here still lets the service stop below
        // run.
        runCatching { context.getSystemService(JobScheduler::class.java)!!.cancel(JOB_ID) }
        runCatching { context.stopService(Intent(context, TransferDataSyncService::class.java)) }
    }

    fun start(context: Context, estimatedRxBytes: Long = 0L, estimatedTxBytes: Long = 0L) {
        TransferNotifications.ensureChannels(context)
        // API 34+ runs the transfer as a user-initiated job; older versions use a foreground service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Byte estimates of zero or less become NETWORK_BYTES_UNKNOWN, so start(context) with
            // the defaults reports unknown for both directions.
            val job = JobInfo.Builder(JOB_ID, ComponentName(context, TransferJobService::class.java))
                .setUserInitiated(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setEstimatedNetworkBytes(
                    if (estimatedRxBytes > 0) estimatedRxBytes else JobInfo.NETWORK_BYTES_UNKNOWN.toLong(),
                    if (estimatedTxBytes > 0) estimatedTxBytes else JobInfo.NETWORK_BYTES_UNKNOWN.toLong(),
                )
                .build()
            context.getSystemService(JobScheduler::class.java)!!.schedule(job)
        } else {
            context.startForegroundService(Intent(context, TransferDataSyncService::class.java))
        }
    }
}
