/*
 * Builds the recurring blocks of a step-by-step screen in Compose: a header row with an optional
 * trailing action, a labelled divider, an icon note, a state card and a one-row file summary.
 * Every block reads its colours from LocalNorravanTokens at composition, so each follows whichever
 * token set is provided above it. The state card is the main piece. It stacks the tone icon and
 * eyebrow, the title, the message, an optional progress panel, caller content and up to two
 * full-width buttons, in that order. None of the blocks remembers anything, so each renders only
 * from its arguments.
 */
package pro.norravan.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pro.norravan.app.ui.components.NorravanSurface
import pro.norravan.app.ui.components.ButtonSize
import pro.norravan.app.ui.components.DangerButton
import pro.norravan.app.ui.components.DangerEyebrow
import pro.norravan.app.ui.components.GhostButton
import pro.norravan.app.ui.components.OliveButton
import pro.norravan.app.ui.components.SuccessEyebrow
import pro.norravan.app.ui.components.ToneIcon
import pro.norravan.app.ui.components.WarningEyebrow
import pro.norravan.app.ui.components.Eyebrow
import pro.norravan.app.ui.components.MetaRow
import pro.norravan.app.ui.components.Tone
import pro.norravan.app.ui.components.colors
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.tapTarget

/**
 * The 68dp minimum height is set before the padding, so it includes the 8dp top and 16dp bottom
 * padding. The title column takes weight 1f, so a long title wraps instead of pushing the action
 * off the row.
 */
@Composable
fun FlowHeader(
    title: String,
    modifier: Modifier = Modifier,
    eyebrow: String? = null,
    action: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 68.dp)
            .padding(top = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            // With a null eyebrow, neither the eyebrow nor its 4dp spacer is emitted, so the title
            // moves up to the top of the column.
            eyebrow?.let {
                Eyebrow(it)
                Spacer(Modifier.height(4.dp))
            }
            Text(title, style = MaterialTheme.typography.headlineMedium)
        }
        // The 8dp gap is only added together with the action, so a header without an action has no
        // trailing space.
        if (action != null) {
            Spacer(Modifier.width(8.dp))
            action()
        }
    }
}

/**
 * The label is measured first, and the two weight-1 rules then split the remaining width equally,
 * which keeps the label centred. A longer label shortens both rules.
 */
@Composable
fun FlowDivider(
    label: String,
    modifier: Modifier = Modifier,
) {
    val t = LocalNorravanTokens.current
    Row(
        modifier
            .fillMaxWidth()
            .padding(vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f).height(1.dp).background(t.border))
        Text(
            label,
            style = MaterialTheme.typography.bodySmall,
            color = t.textTertiary,
            modifier = Modifier.padding(horizontal = 10.dp),
        )
        Box(Modifier.weight(1f).height(1.dp).background(t.border))
    }
}

/**
 * Padding is 13dp inside the filled surface and 3dp when unfilled, so the icon and text keep a
 * small inset even without a background.
 */
@Composable
fun FlowNote(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    filled: Boolean = false,
    iconTint: Color? = null,
) {
    val t = LocalNorravanTokens.current
    // One content lambda is shared by both branches, so the icon and text layout is the same
    // whether or not the note is filled.
    val content: @Composable () -> Unit = {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(if (filled) 13.dp else 3.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The icon has a null content description and is decorative; the text carries the
            // meaning. A null iconTint falls back to accentText.
            Icon(
                icon,
                null,
                Modifier.size(18.dp),
                tint = iconTint ?: t.accentText,
            )
            Spacer(Modifier.width(9.dp))
            Text(
                text,
                style = MaterialTheme.typography.bodySmall,
                color = t.textSecondary,
            )
        }
    }
    // The caller's modifier has fillMaxWidth appended in both branches, so a note always spans its
    // parent's width.
    if (filled) NorravanSurface(modifier.fillMaxWidth(), RoundedCornerShape(14.dp), t.surfaceSoft, null) { content() }
    else Box(modifier.fillMaxWidth()) { content() }
}

/**
 * Each button appears only when its label is non-null and is enabled only when its callback is
 * non-null. For example, primaryLabel "Retry" with onPrimary null shows a large olive button that
 * is disabled. secondaryDanger swaps the ghost button for a large danger button. The ghost button
 * keeps its default size.
 */
