/*
 * Renders the cloud file browser as a Compose screen driven entirely by state flows exposed by
 * CloudManager, collected at the top of CloudScreen and passed down to small private composables.
 * User actions flow back as calls into CloudManager (refresh, open, up, upload, download, mkdir,
 * rename, delete, share), and the manager's updated flows recompose the screen. Row menu actions
 * only set local nullable state (menuFor, renaming, deleting, sharing, newFolder), and that state
 * decides which dialog is drawn below the main column. Sharing is a round trip: ShareDialog builds
 * a ShareOptionsDto, CloudManager.share is called, and a later change in lastShare triggers the
 * effect that copies the link and shows a toast.
 */
package pro.norravan.app.ui

import android.text.format.DateUtils
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import kotlin.ULong
import kotlin.collections.listOf
import kotlin.text.toULongOrNull
import pro.norravan.app.R
import pro.norravan.app.core.CloudManager
import pro.norravan.app.core.copyLinkSensitive
import pro.norravan.app.core.Format
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.NorravanCard
import pro.norravan.app.ui.components.NorravanProgressBar
import pro.norravan.app.ui.components.NorravanSurface
import pro.norravan.app.ui.components.FileRow
import pro.norravan.app.ui.components.EmptyState
import pro.norravan.app.ui.components.MetaRow
import pro.norravan.app.ui.components.PrimaryButton
import pro.norravan.app.ui.components.SecondaryButton
import pro.norravan.app.ui.components.UsageMeterCard
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.tapTarget
import uniffi.norravan_ffi.CloudEntryDto
import uniffi.norravan_ffi.CloudStatusDto
import uniffi.norravan_ffi.ShareOptionsDto

