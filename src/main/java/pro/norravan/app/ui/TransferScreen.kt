/*
 * Shows a full-screen, scrollable transfer view with a heading, then either an empty-state message
 * with a close button or an expanded TransferCard. Card actions first go to the handler from
 * rememberTransferActions; cancel and dismiss then also leave the screen. Leaving pops the back
 * stack, or navigates to "home" when nothing can be popped.
 */
package pro.norravan.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import pro.norravan.app.R
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.EmptyState
import pro.norravan.app.ui.components.Eyebrow
import pro.norravan.app.ui.components.SecondaryButton
import pro.norravan.app.ui.theme.screenGutter

@Composable
fun TransferScreen(nav: NavController) {
    val ui = rememberActivityUi()
    // Go back, or to home when there is nothing to pop.
    fun leave() { if (!nav.popBackStack()) nav.navigate("home") }
    val base = rememberTransferActions(nav)
    // The base handler always runs first; only CANCEL and DISMISS then close the screen, and any
    // other action keeps it shown.
    val onAction: (TransferAction) -> Unit = { action ->
        base(action)
        if (action == TransferAction.CANCEL || action == TransferAction.DISMISS) leave()
    }
    // The insets and paddings come after verticalScroll, so they apply inside the scrolled content
    // and scroll with it; the top gap is the status-bar inset plus 52 dp.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = screenGutter, vertical = 0.dp)
            .padding(top = 52.dp, bottom = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Eyebrow(stringResource(if (ui.sending) R.string.mobile_sending else R.string.mobile_receiving))
        Spacer(Modifier.height(5.dp))
        Text(stringResource(R.string.mobile_transfer_title), style = MaterialTheme.typography.displaySmall)
        Spacer(Modifier.height(16.dp))
        // Only EMPTY shows the placeholder; every other ActivityState shows the card.
        if (ui.state == ActivityState.EMPTY) {
            EmptyState(NorravanIcons.activity, stringResource(R.string.mobile_no_active_transfer), stringResource(R.string.mobile_no_transfer_body))
            // Uses the same leave(), so it also falls back to home.
            SecondaryButton(stringResource(R.string.common_close), { leave() }, Modifier.fillMaxWidth())
        } else {
            // Gets the wrapped onAction rather than base, so a cancel or dismiss from the card
            // also closes this screen.
            TransferCard(ui, onAction, expanded = true)
        }
    }
}
