/*
 * Builds themed Compose surfaces whose colors come from the tokens in LocalNorravanTokens.
 * NorravanSurface is the base: NorravanCard, EmptyState and MetaTile all draw through it, and
 * MetaRow places MetaTiles side by side. Default color arguments are read from the composition
 * local at each call, so they follow whatever tokens the enclosing theme provides. SectionHeader
 * and EmptyState show their GhostButton or PrimaryButton only when both a label and a callback are
 * supplied.
 */
package pro.norravan.app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.eyebrowStyle
import pro.norravan.app.ui.theme.tapTarget

/**
 * A surface with an optional 1dp border and shadow elevation. Becomes
 * clickable when [onClick] is given.
 */
@Composable
fun NorravanSurface(
    modifier: Modifier = Modifier,
    shape: Shape = NorravanShapes.md,
    color: Color = LocalNorravanTokens.current.surface,
    border: Color? = LocalNorravanTokens.current.border,
    elevation: Dp = 0.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // A null border means no border at all, not a transparent 1dp stroke.
    val stroke = border?.let { BorderStroke(1.dp, it) }
    // The tokens are read here so both branches pass tokens.text as contentColor, which Material3
    // Surface provides to descendants as their default content color.
    val tokens = LocalNorravanTokens.current
    // Material3 has separate Surface overloads, and only the one taking onClick handles clicks and
    // their indication, so the branch picks an overload rather than passing a nullable handler.
    if (onClick == null) {
        Surface(
            modifier = modifier,
            shape = shape,
            color = color,
            contentColor = tokens.text,
            shadowElevation = elevation,
            border = stroke,
            content = { Box(contentAlignment = Alignment.TopStart) { content() } },
        )
    } else {
        Surface(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            color = color,
            contentColor = tokens.text,
            shadowElevation = elevation,
            border = stroke,
            content = { Box(contentAlignment = Alignment.TopStart) { content() } },
        )
    }
}

/**
 * Card container: a [NorravanSurface] that lays its content out in a
 * full-width, padded column.
 */
@Composable
fun NorravanCard(
    modifier: Modifier = Modifier,
    shape: Shape = NorravanShapes.md,
    background: Color = LocalNorravanTokens.current.surface,
    border: Color? = LocalNorravanTokens.current.border,
    elevation: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(14.dp),
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    NorravanSurface(
        modifier = modifier,
        shape = shape,
        color = background,
        border = border,
        elevation = elevation,
        onClick = onClick,
    ) {
        // fillMaxWidth comes before padding, so the column spans the full surface and
        // contentPadding (14dp on every side by default) is applied inside that width.
        Column(modifier = Modifier.fillMaxWidth().padding(contentPadding), content = content)
    }
}

/** Small uppercase label. */
@Composable
fun Eyebrow(text: String, color: Color? = null, modifier: Modifier = Modifier) {
    // Kotlin's uppercase() is locale-invariant, so the casing does not change with the device
    // language. A null color falls back to the textTertiary token.
    Text(
        text = text.uppercase(),
        modifier = modifier,
        style = eyebrowStyle,
        color = color ?: LocalNorravanTokens.current.textTertiary,
    )
}

/**
 * Title on the left, optional text button on the right, min touch target
 * enforced.
 */
@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
) {
    // The row is at least tapTarget tall even without a button, so headers with and without an
    // action line up. SpaceBetween pushes the action to the far right.
    Row(
        modifier = modifier.fillMaxWidth().defaultMinSize(minHeight = tapTarget),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
        // Both values must be present. A label without a callback, or a callback without a label,
        // shows no button.
        if (actionLabel != null && onAction != null) {
            GhostButton(label = actionLabel, onClick = onAction)
        }
    }
}

/**
 * Empty-state block: a large icon container over a centred heading and
 * body, with an optional single call to action.
 */
@Composable
fun EmptyState(
    icon: ImageVector,
    title: String,
    body: String,
    modifier: Modifier = Modifier,
    accent: Boolean = true,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
) {
    val t = LocalNorravanTokens.current
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With accent true the tile uses surfaceAccent with a border and an accentText icon. With
        // accent false it uses surfaceSoft, no border and a textTertiary icon.
        NorravanSurface(
            modifier = Modifier.size(84.dp),
            shape = NorravanShapes.lg,
            color = if (accent) t.surfaceAccent else t.surfaceSoft,
            border = if (accent) t.border else null,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(30.dp),
                tint = if (accent) t.accentText else t.textTertiary,
            )
        }
        Spacer(Modifier.height(18.dp))
        Text(
            text = title,
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = body,
            style = MaterialTheme.typography.bodyMedium,
            color = t.textSecondary,
            textAlign = TextAlign.Center,
        )
        // The 20dp spacer sits inside this branch, so there is no trailing gap when no action is
        // shown.
        if (actionLabel != null && onAction != null) {
            Spacer(Modifier.height(20.dp))
            PrimaryButton(label = actionLabel, onClick = onAction)
        }
    }
}

/** Borderless surface-soft tile showing a label above a value. */
@Composable
fun MetaTile(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    valueColor: Color = LocalNorravanTokens.current.text,
) {
    val t = LocalNorravanTokens.current
    // border is passed as null explicitly, overriding NorravanSurface's token border default, so
    // the tile has no outline.
    NorravanSurface(
        modifier = modifier,
        shape = NorravanShapes.sm,
        color = t.surfaceSoft,
        border = null,
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Text(label, style = MaterialTheme.typography.bodySmall, color = t.textTertiary)
            Spacer(Modifier.height(4.dp))
            Text(
                text = value,
                style = MaterialTheme.typography.labelLarge,
                color = valueColor,
            )
        }
    }
}

/** A row of equally weighted [MetaTile]s; draws nothing for an empty list. */
@Composable
fun MetaRow(items: List<Pair<String, String>>, modifier: Modifier = Modifier) {
    // Returning before the Row means an empty list composes nothing and takes no space, rather
    // than an empty full-width row.
    if (items.isEmpty()) return
    Row(modifier = modifier.fillMaxWidth()) {
        // Spacers go only between tiles. For three items the order is tile, 8dp, tile, 8dp, tile.
        // At a width of 316dp, the tiles share 316 − 16 = 300dp, so each tile is 100dp.
        items.forEachIndexed { index, (label, value) ->
            if (index > 0) Spacer(Modifier.width(8.dp))
            // weight(1f) comes from RowScope and gives every tile an equal share of the width left
            // after the fixed spacers.
            MetaTile(label = label, value = value, modifier = Modifier.weight(1f))
        }
    }
}
