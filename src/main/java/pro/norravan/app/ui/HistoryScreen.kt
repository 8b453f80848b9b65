/*
 * Renders transfer history in Compose: a compact card per entry for a list, and a modal bottom
 * sheet with the full details of one entry. Both read a History.Entry without changing it, and
 * both pick the arrow icon and the sent or received wording from whether its direction is SEND.
 * The caller owns which entry is shown: HistoryEntryRow forwards taps to onClick, and
 * HistoryDetailSheet hands dismissal to onDismiss. Both share HistoryStatusPill for the result
 * badge and relativeTime for the time label, and colours come from LocalNorravanTokens.
 */
package pro.norravan.app.ui

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pro.norravan.app.R
import pro.norravan.app.core.Format
import pro.norravan.app.core.History
import pro.norravan.app.core.TransferManager
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.NorravanSurface
import pro.norravan.app.ui.components.StatusPill
import pro.norravan.app.ui.components.StatusSymbol
import pro.norravan.app.ui.components.Tone
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.LocalNorravanTokens

/**
 * One history entry as a tappable card.
 */
@Composable
fun HistoryEntryRow(entry: History.Entry, onClick: () -> Unit) {
    val t = LocalNorravanTokens.current
    // Any direction other than SEND is treated as received in the icon and wording below.
    val sent = entry.direction == TransferManager.Direction.SEND
    // Keyed on endedAt, so the label is computed once and is not refreshed as time passes while
    // this row stays composed; a new endedAt recomputes it.
    val whenLabel = remember(entry.endedAt) { relativeTime(entry.endedAt) }

    // The minimum height keeps cards at least 74dp tall even when the text lines are short.
    NorravanSurface(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 74.dp),
        shape = NorravanShapes.md,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StatusSymbol(
                icon = if (sent) NorravanIcons.arrowUp else NorravanIcons.download,
                tone = Tone.ACCENT,
                size = 38.dp,
            )
            Spacer(Modifier.width(9.dp))
            // Weight 1f lets the text column take the width left after the symbol and the pill, so
            // long names are ellipsized instead of pushing the pill off the row.
            Column(Modifier.weight(1f)) {
                Text(
                    stringResource(if (sent) R.string.mobile_sent else R.string.mobile_received),
                    color = t.textTertiary,
                    style = MaterialTheme.typography.bodySmall,
                )
                // When firstFileName is null, a generic sent-files or received-files string chosen
                // by direction is shown instead.
                Text(
                    entry.firstFileName
                        ?: stringResource(
                            if (sent) R.string.mobile_sent_files
                            else R.string.mobile_received_files
                        ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
                // The count and formatted size go into one localized string, and the relative time
                // is appended after a middle dot. For example, 3 files and a time label of "5
                // minutes ago" end in " · 5 minutes ago".
                Text(
                    "${stringResource(R.string.mobile_files_and_size, entry.fileCount, Format.bytes(entry.totalBytes))}" +
                        " · $whenLabel",
                    color = t.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.width(8.dp))
            HistoryStatusPill(entry.result)
        }
    }
}

/**
 * Shared by the card and the sheet so both show the same label, tone and icon for a result.
 */
@Composable
private fun HistoryStatusPill(result: History.Result) {
    // OK maps to a success tone with a check, FAILED to a danger tone with an alert icon, and
    // CANCELLED to a neutral tone with a close icon.
    when (result) {
        History.Result.OK -> StatusPill(
            stringResource(R.string.mobile_result_ok), Tone.SUCCESS, icon = NorravanIcons.check,
        )
        History.Result.FAILED -> StatusPill(
            stringResource(R.string.mobile_result_failed), Tone.DANGER, icon = NorravanIcons.alertCircle,
        )
        History.Result.CANCELLED -> StatusPill(
            stringResource(R.string.mobile_result_cancelled), Tone.NEUTRAL, icon = NorravanIcons.close,
        )
    }
}

/**
 * Bottom sheet with the outcome, timing, size, path and file list of one history entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryDetailSheet(entry: History.Entry, onDismiss: () -> Unit) {
    val t = LocalNorravanTokens.current

    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = t.surface) {
        // navigationBarsPadding keeps the last rows above the system navigation bar, and
        // verticalScroll lets a long file list scroll inside the sheet.
        Column(
            Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 22.dp)
                .padding(bottom = 32.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                StatusSymbol(
                    icon = if (entry.direction == TransferManager.Direction.SEND) NorravanIcons.arrowUp else NorravanIcons.download,
                    tone = Tone.ACCENT,
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    stringResource(
                        if (entry.direction == TransferManager.Direction.SEND) R.string.mobile_sent
                        else R.string.mobile_received
                    ),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.weight(1f),
                )
                HistoryStatusPill(entry.result)
            }
            Spacer(Modifier.height(16.dp))
            // Unlike the card, this calls relativeTime directly, so the value is recomputed on
            // every recomposition of the sheet.
            DetailRow(stringResource(R.string.mobile_detail_when), relativeTime(entry.endedAt))
            // The millisecond span is integer-divided to whole seconds before formatting. For
            // example, startedAt 1000 and endedAt 62500 give 61500 / 1000 = 61, with the fraction
            // dropped.
            DetailRow(
                stringResource(R.string.mobile_detail_duration),
                shortDuration((entry.endedAt - entry.startedAt) / 1000),
            )
            DetailRow(stringResource(R.string.cloud_column_size), Format.bytes(entry.totalBytes))
            // Resolved on every composition, even when transport is null and the label is not
            // used.
            val pathKind = stringResource(if (entry.relayed) R.string.mobile_path_relay else R.string.mobile_path_p2p)
            // A non-null transport is shown upper-cased after the path kind, so "tcp" would read
            // as the path label, then " · TCP". A null transport shows the never-connected text
            // instead.
            DetailRow(
                stringResource(R.string.mobile_detail_path),
                entry.transport?.let {
                    "$pathKind · ${it.uppercase()}"
                } ?: stringResource(R.string.mobile_never_connected),
            )
            // The divider and the files heading are drawn only when there is at least one file, so
            // an empty list leaves no empty section.
            if (entry.files.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                HorizontalDivider(color = t.border)
                Spacer(Modifier.height(12.dp))
                Text(stringResource(R.string.form_files), style = MaterialTheme.typography.titleSmall)
                Spacer(Modifier.height(6.dp))
                entry.files.forEach { file ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 3.dp),
                    ) {
                        // The name takes the remaining width and is ellipsized to one line, which
                        // keeps the size column fully visible.
                        Text(
                            file.name,
                            modifier = Modifier.weight(1f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            Format.bytes(file.size),
                            color = t.textSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    val t = LocalNorravanTokens.current
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp),
    ) {
        // The fixed 110dp label width lines up the values of all detail rows in one column.
        Text(
            label,
            color = t.textSecondary,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.width(110.dp),
        )
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Formats [at] relative to now, at minute resolution, with the OS relative formatter. */
fun relativeTime(at: Long): String =
    DateUtils.getRelativeTimeSpanString(
        at, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
    ).toString()
