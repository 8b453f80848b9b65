package pro.norravan.app.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pro.norravan.app.core.AuthManager
import pro.norravan.app.core.CloudManager
import pro.norravan.app.core.Prefs
import pro.norravan.app.standin.MediaStoreStandIn

/**
 * Before MainActivity starts: onboarding done (Prefs bound afresh to this test's settings file),
 * the sign-in state restored, the MediaStore stand-in registered. After: the process-wide objects
 * the tests change are put back to a fresh start's state.
 */
class AppState : ExternalResource() {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    lateinit var media: MediaStoreStandIn

    override fun before() {
        settings().edit().putBoolean("onboarded", true).commit()
        rebindPrefs()
        media = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        // NorravanApp.onCreate started AuthManager.restore(); wait for it to have read the token.
        val end = System.currentTimeMillis() + 20_000
        while (!AuthManager.restored.value && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    override fun after() {
        settings().edit().clear().commit()
        File(app.filesDir, "signal_url.txt").delete()
        rebindPrefs()
        with(AuthManager) {
            account.value = null; signedIn.value = false; restored.value = false
            busy.value = false; awaitingBrowser.value = false; error.value = null
        }
        with(CloudManager) {
            signedIn.value = null; status.value = null; path.value = ""; entries.value = emptyList()
            loading.value = false; transfer.value = null; error.value = null; lastShare.value = null
            notice.value = null; shares.value = emptyList()
        }
    }

    private fun settings() = app.getSharedPreferences("norravan-settings", Context.MODE_PRIVATE)

    /** Prefs reads its file once per process: forget the binding so [Prefs.bind] reads this app's file, as a new process would. */
    fun rebindPrefs() {
        Prefs::class.java.getDeclaredField("sp").apply { isAccessible = true }.set(null, null)
        Prefs.bind(app)
    }
}

/**
 * Waits up to [millis] for [done], idling the main looper meanwhile (the app's background
 * coroutines post to it; Robolectric's paused main looper runs posted work only when idled).
 */
fun AndroidComposeTestRule<*, *>.await(what: String, millis: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (!mainClock.autoAdvance) mainClock.advanceTimeByFrame()
        waitForIdle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for: $what")
}

fun AndroidComposeTestRule<*, *>.awaitNode(matcher: SemanticsMatcher, millis: Long = 20_000) =
    await(matcher.description, millis) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

/** Waits for the node, then clicks it. */
fun AndroidComposeTestRule<*, *>.tap(matcher: SemanticsMatcher) {
    awaitNode(matcher)
    onNode(matcher).performClick()
}

fun AndroidComposeTestRule<*, *>.awaitText(text: String, millis: Long = 20_000) = awaitNode(hasText(text), millis)
