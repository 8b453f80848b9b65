/*
 * Builds the Compose screen for sending files. Picks from the document or media picker are copied
 * off the main thread into staged files. Starting a send asks TransferManager for a code, copies
 * it, and turns the screen into a live view that follows the manager's phase, progress, speed,
 * route and done-file flows. SendScreen keeps the local state (staged list, code, QR toggle, list
 * expansion, sign-in prompt) and shows one of three layouts: live, empty picker, or ready summary.
 * LiveSend maps each phase to a state card, and reset clears finished manager state before the
 * next round.
 */
package pro.norravan.app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.norravan.app.MainActivity
import pro.norravan.app.R
import pro.norravan.app.core.Format
import pro.norravan.app.core.Staging
import pro.norravan.app.core.TransferManager
import pro.norravan.app.core.copyCodeSensitive
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.NorravanSurface
import pro.norravan.app.ui.components.FileRow
import pro.norravan.app.ui.components.GhostButton
import pro.norravan.app.ui.components.PrimaryButton
import pro.norravan.app.ui.components.SecondaryButton
import pro.norravan.app.ui.components.Tone
import pro.norravan.app.ui.components.fileKindOf
import pro.norravan.app.ui.theme.*

@Composable
fun SendScreen(nav: NavController) {
    val t = LocalNorravanTokens.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These three flows are collected so that recomposition follows the manager. Direction gates
    // the live view, phase enables or disables Start, and hostFiles fills the list when nothing is
    // staged.
    val phase by TransferManager.phase.collectAsState()
    val direction by TransferManager.direction.collectAsState()
    val hostFiles by TransferManager.hostFiles.collectAsState()

    // The transfer code is restored when returning to a send that is already under way.
    var staging by remember { mutableStateOf(false) }
    // Each pick appends to this list instead of replacing it. Every entry's path is passed to
    // send, and its name and size feed the visible selection.
    var staged by remember { mutableStateOf<List<Staging.StagedFile>>(emptyList()) }
    // The initial value is read once from the manager's current values, not collected. For
    // example, with direction SEND and phase Active, the manager's code is restored. With phase
    // Idle or any other direction it starts empty. A non-empty code is half of the isLive test
    // below.
    var code by remember {
        mutableStateOf(
            if (TransferManager.direction.value == TransferManager.Direction.SEND &&
                TransferManager.phase.value !is TransferManager.Phase.Idle
            ) TransferManager.code.value else "",
        )
    }
    // Besides revealing the QR, this key drives the FLAG_SECURE effect further down.
    var showQr by remember { mutableStateOf(false) }
    // When false, the ready list shows only the first three files plus a "more" button.
    var expanded by remember { mutableStateOf(false) }
    var askSignIn by remember { mutableStateOf(false) }

    // An empty result, such as a dismissed picker, returns before staging is set, so the buttons
    // never flicker to the preparing state. Copying runs on the IO dispatcher. The result is
    // appended and the flag cleared back on the composition scope, so state writes stay off the IO
    // thread.
    fun stageUris(uris: List<Uri>) {
        if (uris.isEmpty()) return
        staging = true
        scope.launch {
            val out = withContext(Dispatchers.IO) { Staging.stage(context, uris) }
            staged = staged + out
            staging = false
        }
    }

    // Notification permission is requested only when the context resolves to MainActivity. The
    // returned code is stored before it is copied, and a non-empty code is what makes isLive true
    // once the manager reports direction SEND.
    fun startHosting() {
        (context.findActivity() as? MainActivity)?.ensureNotificationPermission()
        code = TransferManager.send(context, staged.map { it.path })
        copyCodeSensitive(context, code)
        Toast.makeText(context, context.getString(R.string.mobile_code_copied_send), Toast.LENGTH_LONG).show()
    }

    // The manager's finished state is cleared first, then local state. Cancel and retry pass
    // keepFiles = true so the same files can be sent again. Done passes false and drops the
    // selection.
    fun reset(keepFiles: Boolean) {
        TransferManager.clearFinished()
        code = ""
        showQr = false
        expanded = false
        if (!keepFiles) staged = emptyList()
    }

    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        stageUris(uris)
    }
    // Restricted to images and video by the request built at launch time.
    val mediaPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        stageUris(uris)
    }
    // A file share can land before the Send page is composing; consume it once.
    val pendingShare by Staging.pendingShare.collectAsState()
    // The effect reruns each time the pending-share value changes. When consumePendingShare yields
    // null the effect ends. A share that arrives while a code is active is still consumed but not
    // staged, so it is dropped.
    LaunchedEffect(pendingShare) {
        val uris = Staging.consumePendingShare() ?: return@LaunchedEffect
        if (code.isEmpty()) stageUris(uris)
    }

    // Every change of showQr disposes the previous effect, which clears FLAG_SECURE, and then adds
    // the flag again only when the QR is shown. Leaving the screen clears it as well, so the flag
    // never outlives the QR view.
    DisposableEffect(showQr) {
        val window = context.findActivity()?.window
        if (showQr && window != null) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        onDispose { if (window != null) window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }

    // Both conditions are needed. A code alone is not enough, so a transfer in the other direction
    // never shows the send view.
    val isLive = code.isNotEmpty() && (direction == TransferManager.Direction.SEND)
    // Staged files win. With nothing staged, for example after coming back to a running send, the
    // live list falls back to the host's files; once that send is acknowledged nothing is selected.
    val selection = if (staged.isNotEmpty()) {
        // Staged entries are mapped in order, which lets the ready list below match row index i to
        // staged[i].
        staged.map { it.name to it.size }
    } else if (isLive) {
        hostFiles.map { it.name to it.size }
    } else emptyList()

    // The content scrolls because a long expanded file list can exceed the screen height.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = screenGutter)
            .padding(bottom = 24.dp),
    ) {
        // The eyebrow switches between the pick step and the live step. The "change selection"
        // action appears only before sending with something selected. It relaunches the file
        // picker, whose result is appended to the staged list.
        FlowHeader(
            title = stringResource(R.string.page_send_title),
            eyebrow = stringResource(
                if (isLive) R.string.mobile_send_step_live else R.string.mobile_send_step_pick,
            ),
            action = if (!isLive && selection.isNotEmpty()) {
                {
                    GhostButton(
                        stringResource(R.string.mobile_change_selection),
                        onClick = { filePicker.launch(arrayOf("*/*")) },
                    )
                }
            } else null,
        )

        if (isLive) {
            // Cancel tells the manager first and then resets with the files kept. Done drops them,
            // and retry keeps them so Start can be pressed again.
            LiveSend(
                phase = phase,
                code = code,
                files = selection,
                showQr = showQr,
                onToggleQr = { showQr = !showQr },
                onCancel = {
                    TransferManager.cancel()
                    reset(keepFiles = true)
                },
                onDone = { reset(keepFiles = false) },
                onRetry = { reset(keepFiles = true) },
            )
            // Exits the Column content early, so the picker and the ready summary are never
            // composed under the live view.
            return@Column
        }

        // Reached only when nothing is staged and no send is live.
        if (selection.isEmpty()) {
            EmptySelection(
                staging = staging,
                onPickFiles = { filePicker.launch(arrayOf("*/*")) },
                onPickMedia = {
                    mediaPicker.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo),
                    )
                },
            )
        } else {
            // Ready to send.
            SelectionSummary(selection)
            Spacer(Modifier.height(12.dp))

            // For example, five files with expanded false show three rows, and the button below
            // offers the remaining two.
            val shown = if (expanded) selection else selection.take(3)
            // The index picks the staged entry for the same row. Outside the live view the
            // selection here is built from staged, so the positions line up.
            shown.forEachIndexed { i, (name, size) ->
                val file = staged.getOrNull(i)
                FileRow(
                    name = name,
                    size = size,
                    modifier = Modifier.padding(bottom = 7.dp),
                    trailing = if (file != null) {
                        {
                            RemoveButton(name) {
                                // The filter compares by identity (!==), so it removes only this
                                // exact entry even if another entry holds equal values.
                                staged = staged.filter { it !== file }
                                // The file is deleted on the IO dispatcher, and runCatching keeps
                                // a failed delete from surfacing. The list update above has
                                // already removed the row.
                                scope.launch(Dispatchers.IO) {
                                    // Only host-staged temp copies are owned by the app.
                                    if (file.path.isNotEmpty()) {
                                        runCatching { File(file.path).delete() }
                                    }
                                }
                            }
                        }
                    } else null,
                )
            }
            // The label count is the hidden remainder, selection.size - 3. Once expanded, the
            // button disappears and there is no collapse.
            if (!expanded && selection.size > 3) {
                GhostButton(
                    stringResource(R.string.mobile_more_files, selection.size - 3),
                    icon = NorravanIcons.chevronRight,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { expanded = true },
                )
            }

            Spacer(Modifier.height(6.dp))
            FlowNote(NorravanIcons.shieldCheck, stringResource(R.string.mobile_invite_note))

            // The click first checks signInRequired. When it returns true, only the dialog opens
            // and hosting does not start. The user has to come back and press Start again after
            // signing in.
            Spacer(Modifier.height(10.dp))
            // Disabled while a pick is still staging or the manager reports a transfer in
            // progress. The collected phase is read so that the end of a cancel enables it again.
            PrimaryButton(
                stringResource(R.string.mobile_start_send),
                enabled = !staging && !TransferManager.isLive(phase),
                icon = NorravanIcons.send,
                onClick = {
                    if (signInRequired()) askSignIn = true else startHosting()
                },
            )
            Spacer(Modifier.height(9.dp))
            Text(
                stringResource(R.string.mobile_send_footnote),
                style = MaterialTheme.typography.bodySmall,
                color = t.textTertiary,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            // This shows while a later pick, for example from "change selection", is still being
            // copied into the already non-empty list.
            if (staging) {
                Spacer(Modifier.height(10.dp))
                Text(
                    stringResource(R.string.mobile_preparing),
                    style = MaterialTheme.typography.bodySmall,
                    color = t.textSecondary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    // Dismissing just closes the dialog and keeps the staged files. Signing in closes it and
    // navigates to the "account" route.
    if (askSignIn) {
        SignInRequiredDialog(
            onDismiss = { askSignIn = false },
            onSignIn = { askSignIn = false; nav.navigate("account") },
        )
    }
}

/**
 * Shows the empty state: an upload mark, a title and body, and two picker buttons. Both buttons
 * are disabled while staging, and the primary label switches to the preparing text in the
 * meantime.
 */
@Composable
private fun EmptySelection(staging: Boolean, onPickFiles: () -> Unit, onPickMedia: () -> Unit) {
    val t = LocalNorravanTokens.current
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 34.dp, end = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box stacks the accent tile and two dots; each child places itself with align inside
        // the 88 dp square.
        Box(
            Modifier.size(88.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Upload mark: an accent tile with two small primary dots.
            NorravanSurface(
                Modifier.size(88.dp),
                shape = RoundedCornerShape(28.dp),
                color = t.surfaceAccent,
                border = t.primary.copy(alpha = 0.30f),
            ) {
                Icon(
                    NorravanIcons.arrowUp,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(30.dp),
                    tint = t.accentText,
                )
            }
            // The larger 8 dp dot sits in the top-end corner. The 5 dp dot below takes the
            // bottom-start corner.
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 15.dp, end = 12.dp)
                    .size(8.dp)
                    .clip(NorravanShapes.pill)
                    .background(t.primary),
            )
            Box(
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 13.dp)
                    .size(5.dp)
                    .clip(NorravanShapes.pill)
                    .background(t.primary),
            )
        }
        Spacer(Modifier.height(20.dp))
        Text(
            stringResource(R.string.mobile_send_pick_title),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(R.string.mobile_send_pick_body),
            style = MaterialTheme.typography.bodyMedium,
            color = t.textSecondary,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(22.dp))
        PrimaryButton(
            if (staging) stringResource(R.string.mobile_preparing) else stringResource(R.string.mobile_choose_files),
            onClick = onPickFiles,
            enabled = !staging,
        )
        Spacer(Modifier.height(9.dp))
        SecondaryButton(
            stringResource(R.string.mobile_choose_media),
            icon = NorravanIcons.fileImage,
            onClick = onPickMedia,
            enabled = !staging,
        )
        Spacer(Modifier.height(18.dp))
        FlowNote(
            NorravanIcons.shieldCheck,
            stringResource(R.string.mobile_send_quality_note),
            Modifier,
            true,
            t.success,
        )
    }
}

