package pro.norravan.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import pro.norravan.app.ui.theme.LocalNorravanTokens

/** Status tone; [colors] maps each one to its foreground and background tokens. */
enum class Tone { ACCENT, WARNING, DANGER, SUCCESS, NEUTRAL }

/**
 * Tone-coloured icon on a rounded square that fills the caller's [modifier] size. [celebrate]
 * adds a soft ring in the tone colour.
 */
@Composable
fun ToneIcon(icon: ImageVector, tone: Tone, modifier: Modifier = Modifier, celebrate: Boolean = false) {
    val (fg, bg) = tone.colors(LocalNorravanTokens.current)
    val shape = RoundedCornerShape(10.dp)
    Box(
        modifier = modifier
            .clip(shape)
            .background(bg)
            .then(if (celebrate) Modifier.border(2.dp, fg.copy(alpha = 0.35f), shape) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Decorative: the title next to it carries the meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.fillMaxSize().padding(7.dp), tint = fg)
    }
}

/** Eyebrow of a finished flow, in the success colour given by the caller. */
@Composable
fun SuccessEyebrow(text: String, color: Color) = Eyebrow(text, color)

/** Eyebrow of a stalled flow, in the warning colour given by the caller. */
@Composable
fun WarningEyebrow(text: String, color: Color) = Eyebrow(text, color)

/** Eyebrow of a failed flow, in the danger colour given by the caller. */
@Composable
fun DangerEyebrow(text: String, color: Color) = Eyebrow(text, color)
