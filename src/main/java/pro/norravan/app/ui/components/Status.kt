/*
 * Reusable Compose status and progress widgets that all take their colors from the theme tokens in
 * LocalNorravanTokens. Tone.colors turns a tone into a foreground and background pair, which the
 * pill and the symbol destructure to tint content and fill a clipped shape. The linear bar and the
 * ring both clamp the incoming fraction, animate toward it for drawing, and report the clamped
 * target, not the animated value, to accessibility.
 */
package pro.norravan.app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.NorravanTokens
import pro.norravan.app.ui.theme.LocalNorravanTokens

/**
 * Returns the foreground color first and the background color second; every caller destructures in
 * that order, so swapping the pair flips content and fill everywhere.
 */
fun Tone.colors(t: NorravanTokens): Pair<Color, Color> = when (this) {
    Tone.ACCENT -> t.accentText to t.accentSoft
    Tone.WARNING -> t.warning to t.warningBg
    Tone.DANGER -> t.danger to t.dangerBg
    Tone.SUCCESS -> t.success to t.successBg
    Tone.NEUTRAL -> t.textSecondary to t.surfaceSoft
}

/** Compact status chip. */
@Composable
fun StatusPill(label: String, tone: Tone, modifier: Modifier = Modifier, icon: ImageVector? = null) {
    // Clip comes before background so the fill follows the pill shape, and padding comes after so
    // the inset lies inside the colored area.
    val (fg, bg) = tone.colors(LocalNorravanTokens.current)
    Row(
        modifier = modifier
            .clip(NorravanShapes.pill)
            .background(bg)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so only the label is announced; the spacer is added only with an
        // icon, so a text-only pill has no leading gap.
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(13.dp), tint = fg)
            Spacer(Modifier.width(5.dp))
        }
        Text(label, color = fg, style = MaterialTheme.typography.labelSmall)
    }
}

/** Tone-colored icon mark on a rounded square. */
@Composable
fun StatusSymbol(icon: ImageVector, tone: Tone, modifier: Modifier = Modifier, size: Dp = 36.dp) {
    val (fg, bg) = tone.colors(LocalNorravanTokens.current)
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(11.dp))
            .background(bg),
        contentAlignment = Alignment.Center,
    ) {
        // The glyph scales with the box; at the default 36.dp it is 16.2.dp.
        Icon(icon, contentDescription = null, modifier = Modifier.size(size * 0.45f), tint = fg)
    }
}

/** Determinate linear progress — animated, tone-colored, accessible. */
@Composable
fun NorravanProgressBar(fraction: Float, label: String, modifier: Modifier = Modifier, tone: Color = LocalNorravanTokens.current.primary) {
    val t = LocalNorravanTokens.current
    // Clamping keeps fillMaxWidth and the semantics within 0..1; for example 1.3 becomes 1 and
    // -0.2 becomes 0.
    val target = fraction.coerceIn(0f, 1f)
    // Only the drawn width is animated, so it trails the target briefly after a change.
    val animated by animateFloatAsState(targetValue = target, label = "progress")
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp)
            .clip(NorravanShapes.pill)
            .background(t.border.copy(alpha = 0.72f))
            .semantics {
                contentDescription = label
                // Uses target rather than animated, so screen readers get the final value at once
                // instead of the in-between frames.
                progressBarRangeInfo = ProgressBarRangeInfo(target, 0f..1f)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // The fill is the given fraction of the track width, e.g. 0.5 covers half; its own clip
        // keeps its end rounded at any width.
        Box(
            modifier = Modifier
                .fillMaxWidth(animated)
                .height(8.dp)
                .clip(NorravanShapes.pill)
                .background(tone),
        )
    }
}

/** Circular determinate progress ring with optional center content — animated. */
@Composable
fun ProgressRing(
    fraction: Float,
    modifier: Modifier = Modifier,
    size: Dp = 128.dp,
    strokeWidth: Dp = 10.dp,
    tone: Color = LocalNorravanTokens.current.primary,
    label: String? = null,
    center: (@Composable () -> Unit)? = null,
) {
    val t = LocalNorravanTokens.current
    val target = fraction.coerceIn(0f, 1f)
    val animated by androidx.compose.animation.core.animateFloatAsState(target, label = "ring")
    Box(
        modifier = modifier
            .size(size)
            .semantics {
                // The description is set only when a label is given, while the range info is
                // always reported.
                if (label != null) contentDescription = label
                progressBarRangeInfo = ProgressBarRangeInfo(target, 0f..1f)
            },
        contentAlignment = Alignment.Center,
    ) {
        androidx.compose.foundation.Canvas(Modifier.size(size)) {
            // A stroke is centered on its path, so the arc is inset by half the stroke width; with
            // 128.dp and a 10.dp stroke the arc box is 118.dp, offset 5.dp, and the outer edge of
            // the stroke meets the bounds.
            val stroke = strokeWidth.toPx()
            val inset = stroke / 2f
            val arcSize = androidx.compose.ui.geometry.Size(this.size.width - stroke, this.size.height - stroke)
            // The full circle drawn in the border color acts as the empty track under the progress
            // arc.
            drawArc(
                color = t.border,
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = androidx.compose.ui.geometry.Offset(inset, inset),
                size = arcSize,
                style = androidx.compose.ui.graphics.drawscope.Stroke(width = stroke, cap = androidx.compose.ui.graphics.StrokeCap.Round),
            )
            // Starting at -90 degrees puts the arc's start at the top, and it sweeps clockwise; at
            // zero progress no arc is drawn over the track.
            if (animated > 0f) drawArc(
                color = tone,
                startAngle = -90f,
                sweepAngle = 360f * animated,
                useCenter = false,
                topLeft = androidx.compose.ui.geometry.Offset(inset, inset),
                size = arcSize,
                style = androidx.compose.ui.graphics.drawscope.Stroke(width = stroke, cap = androidx.compose.ui.graphics.StrokeCap.Round),
            )
        }
        // Without custom content the ring shows the clamped target as a whole percent, truncated:
        // 0.678 displays as 67%.
        if (center != null) center()
        else Text("${(target * 100).toInt()}%", color = t.text, style = MaterialTheme.typography.headlineSmall)
    }
}