/**
 * Shows the file count and the summed size. For example, files of 1000 and 500 bytes pass 1500 to
 * Format.bytes.
 */
@Composable
private fun SelectionSummary(files: List<Pair<String, Long>>) {
    val t = LocalNorravanTokens.current
    NorravanSurface(
        Modifier.fillMaxWidth(),
        shape = NorravanShapes.md,
        color = t.successBg,
        border = t.success.copy(alpha = 0.30f),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.mobile_selected_count, files.size),
                    style = MaterialTheme.typography.labelLarge,
                    color = t.success,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    Format.bytes(files.sumOf { it.second }),
                    style = MaterialTheme.typography.titleMedium,
                    color = t.text,
                )
            }
            Icon(NorravanIcons.check, contentDescription = null, modifier = Modifier.size(21.dp), tint = t.success)
        }
    }
}

/**
 * Uses the shared tapTarget size for the touch area. The content description includes the file
 * name, so each row's button is announced separately.
 */
@Composable
private fun RemoveButton(name: String, onClick: () -> Unit) {
    val t = LocalNorravanTokens.current
    NorravanSurface(
        Modifier.size(tapTarget),
        shape = NorravanShapes.sm,
        color = t.surface,
        onClick = onClick,
    ) {
        Icon(
            NorravanIcons.close,
            contentDescription = stringResource(R.string.mobile_remove_file, name),
            modifier = Modifier
                .align(Alignment.Center)
                .size(18.dp),
            tint = t.textTertiary,
        )
    }
}

