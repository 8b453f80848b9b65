package pro.norravan.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import java.util.Locale
import pro.norravan.app.R
import pro.norravan.app.core.Format
import pro.norravan.app.core.History
import pro.norravan.app.core.TransferManager
import pro.norravan.app.core.TransferManager.Phase
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.Tone

/** A cancel stays on the card this long after it ended, unless dismissed. */
private const val CANCEL_SHOWN_MS = 10 * 60_000L

/** Lower-cased failure-message fragments that mean the device ran out of storage. */
private val NO_SPACE_HINTS = listOf(
    "enospc", "no space left", "not enough space", "insufficient space",
    "insufficient storage", "out of disk", "disk full", "storage full",
)

/**
 * The transfer card's model, built from [TransferManager]'s live state. With no transfer running
 * it shows the latest [History] entry if that is a cancel under ten minutes old whose id is not
 * [dismissedCancelId]; otherwise the empty state.
 */
@Composable
fun rememberActivityUi(dismissedCancelId: String? = null): ActivityUi {
    val phase by TransferManager.phase.collectAsState()
    val direction by TransferManager.direction.collectAsState()
    val progress by TransferManager.progress.collectAsState()
    val speed by TransferManager.speedBps.collectAsState()
    val path by TransferManager.pathInfo.collectAsState()
    val catalog by TransferManager.catalog.collectAsState()
    val hostFiles by TransferManager.hostFiles.collectAsState()
    val doneFiles by TransferManager.doneFiles.collectAsState()
    val paused by TransferManager.paused.collectAsState()
    val history by History.entries.collectAsState()
    val online by rememberDeviceOnline()

    val sending = direction == TransferManager.Direction.SEND
    val live = TransferManager.isLive(phase)
    // name, size, done — the order TransferCard destructures.
    val files = remember(sending, catalog, hostFiles, doneFiles) {
        val rows = if (sending) hostFiles.map { it.name to it.size } else catalog.map { it.name to it.size }
        rows.map { (name, size) -> Triple(name, size, name in doneFiles) }
    }
    val last = history.firstOrNull()
    val state = when (val p = phase) {
        Phase.Idle ->
            if (last != null && last.result == History.Result.CANCELLED && last.id != dismissedCancelId &&
                System.currentTimeMillis() - last.endedAt < CANCEL_SHOWN_MS
            ) ActivityState.CANCELLED else ActivityState.EMPTY
        is Phase.Waiting -> ActivityState.WAITING
        is Phase.Connecting -> ActivityState.CONNECTING
        is Phase.Active -> when {
            paused -> ActivityState.PAUSED
            p.reconnected -> ActivityState.RECOVERED
            else -> ActivityState.ACTIVE
        }
        is Phase.Reconnecting -> if (online) ActivityState.UNSTABLE else ActivityState.OFFLINE
        is Phase.Done -> ActivityState.SUCCESS
        is Phase.Failed -> {
            val message = p.message.lowercase(Locale.ROOT)
            if (NO_SPACE_HINTS.any { it in message }) ActivityState.NO_SPACE else ActivityState.SEND_ERROR
        }
    }

    // The session's byte counts are for the whole transfer; the file list's sizes stand in until
    // a total is reported.
    val fileTotal = files.sumOf { it.second }
    val total = progress?.totalBytes?.takeIf { it > 0L } ?: fileTotal
    val done = progress?.doneBytes ?: 0L
    val fraction = if (total > 0L) (done.toFloat() / total).coerceIn(0f, 1f) else 0f
    val statusLine = when {
        state == ActivityState.PAUSED || state == ActivityState.UNSTABLE || state == ActivityState.OFFLINE ->
            stringResource(R.string.mobile_progress_saved)
        speed <= 0L -> ""
        total > done -> Format.speed(speed) + " · " +
            stringResource(R.string.mobile_eta_left, shortDuration((total - done) / speed))
        else -> Format.speed(speed)
    }
    val route = path?.let {
        stringResource(if (it.relayed) R.string.mobile_path_relay else R.string.mobile_path_p2p) +
            " · " + it.transport.uppercase(Locale.ROOT) + (if (it.ipv6 == true) " · IPv6" else "")
    } ?: "—"
    val inFlight = state in setOf(
        ActivityState.ACTIVE, ActivityState.PAUSED, ActivityState.UNSTABLE,
        ActivityState.OFFLINE, ActivityState.RECOVERED, ActivityState.CONNECTING,
    )
    val progressUi = if (total > 0L && inFlight) ProgressUi(
        fraction = fraction,
        percent = "${(fraction * 100).toInt()}%",
        statusLine = statusLine,
        transferred = stringResource(R.string.mobile_bytes_of, Format.bytes(done), Format.bytes(total)),
        route = route,
        filesLine = stringResource(R.string.mobile_files_ratio, files.count { it.third }, files.size),
        indeterminate = state == ActivityState.CONNECTING && fileTotal == 0L,
    ) else null

    val currentName = progress?.currentFile.orEmpty()
    val currentFile = if (currentName.isNotEmpty() && live) CurrentFileUi(
        name = currentName,
        detail = Format.bytes(files.firstOrNull { it.first == currentName }?.second ?: progress?.totalBytes ?: 0L),
        done = currentName in doneFiles,
    ) else null

    val tone = when (state) {
        ActivityState.EMPTY, ActivityState.WAITING, ActivityState.PAUSED, ActivityState.CANCELLED -> Tone.NEUTRAL
        ActivityState.CONNECTING, ActivityState.ACTIVE -> Tone.ACCENT
        ActivityState.UNSTABLE -> Tone.WARNING
        ActivityState.OFFLINE, ActivityState.SEND_ERROR, ActivityState.NO_SPACE -> Tone.DANGER
        ActivityState.RECOVERED, ActivityState.SUCCESS -> Tone.SUCCESS
    }
    val icon = when (state) {
        ActivityState.EMPTY -> NorravanIcons.activity
        ActivityState.WAITING -> NorravanIcons.clock
        ActivityState.CONNECTING, ActivityState.RECOVERED -> NorravanIcons.refresh
        ActivityState.ACTIVE -> if (sending) NorravanIcons.arrowUp else NorravanIcons.download
        ActivityState.PAUSED -> NorravanIcons.pause
        ActivityState.UNSTABLE, ActivityState.OFFLINE -> NorravanIcons.wifiOff
        ActivityState.SEND_ERROR -> NorravanIcons.alertCircle
        ActivityState.NO_SPACE -> NorravanIcons.hardDrive
        ActivityState.SUCCESS -> NorravanIcons.check
        ActivityState.CANCELLED -> NorravanIcons.close
    }

    val fileCount = if (files.isEmpty()) "" else " · " + stringResource(R.string.mobile_file_count, files.size)
    val eyebrow = when (state) {
        ActivityState.EMPTY, ActivityState.CANCELLED -> stringResource(R.string.mobile_nav_activity)
        ActivityState.SUCCESS -> stringResource(R.string.mobile_done) + fileCount
        else -> stringResource(if (sending) R.string.mobile_sending else R.string.mobile_receiving) + fileCount
    }
    val title = stringResource(
        when (state) {
            ActivityState.EMPTY -> R.string.mobile_history_empty
            ActivityState.WAITING -> R.string.mobile_notif_waiting
            ActivityState.CONNECTING -> R.string.mobile_notif_connecting
            ActivityState.ACTIVE -> if (sending) R.string.mobile_notif_sending else R.string.mobile_notif_receiving
            ActivityState.PAUSED -> R.string.mobile_state_paused_title
            ActivityState.UNSTABLE -> R.string.mobile_state_unstable_title
            ActivityState.OFFLINE -> R.string.mobile_state_offline_title
            ActivityState.RECOVERED -> R.string.mobile_state_recovered_title
            ActivityState.SEND_ERROR -> R.string.mobile_transfer_failed
            ActivityState.NO_SPACE -> R.string.mobile_state_no_space_title
            ActivityState.SUCCESS -> if (sending) R.string.mobile_state_sent_title else R.string.mobile_state_received_title
            ActivityState.CANCELLED -> R.string.mobile_state_cancelled_title
        }
    )
    val p = phase
    val message = when (state) {
        ActivityState.EMPTY -> stringResource(R.string.mobile_history_empty_body)
        ActivityState.WAITING -> stringResource(R.string.mobile_state_waiting_body)
        ActivityState.CONNECTING -> stringResource(R.string.mobile_state_connecting_body)
        ActivityState.ACTIVE ->
            stringResource(if (path?.relayed == true) R.string.mobile_state_relay_body else R.string.mobile_state_direct_body)
        ActivityState.RECOVERED -> stringResource(R.string.mobile_state_recovered_body)
        ActivityState.PAUSED -> stringResource(R.string.mobile_state_paused_body)
        ActivityState.UNSTABLE -> stringResource(R.string.mobile_state_unstable_body) +
            if (p is Phase.Reconnecting) " " + stringResource(
                R.string.mobile_retry_attempt, p.attempt.toString(), ((p.delayMs + 999u) / 1000u).toString(),
            ) else ""
        ActivityState.OFFLINE -> stringResource(R.string.mobile_state_offline_body)
        ActivityState.SEND_ERROR -> (p as? Phase.Failed)?.message.orEmpty()
        ActivityState.NO_SPACE -> stringResource(R.string.mobile_state_no_space_body)
        ActivityState.SUCCESS -> (p as? Phase.Done)?.summary.orEmpty()
        ActivityState.CANCELLED -> stringResource(R.string.mobile_state_cancelled_body)
    }

    // Pause is offered only on the receiving side; only it pauses the session itself.
    val primary = when (state) {
        ActivityState.WAITING ->
            if (sending) ActionUi(TransferAction.SHOW_CODE, stringResource(R.string.mobile_show_code)) else null
        ActivityState.ACTIVE, ActivityState.RECOVERED ->
            if (sending) null else ActionUi(TransferAction.PAUSE, stringResource(R.string.client_pause), NorravanIcons.pause)
        ActivityState.PAUSED -> ActionUi(TransferAction.RESUME, stringResource(R.string.client_resume), NorravanIcons.download)
        ActivityState.OFFLINE ->
            ActionUi(TransferAction.NETWORK_SETTINGS, stringResource(R.string.mobile_network_settings), NorravanIcons.settings)
        ActivityState.SEND_ERROR -> ActionUi(TransferAction.RETRY, stringResource(R.string.mobile_try_again), NorravanIcons.refresh)
        ActivityState.NO_SPACE ->
            ActionUi(TransferAction.MANAGE_STORAGE, stringResource(R.string.mobile_manage_storage), NorravanIcons.hardDrive)
        ActivityState.SUCCESS -> ActionUi(TransferAction.DISMISS, stringResource(R.string.mobile_done), NorravanIcons.check)
        ActivityState.CANCELLED ->
            ActionUi(TransferAction.START_AGAIN, stringResource(R.string.mobile_start_again), NorravanIcons.refresh)
        ActivityState.EMPTY, ActivityState.CONNECTING, ActivityState.UNSTABLE -> null
    }
    // A live transfer can always be cancelled; the error, no-space and cancelled cards can be closed.
    val secondary = when {
        live -> ActionUi(TransferAction.CANCEL, stringResource(R.string.mobile_cancel_transfer), danger = true)
        state == ActivityState.SEND_ERROR || state == ActivityState.NO_SPACE || state == ActivityState.CANCELLED ->
            ActionUi(TransferAction.DISMISS, stringResource(R.string.common_close))
        else -> null
    }

    return ActivityUi(
        state = state, tone = tone, icon = icon, eyebrow = eyebrow, title = title, message = message,
        sending = sending, live = live, progress = progressUi, currentFile = currentFile,
        primary = primary, secondary = secondary, files = files,
    )
}