/** The cloud browser: usage header, transfers, per-file actions and upload. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloudScreen(nav: NavController) {
    // The context is captured once and reused for toasts, the upload and download calls and
    // copying share links.
    val context = LocalContext.current
    // signedIn is only ever compared with false, so the sign-in gate appears only for an explicit
    // false; any other value shows the upload action and the file list.
    val signedIn by CloudManager.signedIn.collectAsState()
    val status by CloudManager.status.collectAsState()
    val path by CloudManager.path.collectAsState()
    val entries by CloudManager.entries.collectAsState()
    val loading by CloudManager.loading.collectAsState()
    val transfer by CloudManager.transfer.collectAsState()
    val error by CloudManager.error.collectAsState()
    val created by CloudManager.lastShare.collectAsState()
    val notice by CloudManager.notice.collectAsState()

    // These dialog and menu flags use plain remember, so they live only while this composition
    // does and are not restored after the screen is recreated.
    var menuFor by remember { mutableStateOf<CloudEntryDto?>(null) }
    var renaming by remember { mutableStateOf<CloudEntryDto?>(null) }
    var deleting by remember { mutableStateOf<CloudEntryDto?>(null) }
    var sharing by remember { mutableStateOf<CloudEntryDto?>(null) }
    var newFolder by remember { mutableStateOf(false) }

    // Keyed on Unit, this runs once when the screen enters composition, so every visit starts with
    // a refresh.
    LaunchedEffect(Unit) { CloudManager.refresh() }
    // Keyed on notice, the effect relaunches each time the notice flow changes; whatever
    // takeNotice returns is shown as a short toast, and a null result shows nothing.
    LaunchedEffect(notice) {
        CloudManager.takeNotice()?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
    // Same pattern as the notice effect: a change in lastShare relaunches it, and a non-null
    // takeLastShare result has its url copied via copyLinkSensitive before a long toast confirms
    // the copy.
    LaunchedEffect(created) {
        CloudManager.takeLastShare()?.let {
            copyLinkSensitive(context, it.url)
            Toast.makeText(
                context, context.getString(R.string.mobile_share_link_copied),
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    // OpenDocument hands back a null uri when the user backs out of the picker, and in that case
    // no upload is started.
    val picker = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
    ) { uri -> uri?.let { CloudManager.upload(context, it) } }

    Column(
        Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        // The refresh spinner is bound to the manager's loading flag, so it stays visible until
        // CloudManager reports loading as false, whichever call set it.
        PullToRefreshBox(
            isRefreshing = loading,
            onRefresh = { CloudManager.refresh() },
            modifier = Modifier.fillMaxSize(),
        ) {
            // The upload action uses the same signedIn != false test as the gate below, so the
            // action and the file list are shown or hidden together.
            NorravanScreen(
                title = stringResource(R.string.tab_cloud),
                bottomPadding = 96.dp,
                action = if (signedIn != false) ({
                    IconButton(
                        onClick = { picker.launch(arrayOf("*/*")) },
                        modifier = Modifier.size(tapTarget),
                    ) {
                        Icon(NorravanIcons.upload, stringResource(R.string.mobile_upload))
                    }
                }) else null,
            ) {
                // return@NorravanScreen exits the content lambda early, so while signed out
                // nothing below the gate is drawn: no usage, transfer, error or list.
                if (signedIn == false) {
                    SignInGate(onSignIn = { nav.navigate(Routes.SETTINGS) })
                    return@NorravanScreen
                }

                // A null status hides the usage header, and it also hides the breadcrumbs further
                // down.
                status?.let { UsageHeader(it) }

                // The transfer card and the error card render independently, so both can be
                // visible at the same time.
                transfer?.let { TransferLine(it) }
                error?.let { ErrorCard(it) { CloudManager.clearError() } }

                // The breadcrumbs depend on status being present, not on path, so path navigation
                // stays hidden until the first status arrives.
                status?.let {
                    Breadcrumbs(
                        path = path,
                        onUp = { CloudManager.up() },
                        onNewFolder = { newFolder = true },
                    )
                }

                // The empty state is suppressed while loading. An empty list that is still loading
                // falls into the else branch, which draws no rows and shows the spinner below
                // instead.
                if (entries.isEmpty() && !loading) {
                    EmptyState(
                        icon = NorravanIcons.folder,
                        title = stringResource(R.string.mobile_cloud_empty_title),
                        body = stringResource(R.string.mobile_cloud_empty_body),
                    )
                } else {
                    // A row's menu is open only when its name equals that of menuFor. Every
                    // menu action clears menuFor before it sets its own dialog state.
                    entries.forEach { entry ->
                        EntryRow(
                            entry = entry,
                            menuOpen = menuFor?.name == entry.name,
                            onOpen = {
                                if (entry.isDir) CloudManager.open(entry)
                                else CloudManager.download(context, entry)
                            },
                            onMenu = { menuFor = entry },
                            onDismissMenu = { menuFor = null },
                            onDownload = {
                                menuFor = null
                                if (!entry.isDir) CloudManager.download(context, entry)
                            },
                            onShare = { menuFor = null; sharing = entry },
                            onRename = { menuFor = null; renaming = entry },
                            onDelete = { menuFor = null; deleting = entry },
                        )
                    }
                    // Inside the else branch this holds only for an empty list that is still
                    // loading, so the inline spinner never appears alongside rows.
                    if (loading && entries.isEmpty()) {
                        Box(
                            Modifier.fillMaxWidth().padding(24.dp),
                            contentAlignment = Alignment.Center,
                        ) { CircularProgressIndicator(strokeWidth = 2.dp) }
                    }
                }
            }
        }
    }

    // The folder dialog opens with an empty name, and its confirm button stays disabled until
    // something non-blank is typed.
    if (newFolder) {
        NameDialog(
            title = stringResource(R.string.mobile_new_folder),
            initial = "",
            confirm = stringResource(R.string.common_create),
            onDismiss = { newFolder = false },
            onConfirm = {
                newFolder = false
                CloudManager.mkdir(it)
            },
        )
    }
    // The state is cleared before rename is called, so the dialog leaves composition in the same
    // frame regardless of how the manager call turns out.
    renaming?.let { entry ->
        NameDialog(
            title = stringResource(R.string.web_rename),
            initial = entry.name,
            confirm = stringResource(R.string.web_rename),
            onDismiss = { renaming = null },
            onConfirm = {
                renaming = null
                CloudManager.rename(entry, it)
            },
        )
    }
    // Both the title and the body name the entry, and the body text changes depending on whether a
    // folder or a file is being deleted.
    deleting?.let { entry ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text(stringResource(R.string.web_s3_confirm_delete, entry.name)) },
            text = {
                Text(
                    stringResource(
                        if (entry.isDir) R.string.mobile_delete_folder_body
                        else R.string.mobile_delete_file_body,
                    ),
                )
            },
            dismissButton = {
                TextButton(onClick = { deleting = null }) {
                    Text(stringResource(R.string.common_cancel))
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        deleting = null
                        CloudManager.delete(entry)
                    },
                ) { Text(stringResource(R.string.web_s3_delete)) }
            },
        )
    }
    // ShareDialog does not close itself; this caller clears sharing on confirm and on dismiss.
    sharing?.let { entry ->
        ShareDialog(
            entry = entry,
            onDismiss = { sharing = null },
            onConfirm = {
                sharing = null
                CloudManager.share(entry, it)
            },
        )
    }
}

