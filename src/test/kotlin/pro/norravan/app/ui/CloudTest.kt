package pro.norravan.app.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.platform.app.InstrumentationRegistry
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.norravan.app.MainActivity
import pro.norravan.app.R
import pro.norravan.app.core.AuthManager
import pro.norravan.app.core.CloudManager
import kotlinx.coroutines.runBlocking
import uniffi.norravan_ffi.CloudSession

/** Sign-in, the cloud files and share links, driven through MainActivity as a user does. */
@RunWith(RobolectricTestRunner::class)
// No screen-size qualifiers: with them, a text field in a dialog never gets idle (robolectric#8460).
class CloudTest {
    /**
     * AppState is the outer rule of the chain, so its setup runs before the compose rule launches
     * MainActivity, and its teardown runs after the activity is gone.
     */
    private val state = AppState()
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(state).around(rule)

    private val app get() = state.app
    /**
     * The spread operator passes args on as separate format arguments, not as a single array
     * argument.
     */
    private fun str(id: Int, vararg args: Any) = app.getString(id, *args)

    @Test
    fun signInThenUploadDownloadRenameShareDeleteAndRevoke() {
        // Success is shown only by the sign-out entry appearing on the next line; wrongSignInCode
        // uses "abc" for the failing case.
        signIn(code = "browser-code-1234")
        rule.awaitText(str(R.string.settings_sign_out))

        // Cloud tab: the new account's folder is empty.
        rule.onNodeWithText("⭠").performClick()
        // This runs after leaving Account through its back arrow, and the Cloud tab is found by
        // its content description.
        rule.onNodeWithContentDescription(str(R.string.cloud_title)).performClick()
        rule.awaitText(str(R.string.mobile_cloud_empty_title))

        // Upload a picked file.
        val bytes = Random(11).nextBytes(300_000)
        // The generator is seeded, so every run uploads the same 300,000 bytes, and upload returns
        // once the name is listed.
        upload("notes.txt", bytes)

        // Tapping the file downloads it into Downloads/norravan-cloud, published once complete.
        rule.onNodeWithText("notes.txt").performClick()
        // savedBytes skips rows still marked IS_PENDING, so this poll ends only after the download
        // has been published, not while it is being written.
        rule.await("download published") { savedBytes("notes.txt", "Download/norravan-cloud/") != null }
        // The comparison is byte for byte, so a truncated or altered download fails here.
        assertArrayEquals(bytes, savedBytes("notes.txt", "Download/norravan-cloud/"))

        // Rename.
        menu("notes.txt", R.string.web_rename)
        // The matcher is limited to nodes inside a dialog, so a text field elsewhere on screen
        // cannot be taken for the rename field.
        rule.awaitNode(hasSetTextAction() and hasAnyAncestor(isDialog()))
        rule.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("report.txt")
        // The dialog's confirm button has the same label as the menu item;
        // hasAnyAncestor(isDialog()) and hasClickAction pick that button and skip other nodes with
        // the same text.
        rule.tap(hasText(str(R.string.web_rename)) and hasClickAction() and hasAnyAncestor(isDialog()))
        rule.awaitText("report.txt")
        // The old name must be gone, which shows a rename rather than a copy.
        rule.onNodeWithText("notes.txt").assertDoesNotExist()

        // Share: the created link lands on the clipboard.
        menu("report.txt", R.string.web_s3_share)
        // The expiry shows its choice: 24 hours at first, then the one picked.
        val expiry = { id: Int -> rule.onNode(hasText(str(id)) and hasAnyAncestor(isDialog())) }
        // 24 hours must already be selected before anything is tapped, so this checks the default
        // choice.
        rule.awaitNode(hasText(str(R.string.cloud_expiry_24h)) and isSelected())
        expiry(R.string.cloud_expiry_7d).performClick().assertIsSelected()
        // Together with the line above, this shows that only one expiry is selected at a time.
        expiry(R.string.cloud_expiry_24h).assertIsNotSelected()
        // Seconds since the epoch, taken just before the link is created, are the base for the
        // expiry check: 7 days is 7 × 24 × 3600 = 604,800 s, allowed within 5 s.
        val sharedAt = System.currentTimeMillis() / 1000
        rule.tap(hasText(str(R.string.cloud_share_create)) and hasClickAction() and hasAnyAncestor(isDialog()))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The safe calls turn an empty clipboard into false instead of an exception, so the poll
        // keeps waiting until a link containing "/s/" is there.
        rule.await("share link copied") { clipboard.primaryClip?.getItemAt(0)?.text?.contains("/s/") == true }
        val link = clipboard.primaryClip!!.getItemAt(0).text.toString()

        // Delete.
        menu("report.txt", R.string.web_s3_delete)
        rule.tap(hasText(str(R.string.web_s3_delete)) and hasClickAction() and hasAnyAncestor(isDialog()))
        rule.awaitText(str(R.string.mobile_cloud_empty_title))
        // Besides the empty list, CloudManager must have recorded no error during the whole flow.
        assertEquals(null, CloudManager.error.value)

        // Shared links: the link is listed, and revoking it marks it revoked.
        rule.tap(hasContentDescription(str(R.string.settings_title)))
        rule.tap(hasText(str(R.string.mobile_cloud_links)))
        // The share is listed by the shared file's path.
        rule.awaitText("/report.txt")
        // single() also fails when there are zero shares or more than one, so this asserts exactly
        // one link and that its URL matches the copied one.
        assertEquals(link, CloudManager.shares.value.single().url)
        assertEquals(sharedAt + 604_800.0, CloudManager.shares.value.single().expiresAt!!.toDouble(), 5.0)
        // The first tap is the row's revoke action and opens a confirmation; the next line
        // confirms it inside that dialog.
        rule.tap(hasText(str(R.string.cloud_share_revoke)) and hasClickAction())
        rule.tap(hasText(str(R.string.cloud_share_revoke)) and hasClickAction() and hasAnyAncestor(isDialog()))
        rule.awaitText(str(R.string.cloud_revoked))
        // A revoked share stays in the list with its revoked flag set, since single() still finds
        // it.
        assertTrue(CloudManager.shares.value.single().revoked)
    }

