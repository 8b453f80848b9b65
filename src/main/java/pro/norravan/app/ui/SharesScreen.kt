/*
 * Shows the user's cloud shares and lets them copy a share link or revoke a share after
 * confirming. SharesScreen reads the share list, the loading flag and the error from CloudManager
 * and asks CloudManager to load shares once when the screen opens. It then draws a progress bar,
 * an error card and a lazy list of ShareCard rows. Tapping Revoke only stores the share in local
 * state, which opens a confirmation dialog. Only confirming that dialog calls CloudManager.revoke.
 * The details function builds each card's summary line.
 */
package pro.norravan.app.ui

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import pro.norravan.app.R
import pro.norravan.app.core.CloudManager
import pro.norravan.app.core.copyEphemeral
import pro.norravan.app.ui.components.NorravanCard
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.NorravanScreenHeading
import pro.norravan.app.ui.components.CloudIcons
import pro.norravan.app.ui.components.EmptyState
import pro.norravan.app.ui.components.GhostButton
import pro.norravan.app.ui.components.SecondaryButton
import pro.norravan.app.ui.components.StatusPill
import pro.norravan.app.ui.components.Tone
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.screenGutter
import uniffi.norravan_ffi.ShareInfoDto

/**
 * Mina delningar: listar delningar från `CloudManager`, kopierar länkar och
 * återkallar efter bekräftelse.
 */
@Composable
fun SharesScreen(nav: NavController) {
    val t = LocalNorravanTokens.current
    val context = LocalContext.current
    // These three flows are collected as state, so each new value from CloudManager recomposes the
    // screen.
    val shares by CloudManager.shares.collectAsState()
    val loading by CloudManager.loading.collectAsState()
    val error by CloudManager.error.collectAsState()
    // The share waiting for confirmation: a non-null value shows the dialog and null hides it. It
    // is held with remember, not rememberSaveable, so it survives recomposition but not recreation
    // of the activity.
    var revoking by remember { mutableStateOf<ShareInfoDto?>(null) }

    // The Unit key runs loadShares once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { CloudManager.loadShares() }

    Column(
        Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = screenGutter)
            .padding(top = 48.dp),
    ) {
        NorravanScreenHeading(
            title = stringResource(R.string.cloud_my_shares),
            eyebrow = stringResource(R.string.cloud_title),
        )

        // The bar appears above the current list, so shares already loaded stay visible while a
        // reload runs.
        if (loading) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
            Spacer(Modifier.height(12.dp))
        }
        // The error card does not depend on loading, so the bar and the error can show at the same
        // time.
        error?.let { fail ->
            NorravanCard(Modifier.fillMaxWidth(), background = t.dangerBg,
                border = t.danger) {
                Text(fail, color = t.danger, style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(12.dp))
        }

        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 28.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Rows are keyed by token, so tokens must be unique within the list, because
            // LazyColumn throws on duplicate keys.
            items(shares, key = { it.token }) { share ->
                ShareCard(
                    share = share,
                    onCopy = {
                        copyEphemeral(
                            context,
                            "Norravan · ${context.getString(R.string.cloud_my_shares)}",
                            polishLink(context, share.url),
                        )
                    },
                    onRevoke = { revoking = share },
                )
            }
            // The empty state is held back while loading so it does not show during a fetch, but
            // it still shows next to an error card.
            if (shares.isEmpty() && !loading) {
                item {
                    EmptyState(
                        icon = CloudIcons.link,
                        title = stringResource(R.string.mobile_title),
                        body = stringResource(R.string.cloud_my_shares),
                    )
                }
            }
        }
    }

    // The dialog sits outside the Column and uses the share captured when Revoke was tapped, even
    // if the list changes meanwhile.
    revoking?.let { share ->
        AlertDialog(
            onDismissRequest = { revoking = null },
            confirmButton = {
                TextButton(onClick = {
                    revoking = null
                    CloudManager.revoke(share.token)
                }) { Text(stringResource(R.string.cloud_share_revoke)) }
            },
            dismissButton = {
                TextButton(onClick = { revoking = null }) {
                    Text(stringResource(R.string.cloud_cancel))
                }
            },
            title = { Text(stringResource(R.string.cloud_revoke_title)) },
            text = { Text(stringResource(R.string.mobile_revoke_body, share.path)) },
        )
    }
}

/**
 * A single share row: an icon and the path, a status pill if the share is revoked, the summary
 * from details, and the action buttons.
 */
@Composable
private fun ShareCard(share: ShareInfoDto, onCopy: () -> Unit, onRevoke: () -> Unit) {
    val t = LocalNorravanTokens.current
    NorravanCard(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically) {
            Icon(if (share.isDir) NorravanIcons.folder else CloudIcons.link,
                null, Modifier.size(18.dp), tint = t.accentText)
            Spacer(Modifier.width(8.dp))
            // An empty path is shown as "/", and weight(1f) gives the path the leftover width so a
            // long path is cut with an ellipsis instead of pushing the pill off the row.
            Text(share.path.ifEmpty { "/" },
                style = MaterialTheme.typography.labelLarge, maxLines = 1,
                overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
            // Revoked shares stay in the list and are marked with a danger pill instead of being
            // hidden.
            if (share.revoked) {
                Spacer(Modifier.width(8.dp))
                StatusPill(stringResource(R.string.cloud_revoked), tone = Tone.DANGER)
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(
            details(share),
            style = MaterialTheme.typography.bodySmall,
            color = t.textSecondary,
        )
        Spacer(Modifier.height(10.dp))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // For a revoked share, Copy stays visible but disabled and Revoke is not drawn, so a
            // share cannot be revoked twice from this card.
            SecondaryButton(
                label = stringResource(R.string.mobile_copy_link),
                modifier = Modifier.weight(1f),
                enabled = !share.revoked,
                onClick = onCopy,
            )
            if (!share.revoked) {
                Spacer(Modifier.width(8.dp))
                GhostButton(
                    label = stringResource(R.string.cloud_share_revoke),
                    onClick = onRevoke,
                    danger = true,
                )
            }
        }
    }
}

/** Sammanfattningsrad: typ, utgång, lösenord, nedladdningar och när delningen skapades. */
@Composable
private fun details(share: ShareInfoDto): String {
    // details must be @Composable because stringResource only works during composition, so it can
    // be called only from composable code.
    val parts = mutableListOf<String>()
    parts += stringResource(
        if (share.isDir) R.string.mobile_folder else R.string.mobile_file,
    )
    // expiresAt is treated as seconds and scaled to milliseconds for DateUtils, so 60 becomes
    // 60000. The result is a time relative to now, and a null value gives the never-expires text.
    parts += share.expiresAt?.let { expiresAt ->
        stringResource(
            R.string.cloud_share_expires_in,
            DateUtils.getRelativeTimeSpanString(expiresAt * 1000L),
        )
    } ?: stringResource(R.string.mobile_never_expires)
    // This part is added only for password-protected shares, so the summary has four or five
    // parts.
    if (share.hasPassword) parts += stringResource(R.string.mobile_password_protected)
    // When a limit exists, both the count and the limit are formatted, for example 2 and 10.
    // Without a limit, only the count is shown.
    parts += share.maxDownloads?.let {
        stringResource(R.string.cloud_share_downloads_max, share.downloads, it)
    } ?: stringResource(R.string.cloud_share_downloads, share.downloads)
    parts += stringResource(
        R.string.cloud_share_created_on,
        DateUtils.getRelativeTimeSpanString(share.createdAt * 1000L),
    )
    // The parts are joined in a fixed order: type, expiry, an optional password note, downloads,
    // then creation time.
    return parts.joinToString(" · ")
}