/**
 * Collects progress, speed and route from the manager and renders one state card for the current
 * phase. Below the card it lists the files with a tick for each finished one.
 */
@Composable
private fun LiveSend(
    phase: TransferManager.Phase,
    code: String,
    files: List<Pair<String, Long>>,
    showQr: Boolean,
    onToggleQr: () -> Unit,
    onCancel: () -> Unit,
    onDone: () -> Unit,
    onRetry: () -> Unit,
) {
    val progress = TransferManager.progress.collectAsState().value
    val speed = TransferManager.speedBps.collectAsState().value
    val path = TransferManager.pathInfo.collectAsState().value
    val eyebrow = stringResource(R.string.mobile_sending)
    // A missing progress value counts as zero bytes on both sides.
    val total = progress?.totalBytes ?: 0L
    val done = progress?.doneBytes ?: 0L
    // A zero total gives 0 instead of dividing by zero. For example, 25 of 100 bytes gives 0.25.
    val fraction = if (total > 0) done.toFloat() / total.toFloat() else 0f
    val metrics = listOf(
        stringResource(R.string.mobile_metric_transferred) to
            stringResource(R.string.mobile_bytes_of, Format.bytes(done), Format.bytes(total)),
        stringResource(R.string.mobile_metric_route) to
            stringResource(
                when {
                    // No route info yet shows "connecting". A relayed route shows "relay", and any
                    // other route shows "p2p".
                    path == null -> R.string.status_connecting
                    path?.relayed == true -> R.string.mobile_path_relay
                    else -> R.string.mobile_path_p2p
                },
            ),
    )

    // Waiting and Connecting share one card that still shows the code, so the receiver can get it.
    // Active shows live speed. Reconnecting shows the saved-progress text where the speed would
    // be.
    when (phase) {
        is TransferManager.Phase.Waiting,
        is TransferManager.Phase.Connecting,
        -> {
            FlowStateCard(
                icon = NorravanIcons.clock,
                tone = Tone.ACCENT,
                eyebrow = eyebrow,
                title = stringResource(R.string.mobile_notif_waiting),
                message = stringResource(R.string.mobile_waiting_body),
                secondaryLabel = stringResource(R.string.mobile_cancel_transfer),
                onSecondary = onCancel,
                secondaryDanger = true,
            ) {
                Spacer(Modifier.height(14.dp))
                // The code card appears only in these pre-transfer phases. Once data flows it is
                // no longer shown.
                CodeCard(code, showQr, onToggleQr)
            }
        }
        is TransferManager.Phase.Active -> {
            FlowStateCard(
                icon = NorravanIcons.arrowUp,
                tone = Tone.ACCENT,
                eyebrow = eyebrow,
                title = stringResource(R.string.mobile_sending_title),
                message = stringResource(R.string.mobile_sending_body),
                progress = FlowProgress(fraction, Format.speed(speed), metrics),
                secondaryLabel = stringResource(R.string.mobile_cancel_transfer),
                onSecondary = onCancel,
                secondaryDanger = true,
            ) {
                // Nothing is rendered here when progress or its current file is missing.
                CurrentFile(progress?.currentFile)
            }
        }
        is TransferManager.Phase.Reconnecting -> {
            FlowStateCard(
                icon = NorravanIcons.wifiOff,
                tone = Tone.WARNING,
                eyebrow = eyebrow,
                title = stringResource(R.string.mobile_peer_paused),
                message = stringResource(R.string.mobile_reconnect_body),
                progress = FlowProgress(fraction, stringResource(R.string.mobile_progress_saved), metrics),
                secondaryLabel = stringResource(R.string.mobile_cancel_transfer),
                onSecondary = onCancel,
                secondaryDanger = true,
            )
        }
        is TransferManager.Phase.Done -> {
            // The Done button calls onDone, which resets and drops the staged files.
            FlowStateCard(
                icon = NorravanIcons.check,
                tone = Tone.SUCCESS,
                eyebrow = stringResource(R.string.mobile_done),
                title = stringResource(R.string.mobile_sent_title),
                message = stringResource(R.string.mobile_sent_body),
                celebrate = true,
                primaryLabel = stringResource(R.string.mobile_done),
                primaryIcon = NorravanIcons.check,
                onPrimary = onDone,
            ) {
                Spacer(Modifier.height(10.dp))
                // Shows the manager's summary text for the finished transfer under the card.
                Text(phase.summary, style = MaterialTheme.typography.bodySmall, color = LocalNorravanTokens.current.textTertiary, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
            }
        }
        is TransferManager.Phase.Failed -> {
            // "Try again" calls onRetry, which resets but keeps the files, taking the screen back
            // to the ready layout.
            FlowStateCard(
                icon = NorravanIcons.alertCircle,
                tone = Tone.DANGER,
                eyebrow = eyebrow,
                title = stringResource(R.string.mobile_transfer_failed),
                message = stringResource(R.string.mobile_send_failed_body),
                alert = true,
                primaryLabel = stringResource(R.string.mobile_try_again),
                primaryIcon = NorravanIcons.refresh,
                onPrimary = onRetry,
            ) {
                Spacer(Modifier.height(10.dp))
                // Shows the manager's failure message in the danger colour.
                Text(phase.message, style = MaterialTheme.typography.bodySmall, color = LocalNorravanTokens.current.danger)
            }
        }
        // Idle draws no card, but the file list below is still shown.
        TransferManager.Phase.Idle -> Unit
    }

    // File list with per-file done ticks.
    Spacer(Modifier.height(16.dp))
    if (files.isNotEmpty()) {
        Text(stringResource(R.string.form_files), style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        // Collected only when there are files to list.
        val doneFiles = TransferManager.doneFiles.collectAsState().value
        // Ticks are matched by name, so two listed files with the same name both tick as soon as
        // either name appears in doneFiles.
        files.forEach { (name, size) ->
            FileRow(
                name = name,
                size = size,
                modifier = Modifier.padding(bottom = 7.dp),
                trailing = if (name in doneFiles) {
                    { Icon(NorravanIcons.check, contentDescription = null, modifier = Modifier.size(15.dp), tint = LocalNorravanTokens.current.success) }
                } else null,
            )
        }
    }
}

/**
 * Shows the transfer code with copy, share-link and QR controls. The QR and the share sheet carry
 * the same link built by receiveLink.
 */
@Composable
private fun CodeCard(code: String, showQr: Boolean, onToggleQr: () -> Unit) {
    val t = LocalNorravanTokens.current
    val context = LocalContext.current
    NorravanSurface(
        Modifier.fillMaxWidth(),
        shape = NorravanShapes.md,
        color = t.surfaceAccent,
        border = t.primary.copy(alpha = 0.36f),
    ) {
        Column(Modifier.fillMaxWidth().padding(14.dp)) {
            Text(
                stringResource(R.string.mobile_transfer_code).uppercase(),
                style = eyebrowStyle,
                color = t.accentText,
            )
            Spacer(Modifier.height(8.dp))
            Text(code, style = codeStyle, color = t.text)
            Spacer(Modifier.height(10.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Copying here goes through the same copyCodeSensitive call as startHosting,
                // followed by a short toast.
                SecondaryButton(
                    stringResource(R.string.form_copy),
                    modifier = Modifier.weight(1f),
                    onClick = {
                        copyCodeSensitive(context, code)
                        Toast.makeText(context, context.getString(R.string.common_copied), Toast.LENGTH_SHORT).show()
                    },
                )
                SecondaryButton(
                    stringResource(R.string.mobile_share_link),
                    modifier = Modifier.weight(1f),
                    onClick = { shareLink(context, code) },
                )
            }
            Spacer(Modifier.height(10.dp))
            // Revealing or hiding the QR flips showQr in SendScreen, which also adds or clears
            // FLAG_SECURE on the window. The extra hide button appears only while the QR is
            // revealed.
            QrReveal(content = receiveLink(code), revealed = showQr, onToggle = onToggleQr)
            if (showQr) {
                GhostButton(
                    stringResource(R.string.mobile_hide_qr),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onToggleQr,
                )
            }
            Spacer(Modifier.height(10.dp))
            FlowNote(NorravanIcons.lock, stringResource(R.string.mobile_code_secret_note), iconTint = t.textTertiary)
        }
    }
}

// Shows the name of the file currently being sent, when there is one.
@Composable
private fun CurrentFile(current: String?) {
    // Keeps the text after the last '/', or the whole string if there is none. For example,
    // "docs/a.pdf" becomes "a.pdf". A null, blank or trailing-slash value returns before anything
    // is drawn.
    val leaf = current?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: return
    Spacer(Modifier.height(12.dp))
    FlowCurrentFile(leaf, stringResource(R.string.mobile_sending), iconForName(leaf))
}

/**
 * Video, image and archive kinds get their own icons. Every other kind falls back to the text
 * icon.
 */
private fun iconForName(name: String) = when (fileKindOf(name)) {
    FileKindTone.VIDEO -> NorravanIcons.fileVideo
    FileKindTone.IMAGE -> NorravanIcons.fileImage
    FileKindTone.ARCHIVE -> NorravanIcons.fileArchive
    else -> NorravanIcons.fileText
}

/**
 * Appends the code after '#' in the link. The QR and the share sheet both use this.
 */
private fun receiveLink(code: String) = "https://send.example/r#$code"

/**
 * Builds a plain-text ACTION_SEND intent carrying the receive link and opens the system chooser
 * with no title.
 */
private fun shareLink(context: Context, code: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, receiveLink(code))
    }
    context.startActivity(Intent.createChooser(intent, null))
}

/**
 * Recursively unwraps ContextWrapper layers until it reaches an Activity. It returns null when the
 * chain ends at a context that is neither.
 */
private fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
