package pro.norravan.app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.tapTarget

/** Button height: [Md] is the regular one, [Lg] the taller one of flow cards. */
enum class ButtonSize(val height: Dp) { Md(48.dp), Lg(54.dp) }

/**
 * The one button body all styles share: a label with an optional leading icon on a rounded
 * surface. A disabled button keeps its colours at half opacity and ignores clicks.
 */
@Composable
private fun NorravanButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    icon: ImageVector?,
    container: Color,
    content: Color,
    border: Color?,
    minHeight: Dp,
    padding: PaddingValues,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = minHeight).alpha(if (enabled) 1f else 0.5f),
        enabled = enabled,
        shape = NorravanShapes.md,
        color = container,
        contentColor = content,
        border = border?.let { BorderStroke(1.dp, it) },
    ) {
        Row(
            modifier = Modifier.padding(padding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                // Decorative: the label names the action.
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = content)
                Spacer(Modifier.width(8.dp))
            }
            Text(label, style = MaterialTheme.typography.labelLarge, color = content, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

private val ButtonPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)

/** Filled accent button for the main action; full width. */
@Composable
fun PrimaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: ImageVector? = null,
) {
    val t = LocalNorravanTokens.current
    NorravanButton(label, onClick, modifier.fillMaxWidth(), enabled, icon, t.primary, t.onPrimary, null, ButtonSize.Md.height, ButtonPadding)
}

/** Outlined surface button for a second action; full width. */
@Composable
fun SecondaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: ImageVector? = null,
) {
    val t = LocalNorravanTokens.current
    NorravanButton(label, onClick, modifier.fillMaxWidth(), enabled, icon, t.surface, t.text, t.borderStrong, ButtonSize.Md.height, ButtonPadding)
}

/**
 * Borderless text button, as wide as its label. [danger] paints it in the danger colour;
 * [compact] makes it shorter and narrower.
 */
@Composable
fun GhostButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    compact: Boolean = false,
    danger: Boolean = false,
) {
    val t = LocalNorravanTokens.current
    NorravanButton(
        label, onClick, modifier, enabled, icon,
        Color.Transparent, if (danger) t.danger else t.accentText, null,
        if (compact) 36.dp else tapTarget,
        if (compact) PaddingValues(horizontal = 10.dp, vertical = 6.dp) else ButtonPadding,
    )
}

/** Destructive action on the danger tint; full width. */
@Composable
fun DangerButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Md,
    enabled: Boolean = true,
) {
    val t = LocalNorravanTokens.current
    NorravanButton(label, onClick, modifier.fillMaxWidth(), enabled, null, t.dangerBg, t.danger, t.danger.copy(alpha = 0.35f), size.height, ButtonPadding)
}

/** The flow card's main action: the filled accent look, in a chosen [size]; full width. */
@Composable
fun OliveButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Md,
    enabled: Boolean = true,
    icon: ImageVector? = null,
) {
    val t = LocalNorravanTokens.current
    NorravanButton(label, onClick, modifier.fillMaxWidth(), enabled, icon, t.primary, t.onPrimary, null, size.height, ButtonPadding)
}

/** One selectable pill of a choice row; the selected one takes the accent tint. */
@Composable
fun ChoicePill(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val t = LocalNorravanTokens.current
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 36.dp),
        shape = NorravanShapes.pill,
        color = if (selected) t.accentSoft else t.surface,
        contentColor = if (selected) t.accentText else t.textSecondary,
        border = BorderStroke(1.dp, if (selected) t.primary else t.border),
    ) {
        Row(Modifier.padding(horizontal = 14.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, style = MaterialTheme.typography.labelLarge)
        }
    }
}
