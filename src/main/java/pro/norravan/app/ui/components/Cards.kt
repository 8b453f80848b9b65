/*
 * Builds the card pieces of a screen: a heading, a row card that leads elsewhere, a hint card and
 * a usage meter card. Each one reads the theme tokens from LocalNorravanTokens during composition
 * and draws on the shared NorravanSurface or NorravanCard containers, so its colours follow
 * whatever tokens are active. NavRowCard takes its icon as a composable slot and colours it
 * through LocalContentColor rather than through a colour parameter. UsageMeterCard shows its meter
 * only when a fraction is given.
 */
package pro.norravan.app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.tapTarget

/** Title of a drill-in screen, with an optional eyebrow above it. */
@Composable
fun NorravanScreenHeading(title: String, modifier: Modifier = Modifier, eyebrow: String? = null) {
    // The 16dp bottom padding is added after the caller's modifier, so every heading keeps the
    // same gap to the content below it.
    Column(modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        // With a null eyebrow, both the eyebrow and its 4dp gap are left out, so the title sits
        // flush at the top.
        eyebrow?.let {
            Eyebrow(it)
            Spacer(Modifier.height(4.dp))
        }
        Text(title, style = MaterialTheme.typography.headlineMedium)
    }
}

/**
 * Clickable card that leads to another screen: [symbol] in an accent tile, [name] over [sub],
 * and a chevron at the end.
 */
@Composable
fun NavRowCard(
    name: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    sub: String? = null,
    symbol: @Composable () -> Unit,
) {
    val t = LocalNorravanTokens.current
    NorravanSurface(modifier.fillMaxWidth(), NorravanShapes.md, onClick = onClick) {
        // The minimum height is set before the padding, so the 12dp padding counts inside
        // tapTarget. A card with no sub line still stays a full touch target.
        Row(
            Modifier.fillMaxWidth().defaultMinSize(minHeight = tapTarget).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NorravanSurface(Modifier.size(34.dp), RoundedCornerShape(11.dp), t.accentSoft, null) {
                // Icons or text inside the symbol slot take accentText by default without the
                // caller passing a colour. A symbol that sets its own tint overrides it.
                CompositionLocalProvider(LocalContentColor provides t.accentText) {
                    // The symbol is held to 18dp and centred inside the 34dp tile, whatever size
                    // it asks for.
                    Box(Modifier.align(Alignment.Center).size(18.dp), contentAlignment = Alignment.Center) { symbol() }
                }
            }
            Spacer(Modifier.width(10.dp))
            // Weight 1f gives the text column all the width left over, which pushes the chevron to
            // the end. A long name wraps, because no line limit is set.
            Column(Modifier.weight(1f)) {
                Text(name, style = MaterialTheme.typography.labelLarge)
                sub?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = t.textSecondary) }
            }
            // The chevron is decorative and only marks the card as leading somewhere, so it has no
            // content description.
            Icon(NorravanIcons.chevronRight, contentDescription = null, modifier = Modifier.size(18.dp), tint = t.textTertiary)
        }
    }
}

/** Soft, borderless card with a short hint. */
@Composable
fun NorravanHintCard(text: String, modifier: Modifier = Modifier) {
    val t = LocalNorravanTokens.current
    NorravanSurface(modifier.fillMaxWidth(), RoundedCornerShape(14.dp), t.surfaceSoft, null) {
        Text(text, Modifier.padding(13.dp), color = t.textSecondary, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Usage card: [title] over a large [value], a meter when [fraction] is known, and a [detail]
 * line.
 */
@Composable
fun UsageMeterCard(title: String, value: String, detail: String, fraction: Float?, modifier: Modifier = Modifier) {
    val t = LocalNorravanTokens.current
    NorravanCard(modifier.fillMaxWidth()) {
        Text(title, style = MaterialTheme.typography.bodySmall, color = t.textTertiary)
        Spacer(Modifier.height(4.dp))
        Text(value, style = MaterialTheme.typography.titleMedium)
        // A null fraction means there is nothing to measure against, so no meter is drawn.
        if (fraction != null) {
            Spacer(Modifier.height(10.dp))
            NorravanProgressBar(fraction, label = title)
        }
        Spacer(Modifier.height(8.dp))
        Text(detail, style = MaterialTheme.typography.bodySmall, color = t.textSecondary)
    }
}
