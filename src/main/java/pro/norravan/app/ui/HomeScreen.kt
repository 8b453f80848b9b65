/*
 * Builds the app's home screen in Jetpack Compose from several shared state holders:
 * TransferManager's phase, progress, speed and direction flows, AuthManager's account flows and
 * History's entries, each collected as Compose state so the screen redraws when they change.
 * HomeScreen stacks a top bar, send and receive actions, an optional clipboard shortcut, then
 * either a live transfer card or a one-line trust notice, a battery hint and up to three recent
 * transfers. The clipboard is read again each time the window gains focus, and a usable code makes
 * the shortcut appear. Tapping the shortcut hands the code to ReceivePrefill before going to the
 * "receive" route. All navigation uses plain route strings on the passed NavController.
 */
package pro.norravan.app.ui

import android.content.ClipboardManager
import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import pro.norravan.app.R
import pro.norravan.app.core.AuthManager
import pro.norravan.app.core.Format
import pro.norravan.app.core.History
import pro.norravan.app.core.ReceivePrefill
import pro.norravan.app.core.TransferManager
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.NorravanProgressBar
import pro.norravan.app.ui.components.NorravanSurface
import pro.norravan.app.ui.components.Eyebrow
import pro.norravan.app.ui.components.SectionHeader
import pro.norravan.app.ui.components.StatusPill
import pro.norravan.app.ui.components.StatusSymbol
import pro.norravan.app.ui.components.Tone
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.screenGutter
import pro.norravan.app.ui.theme.tapTarget
import uniffi.norravan_ffi.codeIsAcceptable
import uniffi.norravan_ffi.parseDeepLink

/**
 * Root of the screen: the whole page is one scrolling column, so each section below simply appends
 * to it and nothing is pinned. Reading phase here means any phase change redraws the page and
 * picks between the live card and the trust row.
 */
@Composable
fun HomeScreen(nav: NavController) {
    val t = LocalNorravanTokens.current
    val ctx = LocalContext.current
    val phase by TransferManager.phase.collectAsState()

    // Clipboard helper: re-checked every time the window gains focus.
    val focused = LocalWindowInfo.current.isWindowFocused
    // Null hides the clipboard shortcut. The value lives only while this screen is in composition,
    // so returning from another route starts it at null until the focus effect fills it.
    var clipCode by remember { mutableStateOf<String?>(null) }
    // The effect restarts whenever focus flips but reads only on gaining focus, so losing focus
    // keeps the last value shown. Android 10 and later let an app read the clipboard only while it
    // has focus, which is why focus gates the read.
    LaunchedEffect(focused) { if (focused) clipCode = clipboardCode(ctx) }

    // verticalScroll comes before statusBarsPadding and the paddings, so the inset and the 24 dp
    // bottom gap scroll with the content rather than staying fixed.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .statusBarsPadding()
            .padding(horizontal = screenGutter, vertical = 0.dp)
            .padding(bottom = 24.dp),
    ) {
        AppTopBar(nav)

        // hero
        Column(Modifier.padding(top = 20.dp, bottom = 18.dp)) {
            Eyebrow(stringResource(R.string.mobile_home_eyebrow))
            Spacer(Modifier.height(5.dp))
            Text(
                stringResource(R.string.mobile_home_title),
                style = MaterialTheme.typography.displaySmall,
            )
            Spacer(Modifier.height(9.dp))
            Text(
                stringResource(R.string.mobile_home_subtitle),
                style = MaterialTheme.typography.bodyMedium,
                color = t.textSecondary,
            )
        }

        // hero actions
        HeroAction(
            icon = NorravanIcons.send,
            title = stringResource(R.string.page_send_title),
            subtitle = stringResource(R.string.mobile_home_send_hint),
            primary = true,
            onClick = { nav.navigate("send") },
        )
        Spacer(Modifier.height(10.dp))
        HeroAction(
            icon = NorravanIcons.download,
            title = stringResource(R.string.page_receive_title),
            subtitle = stringResource(R.string.mobile_home_receive_hint),
            primary = false,
            onClick = { nav.navigate("receive") },
        )

        // clipboard receive shortcut, only when a Norravan code-like string is on the board
        clipCode?.let { code ->
            Spacer(Modifier.height(10.dp))
            // The code is handed to ReceivePrefill before the route change, so it is already
            // stored when the receive destination is composed.
            NorravanSurface(
                Modifier.fillMaxWidth(),
                shape = NorravanShapes.md,
                color = t.surfaceAccent,
                border = t.primary.copy(alpha = 0.36f),
                onClick = {
                    ReceivePrefill.offer(code)
                    nav.navigate("receive")
                },
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    StatusSymbol(NorravanIcons.download, Tone.ACCENT)
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        Text(
                            stringResource(R.string.mobile_clip_detected),
                            style = MaterialTheme.typography.labelLarge,
                        )
                        Text(
                            stringResource(R.string.mobile_clip_receive_now),
                            style = MaterialTheme.typography.bodySmall,
                            color = t.textSecondary,
                        )
                    }
                    Icon(
                        NorravanIcons.chevronRight,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = t.textTertiary,
                    )
                }
            }
        }

        // live transfer card when a transfer is in flight; otherwise the quiet trust band
        val live = liveMeta(phase)
        // live is null only for the Idle phase, so Done and Failed outcomes keep showing a card
        // until the phase returns to Idle.
        if (live != null) {
            Spacer(Modifier.height(16.dp))
            LiveTransferCard(live, onClick = { nav.navigate("transfer") })
        } else {
            // Trust row shown only when nothing is in flight; heightIn keeps it at least 48 dp
            // tall even though it holds a single short line.
            Row(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .padding(top = 18.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(NorravanIcons.shieldCheck, contentDescription = null, modifier = Modifier.size(18.dp), tint = t.textSecondary)
                Spacer(Modifier.width(8.dp))
                Text(
                    stringResource(R.string.mobile_trust_encrypted),
                    style = MaterialTheme.typography.bodySmall,
                    color = t.textSecondary,
                )
            }
        }

        // Drawn after either branch, so it appears whether or not a transfer is live.
        BatteryHintCard()

        // Adds nothing at all, not even its top spacing, when history is empty.
        RecentSection(nav)
    }
}

