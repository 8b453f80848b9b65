/*
 * Shows the receive flow: the user scans or types a transfer code, connects, and then follows the
 * incoming transfer until it finishes or fails. The code lives in local Compose state. It can be
 * prefilled from ReceivePrefill, offered from the clipboard while the window has focus, and
 * checked by codeIsAcceptable before Connect is enabled. Connect hands the trimmed code to
 * TransferManager.receive. After that the screen is driven by TransferManager's flows: phase and
 * direction switch from JoinForm to LiveReceive. Cancel and finish reset the field to empty, so
 * the form comes back blank once the phase returns to idle.
 */
package pro.norravan.app.ui

import android.content.ClipboardManager
import android.content.Context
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
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import pro.norravan.app.MainActivity
import pro.norravan.app.R
import pro.norravan.app.core.Format
import pro.norravan.app.core.ReceivePrefill
import pro.norravan.app.core.TransferManager
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.NorravanSurface
import pro.norravan.app.ui.components.FileRow
import pro.norravan.app.ui.components.GhostButton
import pro.norravan.app.ui.components.PrimaryButton
import pro.norravan.app.ui.components.StatusSymbol
import pro.norravan.app.ui.components.Tone
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.codeStyle
import pro.norravan.app.ui.theme.screenGutter
import pro.norravan.app.ui.theme.tapTarget
import uniffi.norravan_ffi.codeIsAcceptable
import uniffi.norravan_ffi.parseDeepLink

@Composable
fun ReceiveScreen(nav: NavController) {
    val context = LocalContext.current
    // Both flows are collected because the live view depends on phase and direction together, not
    // on either one alone.
    val phase by TransferManager.phase.collectAsState()
    val direction by TransferManager.direction.collectAsState()

    // Prefill from a pending deep link.
    var code by remember { mutableStateOf(ReceivePrefill.pending.value ?: "") }
    // Set when Connect is pressed but sign-in is required; it only controls whether
    // SignInRequiredDialog is shown below.
    var askSignIn by remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the trimmed text, so trailing spaces never make a
    // valid code fail. It drives both the Connect button's enabled state and the "not valid yet"
    // hint.
    val acceptable = code.trim().let { codeIsAcceptable(it) }

    // Handle a deep link arriving while we are on Receive: prefill the field
    // only (never auto-connect).
    val pending by ReceivePrefill.pending.collectAsState()
    // Keyed on the pending value, so each new deep link replaces whatever the user has typed. A
    // null pending value leaves the field alone. On first composition this writes the same value
    // the initial state already holds.
    LaunchedEffect(pending) { pending?.let { code = it } }
    // Clears the pending prefill when the screen leaves composition, so a link handled here is not
    // applied again on the next visit to Receive.
    DisposableEffect(Unit) { onDispose { ReceivePrefill.clear() } }

    // Read the clipboard only when the window is focused.
    val focused = LocalWindowInfo.current.isWindowFocused
    var clipCode by remember { mutableStateOf<String?>(null) }
    // Runs again on every focus change. Losing focus drops the offer, and regaining it reads the
    // clipboard again; recent Android versions refuse clipboard reads from an app without input
    // focus.
    LaunchedEffect(focused) {
        clipCode = if (focused) clipboardCode(context) else null
    }

    // Done and Failed count as live, so the result cards stay visible until the user clears them.
    // A send in progress does not count, so the join form stays up, with Connect disabled through
    // TransferManager.isBusy.
    val live = direction == TransferManager.Direction.RECEIVE &&
        phase !is TransferManager.Phase.Idle

    // Asks for notification permission only when the context is MainActivity, and does not wait
    // for the answer before starting the receive with the trimmed code.
    fun connect() {
        (context as? MainActivity)?.ensureNotificationPermission()
        TransferManager.receive(context, code.trim())
    }

    // Scroll is applied before the inset padding, so the system-bar padding scrolls along with the
    // content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = screenGutter)
            .padding(bottom = 24.dp),
    ) {
        FlowHeader(
            stringResource(R.string.page_receive_title),
            eyebrow = stringResource(R.string.mobile_receive_eyebrow),
        )

        // Both callbacks reset the field to "" after the manager call, so when live turns false
        // the form shows empty rather than holding the old code.
        if (live) {
            LiveReceive(
                phase = phase,
                onCancel = { TransferManager.cancel(); code = "" },
                onFinish = { TransferManager.clearFinished(); code = "" },
            )
        } else {
            // The clipboard offer is hidden when it already matches the trimmed field. For
            // example, field "AB12 " and clipboard "AB12" hide the offer.
            JoinForm(
                code = code,
                acceptable = acceptable,
                clipCode = clipCode?.takeIf { it != code.trim() },
                onCode = { code = it },
                onScan = { nav.navigate("scan") },
                onPaste = { pasteFrom(context)?.let { code = it } },
                onConnect = {
                    if (signInRequired()) {
                        // Connection is deferred; after signing in on the account screen the user
                        // has to press Connect again.
                        askSignIn = true
                    } else {
                        connect()
                    }
                },
            )
        }
    }

    // Placed outside the Column so the dialog is composed over the screen whichever branch is
    // showing.
    if (askSignIn) {
        SignInRequiredDialog(
            onDismiss = { askSignIn = false },
            onSignIn = { askSignIn = false; nav.navigate("account") },
        )
    }
}