/** Shown while not signed in to the cloud. */
@Composable
private fun SignInGate(onSignIn: () -> Unit) {
    // The gate offers two ways out: open settings to sign in, or re-run refresh to check the
    // sign-in state again.
    val t = LocalNorravanTokens.current
    NorravanCard(Modifier.fillMaxWidth(), background = t.surfaceAccent) {
        Text(
            stringResource(R.string.mobile_cloud_signin_title),
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(R.string.mobile_cloud_gate_body),
            style = MaterialTheme.typography.bodyMedium,
            color = t.textSecondary,
        )
        Spacer(Modifier.height(14.dp))
        PrimaryButton(stringResource(R.string.settings_sign_in), onSignIn)
        Spacer(Modifier.height(8.dp))
        SecondaryButton(
            stringResource(R.string.mobile_check_again),
            { CloudManager.refresh() },
        )
    }
}

@Composable
private fun UsageHeader(status: CloudStatusDto) {
    // For example, used 12 GB against a 10 GB limit gives -2 GB, which is coerced to 0 free bytes
    // rather than shown as a negative amount.
    val used = status.storageUsed.toLong()
    val limit = status.storageLimit.toLong()
    val freeBytes = (limit - used).coerceAtLeast(0)
    Column {
        UsageMeter(
            status = status,
            used = used,
            limit = limit,
            freeBytes = freeBytes,
        )
        Spacer(Modifier.height(8.dp))
        // The upload and download rows each show the month taken from status, next to their
        // used-of-cap text built by trafficValue.
        MetaRow(
            listOf(
                stringResource(R.string.mobile_cloud_up_month, status.month) to
                    trafficValue(
                        status.ingressUsed.toLong(),
                        status.ingressLimit.toLong(),
                    ),
                stringResource(R.string.mobile_cloud_down_month, status.month) to
                    trafficValue(
                        status.egressUsed.toLong(),
                        status.egressLimit.toLong(),
                    ),
            ),
        )
    }
}

@Composable
private fun UsageMeter(
    status: CloudStatusDto,
    used: Long,
    limit: Long,
    freeBytes: Long,
) {
    // A limit of zero or less is rendered as a storage-less account: it shows the raw used amount
    // with no progress bar (fraction null), and it never divides by the limit.
    if (limit <= 0) {
        UsageMeterCard(
            title = stringResource(R.string.mobile_cloud_used),
            value = Format.bytes(used),
            detail = stringResource(R.string.mobile_cloud_no_storage),
            fraction = null,
        )
        return
    }
    // The fraction is the plain ratio, for example 2.5 GB used of 10 GB gives 0.25; the detail
    // line combines free bytes, plan name and object count.
    UsageMeterCard(
        title = stringResource(R.string.mobile_cloud_used),
        value = stringResource(
            R.string.mobile_cloud_used_of,
            Format.bytes(used),
            Format.bytes(limit),
        ),
        detail = stringResource(
            R.string.mobile_cloud_free_plan,
            Format.bytes(freeBytes),
            status.plan,
            status.objects.toString(),
        ),
        fraction = used.toFloat() / limit.toFloat(),
    )
}