// ---------------- top bar ----------------

@Composable
private fun AppTopBar(nav: NavController) {
    val t = LocalNorravanTokens.current
    // account and signedIn are separate flows, so account can be null and its fields reach
    // accountInitials as nulls.
    val account by AuthManager.account.collectAsState()
    val signedIn by AuthManager.signedIn.collectAsState()
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(top = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .size(30.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .background(t.accentSoft),
                contentAlignment = Alignment.Center,
            ) {
                Icon(NorravanIcons.bolt, contentDescription = null, modifier = Modifier.size(18.dp), tint = t.primary)
            }
            Spacer(Modifier.width(8.dp))
            // A literal rather than a string resource, so this wordmark is not translated.
            Text("norravan", style = MaterialTheme.typography.titleLarge)
        }
        // account entry: round avatar showing the account's initials
        NorravanSurface(
            Modifier.size(tapTarget),
            shape = NorravanShapes.pill,
            onClick = { nav.navigate("account") },
        ) {
            // accountInitials gets username, email and the signed-in flag; an absent account
            // passes null for both fields.
            Text(
                accountInitials(account?.username, account?.email, signedIn),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.labelLarge,
                color = t.text,
            )
        }
    }
}

// ---------------- hero actions ----------------

@Composable
private fun HeroAction(
    icon: ImageVector,
    title: String,
    subtitle: String,
    primary: Boolean,
    onClick: () -> Unit,
) {
    val t = LocalNorravanTokens.current
    // primary switches three things together: the border colour, the icon tile's fill and the icon
    // tint. The 88 dp minimum height lets a long subtitle make the card taller instead of clipping
    // it.
    NorravanSurface(
        Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 88.dp),
        shape = RoundedCornerShape(19.dp),
        border = if (primary) t.primary.copy(alpha = 0.45f) else t.border,
        elevation = t.shadowSm,
        onClick = onClick,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(if (primary) t.primary else t.accentSoft),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (primary) t.onPrimary else t.accentText,
                )
            }
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the leftover width, which pins the chevron to
            // the right edge whatever the title length.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.height(3.dp))
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = t.textSecondary)
            }
            Spacer(Modifier.width(8.dp))
            Icon(NorravanIcons.chevronRight, contentDescription = null, modifier = Modifier.size(21.dp), tint = t.textTertiary)
        }
    }
}

