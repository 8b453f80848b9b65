/*
 * Launches MainActivity on an onboarded app and checks Home's clipboard offer, the live transfer
 * card, and the Activity history with its detail sheet and clear action. Before each test the
 * onboarded flag is written to disk and freshProcess rebinds Prefs and History, so each test
 * starts with empty history and no transfer state. Transfers are driven through TransferManager
 * directly. awaitOnMain waits for History to record or drop entries before the activity is
 * launched or the screen checked. After each test the scenario is closed and any transfer is
 * cancelled.
 */
package pro.norravan.app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pro.norravan.app.core.Format
import pro.norravan.app.core.History
import pro.norravan.app.core.TransferManager
import kotlin.random.Random

/** Home's clipboard offer and the transfer history (Activity tab), on an onboarded app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeHistoryTest {
    /**
     * An empty rule: tests launch the activity themselves, after setting up the clipboard or a
     * transfer.
     */
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val tmp = TemporaryFolder()
    /**
     * Null until launch(), so close() also handles a test that never launched.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun newProcess() {
        // Written before freshProcess so Prefs reads onboarded and Home opens directly.
        storedSettings("onboarded" to true)
        freshProcess()
    }

    @After
    fun close() {
        scenario?.close()
        TransferManager.cancel()
    }

    private fun launch() { scenario = ActivityScenario.launch(MainActivity::class.java) }
    private fun text(id: Int) = app.getString(id)
    private fun copy(text: String) =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("code", text))

    @Test
    fun clipboardCodeOpensReceivePrefilled() {
        // A receive link in the clipboard; the Receive field should be prefilled with the code
        // after the #.
        copy("https://send.example/r#$CODE")
        launch()
        // The offer appears only after launch, so it is waited for, up to 5 seconds.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text(R.string.mobile_clip_detected))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.mobile_clip_detected)).performClick()

        compose.onNodeWithText(text(R.string.mobile_scan_qr)).assertExists()
        // An editable field holding the code shows the prefill reached the Receive screen.
        compose.onNode(hasSetTextAction() and hasText(CODE)).assertExists()
    }

    @Test
    fun clipboardWithoutACodeOrWithTheLiveTransfersCodeIsNotOffered() {
        val file = tmp.newFile("a.bin").apply { writeBytes(Random.nextBytes(1000)) }
        // The app's own running send; its code in the clipboard must not be offered.
        val live = TransferManager.send(app, listOf(file.path))
        // Plain text without a code, then a link carrying the live send's code; each gets its own
        // launch and close.
        for (clip in listOf("see you at 5", "https://send.example/r#$live")) {
            copy(clip)
            launch()
            compose.onNodeWithText(text(R.string.mobile_home_title)).assertExists()
            compose.onNodeWithText(text(R.string.mobile_clip_detected)).assertDoesNotExist()
            scenario!!.close()
        }
    }

    @Test
    fun aLiveSendShowsOnHomeAndItsCardOpensTheTransfer() {
        // With no peer the send stays waiting, so Home shows its live card under the waiting
        // title.
        TransferManager.send(app, listOf(tmp.newFile("a.bin").apply { writeBytes(Random.nextBytes(1000)) }.path))
        launch()
        compose.onNodeWithText(text(R.string.mobile_trust_encrypted)).assertDoesNotExist()
        // The card is found by its waiting text; clicking it opens the transfer screen in place of
        // Home.
        compose.onNodeWithText(text(R.string.mobile_notif_waiting)).performClick()
        compose.onNodeWithText(text(R.string.mobile_transfer_title)).assertExists()
        compose.onNodeWithText(text(R.string.mobile_home_title)).assertDoesNotExist()
    }

    @Test
    fun aTransferShowsInHistoryWithItsDetailAndClearEmptiesIt() {
        // The size shows on two nodes below, both formatted by Format.bytes.
        val bytes = 150_000
        val file = tmp.newFile("holiday.jpg").apply { writeBytes(Random.nextBytes(bytes)) }
        // A full send to a PeerReceiver, returning once TransferManager reports Done.
        sendThroughTheApp(file, tmp.newFolder())
        // Clears the finished transfer, then waits for its history entry before launching.
        TransferManager.clearFinished()
        assertTrue("recorded", awaitOnMain { History.entries.value.isNotEmpty() })
        launch()

        // Home lists it under Recent; "See all" opens the history.
        compose.onNodeWithText(text(R.string.mobile_recent)).assertExists()
        compose.onNodeWithText(text(R.string.mobile_see_all)).performClick()
        compose.onNodeWithText("Activity").assertExists()
        // Opens the entry's detail sheet.
        compose.onNodeWithText("holiday.jpg").performClick()

        // The detail sheet: outcome, path and the file list.
        compose.onNodeWithText(text(R.string.mobile_detail_duration)).assertExists()
        // The path row reads the peer-to-peer label followed by " · QUIC".
        compose.onNodeWithText(text(R.string.mobile_path_p2p) + " · QUIC").assertExists()
        compose.onNodeWithText(text(R.string.form_files)).assertExists()
        // Size row and the file's row; the name in the list and in the sheet.
        compose.onAllNodesWithText(Format.bytes(bytes.toLong())).assertCountEquals(2)
        compose.onAllNodesWithText("holiday.jpg").assertCountEquals(2)
        // Back closes the sheet; waitForIdle lets the dismissal settle before the duration row is
        // checked gone.
        Espresso.pressBack()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.mobile_detail_duration)).assertDoesNotExist()

        compose.onNodeWithText(text(R.string.common_clear)).performClick()
        // The confirmation dialog has its own Clear, told apart from the screen's by its dialog
        // ancestor.
        compose.onNode(hasText(text(R.string.common_clear)) and hasAnyAncestor(isDialog())).performClick()
        assertTrue("cleared", awaitOnMain { History.entries.value.isEmpty() })
        compose.waitForIdle()
        compose.onNodeWithText("holiday.jpg").assertDoesNotExist()
        compose.onNodeWithContentDescription(text(R.string.mobile_nav_home)).performClick()
        // Home's Recent section goes away with the history.
        compose.onNodeWithText(text(R.string.mobile_recent)).assertDoesNotExist()
        assertEquals(emptyList<History.Entry>(), History.entries.value)
    }

    @Test
    fun aReceiveThatNeverConnectedReadsBackAsSuchOnTheNextStart() {
        // A receive with a code no peer hosts ends in Failed.
        TransferManager.receive(app, "111-222-333", publicDownloads = false)
        assertTrue("failed", awaitOnMain { TransferManager.phase.value is TransferManager.Phase.Failed })
        assertTrue("recorded", awaitOnMain { History.entries.value.isNotEmpty() })
        // freshProcess empties the in-memory entries and reads them back from disk, so the entry
        // must have been persisted.
        freshProcess()
        assertTrue("read back", awaitOnMain { History.entries.value.isNotEmpty() })
        launch()

        compose.onNodeWithContentDescription(text(R.string.mobile_nav_activity)).performClick()
        // The entry is listed under received files.
        compose.onNodeWithText(text(R.string.mobile_received_files)).performClick()
        compose.onNodeWithText(text(R.string.mobile_never_connected)).assertExists()
        // The failed outcome appears on two nodes.
        compose.onAllNodesWithText(text(R.string.mobile_result_failed)).assertCountEquals(2)
    }

    private companion object {
        /** Shaped like the engine stand-in's generateCode output. */
        const val CODE = "123-456-789"
    }
}