@Composable
private fun trafficValue(used: Long, limit: Long): String {
    val usedLabel = Format.bytes(used)
    // For example, 3 GB used with limit 0 formats as the cap string filled with 3 GB and the
    // unlimited label.
    val limitLabel = if (limit <= 0L) {
        stringResource(R.string.cloud_unlimited)
    } else {
        Format.bytes(limit)
    }
    return stringResource(R.string.mobile_cloud_of_cap, usedLabel, limitLabel)
}

/**
 * A transfer with an unknown or zero total draws an empty bar and a bare byte count; otherwise,
 * for example, 3 MB done of 12 MB fills 0.25 of the bar and reads as done of total.
 */
@Composable
private fun TransferLine(t: CloudManager.Transfer) {
    val tokens = LocalNorravanTokens.current
    NorravanCard(Modifier.fillMaxWidth()) {
        Text(
            t.label,
            style = MaterialTheme.typography.labelLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(8.dp))
        // The label is passed to the bar as well as shown above it.
        NorravanProgressBar(
            fraction = if (t.total > 0) t.done.toFloat() / t.total.toFloat() else 0f,
            label = t.label,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            if (t.total > 0) {
                stringResource(
                    R.string.mobile_bytes_of,
                    Format.bytes(t.done),
                    Format.bytes(t.total),
                )
            } else {
                Format.bytes(t.done)
            },
            style = MaterialTheme.typography.bodySmall,
            color = tokens.textSecondary,
        )
    }
}

@Composable
private fun ErrorCard(message: String, onDismiss: () -> Unit) {
    val t = LocalNorravanTokens.current
    // The card uses the danger token for both its border and its text, on the danger background.
    NorravanCard(
        Modifier.fillMaxWidth(),
        background = t.dangerBg,
        border = t.danger,
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description because the message text right next to it
            // already carries the meaning.
            Icon(
                NorravanIcons.alertCircle,
                null,
                Modifier.size(18.dp),
                tint = t.danger,
            )
            Spacer(Modifier.width(9.dp))
            // weight(1f) lets the message take the remaining width and wrap, which keeps the
            // dismiss button pinned at the end of the row.
            Text(
                message,
                modifier = Modifier.weight(1f),
                color = t.danger,
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.width(8.dp))
            // Dismiss calls the onDismiss passed in, which in CloudScreen is
            // CloudManager.clearError.
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.home_dismiss)) }
        }
    }
}

@Composable
private fun EntryRow(
    entry: CloudEntryDto,
    menuOpen: Boolean,
    onOpen: () -> Unit,
    onMenu: () -> Unit,
    onDismissMenu: () -> Unit,
    onDownload: () -> Unit,
    onShare: () -> Unit,
    onRename: () -> Unit,
    onDelete: () -> Unit,
) {
    val t = LocalNorravanTokens.current
    // A tap on the row opens the entry, and a long press opens the same menu as the trailing
    // button, so two gestures lead to onMenu.
    Box(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onClick = onOpen, onLongClick = onMenu),
    ) {
        // The row size is passed as a Long for FileRow; folders go through the same call with
        // isDir set.
        FileRow(
            name = entry.name,
            size = entry.size.toLong(),
            isDir = entry.isDir,
            subtitle = subtitle(entry),
            trailing = {
                Box {
                    // A clickable surface gives the menu button a full tap target.
                    NorravanSurface(
                        Modifier.size(tapTarget),
                        NorravanShapes.pill,
                        t.surfaceSoft,
                        null,
                        onClick = onMenu,
                    ) {
                        Icon(NorravanIcons.more, null)
                    }
                    // The menu's visibility is controlled entirely by menuOpen from the parent, so
                    // dismissing it only reports back through onDismissMenu.
                    DropdownMenu(expanded = menuOpen, onDismissRequest = onDismissMenu) {
                        // Download is left out of folder menus, and the onDownload handler in
                        // CloudScreen also checks isDir.
                        if (!entry.isDir) {
                            TextButton(onClick = onDownload) {
                                Text(stringResource(R.string.web_download))
                            }
                        }
                        TextButton(onClick = onShare) {
                            Text(stringResource(R.string.web_s3_share))
                        }
                        TextButton(onClick = onRename) {
                            Text(stringResource(R.string.web_rename))
                        }
                        TextButton(onClick = onDelete) {
                            Text(stringResource(R.string.web_s3_delete))
                        }
                    }
                }
            },
        )
    }
}

