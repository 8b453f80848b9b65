/*
 * Renders a fixed, scrollable storages page whose content all comes from string resources, so the
 * "no storages" row, empty state and hint are shown unconditionally. Colours come from the theme
 * tokens in LocalNorravanTokens, and the Android context comes from LocalContext. Only the two
 * click handlers have behaviour: the Cloud row either pops the NavController back stack or
 * navigates to the "cloud" route, and the desktop button passes SITE_URL and the current context
 * to AuthManager.openUrl.
 */
package pro.norravan.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import pro.norravan.app.R
import pro.norravan.app.core.AuthManager
import pro.norravan.app.ui.components.NorravanHintCard
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.NorravanScreenHeading
import pro.norravan.app.ui.components.NorravanSurface
import pro.norravan.app.ui.components.CloudIcons
import pro.norravan.app.ui.components.EmptyState
import pro.norravan.app.ui.components.NavRowCard
import pro.norravan.app.ui.components.SecondaryButton
import pro.norravan.app.ui.components.SectionHeader
import pro.norravan.app.ui.components.StatusSymbol
import pro.norravan.app.ui.components.Tone
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.LocalNorravanTokens

/**
 * Target of the desktop call-to-action button, passed unchanged to AuthManager.openUrl.
 */
private const val SITE_URL = "https://product.example"

/**
 * Storages screen: shows that no storages are connected yet, links to the Cloud screen
 * and offers a button that opens the desktop app's site.
 */
@Composable
fun StoragesScreen(nav: NavController) {
    // Theme tokens read here supply the surfaceSoft background and the textSecondary colour used
    // below.
    val t = LocalNorravanTokens.current
    // Held so the button's click lambda can hand an Android context to AuthManager.openUrl.
    val context = LocalContext.current
    // Modifier order matters: verticalScroll comes before the paddings, so the system-bar insets,
    // side gutter and the extra 48dp top and 28dp bottom space sit inside the scrolling content
    // and scroll with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = pro.norravan.app.ui.theme.screenGutter, vertical = 0.dp)
            .padding(top = 48.dp, bottom = 28.dp),
    ) {
        NorravanScreenHeading(
            title = stringResource(R.string.mobile_storages_title),
            eyebrow = stringResource(R.string.cloud_title),
        )
        NorravanSurface(
            modifier = Modifier.fillMaxWidth(),
            shape = NorravanShapes.md,
            color = t.surfaceSoft,
            null,
        ) {
            // The 12dp padding sits inside the surface, so the row content is inset from the
            // surface's rounded shape.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                StatusSymbol(icon = CloudIcons.server, tone = Tone.NEUTRAL, size = 34.dp)
                Spacer(Modifier.width(10.dp))
                // Weight 1f gives the two texts whatever width is left after the 34dp symbol and
                // 10dp spacer, so long translations wrap instead of pushing the row wider.
                Column(modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.mobile_storages_none), style = MaterialTheme.typography.labelLarge)
                    Spacer(Modifier.height(3.dp))
                    Text(
                        stringResource(R.string.mobile_storages_none_sub),
                        color = t.textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        EmptyState(
            icon = NorravanIcons.hardDrive,
            title = stringResource(R.string.mobile_storages_empty_title),
            body = stringResource(R.string.mobile_storages_empty_body),
        )

        SectionHeader(stringResource(R.string.mobile_storages_available))
        Spacer(Modifier.height(4.dp))
        // popBackStack returns false when nothing was popped, which is the only case that triggers
        // the explicit navigate call; remember(nav) keeps the same lambda across recompositions
        // until the controller changes.
        NavRowCard(
            name = stringResource(R.string.cloud_title),
            onClick = remember(nav) {
                {
                    // Go back to the previous screen; open Cloud only when there is nothing to pop.
                    if (!nav.popBackStack()) nav.navigate("cloud")
                }
            },
            sub = stringResource(R.string.mobile_storages_bcloud_sub),
            symbol = { Icon(Icons.Filled.CloudUpload, contentDescription = null) },
        )
        Spacer(Modifier.height(12.dp))
        // remember(context) keeps one click lambda per context, so recomposition does not build a
        // new handler each time.
        SecondaryButton(
            label = stringResource(R.string.mobile_storages_desktop_cta),
            onClick = remember(context) { { AuthManager.openUrl(context, SITE_URL) } },
        )
        Spacer(Modifier.height(10.dp))
        NorravanHintCard(text = stringResource(R.string.mobile_storages_hint))
    }
}
