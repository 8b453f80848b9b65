/*
 * Turns the shared transfer state held in TransferManager into system notifications and decides
 * when the transfer execution should stop. current() and snapshots() both route through snap(),
 * which works out the direction and the file total. progress() and result() build notifications on
 * the two channels that ensureChannels() creates, so it must run before they are posted.
 * installLifecycle() collects snapshots and acts only on terminal phases: it stops the execution,
 * then either clears the progress notification or replaces it with a result.
 */
package pro.norravan.app.notif

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate

import pro.norravan.app.MainActivity
import pro.norravan.app.R
import pro.norravan.app.core.Format
import pro.norravan.app.core.TransferManager
import pro.norravan.app.core.TransferManager.Phase
import pro.norravan.app.service.TransferExecution

/**
 * The user-visible system notifications for the transfer [Phase]: one ongoing `progress`
 * notification while a transfer runs, then one completion / failure notification.
 * The same snapshot drives the notification and decides when to stop the transfer execution.
 */
object TransferNotifications {
    /**
     * installLifecycle posts the result notification under this same ID, so the result replaces
     * whatever notification currently holds it.
     */
    const val PROGRESS_ID = 100
    private const val CHANNEL_PROGRESS = "transfer_progress"
    private const val CHANNEL_RESULT = "transfer_result"

    /** A point-in-time read of the transfer state. */
    data class Snap(
        val sending: Boolean,
        val phase: Phase,
        val doneBytes: Long,
        val totalBytes: Long,
        val speedBps: Long,
        val filesDone: Int,
        val filesTotal: Int,
    ) {
        /**
         * Idle counts as terminal too, so a return to Idle with no result also stops the
         * execution.
         */
        val terminal: Boolean
            get() = phase is Phase.Done || phase is Phase.Failed || phase is Phase.Idle
    }

    /**
     * Each flow's value is read separately, so the fields can come from slightly different
     * moments. A null progress reads as 0 of 0 bytes.
     */
    fun current(): Snap =
        snap(
            TransferManager.phase.value,
            TransferManager.direction.value,
            TransferManager.progress.value?.doneBytes ?: 0,
            TransferManager.progress.value?.totalBytes ?: 0,
            TransferManager.speedBps.value,
            TransferManager.doneFiles.value.size,
        )

    /**
     * combine emits only after all five flows have a value, then again whenever any of them
     * changes.
     */
    fun snapshots(): Flow<Snap> =
        combine(
            TransferManager.phase,
            TransferManager.direction,
            TransferManager.progress,
            TransferManager.speedBps,
            TransferManager.doneFiles,
        ) { phase, dir, prog, speed, done ->
            snap(phase, dir, prog?.doneBytes ?: 0, prog?.totalBytes ?: 0, speed, done.size)
        }

    internal fun snap(
        phase: Phase,
        dir: TransferManager.Direction,
        doneBytes: Long,
        totalBytes: Long,
        speed: Long,
        filesDone: Int,
    ): Snap {
        val sending = dir == TransferManager.Direction.SEND
        // hostFiles and catalog are read once at build time and are not combined, so a change to
        // them alone emits no new snapshot.
        val filesTotal = if (sending) TransferManager.hostFiles.value.size else TransferManager.catalog.value.size
        return Snap(sending, phase, doneBytes, totalBytes, speed, filesDone, filesTotal)
    }

    fun ensureChannels(context: Context) {
        // The !! throws if the NotificationManager service is missing. Creating a channel that
        // already exists is allowed, so this can run more than once.
        val nm = context.getSystemService(NotificationManager::class.java)!!
        nm.createNotificationChannel(
            NotificationChannel(CHANNEL_PROGRESS, context.getString(R.string.mobile_channel_progress), NotificationManager.IMPORTANCE_LOW),
        )
        nm.createNotificationChannel(
            NotificationChannel(CHANNEL_RESULT, context.getString(R.string.mobile_channel_result), NotificationManager.IMPORTANCE_DEFAULT),
        )
    }

