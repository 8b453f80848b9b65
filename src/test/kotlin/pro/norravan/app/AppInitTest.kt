package pro.norravan.app

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.norravan.app.core.AuthManager
import pro.norravan.app.standin.EngineStart
import uniffi.norravan_ffi.FfiConverterString
import uniffi.norravan_ffi.MobileConfig
import uniffi.norravan_ffi.RustBuffer
import uniffi.norravan_ffi.beginLogin
import uniffi.norravan_ffi.finishLogin
import uniffi.norravan_ffi.uniffiTraitInterfaceCallAsyncWithError
import unnamed.IdentitySeedStore
import unnamed.TagManager
import java.io.File
import java.security.KeyStore
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/**
 * NorravanApp's start (onCreate): the engine's init gets the stored settings, and the token and seed
 * stores are in place before the start reads through them. Each case starts the app again over
 * what an earlier run stored, as a new process does.
 */
@RunWith(RobolectricTestRunner::class)
class AppInitTest {
    private fun startApp() {
        freshProcess()
        app.onCreate()
    }

    @Test
    fun engineInitGetsTheStoredSettings() {
        storedSettings("enforce_sas" to false, "share_usage" to true, "diagnostics_enabled" to false)
        File(app.filesDir, "signal_url.txt").writeText("  wss://relay.test.example/ws\n")
        startApp()
        val dataDir = File(app.filesDir, "norravan").absolutePath
        assertEquals(MobileConfig("wss://relay.test.example/ws", dataDir, "standard", false, true, true, false), EngineStart.config)
        assertTrue(File(dataDir).isDirectory)

        // A blank override file means no override: the public relay.
        File(app.filesDir, "signal_url.txt").writeText(" \n")
        startApp()
        assertEquals("wss://relay.example/ws", EngineStart.config!!.signalUrl)

        // An override the engine rejects: init fails, and the start still completes (no throw).
        File(app.filesDir, "signal_url.txt").writeText("relay.test.example")
        startApp()
        assertEquals("wss://relay.example/ws", EngineStart.config!!.signalUrl)
    }

    @Test
    fun startReadsSignInAndIdentityThroughTheKeystoreStores() = runBlocking {
        // Nothing stored: signed out, identity not ready.
        AuthManager.restored.value = false
        startApp()
        assertTrue(awaitOnMain { AuthManager.restored.value })
        assertFalse(AuthManager.signedIn.value)
        assertFalse(TagManager.readyState.value)

        // A run signs in (the engine keeps the token through the app's store) and gets an identity seed.
        finishLogin(beginLogin("ann@example.org", false).handle, "auth-code-123")
        val seed = "5e".repeat(32)
        IdentitySeedStore(app).put(seed)
        val sealed = app.getSharedPreferences("norravan_auth", Context.MODE_PRIVATE).all.values.map { it.toString() }
        assertEquals(2, sealed.size)
        assertTrue(sealed.toString(), sealed.all { it.startsWith("v1:") && seed !in it })

        AuthManager.restored.value = false
        AuthManager.signedIn.value = false
        startApp()
        assertTrue(awaitOnMain { AuthManager.restored.value })
        assertTrue(AuthManager.signedIn.value)
        assertEquals("ann", AuthManager.account.value?.username)
        assertTrue(TagManager.readyState.value)

        // The device lost the Keystore key: the sealed token no longer opens, so the start is signed
        // out and the unreadable entry is dropped.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("norravan.auth.v1")
        AuthManager.restored.value = false
        startApp()
        assertTrue(awaitOnMain { AuthManager.restored.value })
        assertFalse(AuthManager.signedIn.value)
        assertFalse(TagManager.readyState.value)
        assertTrue(awaitOnMain { app.getSharedPreferences("norravan_auth", Context.MODE_PRIVATE).all.isEmpty() })
    }

    @Test
    fun anAsyncCallbackFailingOutsideItsErrorTypeStillReportsTheFailure() {
        val reported = ArrayBlockingQueue<String>(1)
        uniffiTraitInterfaceCallAsyncWithError<IllegalArgumentException>(
            makeCall = { error("store locked") },
            handleError = { reported.add(FfiConverterString.INSTANCE.lift(it as RustBuffer.ByValue)) },
            lowerError = { FfiConverterString.INSTANCE.lower(it.message!!) },
            handleSuccess = {},
        )
        assertEquals("java.lang.IllegalStateException: store locked", reported.poll(5, TimeUnit.SECONDS))
    }
}
