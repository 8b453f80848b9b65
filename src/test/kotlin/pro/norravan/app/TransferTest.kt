/*
 * Drives the app's screens under Robolectric through whole transfers by code, with the other side
 * (a HostSession sender or a ClientSession receiver) run through the bindings in the same process.
 * A RuleChain fixes the order: the temporary folder first, then a resource that registers the
 * picked-files and Downloads providers, grants notifications, marks onboarding done and points the
 * signal URL at a loopback relay, then the compose rule that launches MainActivity. Each test taps
 * through screens, polls with await, which idles the main looper so the transfer's posted work
 * runs, and checks TransferManager's flows, History, the Downloads rows or the receiver's folder.
 * Teardown releases any gate, stops hosts, cancels a busy transfer and resets the shared
 * singletons for the next test.
 */
package pro.norravan.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pro.norravan.app.core.History
import pro.norravan.app.core.Prefs
import pro.norravan.app.core.SasBridge
import pro.norravan.app.core.SignalTarget
import pro.norravan.app.core.TransferManager
import uniffi.norravan_ffi.ClientSession
import uniffi.norravan_ffi.ConnectOptionsDto
import uniffi.norravan_ffi.FileEntryDto
import uniffi.norravan_ffi.HostSession
import uniffi.norravan_ffi.NorravanException
import uniffi.norravan_ffi.ProgressDto
import uniffi.norravan_ffi.SinkProvider
import uniffi.norravan_ffi.StatusDto
import uniffi.norravan_ffi.TransferObserver
import uniffi.norravan_ffi.generateCode
import uniffi.norravan_ffi.parseDeepLink