@Composable
private fun subtitle(entry: CloudEntryDto): String {
    // modified is multiplied by 1000 before being handed to DateUtils, which expects milliseconds,
    // so the stored value is treated as seconds since the epoch.
    val modified = entry.modified
        ?.let { DateUtils.getRelativeTimeSpanString(it * 1000L).toString() }
    val folder = stringResource(R.string.mobile_folder)
    // For example, a folder with a timestamp shows "<folder label> · 5 minutes ago", a file
    // without one shows only its formatted size, and a folder without one shows only the folder
    // label.
    return when {
        entry.isDir && modified != null -> "$folder · $modified"
        entry.isDir -> folder
        modified != null -> "${Format.bytes(entry.size.toLong())} · $modified"
        else -> Format.bytes(entry.size.toLong())
    }
}

@Composable
private fun NameDialog(
    title: String,
    initial: String,
    confirm: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // The text is seeded from initial only when the dialog enters composition. Callers drop the
    // dialog on both dismiss and confirm, so each opening starts again from its initial value.
    var text by remember { mutableStateOf(initial) }
    // The confirm button passes the text exactly as typed, untrimmed; it is only blocked while the
    // text is blank.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                label = { Text(stringResource(R.string.common_name)) },
                singleLine = true,
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) }
        },
        confirmButton = {
            TextButton(
                enabled = text.isNotBlank(),
                onClick = { onConfirm(text) },
            ) { Text(confirm) }
        },
    )
}

// Expiry options for the share dialog, in seconds; null means the link
// never expires.
internal val EXPIRY_CHOICES: List<Pair<Int, ULong?>> = listOf(
    R.string.cloud_expiry_1h to 3_600uL,
    R.string.cloud_expiry_24h to 86_400uL,
    R.string.cloud_expiry_7d to 604_800uL,
    R.string.cloud_expiry_30d to 2_592_000uL,
    R.string.cloud_expiry_never to null,
)

/** Share dialog: expiry, optional password, optional download cap. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ShareDialog(
    entry: CloudEntryDto,
    onDismiss: () -> Unit,
    onConfirm: (ShareOptionsDto) -> Unit,
) {
    // expiry is an index into EXPIRY_CHOICES, and 1 selects the second option, the 24-hour choice,
    // by default.
    val expiryState = remember { mutableStateOf(1) }
    val expiry by expiryState
    var password by remember { mutableStateOf("") }
    // The download cap is held as text so the field can be empty, and it is only parsed when the
    // link is created.
    var maxDownloads by remember { mutableStateOf("") }
    val t = LocalNorravanTokens.current

    // On confirm, a blank password becomes null, the selected index becomes its seconds value (or
    // null for the last choice), and the cap is parsed with toULongOrNull, which yields null both
    // for an empty field and for a number too large for ULong.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.cloud_share_title, entry.name)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    stringResource(R.string.mobile_share_anyone),
                    style = MaterialTheme.typography.bodySmall,
                    color = t.textSecondary,
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    stringResource(R.string.cloud_share_expiry),
                    style = MaterialTheme.typography.labelLarge,
                )
                Spacer(Modifier.height(6.dp))
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // ExpiryChoices is given the MutableState object itself rather than its
                    // current value.
                    ExpiryChoices(expiryState)
                }
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    label = { Text(stringResource(R.string.cloud_share_password)) },
                    singleLine = true,
                )
                Spacer(Modifier.height(8.dp))
                // The filter removes every non-digit, so pasting "1,000" stores "1000" and the
                // field never holds a sign or decimal point.
                OutlinedTextField(
                    value = maxDownloads,
                    onValueChange = { maxDownloads = it.filter(Char::isDigit) },
                    label = { Text(stringResource(R.string.cloud_share_max_downloads)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_cancel)) }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm(
                        ShareOptionsDto(
                            password.ifBlank { null },
                            EXPIRY_CHOICES[expiry].second,
                            maxDownloads.toULongOrNull(),
                        ),
                    )
                },
            ) { Text(stringResource(R.string.cloud_share_create)) }
        },
    )
}
