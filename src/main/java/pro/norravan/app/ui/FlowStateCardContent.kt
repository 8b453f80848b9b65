/*
 * Lays out the body of a flow status card inside an enclosing Box. It draws a thin colored strip,
 * then a padded column with a symbol-and-heading row and a message. After that come optional
 * sections in a fixed order: a celebration badge, a progress readout, caller-supplied content, and
 * up to two action buttons. Each optional section is controlled by its own parameters, so callers
 * turn it on by passing true or non-null values. The fg color is shared by the top strip and the
 * progress bar.
 */
package pro.norravan.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.NorravanProgressBar
import pro.norravan.app.ui.components.Eyebrow
import pro.norravan.app.ui.components.GhostButton
import pro.norravan.app.ui.components.MetaRow
import pro.norravan.app.ui.components.PrimaryButton
import pro.norravan.app.ui.components.StatusSymbol
import pro.norravan.app.ui.components.Tone
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.NorravanTokens

/**
 * Declared as a BoxScope extension, so it can only be called from inside a Box's content lambda.
 */
@Composable
internal fun BoxScope.FlowStateCardContent(
    fg: Color,
    tokens: NorravanTokens,
    icon: ImageVector,
    tone: Tone,
    eyebrow: String,
    title: String,
    message: String,
    celebrate: Boolean,
    progress: FlowProgress?,
    content: @Composable ColumnScope.() -> Unit,
    primaryLabel: String?,
    onPrimary: (() -> Unit)?,
    primaryIcon: ImageVector?,
    secondaryLabel: String?,
    onSecondary: (() -> Unit)?,
    secondaryDanger: Boolean,
) {
    Column(Modifier.fillMaxWidth()) {
        // A 3dp strip in fg sits outside the padded column, so it spans the card's full width with
        // no inset.
        Box(
            Modifier
                .fillMaxWidth()
                .height(3.dp)
                .background(fg),
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                StatusSymbol(icon, tone = tone, size = 36.dp)
                Spacer(Modifier.width(11.dp))
                // weight(1f) gives this column whatever width remains after the 36dp symbol and
                // 11dp gap. A long title therefore wraps to two lines and ellipsizes instead of
                // pushing the symbol aside.
                Column(modifier = Modifier.weight(1f)) {
                    Eyebrow(eyebrow)
                    Spacer(Modifier.height(3.dp))
                    Text(
                        title,
                        style = MaterialTheme.typography.headlineSmall,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            Spacer(Modifier.height(13.dp))
            Text(
                message,
                style = MaterialTheme.typography.bodySmall,
                color = tokens.textSecondary,
            )

            if (celebrate) {
                Spacer(Modifier.height(20.dp))
                // align comes from the enclosing ColumnScope and centers the 86dp badge. The badge
                // is clipped with the pill shape and filled with successBg.
                Box(
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(86.dp)
                        .clip(NorravanShapes.pill)
                        .background(tokens.successBg),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null contentDescription makes the check purely decorative for
                    // accessibility services.
                    Icon(
                        NorravanIcons.check,
                        contentDescription = null,
                        tint = tokens.success,
                        modifier = Modifier.size(33.dp),
                    )
                }
                Spacer(Modifier.height(4.dp))
            }

            if (progress != null) {
                Spacer(Modifier.height(15.dp))
                // Bottom alignment lines up the large percentage and the smaller detail text on
                // their bottom edges.
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The fraction is clamped to 0..1, scaled, and truncated by toInt. For
                    // example, 0.456 shows 45%, 1.2 shows 100%, and -0.1 shows 0%. This clamping
                    // affects only this label, since the bar below receives progress.fraction
                    // directly.
                    Text(
                        "${(progress.fraction.coerceIn(0f, 1f) * 100).toInt()}%",
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Spacer(Modifier.width(12.dp))
                    Text(
                        progress.detail,
                        style = MaterialTheme.typography.bodySmall,
                        color = tokens.textSecondary,
                        textAlign = TextAlign.End,
                    )
                }
                Spacer(Modifier.height(8.dp))
                // The card title is passed as the bar's label, and fg as its tone.
                NorravanProgressBar(
                    fraction = progress.fraction,
                    label = title,
                    tone = fg,
                )
                // Checking for an empty metrics list avoids leaving a dangling 12dp gap.
                if (progress.metrics.isNotEmpty()) {
                    Spacer(Modifier.height(12.dp))
                    MetaRow(progress.metrics)
                }
            }

            // Caller content is placed after the progress block and before the buttons, in the
            // same ColumnScope, so it can use column alignment.
            content()

            // The button appears only when both the label and the callback are non-null; a label
            // without a callback shows nothing.
            if (primaryLabel != null && onPrimary != null) {
                Spacer(Modifier.height(14.dp))
                PrimaryButton(
                    label = primaryLabel,
                    onClick = onPrimary,
                    icon = primaryIcon,
                )
            }

            // The same both-or-nothing rule applies here, and secondaryDanger is passed through to
            // GhostButton.
            if (secondaryLabel != null && onSecondary != null) {
                Spacer(Modifier.height(5.dp))
                GhostButton(
                    label = secondaryLabel,
                    onClick = onSecondary,
                    modifier = Modifier.fillMaxWidth(),
                    danger = secondaryDanger,
                )
            }
        }
    }
}
