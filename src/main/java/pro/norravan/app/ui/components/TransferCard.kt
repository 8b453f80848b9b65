/*
 * Reusable Compose pieces for transfer screens, built on one token set read from
 * LocalNorravanTokens. TransferStateCard is the outer shell: it builds its body once and places it
 * in a clickable or plain Surface, and callers put pieces like ProgressHeadline, CurrentFileStrip
 * or SuccessOrbit into its content slot. The two private shapes are shared by the card and the
 * badge.
 */
package pro.norravan.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pro.norravan.app.ui.theme.LocalNorravanTokens

/**
 * Corner shape shared by both Surface branches of TransferStateCard, so a clickable card and a
 * plain card look the same.
 */
private val CardShape = RoundedCornerShape(20.dp)

/**
 * The int overload takes a percent, so 50 rounds each corner by half the shorter side; on the
 * square 86dp badge this gives a circle.
 */
private val NorravanShapesPill = RoundedCornerShape(50)

/**
 * The shared state card shell: a tone-colored top stripe, the status symbol
 * with eyebrow and title, an optional message, then the caller's [content].
 * The card is a live region, assertive when [alert] and polite otherwise.
 * When [onClick] is non-null the whole card is a clickable [Surface];
 * otherwise it is a plain [Surface].
 */
@Composable
fun TransferStateCard(
    tone: Tone,
    icon: ImageVector,
    eyebrow: String,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    alert: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    val t = LocalNorravanTokens.current
    // Destructuring keeps only the first component of the tone's colors, and that color is used
    // only for the top stripe.
    val (fg) = tone.colors(t)

    // The body is built once as a lambda so both Surface branches below show the same layout
    // without copying it.
    val body: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            // The stripe sits outside the padded inner column, so it spans the full card width
            // instead of being inset by 16dp.
            Box(modifier = Modifier.fillMaxWidth().height(3.dp).background(fg))
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    StatusSymbol(icon = icon, tone = tone)
                    Spacer(modifier = Modifier.width(11.dp))
                    // Weight gives the text column only the width left after the symbol and
                    // spacer, so a long title ellipsizes after two lines instead of pushing the
                    // symbol out.
                    Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                        Eyebrow(text = eyebrow)
                        Spacer(modifier = Modifier.height(3.dp))
                        Text(
                            text = title,
                            style = MaterialTheme.typography.headlineSmall,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                // A blank message skips its 13dp spacer as well, so the caller's content follows
                // the title row with no empty gap.
                if (message.isNotBlank()) {
                    Spacer(modifier = Modifier.height(13.dp))
                    Text(text = message, style = MaterialTheme.typography.bodyMedium, color = t.textSecondary)
                }
                // Caller content runs inside the padded column with a ColumnScope receiver, after
                // the message; the default empty lambda adds nothing.
                content()
            }
        }
    }

    // The semantics and full width are appended to the caller's modifier, so the caller's own
    // modifiers are applied first and the card always fills the width.
    val semanticsModifier = modifier
        .fillMaxWidth()
        .semantics {
            // Assertive announcements interrupt current speech, and polite ones wait, so alert
            // should be set only for states that need immediate notice.
            liveRegion = if (alert) LiveRegionMode.Assertive else LiveRegionMode.Polite
        }

    // Material3's clickable Surface overload needs a non-null onClick, so the null case needs its
    // own call; the other arguments match in both branches.
    if (onClick == null) {
        Surface(
            modifier = semanticsModifier,
            shape = CardShape,
            color = t.surface,
            contentColor = t.text,
            border = BorderStroke(1.dp, t.border),
        ) {
            body()
        }
    } else {
        Surface(
            onClick = onClick,
            modifier = semanticsModifier,
            shape = CardShape,
            color = t.surface,
            contentColor = t.text,
            border = BorderStroke(1.dp, t.border),
        ) {
            body()
        }
    }
}

/**
 * Big percent + status line.
 */
@Composable
fun ProgressHeadline(
    percent: String,
    statusLine: String,
    modifier: Modifier = Modifier,
) {
    val t = LocalNorravanTokens.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(text = percent, style = MaterialTheme.typography.headlineMedium)
        // With a blank status line only the percent is emitted, and SpaceBetween with one child
        // places it at the start.
        if (statusLine.isNotBlank()) {
            Spacer(modifier = Modifier.width(12.dp))
            // Weight with fill false lets the status line shrink and wrap when space is short,
            // without stretching when it fits; End alignment keeps it flush right.
            Text(
                text = statusLine,
                style = MaterialTheme.typography.bodySmall,
                color = t.textSecondary,
                modifier = Modifier.weight(1f, fill = false),
                textAlign = TextAlign.End,
            )
        }
    }
}

/**
 * "Current file" strip — file name + detail line, with a check once done.
 */
@Composable
fun CurrentFileStrip(
    name: String,
    detail: String,
    done: Boolean,
    modifier: Modifier = Modifier,
) {
    val t = LocalNorravanTokens.current
    // The minimum height keeps the strip from shrinking when both text lines are short or empty.
    Surface(
        modifier = modifier.fillMaxWidth().defaultMinSize(minHeight = 56.dp),
        shape = RoundedCornerShape(13.dp),
        color = t.canvas,
        contentColor = t.text,
        border = BorderStroke(1.dp, t.border),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = NorravanIcons.fileText,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = t.accentText,
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Weight leaves room for the trailing check, and single-line ellipsis keeps long file
            // names from changing the strip's height.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(text = name, style = MaterialTheme.typography.labelLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(
                    text = detail,
                    style = MaterialTheme.typography.bodySmall,
                    color = t.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The check and its spacer are both conditional, so an unfinished file has no trailing
            // gap.
            if (done) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(imageVector = NorravanIcons.check, contentDescription = null, modifier = Modifier.size(18.dp), tint = t.success)
            }
        }
    }
}

/**
 * Success badge: a check icon centered on a round success-tinted background.
 */
@Composable
fun SuccessOrbit(modifier: Modifier = Modifier) {
    val t = LocalNorravanTokens.current
    // Clip comes before background so the tint fills only the round shape; in the reverse order
    // the square would be painted.
    Box(
        modifier = modifier.size(86.dp).clip(NorravanShapesPill).background(t.successBg),
        contentAlignment = Alignment.Center,
    ) {
        Icon(imageVector = NorravanIcons.check, contentDescription = null, modifier = Modifier.size(34.dp), tint = t.success)
    }
}
