package pro.norravan.app.ui

import androidx.compose.ui.graphics.vector.ImageVector
import pro.norravan.app.ui.components.Tone

/** A live status snapshot: a title, one short status line, its tone and icon, and an optional
 * progress fraction. */
internal class LiveMeta(
    val title: String,
    val detail: String,
    val tone: Tone,
    val icon: ImageVector,
    val fraction: Float?,
)
