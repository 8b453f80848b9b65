/*
 * Holds one transfer action with its label, optional icon and danger flag.
 */
package pro.norravan.app.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class ActionUi(val action: TransferAction, val label: String, val icon: ImageVector? = null, val danger: Boolean = false)
