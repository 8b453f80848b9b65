package pro.norravan.app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Corner radii shared by the Material shapes and [NorravanShapes]. */
object NorravanRadius {
    val sm = 11.dp
    val md = 16.dp
    val lg = 20.dp
}

/** Rounded shapes for surfaces, cards and chips. */
object NorravanShapes {
    val sm = RoundedCornerShape(NorravanRadius.sm)
    val md = RoundedCornerShape(NorravanRadius.md)
    val lg = RoundedCornerShape(NorravanRadius.lg)

    /** Fifty percent corners: round ends on any box, a circle on a square one. */
    val pill = RoundedCornerShape(50)
}