// ---------------- live transfer card ----------------

@Composable
private fun liveMeta(phase: TransferManager.Phase): LiveMeta? {
    // Composable because it collects flows and calls stringResource. Since HomeScreen calls it in
    // its own body, every progress or speed update redraws the home column, not just the card.
    val progress by TransferManager.progress.collectAsState()
    val speedBps by TransferManager.speedBps.collectAsState()
    val direction by TransferManager.direction.collectAsState()
    // A null progress counts as 0 done of 0 total, which yields fraction 0.
    val done = progress?.doneBytes ?: 0L
    val total = progress?.totalBytes ?: 0L
    // Example: 512 of 2048 bytes gives 0.25. With total 0 the guard returns 0 instead of dividing,
    // since 0f/0f would be NaN.
    val fraction = if (total > 0) done.toFloat() / total.toFloat() else 0f
    // Any direction value other than SEND, including null if the flow allows it, is labelled and
    // iconed as receiving.
    val sending = direction == TransferManager.Direction.SEND

    // Each Phase subtype maps to title, detail, tone, icon and an optional bar fraction. Active
    // always passes a fraction, even 0 when the total is unknown. Reconnecting shows a bar only
    // once a total is known. Done and Failed take their detail text from the phase itself.
    return when (phase) {
        is TransferManager.Phase.Idle -> null
        is TransferManager.Phase.Waiting -> LiveMeta(
            stringResource(R.string.mobile_notif_waiting),
            stringResource(R.string.mobile_tap_to_open),
            Tone.NEUTRAL,
            NorravanIcons.clock,
            null,
        )
        is TransferManager.Phase.Connecting -> LiveMeta(
            stringResource(R.string.mobile_notif_connecting),
            stringResource(R.string.mobile_tap_to_open),
            Tone.ACCENT,
            NorravanIcons.refresh,
            null,
        )
        is TransferManager.Phase.Active -> LiveMeta(
            stringResource(if (sending) R.string.mobile_sending else R.string.mobile_receiving),
            stringResource(
                R.string.mobile_progress_line,
                Format.bytes(done), Format.bytes(total), Format.speed(speedBps),
            ),
            Tone.ACCENT,
            if (sending) NorravanIcons.arrowUp else NorravanIcons.download,
            fraction,
        )
        is TransferManager.Phase.Reconnecting -> LiveMeta(
            stringResource(R.string.mobile_peer_paused),
            stringResource(R.string.mobile_reconnecting),
            Tone.WARNING,
            NorravanIcons.wifiOff,
            if (total > 0) fraction else null,
        )
        is TransferManager.Phase.Done -> LiveMeta(
            stringResource(R.string.mobile_transfer_finished),
            phase.summary,
            Tone.SUCCESS,
            NorravanIcons.check,
            null,
        )
        is TransferManager.Phase.Failed -> LiveMeta(
            stringResource(R.string.mobile_transfer_failed),
            phase.message,
            Tone.DANGER,
            NorravanIcons.alertCircle,
            null,
        )
    }
}

/**
 * Shows one LiveMeta: the title is cut to one line and the detail to two, each with an ellipsis.
 * The whole card opens the transfer route.
 */