/**
 * Sending and receiving by code through the app's screens (MainActivity, Send, Receive, the SAS
 * sheet, Home and the Transfer screen) on the engine stand-in. TransferManager runs one transfer
 * at a time, so the other side of each transfer is driven through the bindings (ClientSession /
 * HostSession) in the same process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TransferTest {
    /**
     * Read through ApplicationProvider each time, so it names the application Robolectric built
     * for the current test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Outermost rule in the chain: its folders exist before setUp uses them and are deleted after
     * everything else has been torn down.
     */
    private val tmp = TemporaryFolder()
    /**
     * Every host started by host() is kept here, so after() can stop it even when the test failed
     * midway.
     */
    private val hosts = ArrayList<HostSession>()

    /** Before the activity starts: onboarding done, a custom (loopback) relay, the other apps' files and Downloads. */
    private val setUp = object : ExternalResource() {
        // Runs after tmp is created and before the compose rule launches MainActivity, so the
        // activity sees the relay override, the onboarding flag and both providers from its first
        // frame.
        override fun before() {
            PickedFiles.dir = tmp.newFolder("other-app")
            // Registers PickedFiles under the authority its content Uris use, so picker results
            // resolve to files in the folder just set.
            Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
            // The instance is kept in MediaDownloads.current, so tests can read its rows through
            // the companion.
            MediaDownloads.current = Robolectric.setupContentProvider(MediaDownloads::class.java, "media")
            // Granted so that posting notifications during a transfer does not meet a denied
            // permission.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // Drops any finished transfer left in TransferManager by an earlier test in this
            // process.
            TransferManager.clearFinished()
            Prefs.setOnboarded()
            // A custom relay, which onlyThePublicRelayNeedsAnAccount expects to need no account,
            // so transfers do not stop at the sign-in gate.
            Prefs.setSignalOverride(LOCAL_RELAY)
        }

        // Runs after the activity has closed. The gate is released first, so no opening held on
        // the latch stays blocked while hosts stop and the transfer is cancelled and joined.
        override fun after() {
            // Counting down lets any thread waiting in MediaDownloads.openFile go on.
            MediaDownloads.gate?.countDown()
            MediaDownloads.gate = null
            MediaDownloads.refusal = null
            // runCatching: a host may already have ended, and one stop that throws must not skip
            // the rest of the teardown.
            hosts.forEach { runCatching { it.stop() } }
            // join waits for the cancel to complete, so its end lands before the clears below
            // rather than after them.
            runBlocking { if (TransferManager.isBusy) TransferManager.cancel().join() }
            TransferManager.clearFinished()
            MediaDownloads.rows.clear()
            History.clear()
            Prefs.setSignalOverride(null)
            // Only receiveThroughReceiveScreenSavesIntoDownloads sets this delay; clearing it
            // keeps later tests' connections undelayed.
            System.clearProperty("norravan.standin.connectDelayMs")
            // Reset through reflection, so the in-memory onboarding flag starts false for the next
            // test.
            onboarded().value = false
        }
    }
    /**
     * Not annotated itself: it runs inside the chain below, so MainActivity launches only after
     * setUp.before().
     */
    private val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Outer to inner: tmp, setUp, rule. Teardown runs in reverse: the activity first, then
     * setUp.after(), then the temporary folders.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(tmp).around(setUp).around(rule)

    @Test
    fun sendFromSendScreenDeliversThePickedFiles() {
        // Fixed seeds give the same bytes on every run, so a failed comparison can be repeated.
        val photo = Random(1).nextBytes(150_000)
        val notes = Random(2).nextBytes(70_000)
        tab(R.string.mobile_nav_send)
        // The media picker, then the document picker ("Change selection") add to the selection.
        rule.onNodeWithText(text(R.string.mobile_choose_media)).performClick()
        // pickerReturns answers the activity-for-result launch that the click above opened, with
        // this content Uri.
        pickerReturns(PickedFiles.add("photo.jpg", photo))
        await("photo staged") { shows(text(R.string.mobile_change_selection)) }
        rule.onNodeWithText(text(R.string.mobile_change_selection)).performClick()
        pickerReturns(PickedFiles.add("notes.pdf", notes))
        await("both staged") { shows("photo.jpg") && shows("notes.pdf") }
        rule.onNodeWithText(text(R.string.mobile_start_send)).performClick()

        // Polled until the code flow is non-empty and that code is drawn on screen, which shows
        // the host session started and the screen recomposed.
        await("code shown") { TransferManager.code.value.let { it.isNotEmpty() && shows(it) } }
        val code = TransferManager.code.value
        assertTrue(shows(text(R.string.mobile_notif_waiting)))
        // The code is expected on the clipboard as soon as it is shown.
        assertEquals(code, clipboard())
        // Checked on the window's view tree through keepsScreenOn(), not on any flag in
        // TransferManager.
        assertTrue("screen kept on while live", keepsScreenOn())
        rule.onNodeWithText(text(R.string.mobile_share_link)).performClick()
        // sharedText drains every started activity and takes the last chooser, so earlier launches
        // such as the pickers do not get in the way.
        val link = sharedText()
        // parseDeepLink turns the shared link back into a code; a null result fails the
        // comparison.
        assertEquals(code, parseDeepLink(link)?.code)
        rule.onNodeWithText(text(R.string.mobile_qr_hidden)).performClick()
        await("QR shown") { shows(text(R.string.mobile_hide_qr)) }

        // A receiver joins with the code.
        val received = tmp.newFolder("receiver")
        // Receiver calls downloadAll and leave through its session field, which is set right after
        // connect returns and before answerSas, ahead of the catalog.
        val receiver = Receiver(received)
        val session = ClientSession.connect(code, ConnectOptionsDto(), receiver, receiver)
        receiver.session = session
        // With match true the sheet is answered twice: once for the app as sender and once for
        // this in-process receiver.
        answerSas(match = true)
        await("sender sees it delivered") { shows(text(R.string.mobile_sent_title)) }
        // finished() suspends until the client session has ended; the timeout turns a hang into a
        // failure after 20 s.
        runBlocking { withTimeout(20_000) { session.finished() } }
        // The receiver's folder holds what openOutput created, so this checks the names reported
        // by the picker's provider were kept.
        assertEquals("names as picked", setOf("photo.jpg", "notes.pdf"), received.list()!!.toSet())
        assertArrayEquals(photo, File(received, "photo.jpg").readBytes())
        assertArrayEquals(notes, File(received, "notes.pdf").readBytes())
        assertFalse("screen released after the transfer", keepsScreenOn())
        // History is filled in asynchronously, so it is polled rather than read once.
        await("in History") { History.entries.value.firstOrNull()?.direction == TransferManager.Direction.SEND }
        val entry = History.entries.value.first()
        assertEquals(History.Result.OK, entry.result)
        assertEquals(setOf("photo.jpg", "notes.pdf"), entry.files.map { it.name }.toSet())
        // More than one node shows Done; requiring a click action picks the button.
        rule.onNode(hasText(text(R.string.mobile_done)) and hasClickAction()).performClick()
        await("back to an empty pick") { shows(text(R.string.mobile_choose_media)) && !shows("photo.jpg") }
    }

    @Test
    fun aSendCancelledBeforeAnyReceiverIsRecordedAsCancelled() {
        tab(R.string.mobile_nav_send)
        rule.onNodeWithText(text(R.string.mobile_choose_media)).performClick()
        pickerReturns(PickedFiles.add("draft.txt", Random(12).nextBytes(1_000)))
        // The stopped session's end must never turn a cancel into a finished send. Holding
        // TransferManager's lock (record is synchronized) gives that end time to arrive first.
        repeat(3) { i ->
            await("ready to send") { shows(text(R.string.mobile_start_send)) }
            // Each round starts a fresh send from the same staged selection.
            rule.onNodeWithText(text(R.string.mobile_start_send)).performClick()
            await("waiting for a receiver") { shows(text(R.string.mobile_cancel_transfer)) }
            // The click runs on this thread inside the lock, and the 300 ms sleep keeps the lock
            // held while the stopped session's end arrives; three rounds give the wrong order more
            // chances to show.
            synchronized(TransferManager) {
                rule.onNodeWithText(text(R.string.mobile_cancel_transfer)).performClick()
                Thread.sleep(300)
            }
            // Round i expects i + 1 entries: round 0 expects one, round 2 expects three.
            await("recorded") { History.entries.value.size == i + 1 && TransferManager.phase.value == TransferManager.Phase.Idle }
            // A short wait and another idle let any late posted work run before Idle and the list
            // are checked again.
            Thread.sleep(100)
            idle()
            assertEquals(TransferManager.Phase.Idle, TransferManager.phase.value)
            // Every entry must be CANCELLED: after round 1 the expected list is [CANCELLED,
            // CANCELLED].
            assertEquals(List(i + 1) { History.Result.CANCELLED }, History.entries.value.map { it.result })
        }
    }

    @Test
    fun receiveThroughReceiveScreenSavesIntoDownloads() {
        val bytes = Random(3).nextBytes(200_000)
        val photo = Random(11).nextBytes(90_000)
        val code = generateCode(false)
        // "Trip/day1/photo.jpg" makes the host share the top folder Trip, so the photo should
        // arrive with its folder path.
        val host = host(code, "report.pdf" to bytes, "Trip/day1/photo.jpg" to photo)
        // First a code nobody sends with, cancelled while still dialing, then the right one at
        // once: the cancelled session's late end must not touch the new receive.
        System.setProperty("norravan.standin.connectDelayMs", "1500")
        // With the 1500 ms connect delay this code is still dialing when Cancel is pressed.
        joinOnReceiveScreen(generateCode(false))
        await("dialing") { shows(text(R.string.mobile_cancel_transfer)) }
        rule.onNodeWithText(text(R.string.mobile_cancel_transfer)).performClick()
        await("cancelled") { TransferManager.phase.value == TransferManager.Phase.Idle && shows(text(R.string.client_connect)) }
        // performTextReplacement replaces the first code in the field instead of appending to it.
        rule.onNode(hasSetTextAction()).performTextReplacement(code)
        rule.onNodeWithText(text(R.string.client_connect)).performClick()
        // 1600 ms outlasts the 1500 ms delay, so the cancelled session's connect ends while the
        // new receive is live.
        Thread.sleep(1600)  // the cancelled session ends meanwhile
        answerSas(match = true)

        await("received") { shows(text(R.string.mobile_received_title)) }
        assertTrue("catalog shown", shows("report.pdf"))
        // single() fails if the file was saved twice or not at all.
        val saved = MediaDownloads.at("report.pdf").single()
        assertArrayEquals(bytes, saved.file.readBytes())
        assertFalse("published (IS_PENDING=0)", saved.pending)
        // Folders below the save folder are kept in relativePath: Trip/day1/photo.jpg lands at
        // Download/norravan/Trip/day1/.
        val inFolder = MediaDownloads.rows.values.single { it.name == "photo.jpg" }
        assertEquals("Download/norravan/Trip/day1/", inFolder.relativePath)
        assertArrayEquals(photo, inFolder.file.readBytes())
        runBlocking { withTimeout(20_000) { host.finished() } }
        // One delivery: the receive cancelled with the wrong code never reached this host.
        assertEquals(1L, host.deliveries())
        await("in History") { History.entries.value.size == 2 }
        // Newest first: this receive's OK comes before the earlier cancelled attempt.
        assertEquals(listOf(History.Result.OK, History.Result.CANCELLED), History.entries.value.map { it.result })
    }

    @Test
    fun malformedCodeIsRefusedAndAPastedLinkGivesItsCode() {
        tab(R.string.mobile_nav_receive)
        // "12-" is a partial code, so the screen calls it not valid yet and keeps Connect
        // disabled.
        rule.onNode(hasSetTextAction()).performTextInput("12-")
        await("refused") { shows(text(R.string.mobile_code_not_valid_yet)) }
        rule.onNodeWithText(text(R.string.client_connect)).assertIsNotEnabled()

        // The link carries the code after "#"; pasting it must put exactly CODE in the field.
        clipboardManager().setPrimaryClip(ClipData.newPlainText("link", "https://send.example/r#$CODE"))
        rule.onNodeWithText(text(R.string.form_paste)).performClick()
        // Exactly one editable node may hold CODE.
        await("code from the link") { rule.onAllNodes(hasSetTextAction() and hasText(CODE)).fetchSemanticsNodes().size == 1 }
        assertFalse(shows(text(R.string.mobile_code_not_valid_yet)))
        rule.onNodeWithText(text(R.string.client_connect)).assertIsEnabled()
    }

    @Test
    fun rejectedSasEndsBothSidesWithTheRejectedMessage() {
        val code = generateCode(false)
        val host = host(code, "secret.txt" to Random(4).nextBytes(10_000))
        joinOnReceiveScreen(code)
        // Rejecting ends the exchange, so only one request is answered.
        answerSas(match = false)

        await("receiver failed") {
            shows(text(R.string.mobile_transfer_failed)) && shows(REJECTED)
        }
        // host.finished() must throw SasRejected: a normal return reaches fail, and any other
        // exception escapes the catch and fails the test.
        try {
            runBlocking { withTimeout(20_000) { host.finished() } }
            fail("the sender went on after the rejection")
        } catch (e: NorravanException.SasRejected) {
        }
        // No Downloads row exists, because no file was opened for writing.
        assertTrue("nothing saved", MediaDownloads.rows.isEmpty())
    }

    @Test
    fun pauseHoldsTheDownloadUntilResumed() {
        val bytes = Random(5).nextBytes(300_000)
        val code = generateCode(false)
        host(code, "movie.mp4" to bytes)
        // The first openFile for writing waits on this latch, so the download cannot move on
        // before Pause is pressed.
        MediaDownloads.gate = CountDownLatch(1)  // holds the first write until paused
        joinOnReceiveScreen(code)
        answerSas(match = true)
        await("receiving") { shows(text(R.string.client_pause)) }
        rule.onNodeWithText(text(R.string.client_pause)).performClick()
        await("paused") { shows(text(R.string.client_resume)) && shows(text(R.string.client_paused)) }

        // Releasing the gate while paused lets the held write go on; the checks below show no file
        // completes until Resume.
        MediaDownloads.gate!!.countDown()
        Thread.sleep(500)
        idle()
        // After 500 ms and an idle, a download still running while paused would have had time to
        // finish this single file.
        assertEquals("no file completed while paused", emptySet<String>(), TransferManager.doneFiles.value)
        rule.onNodeWithText(text(R.string.client_resume)).performClick()
        await("received") { shows(text(R.string.mobile_received_title)) }
        assertArrayEquals(bytes, MediaDownloads.at("movie.mp4").single().file.readBytes())
    }

    @Test
    fun cancelFromHomesLiveCardEndsTheReceiveAndDiscardsThePart() {
        val code = generateCode(false)
        val host = host(code, "big.iso" to Random(6).nextBytes(300_000))
        // Captured now, because the next host() call replaces lastHostObserver.
        val hostStatuses = lastHostObserver!!.statuses
        MediaDownloads.gate = CountDownLatch(1)  // the download stays under way
        joinOnReceiveScreen(code)
        answerSas(match = true)
        await("receiving") { shows(text(R.string.client_pause)) }
        // A live receive keeps the screen on; the end of the test checks it is released.
        assertTrue(keepsScreenOn())

        tab(R.string.mobile_nav_home)
        await("live card") { shows(text(R.string.mobile_receiving)) }
        // The Home card for the live receive opens the Transfer screen.
        rule.onNodeWithText(text(R.string.mobile_receiving)).performClick()
        await("transfer screen") { shows(text(R.string.mobile_transfer_title)) && shows(text(R.string.mobile_cancel_transfer)) }
        rule.onNodeWithText(text(R.string.mobile_cancel_transfer)).performClick()
        await("cancelled in History") { History.entries.value.firstOrNull()?.result == History.Result.CANCELLED }
        Thread.sleep(200)  // the engine is told just after the entry is written
        MediaDownloads.gate!!.countDown()  // then the engine winds the download up

        // After the receiver leaves, the host dials again: its last Connecting status must come
        // after its first Established one.
        await("sender waits for another receiver") {
            // Locked because engine threads append to the list while indexOf walks it.
            synchronized(hostStatuses) {
                hostStatuses.indexOfLast { it is StatusDto.Connecting } > hostStatuses.indexOfFirst { it is StatusDto.Established }
            }
        }
        // The unfinished file's row is removed rather than published.
        await("part file discarded") { MediaDownloads.rows.isEmpty() }
        await("screen released") { !keepsScreenOn() }
        assertEquals(TransferManager.Phase.Idle, TransferManager.phase.value)
        // The host delivered nothing to the cancelled receiver.
        assertFalse(host.deliveries() > 0)
    }

    @Test
    fun failedReceiveOffersRetryFromTheTransferScreen() {
        // With no host under this code, the connect fails, which is the case under test.
        joinOnReceiveScreen(generateCode(false))  // nobody sends with this code
        await("failed") { shows(text(R.string.mobile_transfer_failed)) }
        await("in History") { History.entries.value.firstOrNull()?.result == History.Result.FAILED }

        tab(R.string.mobile_nav_home)
        await("live card") { shows(text(R.string.mobile_transfer_failed)) }
        rule.onNodeWithText(text(R.string.mobile_transfer_failed)).performClick()
        await("transfer screen") { shows(text(R.string.mobile_transfer_title)) && shows(text(R.string.mobile_try_again)) }
        rule.onNodeWithText(text(R.string.mobile_try_again)).performClick()
        await("back on Receive, ready") { shows(text(R.string.client_connect)) }
        assertEquals(TransferManager.Phase.Idle, TransferManager.phase.value)
        tab(R.string.mobile_nav_home)  // Home's drill-in (Transfer) is not kept under the linked Receive
        await("Home") { shows(text(R.string.mobile_home_title)) && !shows(text(R.string.client_connect)) }
    }

    @Test
    fun fullStorageOffersTheStorageSettings() {
        // Every MediaDownloads.openFile now throws FileNotFoundException with this message, so the
        // first save fails as on a full disk.
        MediaDownloads.refusal = "No space left on device"
        val code = generateCode(false)
        host(code, "video.mkv" to Random(10).nextBytes(50_000))
        joinOnReceiveScreen(code)
        answerSas(match = true)
        await("failed") { shows(text(R.string.mobile_transfer_failed)) }

        tab(R.string.mobile_nav_home)
        rule.onNodeWithText(text(R.string.mobile_transfer_failed)).performClick()
        await("storage full") { shows(text(R.string.mobile_state_no_space_title)) && shows(text(R.string.mobile_manage_storage)) }
        rule.onNodeWithText(text(R.string.mobile_manage_storage)).performClick()
        // Drains all started activities; exactly one, the internal storage settings, may have
        // opened.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf(Settings.ACTION_INTERNAL_STORAGE_SETTINGS), opened.map { it.action })
    }

    @Test
    fun publicRelayAsksToSignInFirst() {
        // Clears the loopback relay set in setUp, so the public relay applies and an account is
        // needed.
        Prefs.setSignalOverride(null)
        // Waits for AuthManager to read the stored sign-in state, so the gate is not decided on a
        // half-restored state.
        await("sign-in state read") { pro.norravan.app.core.AuthManager.restored.value }
        joinOnReceiveScreen(CODE)
        await("gate") { shows(text(R.string.sign_in_required_title)) }
        // The gate comes before any transfer starts, so the phase stays Idle.
        assertEquals(TransferManager.Phase.Idle, TransferManager.phase.value)
        rule.onNodeWithText(text(R.string.not_now)).performClick()
        await("dismissed") { !shows(text(R.string.sign_in_required_title)) }
        assertEquals(TransferManager.Phase.Idle, TransferManager.phase.value)
    }

    @Test
    fun onlyThePublicRelayNeedsAnAccount() {
        // Expected: no override (null or blank) and URLs whose host is relay.example or one below
        // it, in any letter case, need an account; a host that merely begins with that name,
        // another domain, or loopback does not.
        val cases = mapOf(
            null to true,
            "wss://eu.relay.example/ws" to true,
            "WSS://Relay.Example/ws" to true,
            "wss://relay.example.attacker.net/ws" to false,
            "wss://myrelay.example/ws" to false,
            "ws://127.0.0.1:8080/ws" to false,
            "ws://localhost/ws" to false,
            "  " to true,
        )
        // Each case is stored through Prefs before asking, so the check reads the current
        // override.
        for ((url, needed) in cases) {
            Prefs.setSignalOverride(url)
            assertEquals("signal url <$url>", needed, SignalTarget.requiresAccount())
        }
    }

    // --- the other side, through the bindings

    private class Events : TransferObserver {
        /**
         * Synchronized because the engine calls onStatus from its threads while the test reads the
         * list.
         */
        val statuses: MutableList<StatusDto> = java.util.Collections.synchronizedList(ArrayList())
        override fun onStatus(status: StatusDto) { statuses += status }
        override fun onCatalog(entries: List<FileEntryDto>) {}
        override fun onFileDone(name: String) {}
        override fun onProgress(info: ProgressDto) {}
    }

    /**
     * Set by each host() call; a test with several hosts sees only the newest.
     */
    private var lastHostObserver: Events? = null

    /** A sender hosting [files] (relative paths; "Folder/a.txt" shares the folder) under [code]. */
    private fun host(code: String, vararg files: Pair<String, ByteArray>): HostSession {
        // A new folder per host keeps each host's files apart.
        val dir = tmp.newFolder()
        files.forEach { (rel, bytes) -> File(dir, rel).apply { parentFile!!.mkdirs() }.writeBytes(bytes) }
        // Only the top entry of each path is shared: "Trip/day1/photo.jpg" and "Trip/b.txt" give
        // dir/Trip once after distinct(), while "report.pdf" gives dir/report.pdf.
        val paths = files.map { File(dir, it.first.substringBefore('/')).path }.distinct()
        val events = Events().also { lastHostObserver = it }
        // Kept in hosts so after() stops it.
        return HostSession.start(paths, code, ConnectOptionsDto(), events).also { hosts += it }
    }

    /** A receiver that downloads everything into [dir] and leaves when it has it all. */
    private class Receiver(private val dir: File) : TransferObserver, SinkProvider {
        /**
         * Written by the test right after connect and read on engine callback threads.
         */
        @Volatile var session: ClientSession? = null
        /**
         * Replaced whole on each catalog, so onFileDone compares against one consistent set.
         */
        @Volatile private var names = emptySet<String>()
        /**
         * A concurrent set, because onFileDone may be called from more than one thread.
         */
        private val done = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()
        override fun onStatus(status: StatusDto) {}
        override fun onCatalog(entries: List<FileEntryDto>) {
            names = entries.map { it.name }.toSet()
            // downloadAll runs on its own thread, so this callback is not blocked by it.
            Thread { session!!.downloadAll() }.start()
        }
        override fun onFileDone(name: String) {
            done += name
            // Leaves once every catalog name is done; leave runs on a new thread so this callback
            // is not blocked by it.
            if (done.containsAll(names)) Thread { session!!.leave() }.start()
        }
        override fun onProgress(info: ProgressDto) {}
        /**
         * Joins the path segments under dir, creates the parents, opens read-write with create and
         * truncate, and detaches the descriptor so the raw number handed back stays open.
         */
        override fun openOutput(rel: List<String>, size: Long): Long = ParcelFileDescriptor.open(
            File(dir, rel.joinToString("/")).also { it.parentFile!!.mkdirs() },
            ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE,
        ).detachFd().toLong()
        /**
         * Truncates again, so a reopened file starts from zero bytes.
         */
        override fun reopen(rel: List<String>): Long = openOutput(rel, 0)
        /**
         * Nothing to do: files are written in place under dir.
         */
        override fun finalize(rel: List<String>) {}
        override fun discard(rel: List<String>) {}
    }

    // --- the user's steps

    private fun tab(label: Int) {
        // Nav tabs are matched by content description, then the UI is idled so the new screen is
        // composed.
        rule.onNode(hasContentDescription(text(label))).performClick()
        rule.waitForIdle()
    }

    private fun joinOnReceiveScreen(code: String) {
        tab(R.string.mobile_nav_receive)
        // performTextInput appends to whatever the field already holds.
        rule.onNode(hasSetTextAction()).performTextInput(code)
        rule.onNodeWithText(text(R.string.client_connect)).performClick()
    }

    /** Answers the SAS sheet as the user does; the engine asks once per side, both in this process. */
    private fun answerSas(match: Boolean) = repeat(if (match) 2 else 1) {
        // Keeps the request seen, so the last wait can tell when it is gone or replaced.
        var asked: SasBridge.Request? = null
        await("SAS asked") { SasBridge.current.value.also { asked = it } != null }
        // The sheet must show this request's SAS string and the Accept button before it is
        // answered.
        await("SAS sheet") { shows(asked!!.info.sas) && shows(text(R.string.sas_accept)) }
        rule.onNodeWithText(text(if (match) R.string.sas_accept else R.string.sas_reject)).performClick()
        // Identity comparison: waits until this request is cleared or replaced by the other
        // side's.
        await("SAS answered") { SasBridge.current.value !== asked }
    }

    /** The open picker (an ActivityResult launch) returns [uri]. */
    private fun pickerReturns(uri: Uri) {
        // Lets the click's launch be recorded first.
        rule.waitForIdle()
        val activity = shadowOf(rule.activity)
        // The click must have opened an activity for result; otherwise the test stops here.
        val started = activity.nextStartedActivityForResult ?: error("no picker was opened")
        // Delivers RESULT_OK with the Uri as the intent's data, as a picker does.
        activity.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        rule.waitForIdle()
    }

    /** EXTRA_TEXT of the share sheet the app opened. */
    private fun sharedText(): String {
        // nextStartedActivity answers null once none are left, which ends the sequence.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // last picks the newest chooser when several were opened.
        val chooser = started.last { it.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        return share.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    // --- observing

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits (up to 30 s) for [done], running the main looper that the transfer's threads post to. */
    private fun await(what: String, done: () -> Boolean) =
        rule.waitUntil(what, 30_000) { idle(); done() }

    /**
     * With substring false the whole text of a node must match.
     */
    private fun shows(text: String, substring: Boolean = false) =
        rule.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Texts come from resources, so the test follows the app's strings.
     */
    private fun text(id: Int) = app.getString(id)

    private fun clipboardManager() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * null when the clipboard holds nothing.
     */
    private fun clipboard() = clipboardManager().primaryClip?.getItemAt(0)?.text?.toString()

    private fun keepsScreenOn(): Boolean {
        // Walks the view tree depth first; any view with keepScreenOn set makes the result true.
        fun any(v: View): Boolean = v.keepScreenOn || (v is ViewGroup && (0 until v.childCount).any { any(v.getChildAt(it)) })
        return any(rule.activity.window.decorView)
    }

    /**
     * Reads the private field _onboarded by reflection; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onboarded() = Prefs::class.java.getDeclaredField("_onboarded")
        .apply { isAccessible = true }.get(Prefs) as MutableStateFlow<Boolean>

    private companion object {
        // The same URL is expected to need no account in onlyThePublicRelayNeedsAnAccount.
        const val LOCAL_RELAY = "ws://127.0.0.1:8080/ws"
        // A well-formed code that no host in these tests uses.
        const val CODE = "123-456-789"
        // The message expected on the receiver's failed screen after a rejected SAS.
        const val REJECTED = "the security codes were not confirmed"
    }
}
