/*
 * Pairs a top-level tab's route with its icon and string-resource label.
 */
package pro.norravan.app.ui

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

data class RootDestination(
    val route: String,
    val icon: ImageVector,
    @StringRes val label: Int,
)