/**
 * Holds no state of its own: the text, validity and clipboard offer come in as parameters, and
 * every change goes back through the callbacks to ReceiveScreen.
 */
@Composable
private fun JoinForm(
    code: String,
    acceptable: Boolean,
    clipCode: String?,
    onCode: (String) -> Unit,
    onScan: () -> Unit,
    onPaste: () -> Unit,
    onConnect: () -> Unit,
) {
    val t = LocalNorravanTokens.current
    // Scan-QR primary action.
    NorravanSurface(
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 88.dp),
        shape = RoundedCornerShape(18.dp),
        color = t.surfaceAccent,
        border = t.primary.copy(alpha = 0.36f),
        onClick = onScan,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 58dp tile whose inner Box fills it with a primary-coloured pill carrying the
            // icon.
            NorravanSurface(
                modifier = Modifier.size(58.dp),
                shape = RoundedCornerShape(16.dp),
                color = t.surface,
                border = t.primary,
            ) {
                Box(
                    modifier = Modifier.fillMaxSize().clip(NorravanShapes.pill).background(t.primary),
                    contentAlignment = Alignment.Center,
                ) { Icon(NorravanIcons.check, null, tint = t.onPrimary, modifier = Modifier.size(14.dp)) }
            }
            Spacer(Modifier.width(12.dp))
            // Weight 1f lets the text column take the space between the tile and the trailing
            // chevron.
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.mobile_scan_qr), style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(4.dp))
                Text(
                    stringResource(R.string.mobile_scan_fastest),
                    color = t.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Icon(NorravanIcons.chevronRight, null, tint = t.textTertiary, modifier = Modifier.size(20.dp))
        }
    }

    FlowDivider(stringResource(R.string.mobile_or_enter_code))
    Text(stringResource(R.string.web_recv_code_label), style = MaterialTheme.typography.labelLarge)
    Spacer(Modifier.height(7.dp))

    // Code field + paste.
    CodeField(code, onCode, onPaste)
    // An empty or blank field shows no error; the hint appears only once something typed is still
    // rejected by codeIsAcceptable.
    if (code.isNotBlank() && !acceptable) {
        Spacer(Modifier.height(6.dp))
        Text(stringResource(R.string.mobile_code_not_valid_yet), color = t.danger, style = MaterialTheme.typography.bodySmall)
    }
    // Clipboard code offer — only when it differs from the field.
    if (clipCode != null) {
        Spacer(Modifier.height(12.dp))
        NorravanSurface(
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 64.dp),
            shape = RoundedCornerShape(14.dp),
            onClick = { onCode(clipCode) },
        ) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 9.dp), verticalAlignment = Alignment.CenterVertically) {
                StatusSymbol(NorravanIcons.download, Tone.ACCENT, size = 32.dp)
                Spacer(Modifier.width(8.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.mobile_clip_detected), style = MaterialTheme.typography.labelLarge)
                    Text(stringResource(R.string.mobile_use_clip_code), color = t.textSecondary, style = MaterialTheme.typography.bodySmall)
                }
                Icon(NorravanIcons.chevronRight, null, tint = t.textTertiary, modifier = Modifier.size(18.dp))
            }
        }
    }
    Spacer(Modifier.height(18.dp))
    // Enabled only for an acceptable code while TransferManager.isBusy is false. isBusy is read
    // during composition rather than collected as state.
    PrimaryButton(stringResource(R.string.client_connect), onConnect, enabled = acceptable && !TransferManager.isBusy, icon = NorravanIcons.download)
    Spacer(Modifier.height(12.dp))
    FlowNote(NorravanIcons.lock, stringResource(R.string.mobile_receive_safe_note), iconTint = t.textTertiary)
}

