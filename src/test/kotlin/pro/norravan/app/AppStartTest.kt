/*
 * Drives MainActivity under Robolectric through its first-start onboarding and its bottom-bar
 * navigation, and checks what each screen shows by its texts. A RuleChain runs the process rule
 * before the compose rule. Settings are on disk and Prefs and History are rebound before the
 * activity launches. The process rule reads the test method's name to decide whether that start
 * counts as already onboarded. Each test finds nodes by string resources or literal texts, clicks
 * tabs by their content descriptions, and asserts which screen's own text is present.
 */
package pro.norravan.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pro.norravan.app.core.Prefs

/** The app as it starts: onboarding on the first start, then Home and the bottom bar's tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {
    /** Before MainActivity starts: a new process over this test's storage, onboarded unless the test says "firstStart". */
    private val process = object : ExternalResource() {
        // Set in apply for each test, before before() runs; true only for methods whose names
        // begin with "firstStart".
        var firstStart = false
        override fun apply(base: Statement, description: Description): Statement {
            // apply is where the test's Description is visible and before() has none, so the name
            // is read here before the usual ExternalResource wrapping.
            firstStart = description.methodName.startsWith("firstStart")
            return super.apply(base, description)
        }
        override fun before() {
            // Must be written before freshProcess, which binds Prefs to the stored settings; with
            // onboarded stored, MainActivity opens straight on Home.
            if (!firstStart) storedSettings("onboarded" to true)
            freshProcess()
        }
    }
    /**
     * Not a rule by itself: it runs only inside the chain below, so the activity launches after
     * process.before().
     */
    private val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Outer rule first: storage and Prefs/History are set up before the compose rule launches
     * MainActivity. In the other order the activity would start before they are rebound.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(process).around(rule)

    private fun text(id: Int) = app.getString(id)

    @Test
    fun startsAtHomeAndTheBottomBarSwitchesTabs() {
        val home = text(R.string.mobile_home_title)
        rule.onNodeWithText(home).assertIsDisplayed()
        // tab -> a text only that screen shows
        val tabs = listOf(
            R.string.mobile_nav_send to text(R.string.mobile_send_pick_title),
            R.string.mobile_nav_receive to text(R.string.mobile_scan_qr),
            R.string.mobile_nav_activity to "Activity",
            R.string.settings_title to text(R.string.settings_theme),
            R.string.mobile_nav_home to home,
        )
        // Each pair clicks a tab found by its label as content description, then asserts a text
        // only that tab's screen shows; the Home pair last returns to the start screen.
        for ((tab, own) in tabs) {
            rule.onNodeWithContentDescription(text(tab)).performClick()
            rule.onNodeWithText(own).assertIsDisplayed()
        }
        // After the last switch, the Receive screen's scan text is gone.
        rule.onNodeWithText(text(R.string.mobile_scan_qr)).assertDoesNotExist()
    }

    @Test
    fun aTabChosenAfterAnInScreenLinkShowsItsOwnScreen() {
        fun tab(label: Int) = rule.onNodeWithContentDescription(text(label)).performClick()
        // Home's Receive button opens the Receive tab's screen; the Home tab goes back to Home.
        rule.onNodeWithText(text(R.string.page_receive_title)).performClick()
        rule.onNodeWithText(text(R.string.mobile_scan_qr)).assertIsDisplayed()
        tab(R.string.mobile_nav_home)
        rule.onNodeWithText(text(R.string.mobile_home_title)).assertIsDisplayed()
        // Settings' Cloud row, then the Settings tab: Settings again.
        tab(R.string.settings_title)
        rule.onNodeWithText(text(R.string.cloud_title)).performClick()
        rule.onNodeWithText(text(R.string.mobile_cloud_signin_title)).assertIsDisplayed()
        tab(R.string.settings_title)
        rule.onNodeWithText(text(R.string.settings_theme)).assertIsDisplayed()
        // A drill-in (Settings → Shared links) under a receive link comes back with its tab.
        rule.onNodeWithText(text(R.string.mobile_cloud_links)).performClick()
        // Keeps the current intent to put back afterwards; callActivityOnNewIntent delivers the
        // link as onNewIntent does while the app runs.
        val launch = rule.activity.intent
        InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(rule.activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://send.example/r#123-456-789")))
        // Puts back the saved intent, in case the delivery replaced the activity's intent.
        rule.activity.intent = launch
        // The link opened the Receive screen over the Shared links drill-in.
        rule.onNodeWithText(text(R.string.mobile_scan_qr)).assertIsDisplayed()
        tab(R.string.settings_title)
        // The Settings tab comes back to the Shared links screen left open there; [0] because the
        // text may match more than one node.
        rule.onAllNodesWithText(text(R.string.cloud_my_shares))[0].assertIsDisplayed()
        rule.onNodeWithText(text(R.string.mobile_scan_qr)).assertDoesNotExist()
    }

    @Test
    fun firstStartShowsOnboardingOnceThenHome() {
        val home = text(R.string.mobile_home_title)
        // Onboarding's page texts are literals, not resources, so they are matched as written.
        rule.onNodeWithText("Files, straight across").assertIsDisplayed()
        rule.onNodeWithText(home).assertDoesNotExist()

        // Three pages: Next twice, then Get started on the last.
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Two codes, two jobs").assertIsDisplayed()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Keep an eye on transfers").assertIsDisplayed()
        rule.onNodeWithText("Get started").performClick()

        rule.onNodeWithText(home).assertIsDisplayed()
        // Finishing onboarding sets both the in-memory flag and the stored boolean, under the same
        // file and key that storedSettings writes.
        assertTrue(Prefs.onboarded.value)
        assertTrue(app.getSharedPreferences("norravan-settings", Context.MODE_PRIVATE).getBoolean("onboarded", false))

        // The next start (a new process, a new activity) goes straight to Home.
        freshProcess()
        // Prefs rebound from disk still reads true, so the flag was persisted and not only held in
        // memory.
        assertTrue(Prefs.onboarded.value)
        // recreate builds a new activity in the same scenario, which reads the rebound Prefs.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText(home).assertIsDisplayed()
        // Skip is an onboarding control; its absence shows onboarding was not shown again.
        rule.onNodeWithText("Skip").assertDoesNotExist()
    }
}