@Composable
fun FlowStateCard(
    icon: ImageVector,
    tone: Tone,
    eyebrow: String,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    progress: FlowProgress? = null,
    celebrate: Boolean = false,
    alert: Boolean = false,
    primaryLabel: String? = null,
    primaryIcon: ImageVector? = null,
    onPrimary: (() -> Unit)? = null,
    secondaryLabel: String? = null,
    onSecondary: (() -> Unit)? = null,
    secondaryDanger: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    val t = LocalNorravanTokens.current
    // Only the first component of the tone colours is used, as the foreground for the three toned
    // eyebrows.
    val (fg) = tone.colors(t)
    NorravanSurface(
        modifier
            .fillMaxWidth()
            // Alerts interrupt screen readers; other state changes are announced politely.
            .semantics { liveRegion = if (alert) LiveRegionMode.Assertive else LiveRegionMode.Polite },
        RoundedCornerShape(20.dp),
    ) {
        Column {
            Row(verticalAlignment = Alignment.Top) {
                ToneIcon(icon, tone, Modifier.size(32.dp), celebrate = celebrate)
                Spacer(Modifier.width(11.dp))
                Column(Modifier.weight(1f)) {
                    // Success, Warning and Danger each get their own eyebrow in the tone
                    // foreground. Accent uses the accent text colour, and any other tone passes
                    // null to Eyebrow.
                    when (tone) {
                        Tone.SUCCESS -> SuccessEyebrow(eyebrow, fg)
                        Tone.WARNING -> WarningEyebrow(eyebrow, fg)
                        Tone.DANGER -> DangerEyebrow(eyebrow, fg)
                        else -> Eyebrow(eyebrow, if (tone == Tone.ACCENT) t.accentText else null)
                    }
                    Text(
                        title,
                        style = MaterialTheme.typography.titleSmall,
                        color = t.text,
                    )
                }
            }
            Text(
                message,
                style = MaterialTheme.typography.bodySmall,
                color = t.textSecondary,
                modifier = Modifier.padding(top = 10.dp),
            )
            // The bottom padding is applied before the background, so it leaves a 12dp gap below
            // the panel. The later 12dp padding insets the panel's own contents.
            progress?.let { p ->
                Column(
                    Modifier
                        .padding(bottom = 12.dp)
                        .fillMaxWidth()
                        .background(t.canvas, RoundedCornerShape(15.dp))
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            p.detail,
                            modifier = Modifier.weight(1f),
                            style = MaterialTheme.typography.bodySmall,
                            color = t.text,
                        )
                        // This prints the fraction as given, so it can read outside 0..100 even
                        // though the bar is clamped.
                        Text(
                            "${(p.fraction * 100).toInt()}%",
                            style = MaterialTheme.typography.bodySmall,
                            color = t.textTertiary,
                        )
                    }
                    // The track is clipped to a circle, so the square-ended fill box inside it
                    // shows rounded ends.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(6.dp)
                            .background(t.surfaceSoft, CircleShape)
                            .clip(CircleShape),
                    ) {
                        // The width is coerced to 0.03..1, so zero progress still shows a 3%
                        // sliver and 1.2 fills the track. The text beside it then reads "0%" and
                        // "120%".
                        Box(
                            Modifier
                                .fillMaxWidth(p.fraction.coerceIn(0.03f, 1f))
                                .height(6.dp)
                                .background(t.primary),
                        )
                    }
                    // MetaRow is skipped when there are no metrics, so no empty row is added under
                    // the bar.
                    if (p.metrics.isNotEmpty()) MetaRow(p.metrics)
                }
            }
            // Caller content goes after the progress panel and before the buttons, and it runs in
            // the card's Column scope.
            content()
            // The button column, with its 13dp top padding, is only added when at least one label
            // is present. This means a card without actions has no trailing gap.
            if (primaryLabel != null || secondaryLabel != null) {
                Column(
                    Modifier.padding(top = 13.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    primaryLabel?.let { label ->
                        OliveButton(
                            label = label,
                            onClick = { onPrimary?.invoke() },
                            modifier = Modifier.fillMaxWidth(),
                            size = ButtonSize.Lg,
                            enabled = onPrimary != null,
                            icon = primaryIcon,
                        )
                    }
                    secondaryLabel?.let { label ->
                        if (secondaryDanger) {
                            DangerButton(
                                label = label,
                                onClick = { onSecondary?.invoke() },
                                modifier = Modifier.fillMaxWidth(),
                                size = ButtonSize.Lg,
                                enabled = onSecondary != null,
                            )
                        } else {
                            GhostButton(
                                label = label,
                                onClick = { onSecondary?.invoke() },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = onSecondary != null,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The row's minimum height is tapTarget and includes the 10dp padding, because the padding is
 * applied after the minimum. Name and detail are each cut to one line with an ellipsis, so long
 * file names never change the row height.
 */
@Composable
fun FlowCurrentFile(
    name: String,
    detail: String,
    icon: ImageVector,
    modifier: Modifier = Modifier,
) {
    val t = LocalNorravanTokens.current
    NorravanSurface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(13.dp),
        color = t.canvas,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = tapTarget)
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative with a null description, and it is tinted with accentText
            // whatever the file is.
            Icon(icon, null, Modifier.size(20.dp), tint = t.accentText)
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                Text(name, style = MaterialTheme.typography.labelLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(detail, style = MaterialTheme.typography.bodySmall, color = t.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
