/*
 * Renders the activity screen: a transfer status card driven by `ActivityUi`, then the
 * recent-exchange history, with a detail sheet and a confirmation dialog for clearing history.
 * `ActivityScreen` collects `History.entries` and gets the card state from `rememberActivityUi`.
 * `TransferCard` lays out only the parts of that `ActivityUi` that are non-null.
 * `rememberTransferActions` turns each `TransferAction` into a `TransferManager` call, a
 * navigation, or a system settings intent. Dismissing a cancelled transfer stores the newest
 * history entry's id in saveable state, and that id is passed back into `rememberActivityUi`.
 */
package pro.norravan.app.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import pro.norravan.app.R
import pro.norravan.app.core.Format
import pro.norravan.app.core.History
import pro.norravan.app.core.TransferManager
import pro.norravan.app.ui.components.NorravanProgressBar
import pro.norravan.app.ui.components.CurrentFileStrip
import pro.norravan.app.ui.components.FileRow
import pro.norravan.app.ui.components.GhostButton
import pro.norravan.app.ui.components.MetaRow
import pro.norravan.app.ui.components.PrimaryButton
import pro.norravan.app.ui.components.ProgressHeadline
import pro.norravan.app.ui.components.SecondaryButton
import pro.norravan.app.ui.components.SuccessOrbit
import pro.norravan.app.ui.components.TransferStateCard
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.screenGutter

@Composable
fun ActivityScreen(nav: NavController) {
    val t = LocalNorravanTokens.current
    val context = LocalContext.current
    // Keyed on `Unit`, so `bind` runs once each time the screen enters composition. Until entries
    // arrive, the history is empty and no recent section is shown.
    LaunchedEffect(Unit) { History.bind(context) }
    val history by History.entries.collectAsState()
    // `null` means nothing has been dismissed. `rememberSaveable` keeps the choice across
    // configuration changes.
    var dismissedCancelId by rememberSaveable { mutableStateOf<String?>(null) }
    val ui = rememberActivityUi(dismissedCancelId)
    var detailEntry by remember { mutableStateOf<History.Entry?>(null) }
    var confirmClear by remember { mutableStateOf(false) }
    // Re-created whenever the dismissed id or the history changes, so it always reads the current
    // list. When called with a history of [B, A], it stores B's id. With an empty history it
    // stores `null`, which clears any earlier dismissal.
    val dismissCancelled = remember(dismissedCancelId, history) {
        { dismissedCancelId = history.firstOrNull()?.id }
    }
    // The callback is read through `rememberUpdatedState` inside `rememberTransferActions`. The
    // newest `dismissCancelled` is therefore used even though the returned function is only
    // rebuilt on `nav` or route changes.
    val onAction = rememberTransferActions(nav, onDismissCancelled = dismissCancelled)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(horizontal = screenGutter),
        contentPadding = PaddingValues(top = 16.dp, bottom = 30.dp)
    ) {
        item(key = "header") { FlowHeader(title = "Activity") }
        item(key = "state") { TransferCard(ui = ui, onAction = onAction) }
        if (history.isNotEmpty()) {
            item(key = "recent") { RecentHeader { confirmClear = true } }
            // Rows are keyed by entry id so they keep their identity as the list changes.
            // `LazyColumn` rejects duplicate keys, so ids must be unique.
            items(history.size, key = { history[it].id }) { index ->
                HistoryEntryRow(entry = history[index]) { detailEntry = history[index] }
            }
        }
    }

    // The sheet is shown while an entry is selected. It uses plain `remember`, so the selection is
    // lost on configuration change.
    detailEntry?.let { entry ->
        HistoryDetailSheet(entry = entry, onDismiss = { detailEntry = null })
    }

    if (confirmClear) {
        AlertDialog(
            onDismissRequest = { confirmClear = false },
            containerColor = t.surface,
            title = { Text("Clear recent exchanges?") },
            text = { Text("Local history only. This does not delete files.") },
            confirmButton = {
                TextButton(
                    onClick = {
                        History.clear()
                        confirmClear = false
                    }
                ) { Text("Clear", color = t.danger) }
            },
            dismissButton = { TextButton(onClick = { confirmClear = false }) { Text("Cancel") } }
        )
    }
}