    @Test
    fun failedDownloadShowsTheErrorAndLeavesNoFileInDownloads() {
        signIn(code = "browser-code-1234")
        rule.awaitText(str(R.string.settings_sign_out))
        rule.onNodeWithText("⭠").performClick()
        rule.onNodeWithContentDescription(str(R.string.cloud_title)).performClick()
        upload("notes.txt", Random(5).nextBytes(1_000))

        // Another device deletes the file; this one still lists it and tries to download it.
        runBlocking { CloudSession().delete("notes.txt", false) }
        rule.onNodeWithText("notes.txt").performClick()
        rule.awaitText("no such file: notes.txt")
        // This counts every Downloads row, pending or not, whose relative path is the download
        // folder; zero means the failed download left no row behind.
        assertEquals(0, app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)) else null }
                .count { it == "Download/norravan-cloud/" } })
    }

    @Test
    fun wrongSignInCodeShowsTheErrorAndStaysSignedOut() {
        signIn(code = "abc")
        rule.awaitText("the code is not valid")
        // The sign-in button is still there, so the screen did not move on.
        rule.onNodeWithText(str(R.string.mobile_signin_norravan)).assertExists()
        assertFalse(AuthManager.signedIn.value)
    }

    @Test
    fun signedOutGetsTheGates() {
        // Cloud: the sign-in card instead of files, and no upload.
        rule.onNodeWithContentDescription(str(R.string.cloud_title)).performClick()
        rule.awaitText(str(R.string.mobile_cloud_signin_title))
        // The upload action must be absent while signed out, not merely disabled.
        rule.onNodeWithContentDescription(str(R.string.mobile_upload)).assertDoesNotExist()

        // Receive on the public relay: connecting asks to sign in first, and "Sign in" opens Account.
        rule.onNodeWithContentDescription(str(R.string.mobile_nav_receive)).performClick()
        // A code is typed and connect is tapped without signing in, which should bring up the
        // sign-in-required dialog.
        rule.onNode(hasSetTextAction()).performTextReplacement("123-456-789")
        rule.onNode(hasText(str(R.string.client_connect)) and hasClickAction()).performClick()
        rule.awaitText(str(R.string.sign_in_required_title))
        // The dialog's own "Sign in" button is chosen so that any other node with that text is not
        // matched.
        rule.onNode(hasText(str(R.string.sign_in)) and hasAnyAncestor(isDialog())).performClick()
        rule.awaitText(str(R.string.mobile_signin_norravan))
    }

    /** Home's avatar → Account → "Sign in with Norravan" → the browser → its return with [code]. */
    private fun signIn(code: String) {
        // This waits for the "?" entry to appear before tapping it.
        rule.awaitText("?")
        rule.onNodeWithText("?").performClick()
        rule.onNodeWithText(str(R.string.mobile_signin_norravan)).performClick()
        var browser: Intent? = null
        // nextStartedActivity removes the intent it returns, so the poll keeps the first one found
        // in browser.
        rule.await("browser opened") { browser = shadowOf(app).nextStartedActivity; browser != null }
        assertEquals(Intent.ACTION_VIEW, browser!!.action)
        // The full data string is the failure message, so a wrong URL shows up in the test output.
        assertTrue(browser!!.dataString, browser!!.data!!.path == "/authorize")
        rule.awaitText(str(R.string.mobile_signin_finish_browser))
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("norravan://auth?code=$code"))
        // The launch intent is saved here because the new intent replaces it; it is put back on
        // the next line so the compose rule can still find its activity.
        val launch = rule.activity.intent
        // The return is delivered as onNewIntent to the already running activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, back)
        // MainActivity keeps the new intent (setIntent); ActivityScenario finds its activity by the launch intent.
        rule.activity.intent = launch
    }

    /** The Upload action, answered by the document picker with a new file of Downloads. */
    private fun upload(name: String, bytes: ByteArray) {
        // Upload first waits for the empty-folder title, so it can only be used while the folder
        // has no files.
        rule.awaitText(str(R.string.mobile_cloud_empty_title))
        // The picked file must exist before the picker result points at it.
        val picked = downloadsFile(name, bytes)
        rule.onNodeWithContentDescription(str(R.string.mobile_upload)).performClick()
        val pick = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // The picker request is answered with RESULT_OK and the new row's content URI as its data.
        shadowOf(rule.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        rule.awaitText(name)
    }

    private fun menu(file: String, item: Int) {
        rule.awaitText(file)
        rule.onNodeWithText(file).performTouchInput { longClick() }
        // The item is matched inside the popup only, so later dialog buttons with the same label
        // cannot be tapped by mistake.
        rule.tap(hasText(str(item)) and hasClickAction() and hasAnyAncestor(isPopup()))
    }

    private fun downloadsFile(name: String, bytes: ByteArray): Uri {
        val uri = app.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, name) })!!
        // use closes the descriptor after all bytes have been written.
        app.contentResolver.openFileDescriptor(uri, "w")!!.use { java.io.FileOutputStream(it.fileDescriptor).write(bytes) }
        return uri
    }

    /** The bytes of the published (not pending) Downloads row [name] in [folder], if there is one. */
    private fun savedBytes(name: String, folder: String): ByteArray? {
        // Every Downloads row is queried with no selection, and the filtering happens in code
        // below.
        val c = app.contentResolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        val id = c.use {
            // The sequence yields the same cursor, moved one row each step, and stops at the last
            // row; column 0 of the first match is used as the row id, and no match returns null.
            generateSequence { if (it.moveToNext()) it else null }.firstOrNull { r ->
                r.getString(r.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)) == name &&
                    r.getString(r.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)) == folder &&
                    r.getInt(r.getColumnIndexOrThrow(MediaStore.MediaColumns.IS_PENDING)) == 0
            }?.getLong(0)
        } ?: return null
        // The row id is appended to the Downloads URI to address that single row.
        val uri = android.content.ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
        return app.contentResolver.openFileDescriptor(uri, "r")!!.use { pfd ->
            java.io.FileInputStream(pfd.fileDescriptor).readBytes()
        }
    }
}