/**
 * A single-line code input with a paste button beside it. Both report back only through the
 * callbacks.
 */
@Composable
private fun CodeField(
    code: String,
    onCode: (String) -> Unit,
    onPaste: () -> Unit,
) {
    val t = LocalNorravanTokens.current
    NorravanSurface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        border = t.borderStrong,
    ) {
        // The asymmetric padding leaves room on the right for the paste button inside the same
        // bordered surface.
        Row(modifier = Modifier.fillMaxWidth().padding(start = 13.dp, top = 5.dp, end = 5.dp, bottom = 5.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // Single-line field for the code.
                BasicTextField(
                    value = code,
                    onValueChange = onCode,
                    modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = tapTarget),
                    textStyle = codeStyle.copy(color = t.text),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        imeAction = ImeAction.Done,
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(t.primary),
                    decorationBox = { inner ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            // Placeholder while the field is empty.
                            if (code.isEmpty()) {
                                // Drawn before inner() so the cursor and the text field sit on top
                                // of the placeholder. It disappears as soon as any character is
                                // entered.
                                Text("…", color = t.textTertiary, style = codeStyle)
                            }
                            inner()
                        }
                    },
                )
            }
            Spacer(Modifier.width(6.dp))
            // Gives the paste button at least a tap-target height and a 64dp width, with its own
            // soft background.
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = 64.dp, minHeight = tapTarget)
                    .clip(NorravanShapes.sm)
                    .background(t.accentSoft),
            ) {
                GhostButton(stringResource(R.string.form_paste), onPaste, modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/**
 * Renders the state card for the current phase, then the sender card, the save location and the
 * incoming file list. It reads progress, speed, catalog, finished files, route and pause state
 * straight from TransferManager's flows.
 */
@Composable
private fun LiveReceive(
    phase: TransferManager.Phase,
    onCancel: () -> Unit,
    onFinish: () -> Unit,
) {
    val t = LocalNorravanTokens.current
    val progress by TransferManager.progress.collectAsState()
    val speed by TransferManager.speedBps.collectAsState()
    val catalog by TransferManager.catalog.collectAsState()
    val doneFiles by TransferManager.doneFiles.collectAsState()
    val path by TransferManager.pathInfo.collectAsState()
    val paused by TransferManager.paused.collectAsState()

    val eyebrow = stringResource(R.string.mobile_receiving)
    // Missing progress counts as zero bytes.
    val total = progress?.totalBytes ?: 0L
    val done = progress?.doneBytes ?: 0L
    // Guarded against a zero total, which gives 0f instead of a division by zero. For example, 250
    // done of 1000 gives 0.25.
    val fraction = if (total > 0) done.toFloat() / total else 0f
    // The route label reads "connecting" until pathInfo exists, then relay when relayed is true,
    // and peer-to-peer otherwise.
    val metrics = listOf(
        stringResource(R.string.mobile_metric_transferred) to
            stringResource(R.string.mobile_bytes_of, Format.bytes(done), Format.bytes(total)),
        stringResource(R.string.mobile_metric_route) to stringResource(
            if (path == null) R.string.status_connecting
            else if (path?.relayed == true) R.string.mobile_path_relay
            else R.string.mobile_path_p2p,
        ),
    )
    // Connecting and Waiting share one card with only a cancel action; there is no progress bar
    // before the transfer starts.
    when (phase) {
        is TransferManager.Phase.Connecting, is TransferManager.Phase.Waiting -> {
            FlowStateCard(
                icon = NorravanIcons.refresh,
                tone = Tone.ACCENT,
                eyebrow = eyebrow,
                title = stringResource(R.string.mobile_notif_connecting),
                message = stringResource(R.string.mobile_connecting_body),
                secondaryLabel = stringResource(R.string.mobile_cancel_transfer),
                onSecondary = onCancel,
                secondaryDanger = true,
            )
        }
        is TransferManager.Phase.Active -> {
            // The progress caption shows the paused label instead of the speed while paused. The
            // primary button switches between pause and resume based on the same flag.
            FlowStateCard(
                icon = NorravanIcons.download,
                tone = Tone.ACCENT,
                eyebrow = eyebrow,
                title = stringResource(R.string.mobile_receiving_title),
                message = stringResource(R.string.mobile_sending_body),
                progress = FlowProgress(fraction, if (paused) stringResource(R.string.client_paused) else Format.speed(speed), metrics),
                primaryLabel = stringResource(if (paused) R.string.client_resume else R.string.client_pause),
                primaryIcon = if (paused) NorravanIcons.download else NorravanIcons.pause,
                onPrimary = { if (paused) TransferManager.resume() else TransferManager.pause() },
                secondaryLabel = stringResource(R.string.mobile_cancel_transfer),
                onSecondary = onCancel,
                secondaryDanger = true,
            )
        }
        is TransferManager.Phase.Reconnecting -> {
            // Keeps the progress bar with a "progress saved" caption but offers no primary action;
            // the only choice is to cancel.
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
            // Both buttons call onFinish, which clears the finished transfer and the field and so
            // leads back to the empty join form.
            FlowStateCard(
                icon = NorravanIcons.check,
                tone = Tone.SUCCESS,
                eyebrow = stringResource(R.string.mobile_done),
                title = stringResource(R.string.mobile_received_title),
                message = stringResource(R.string.mobile_received_body),
                celebrate = true,
                primaryLabel = stringResource(R.string.mobile_done),
                primaryIcon = NorravanIcons.check,
                onPrimary = onFinish,
                secondaryLabel = stringResource(R.string.mobile_receive_more),
                onSecondary = onFinish,
            ) {
                Spacer(Modifier.height(10.dp))
                // Shows the summary carried by the Done phase beneath the card's body text.
                Text(phase.summary, color = t.textTertiary, style = MaterialTheme.typography.bodySmall)
            }
        }
        is TransferManager.Phase.Failed -> {
            // "Try again" calls onFinish, so it returns to an empty form rather than retrying the
            // same code.
            FlowStateCard(
                icon = NorravanIcons.alertCircle,
                tone = Tone.DANGER,
                eyebrow = eyebrow,
                title = stringResource(R.string.mobile_transfer_failed),
                message = stringResource(R.string.mobile_receive_failed_body),
                alert = true,
                primaryLabel = stringResource(R.string.mobile_try_again),
                primaryIcon = NorravanIcons.refresh,
                onPrimary = onFinish,
            ) {
                Spacer(Modifier.height(10.dp))
                // Shows the failure message carried by the phase, in the danger colour.
                Text(phase.message, color = t.danger, style = MaterialTheme.typography.bodySmall)
            }
        }
        // Listed to complete the when; ReceiveScreen does not show this composable while the phase
        // is Idle.
        TransferManager.Phase.Idle -> Unit
    }

    // Everything below the state card appears in every live phase, including Done and Failed.
    Spacer(Modifier.height(14.dp))
    // Sender trust card.
    val fileCount = catalog.size
    // The size shown on the sender card is the catalog's own total, separate from
    // progress.totalBytes used by the bar.
    val totalBytes = catalog.sumOf { it.size }
    SenderCard(fileCount, totalBytes)
    Spacer(Modifier.height(12.dp))
    SaveLocationRow()
    if (catalog.isNotEmpty()) {
        Spacer(Modifier.height(14.dp))
        Text(stringResource(R.string.mobile_incoming_files), style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        // Finished files are matched by name, so two catalog entries with the same name show the
        // check mark together.
        for (f in catalog) {
            FileRow(
                name = f.name,
                size = f.size,
                modifier = Modifier.padding(bottom = 6.dp),
                trailing = if (doneFiles.contains(f.name)) {
                    {
                        Box(modifier = Modifier.size(24.dp).clip(NorravanShapes.pill).background(t.primary), contentAlignment = Alignment.Center) {
                            Icon(NorravanIcons.check, null, tint = t.onPrimary, modifier = Modifier.size(14.dp))
                        }
                    }
                } else null,
            )
        }
    } else if (TransferManager.isLive(phase)) {
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.client_waiting_catalog), color = t.textSecondary, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Uses the success colours in every phase it is shown. The subtitle shows file count and size once
 * any files are known, and the encryption note otherwise; it is cut to one line.
 */
@Composable
private fun SenderCard(fileCount: Int, totalBytes: Long) {
    val t = LocalNorravanTokens.current
    NorravanSurface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(15.dp),
        color = t.successBg,
        border = t.success.copy(alpha = 0.25f),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            StatusSymbol(NorravanIcons.shieldCheck, Tone.SUCCESS, size = 38.dp)
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.status_connected), style = MaterialTheme.typography.labelLarge)
                Spacer(Modifier.height(2.dp))
                // Format.bytes turns the catalog total into the displayed size string.
                Text(
                    if (fileCount > 0) stringResource(R.string.mobile_files_and_size, fileCount, Format.bytes(totalBytes))
                    else stringResource(R.string.mobile_trust_encrypted),
                    color = t.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Shows only fixed strings for the save location; it takes no parameters and reads no transfer
 * state.
 */
@Composable
private fun SaveLocationRow() {
    val t = LocalNorravanTokens.current
    NorravanSurface(
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 60.dp),
        shape = RoundedCornerShape(14.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 9.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(NorravanIcons.folder, null, tint = t.accentText, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.client_save_to), color = t.textSecondary, style = MaterialTheme.typography.bodySmall)
                Text(stringResource(R.string.mobile_save_location), style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

/**
 * Returns a code worth offering from the clipboard, or null. Non-text clips, empty text, text that
 * is neither a deep link nor an acceptable code, and the code TransferManager already holds all
 * give null.
 */
private fun clipboardCode(context: Context): String? {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The MIME type is checked before reading the clip, so images and other non-text clips are
    // never coerced to text.
    if (cm.primaryClipDescription?.hasMimeType("text/*") != true) return null
    // Only the first clip item is considered, and it is trimmed before any checks.
    val text = cm.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString()?.trim() ?: return null
    if (text.isEmpty()) return null
    // A link's code is used as-is without running codeIsAcceptable. Raw text, by contrast, must
    // pass codeIsAcceptable to be offered.
    val fromLink = parseDeepLink(text)?.code
    val candidate = fromLink ?: text.takeIf { codeIsAcceptable(it) } ?: return null
    // Do not offer the code the transfer manager already holds.
    return if (candidate == TransferManager.code.value) null else candidate
}

/** Paste action: takes the code from the clipboard text (a link's code, or the
 *  raw text). Does not filter out the current code, so a code that was just
 *  copied can still be pasted. */
private fun pasteFrom(context: Context): String? {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Unlike clipboardCode there is no MIME check here, so coerceToText decides what text, if any,
    // a non-text clip gives.
    val text = cm.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString()?.trim() ?: return null
    if (text.isEmpty()) return null
    // No acceptability check, so any clipboard text lands in the field; if it is not a valid code,
    // JoinForm shows the "not valid yet" hint.
    return parseDeepLink(text)?.code ?: text
}
