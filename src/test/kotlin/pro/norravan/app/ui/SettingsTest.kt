/*
 * Tests that each choice on MainActivity's Settings tab reaches the code that reads it, on a
 * 360×640 dp screen where most entries need scrolling into view. The theme test reads the window's
 * status-bar appearance and every laid-out text's colour. The transport test saves the choices,
 * then simulates the next start with state.rebindPrefs and NorravanApp.onCreate, and reads the
 * result from EngineStart.config and from TransferManager's private connectOptions. Every test
 * begins with openSettings.
 */
package pro.norravan.app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import android.content.Intent
import androidx.core.view.WindowCompat
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pro.norravan.app.MainActivity
import pro.norravan.app.NorravanApp
import pro.norravan.app.R
import pro.norravan.app.visibleTexts
import pro.norravan.app.core.Prefs
import pro.norravan.app.core.TransferManager
import pro.norravan.app.standin.EngineStart
import uniffi.norravan_ffi.ConnectOptionsDto

/** The Settings tab: each choice reaches the place that reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    /**
     * As the outer rule, AppState sets up before MainActivity launches and tears down after it has
     * closed.
     */
    private val state = AppState()
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(state).around(rule)

    private val app get() = state.app
    private fun str(id: Int) = app.getString(id)

    private fun openSettings() {
        rule.onNodeWithContentDescription(str(R.string.settings_title)).performClick()
        // The theme label appearing is taken as the sign that the Settings page has loaded.
        rule.awaitText(str(R.string.settings_theme))
    }

    @Test
    fun darkThemeAppliesAtOnce() {
        openSettings()
        // The insets controller reports whether the activity window draws light status bars, which
        // is how the theme reaches the window.
        val bars = WindowCompat.getInsetsController(rule.activity.window, rule.activity.window.decorView)
        assertTrue("light bars under the light system theme", bars.isAppearanceLightStatusBars)
        // performScrollTo is needed because the option can lie below the 640 dp screen height.
        rule.onNodeWithText(str(R.string.settings_theme_dark_opt)).performScrollTo().performClick()
        rule.await("dark bars") { !bars.isAppearanceLightStatusBars }
        assertEquals(Prefs.ThemeMode.DARK, Prefs.theme.value)
        // Texts without a colour of their own take the page's (onBackground), not the default black.
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.GetTextLayoutResult), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { n ->
                mutableListOf<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
            }
        // Without at least one text the filter below would pass with nothing checked.
        assertTrue(texts.isNotEmpty())
        // The texts themselves are compared, not a count, so a failure names every text still
        // drawn in plain black.
        assertEquals(emptyList<String>(), texts.filter { it.layoutInput.style.color == Color.Black }.map { it.layoutInput.text.text })
    }

    @Test
    fun sasTransportAndSignalServerReachTheNextStart() {
        openSettings()
        // A single tap flips the verification setting; the check below expects it to end up false.
        rule.onNodeWithText(str(R.string.settings_enforce_verification)).performScrollTo().performClick()
        rule.onNodeWithText("QUIC").performScrollTo().performClick()

        // onNode requires exactly one match, so this relies on the page having a single editable
        // text field.
        val field = rule.onNode(hasSetTextAction()).performScrollTo()
        val save = rule.onNode(hasText(str(R.string.mobile_save_override)) and hasClickAction())
        field.performTextReplacement("https://relay.test/ws")
        // An https address leaves Save disabled, while the wss address on the next line enables
        // it.
        save.performScrollTo().assertIsNotEnabled()
        field.performTextReplacement("wss://relay.test/ws")
        save.performScrollTo().assertIsEnabled().performClick()
        val file = File(app.filesDir, "signal_url.txt")
        // The saved address is expected in filesDir/signal_url.txt, and the poll waits until its
        // exact text is there.
        rule.await("signal_url.txt written") { file.isFile && file.readText() == "wss://relay.test/ws" }

        // The next start: the settings are read again from storage, and the engine's init gets them.
        state.rebindPrefs()
        (app as NorravanApp).onCreate()
        // rebindPrefs and onCreate run again above, so these values are read back from storage
        // rather than from memory; !! fails if the engine init recorded no config.
        val cfg = EngineStart.config!!
        assertEquals("wss://relay.test/ws", cfg.signalUrl)
        assertFalse(cfg.enforceSas)
        // A transfer's connect options (TransferManager.connectOptions) carry the transport.
        val opts = TransferManager::class.java.getDeclaredMethod("connectOptions")
            .apply { isAccessible = true }.invoke(TransferManager) as ConnectOptionsDto
        // connectOptions is private, so it is called by reflection with the TransferManager object
        // as receiver; the QUIC choice must come out as "quic".
        assertEquals("quic", opts.transport)
    }

    @Test
    fun clearingDiagnosticsEmptiesTheSummary() {
        openSettings()
        // The clear button is found and scrolled to before the summary is checked.
        val clear = rule.onNode(hasText(str(R.string.settings_diagnostics_clear)) and hasClickAction()).performScrollTo()
        val stored = Regex("""(\d+) diagnostic entries stored on this device\.""")
        rule.await("a non-empty summary") {
            // A text without a count counts as 0, so the poll waits until some visible summary
            // reports at least one entry.
            rule.visibleTexts().any { (stored.find(it)?.groupValues?.get(1)?.toInt() ?: 0) > 0 }
        }
        clear.performClick()
        // The confirm button has the same label as the page's button, so it is matched inside the
        // dialog.
        rule.onNode(hasText(str(R.string.settings_diagnostics_clear)) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        rule.awaitText("0 diagnostic entries stored on this device.")
        // After confirming, the dialog must have closed as well.
        rule.onNode(isDialog()).assertDoesNotExist()
    }

    @Test
    fun storagesPageShowsItsEmptyStateAndLinks() {
        openSettings()
        rule.onNodeWithText(str(R.string.mobile_storages_hub_title)).performScrollTo().performClick()
        rule.awaitText(str(R.string.mobile_storages_none))
        rule.onNodeWithText(str(R.string.mobile_storages_desktop_cta)).performScrollTo().performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The desktop call to action opens this address in a browser intent.
        assertEquals("https://product.example", opened.dataString)
        // The way back to Cloud returns to where the page was opened from.
        rule.onNodeWithText(str(R.string.cloud_title)).performScrollTo().performClick()
        // Returning shows the Settings page again, the place the storages page was opened from.
        rule.awaitText(str(R.string.settings_theme))
    }
}