@Composable
private fun LiveTransferCard(meta: LiveMeta, onClick: () -> Unit) {
    val t = LocalNorravanTokens.current
    NorravanSurface(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        onClick = onClick,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(14.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                StatusSymbol(meta.icon, meta.tone, size = 34.dp)
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    Text(meta.title, style = MaterialTheme.typography.labelLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(meta.detail, style = MaterialTheme.typography.bodySmall, color = t.textSecondary, maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
                Spacer(Modifier.width(8.dp))
                Icon(NorravanIcons.chevronRight, contentDescription = null, modifier = Modifier.size(18.dp), tint = t.textTertiary)
            }
            // The progress bar and its spacing appear only when liveMeta supplied a fraction. The
            // bar reuses the card title as its label.
            meta.fraction?.let { f ->
                Spacer(Modifier.height(12.dp))
                NorravanProgressBar(f, label = meta.title)
            }
        }
    }
}

// ---------------- recent ----------------

@Composable
private fun RecentSection(nav: NavController) {
    // Entries are shown in the order History holds them; this code does no sorting.
    val entries by History.entries.collectAsState()
    if (entries.isEmpty()) return
    Spacer(Modifier.height(18.dp))
    SectionHeader(
        title = stringResource(R.string.mobile_recent),
        actionLabel = stringResource(R.string.mobile_see_all),
        onAction = { nav.navigate("history") },
    )
    Spacer(Modifier.height(4.dp))
    // At most the first three entries; every row, like the header action, opens the full history
    // route rather than a single entry.
    entries.take(3).forEach { e ->
        RecentRow(e, onClick = { nav.navigate("history") })
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
private fun RecentRow(entry: History.Entry, onClick: () -> Unit) {
    val t = LocalNorravanTokens.current
    val sent = entry.direction == TransferManager.Direction.SEND
    // Keyed on endedAt, so the relative text is computed once per entry end time and does not
    // advance while the row stays composed. The minute resolution means the span is never reported
    // in units finer than minutes.
    val whenText = remember(entry.endedAt) {
        DateUtils.getRelativeTimeSpanString(
            entry.endedAt,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
        ).toString()
    }
    NorravanSurface(
        Modifier.fillMaxWidth(),
        shape = NorravanShapes.md,
        onClick = onClick,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StatusSymbol(
                if (sent) NorravanIcons.arrowUp else NorravanIcons.download,
                Tone.ACCENT,
                size = 38.dp,
            )
            Spacer(Modifier.width(9.dp))
            Column(Modifier.weight(1f)) {
                // Small label above the title: sent or received, chosen only from the direction.
                Text(
                    stringResource(if (sent) R.string.mobile_sent else R.string.mobile_received),
                    style = MaterialTheme.typography.bodySmall,
                    color = t.textTertiary,
                )
                // Without a first file name, the generic sent/received files label is the title.
                Text(
                    entry.firstFileName
                        ?: stringResource(if (sent) R.string.mobile_sent_files else R.string.mobile_received_files),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelLarge,
                )
                // Joins the formatted count-and-size resource to the relative time with a middle
                // dot outside the resource, so the separator is the same in every language. For
                // example, 3 files of 1.2 MB ending five minutes ago read as that resource text
                // followed by " · 5 minutes ago".
                Text(
                    stringResource(R.string.mobile_files_and_size, entry.fileCount, Format.bytes(entry.totalBytes))
                        + " · " + whenText,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodySmall,
                    color = t.textSecondary,
                )
            }
            Spacer(Modifier.width(8.dp))
            // Exhaustive over the three results; only OK carries an icon in its pill.
            when (entry.result) {
                History.Result.OK -> StatusPill(stringResource(R.string.mobile_result_ok), Tone.SUCCESS, icon = NorravanIcons.check)
                History.Result.FAILED -> StatusPill(stringResource(R.string.mobile_result_failed), Tone.DANGER)
                History.Result.CANCELLED -> StatusPill(stringResource(R.string.mobile_result_cancelled), Tone.NEUTRAL)
            }
        }
    }
}

// ---------------- clipboard detection ----------------

/** Returns the transfer code on the clipboard (from a Norravan link or a bare code), or null; never the code already in use. */
private fun clipboardCode(ctx: Context): String? {
    // Returns the clipboard code as described above the function, reading only what the checks
    // below let through.
    val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val desc = cm.primaryClipDescription
    // Checks the clip description first, so an empty clipboard or non-text content is rejected
    // without reading the clip data itself.
    if (desc == null || !desc.hasMimeType("text/*")) return null
    // Only the first clip item is used; coerceToText turns non-plain items such as URIs into text,
    // and trimming drops surrounding whitespace before matching.
    val text = cm.primaryClip?.getItemAt(0)?.coerceToText(ctx)?.toString()?.trim()
    if (text.isNullOrEmpty()) return null
    // parseDeepLink is tried first. If it returns a result with a code, that code is used without
    // the acceptability check.
    val deep = parseDeepLink(text)
    // If there is no link or its code is null, the whole trimmed text must pass codeIsAcceptable.
    // Otherwise the function returns null here through the elvis branch.
    val candidate = deep?.code ?: if (codeIsAcceptable(text)) text else return null
    // Don't suggest the code a transfer is already using.
    return if (candidate == TransferManager.code.value) null else candidate
}
