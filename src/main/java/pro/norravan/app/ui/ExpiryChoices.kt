/*
 * Draws one selectable pill per entry of EXPIRY_CHOICES inside a flow row, keeping the chosen
 * entry's index in the caller's shared state.
 */
package pro.norravan.app.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import pro.norravan.app.ui.components.ChoicePill

/** Row of pill choices for the expiry picker in the share dialog. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.ExpiryChoices(
    expiryState: MutableState<Int>,
) {
    // The state stores a list index: the pill whose index matches shows as selected, and tapping
    // the third pill writes 2, so every pill recomposes against it.
    EXPIRY_CHOICES.forEachIndexed { index, choice ->
        ChoicePill(
            stringResource(choice.first),
            expiryState.value == index,
            { expiryState.value = index },
        )
    }
}