    /** The ongoing progress notification for the foreground service. */
    fun progress(context: Context, snap: Snap): Notification {
        // Multiplying before dividing keeps the percent exact, e.g. 250 of 1000 bytes gives 25000
        // / 1000 = 25. A zero or negative total gives 0 instead of dividing by zero.
        val percent = if (snap.totalBytes > 0) (snap.doneBytes * 100 / snap.totalBytes).toInt() else 0
        // Connecting, Waiting and Reconnecting show a fixed status line. Every other phase shows
        // bytes, speed and the file count.
        val line = when (snap.phase) {
            is Phase.Connecting -> context.getString(R.string.status_connecting)
            is Phase.Waiting -> context.getString(R.string.status_waiting_receivers)
            is Phase.Reconnecting -> context.getString(R.string.mobile_peer_paused)
            else -> buildString {
                append(context.getString(R.string.mobile_progress_line, Format.bytes(snap.doneBytes), Format.bytes(snap.totalBytes), Format.speed(snap.speedBps)))
                // The file ratio is left off when the total is 0, e.g. before the file list is
                // known.
                if (snap.filesTotal > 0) {
                    append(" · ").append(context.getString(R.string.mobile_files_ratio, snap.filesDone, snap.filesTotal))
                }
            }
        }
        // The bar goes indeterminate when the total is unknown (0 or less). setOnlyAlertOnce keeps
        // the frequent updates from sounding each time.
        return NotificationCompat.Builder(context, CHANNEL_PROGRESS)
            .setSmallIcon(if (snap.sending) android.R.drawable.stat_sys_upload else android.R.drawable.stat_sys_download)
            .setContentTitle(
                context.getString(
                    when {
                        // The order matters: Waiting and Connecting get their own titles, while
                        // Reconnecting and transfer phases fall through to sending or receiving.
                        snap.phase is Phase.Waiting -> R.string.mobile_notif_waiting
                        snap.phase is Phase.Connecting -> R.string.mobile_notif_connecting
                        snap.sending -> R.string.mobile_notif_sending
                        else -> R.string.mobile_notif_receiving
                    },
                ),
            )
            .setContentText(line)
            .setProgress(100, percent, snap.totalBytes <= 0)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(openApp(context))
            .build()
    }

    /** The single completion / failure notification fired when a transfer terminates. */
    fun result(context: Context, snap: Snap): Notification {
        // Done shows its summary and Failed its message. Any other phase gets the generic title
        // with an empty body.
        val (title, body) = when (val p = snap.phase) {
            is Phase.Done -> context.getString(R.string.mobile_transfer_complete) to p.summary
            is Phase.Failed -> context.getString(R.string.mobile_transfer_failed) to p.message
            else -> context.getString(R.string.mobile_transfer_finished) to ""
        }
        return NotificationCompat.Builder(context, CHANNEL_RESULT)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(openApp(context))
            .build()
    }

    fun notify(context: Context, id: Int, notification: Notification) {
        // On Android 13 and later, nothing is posted without the POST_NOTIFICATIONS grant. Older
        // versions post without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return // permission denied — skip silently
        }
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    fun cancel(context: Context, id: Int) {
        NotificationManagerCompat.from(context).cancel(id)
    }

    /** Tapping any transfer notification opens the app. */
    private fun openApp(context: Context): PendingIntent =
        PendingIntent.getActivity(
            context, 0,
            Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    /** Application-scoped lifecycle cleanup. */
    private val lifecycleScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Uses the application context so the collector does not hold an Activity. If nothing is busy
     * at install time, it stops the execution and clears any progress notification left over.
     */
    fun installLifecycle(context: Context) {
        val app = context.applicationContext
        if (!TransferManager.isBusy) {
            TransferExecution.stop(app)
            cancel(app, PROGRESS_ID)
        }
        // Each call starts another collector in the shared scope.
        lifecycleScope.launch {
            // conflate drops snapshots the collector has not reached yet, so only the latest state
            // is acted on.
            snapshots()
                .conflate()
                .collect { snap ->
                    if (!snap.terminal) return@collect
                    TransferExecution.stop(app)
                    // Idle only clears the notification. Done and Failed replace it with the
                    // result under PROGRESS_ID.
                    if (snap.phase is Phase.Idle) cancel(app, PROGRESS_ID)
                    else notify(app, PROGRESS_ID, result(app, snap))
                }
        }
    }
}
