/*
 * Starts MainActivity through Robolectric's ActivityController with the intents other apps send,
 * then delivers more through newIntent while it runs, and checks the screens and the staged
 * copies. Shared files come from the PickedFiles provider, registered under its authority and
 * backed by a temporary folder. Staged copies are read from the cache's staged folder and compared
 * byte for byte. Each test starts onboarded. Teardown destroys the activity, consumes any pending
 * share, clears the receive prefill and resets the onboarded flag through reflection.
 */
package pro.norravan.app

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import pro.norravan.app.core.Prefs
import pro.norravan.app.core.ReceivePrefill
import pro.norravan.app.core.Staging

/**
 * What other apps hand MainActivity: files shared into it (SEND / SEND_MULTIPLE) and receive links
 * (VIEW), at start and while it runs (onNewIntent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class IntoAppTest {
    /**
     * A plain Application, in place of the shared app property.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @get:Rule val tmp = TemporaryFolder()
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Set by start(); every test must call it, since tearDown uses it.
     */
    private lateinit var activity: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // PickedFiles serves its files from this test's folder; registering it lets the content
        // URIs in EXTRA_STREAM resolve.
        PickedFiles.dir = tmp.newFolder()
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Prefs.setOnboarded()
    }

    @After
    fun tearDown() {
        activity.pause().stop().destroy()
        // The pending share and the prefill are process-wide, so they are consumed and cleared for
        // the next test; onboarded is reset in memory only.
        Staging.consumePendingShare()
        ReceivePrefill.clear()
        onboarded().value = false
    }

    @Test
    fun sharedFilesOpenSendWithThemStaged() {
        // Fixed seeds, so each file's contents are repeatable and differ from the others.
        val a = Random(7).nextBytes(40_000)
        val b = Random(8).nextBytes(25_000)
        val c = Random(9).nextBytes(10_000)
        start(
            Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(PickedFiles.add("a.txt", a), PickedFiles.add("b.png", b))),
        )
        // Send screen listing both shared names.
        await("Send with the shared files") { shows(text(R.string.mobile_start_send)) && shows("a.txt") && shows("b.png") }

        // One more file shared while the app runs joins the selection.
        activity.newIntent(Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, PickedFiles.add("c.mp3", c)))
        await("third file staged") { shows("c.mp3") && shows("a.txt") }
        // Keyed by name; each staged copy must equal the bytes the provider served.
        val staged = stagedFiles().associate { it.name to it.readBytes() }
        assertArrayEquals(a, staged["a.txt"])
        assertArrayEquals(b, staged["b.png"])
        assertArrayEquals(c, staged["c.mp3"])

        // A file of the same name from another folder: its own row's remove drops that one only.
        val d = Random(10).nextBytes(5_000)
        // Same name a.txt under another path: it is staged beside the first one.
        activity.newIntent(Intent(Intent.ACTION_SEND).setType("*/*").putExtra(Intent.EXTRA_STREAM, PickedFiles.add("other/a.txt", d)))
        // With four files, one row is folded behind a "more files" entry counting 1; clicking it
        // lists all rows.
        await("fourth file staged") { shows(app.getString(R.string.mobile_more_files, 1)) }
        rule.onNodeWithText(app.getString(R.string.mobile_more_files, 1)).performClick()
        // Index 1 is the later a.txt's remove button; the check below confirms the original a
        // bytes remain.
        rule.onAllNodesWithContentDescription(app.getString(R.string.mobile_remove_file, "a.txt"))[1].performClick()
        await("one a.txt left") { stagedFiles().count { it.name == "a.txt" } == 1 }
        assertArrayEquals(a, stagedFiles().single { it.name == "a.txt" }.readBytes())

        // Turned (the activity made anew) after going Home: the share is not handled again.
        rule.onNodeWithContentDescription(text(R.string.mobile_nav_home)).performClick()
        await("Home") { shows(text(R.string.mobile_home_title)) }
        // recreate gives the new activity the same launch intent; Home still showing means the
        // share was not staged again.
        activity.recreate()
        rule.waitForIdle()
        assertTrue(shows(text(R.string.mobile_home_title)))
    }

    @Test
    fun receiveLinkOpensReceiveWithItsCode() {
        // Another address is no receive link: the app opens as usual.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("https://send.example/about#$CODE")))
        // A VIEW to another path is ignored: Home shows and no code field holds the code.
        rule.waitForIdle()
        assertTrue(shows(text(R.string.mobile_home_title)))
        assertFalse(codeField(CODE))

        // While the app runs, the receive link arrives through newIntent.
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://send.example/r#$CODE")))
        // Receive screen with the code in its editable field and the connect button.
        await("Receive with the code") { codeField(CODE) && shows(text(R.string.client_connect)) }
    }

    private fun start(intent: Intent) {
        // setup() takes the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * Idles the main looper on each poll, since work posted there runs only when idled; 30-second
     * limit.
     */
    private fun await(what: String, done: () -> Boolean) =
        rule.waitUntil(what, 30_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    /**
     * Fetches the matching nodes, so absence reads as false instead of failing an assertion.
     */
    private fun shows(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun codeField(code: String) = rule.onAllNodes(hasSetTextAction() and hasText(code)).fetchSemanticsNodes().isNotEmpty()

    private fun text(id: Int) = app.getString(id)

    /**
     * Every file under cache/staged at any depth, since two staged files named a.txt exist at
     * once.
     */
    private fun stagedFiles() = File(app.cacheDir, "staged").walk().filter { it.isFile }.toList()

    @Suppress("UNCHECKED_CAST")
    private fun onboarded() = Prefs::class.java.getDeclaredField("_onboarded")
        .apply { isAccessible = true }.get(Prefs) as MutableStateFlow<Boolean>

    private companion object {
        const val CODE = "123-456-789"
    }
}
