/*
 * Renders a modal bottom sheet that shows the pairing code from a SasBridge.Request and turns the
 * user's choice into a single SasBridge.answer call. The request is passed in, and every exit path
 * answers that same request: the accept button passes true, while the reject button and dismissing
 * the sheet both pass false. The only branching is on the request's relayed flag, which adds a
 * warning panel. Colours come from LocalNorravanTokens, and text comes from string resources.
 */
package pro.norravan.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pro.norravan.app.R
import pro.norravan.app.core.SasBridge
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.NorravanSurface
import pro.norravan.app.ui.components.Eyebrow
import pro.norravan.app.ui.components.PrimaryButton
import pro.norravan.app.ui.components.SecondaryButton
import pro.norravan.app.ui.components.StatusSymbol
import pro.norravan.app.ui.components.Tone
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.LocalNorravanTokens

/**
 * Bottom sheet asking the user to compare the short authentication string shown on both
 * devices and to accept or reject the pairing. Dismissing the sheet counts as a rejection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SasSheet(request: SasBridge.Request) {
    // Tokens are read once here and reused for the sheet container and every tinted element below,
    // so a theme change recolours them all together.
    val t = LocalNorravanTokens.current
    ModalBottomSheet(
        onDismissRequest = { SasBridge.answer(request, false) }, // dismissing the sheet rejects
        containerColor = t.surface,
        contentColor = t.text,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // The sheet's content window insets are zeroed, so this column applies
        // navigationBarsPadding itself to keep the buttons above the system bar. Vertical scroll
        // lets the content stay reachable on short screens. Padding comes after the scroll
        // modifier, so the 20dp margins scroll with the content.
        Column(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding()
                .verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 4.dp),
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                StatusSymbol(NorravanIcons.shieldCheck, Tone.ACCENT, size = 38.dp)
                Spacer(Modifier.width(11.dp))
                // A weight of 1f gives the eyebrow and title whatever width is left after the 38dp
                // symbol and the 11dp spacer, so a long title wraps instead of pushing the row
                // wider.
                Column(Modifier.weight(1f)) {
                    Eyebrow(stringResource(R.string.mobile_sas_eyebrow))
                    Spacer(Modifier.height(3.dp))
                    Text(stringResource(R.string.sas_title), style = MaterialTheme.typography.headlineSmall)
                }
            }
            Spacer(Modifier.height(12.dp))
            Text(
                stringResource(R.string.mobile_sas_compare),
                color = t.textSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
            // When relayed is false, both the spacer and the panel are skipped, so no empty gap is
            // left above the code block.
            if (request.info.relayed) {
                Spacer(Modifier.height(12.dp))
                // Warning shown when the connection is relayed.
                NorravanSurface(
                    Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(14.dp),
                    color = t.dangerBg,
                    border = t.danger.copy(alpha = 0.35f),
                ) {
                    Text(
                        stringResource(R.string.mobile_sas_relay_warn),
                        color = t.danger,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.padding(10.dp),
                    )
                }
            }
            Spacer(Modifier.height(18.dp))
            // The code to compare on both devices.
            NorravanSurface(
                Modifier.fillMaxWidth(),
                shape = NorravanShapes.md,
                color = t.surfaceAccent,
                border = t.primary.copy(alpha = 0.36f),
            ) {
                // The code is shown as given, in a monospace font with every character the same
                // width, and centred across the full width so its characters line up evenly for
                // comparison.
                Text(
                    request.info.sas,
                    color = t.primary,
                    style = MaterialTheme.typography.headlineMedium.copy(fontFamily = FontFamily.Monospace),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 18.dp, horizontal = 10.dp),
                )
            }
            Spacer(Modifier.height(14.dp))
            // The lock icon uses the tertiary text colour, which keeps this hint visually quieter
            // than the danger-tinted relay warning.
            FlowNote(NorravanIcons.lock, stringResource(R.string.sas_compare_hint), iconTint = t.textTertiary)
            Spacer(Modifier.height(18.dp))
            // This is the only path that passes true to SasBridge.answer, and it only happens on
            // an explicit tap.
            PrimaryButton(
                label = stringResource(R.string.sas_accept),
                onClick = { SasBridge.answer(request, true) },
                icon = NorravanIcons.check,
            )
            Spacer(Modifier.height(9.dp))
            // This passes false, the same as dismissing, so rejecting by button or by closing the
            // sheet reaches SasBridge with the same answer.
            SecondaryButton(
                label = stringResource(R.string.sas_reject),
                onClick = { SasBridge.answer(request, false) },
                icon = NorravanIcons.close,
            )
            // This bottom gap sits inside the navigation-bar padding, giving the reject button
            // extra room above the system bar.
            Spacer(Modifier.height(24.dp))
        }
    }
}