@Composable
fun TransferCard(
    ui: ActivityUi,
    onAction: (TransferAction) -> Unit,
    modifier: Modifier = Modifier,
    onOpenDetail: (() -> Unit)? = null,
    expanded: Boolean = false
) {
    val t = LocalNorravanTokens.current
    // Local toggle for the file list, kept across configuration changes.
    var showFiles by rememberSaveable { mutableStateOf(false) }
    // `expanded` forces the list open and also hides the toggle button further down.
    val visibleFiles = expanded || showFiles

    TransferStateCard(
        tone = ui.tone,
        icon = ui.icon,
        eyebrow = ui.eyebrow,
        title = ui.title,
        message = ui.message,
        modifier = modifier,
        alert = ui.alert,
        onClick = onOpenDetail
    ) {
        // On success the orbit animation takes the place of the current-file strip, which is
        // suppressed below for the same state.
        if (ui.state == ActivityState.SUCCESS) {
            Spacer(Modifier.height(20.dp))
            SuccessOrbit(modifier = Modifier.align(Alignment.CenterHorizontally))
            Spacer(Modifier.height(24.dp))
        }
        ui.progress?.let { progress ->
            Spacer(Modifier.height(15.dp))
            ProgressHeadline(percent = progress.percent, statusLine = progress.statusLine)
            Spacer(Modifier.height(8.dp))
            // Bar colour follows the state: offline uses danger, unstable uses warning, paused
            // uses tertiary text, and every other state uses primary.
            NorravanProgressBar(
                fraction = progress.fraction,
                label = ui.title,
                tone = when (ui.state) {
                    ActivityState.OFFLINE -> t.danger
                    ActivityState.UNSTABLE -> t.warning
                    ActivityState.PAUSED -> t.textTertiary
                    else -> t.primary
                }
            )
            Spacer(Modifier.height(12.dp))
            MetaRow(
                items = listOf(
                    stringResource(R.string.mobile_metric_transferred) to progress.transferred,
                    stringResource(R.string.mobile_metric_route) to progress.route
                )
            )
            // The files summary line appears only with two or more files, the same threshold that
            // shows the show/hide toggle.
            if (ui.files.size > 1) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = progress.filesLine,
                    style = MaterialTheme.typography.bodySmall,
                    color = t.textSecondary
                )
            }
        }
        // A current file set in the UI state is still hidden once the state is `SUCCESS`.
        ui.currentFile?.takeUnless { ui.state == ActivityState.SUCCESS }?.let { current ->
            Spacer(Modifier.height(12.dp))
            CurrentFileStrip(
                name = current.name,
                detail = current.detail,
                done = current.done
            )
        }
        if (ui.files.isNotEmpty() && visibleFiles) {
            Spacer(Modifier.height(12.dp))
            // Each file is destructured into name, byte count and completion flag. A `true` flag
            // adds a trailing check mark.
            ui.files.forEach { (name, bytes, ok) ->
                FileRow(
                    name,
                    bytes,
                    subtitle = Format.bytes(bytes),
                    trailing = if (ok) {{ Text("✓", color = t.success, modifier = Modifier.padding(end = 6.dp)) }} else null
                )
                Spacer(Modifier.height(6.dp))
            }
        }
        // With a single file there is no toggle, so its row appears only when the card is
        // `expanded`.
        if (!expanded && ui.files.size > 1) {
            GhostButton(
                label = stringResource(if (showFiles) R.string.mobile_hide_files else R.string.mobile_show_files),
                onClick = { showFiles = !showFiles }
            )
        }
        ui.primary?.let { action ->
            Spacer(Modifier.height(14.dp))
            PrimaryButton(
                label = action.label,
                onClick = { onAction(action.action) },
                icon = action.icon
            )
        }
        ui.secondary?.let { action ->
            Spacer(Modifier.height(5.dp))
            // Actions marked as danger use the full-width ghost style instead of the secondary
            // button.
            if (action.danger) {
                GhostButton(
                    label = action.label,
                    onClick = { onAction(action.action) },
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                SecondaryButton(
                    label = action.label,
                    onClick = { onAction(action.action) }
                )
            }
        }
    }
}

@Composable
fun rememberTransferActions(
    nav: NavController,
    onDismissCancelled: () -> Unit = {}
): (TransferAction) -> Unit {
    val context = LocalContext.current
    val direction by TransferManager.direction.collectAsState()
    // Every direction other than `SEND` maps to the receive route.
    val originRoute = if (direction == TransferManager.Direction.SEND) "send" else "receive"
    val dismissCancelled by rememberUpdatedState(onDismissCancelled)
    // Rebuilt only when `nav` or the origin route changes, so a direction switch produces a new
    // handler that navigates to the matching screen.
    return remember(nav, originRoute) {
        { action: TransferAction ->
            when (action) {
                TransferAction.PAUSE -> TransferManager.pause()
                TransferAction.RESUME -> TransferManager.resume()
                TransferAction.CANCEL -> TransferManager.cancel()
                // Both actions clear the finished transfer, record the dismissal, then return to
                // the screen the transfer started from. Example: for a receive, this navigates to
                // "receive".
                TransferAction.RETRY,
                TransferAction.START_AGAIN -> {
                    TransferManager.clearFinished()
                    dismissCancelled()
                    nav.navigate(originRoute)
                }
                // Always opens the send screen, whatever the current direction.
                TransferAction.SHOW_CODE -> nav.navigate("send")
                TransferAction.OPEN_DETAIL -> nav.navigate("transfer")
                // Clears the finished transfer and hides the cancelled state without navigating
                // anywhere.
                TransferAction.DISMISS -> {
                    TransferManager.clearFinished()
                    dismissCancelled()
                }
                TransferAction.NETWORK_SETTINGS -> context.openSystem(Settings.ACTION_WIRELESS_SETTINGS)
                TransferAction.MANAGE_STORAGE -> context.openSystem(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
            }
        }
    }
}

/**
 * Launches a system settings screen by action string for the network and storage actions.
 */
private fun Context.openSystem(action: String) {
    // `FLAG_ACTIVITY_NEW_TASK` lets the start work from a non-Activity context. `runCatching`
    // drops any failure, such as no activity handling the action, so the tap just does nothing.
    runCatching { startActivity(Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}
