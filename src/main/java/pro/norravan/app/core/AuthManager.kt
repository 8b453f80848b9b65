package pro.norravan.app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pro.norravan.app.R
import uniffi.norravan_ffi.AccountDto
import uniffi.norravan_ffi.LoginBegin
import uniffi.norravan_ffi.NorravanException
import uniffi.norravan_ffi.accessTokenPresent
import uniffi.norravan_ffi.account as storedAccount
import uniffi.norravan_ffi.beginLogin
import uniffi.norravan_ffi.finishLogin
import uniffi.norravan_ffi.logout

/**
 * Process-wide sign-in state. The engine keeps the tokens itself, through the TokenStore set at
 * start ([KeystoreTokenStore]); this object only drives the login steps and mirrors the account.
 *
 * Sign-in: [signIn] → `beginLogin` → the browser opens `authorizeUrl` → the browser returns to the
 * app with [REDIRECT_SCHEME]`://`[REDIRECT_HOST]`?code=…` → [handleRedirect] → `finishLogin`.
 */
object AuthManager {

    /** The browser step returns to `norravan://auth?code=…[&twofa=…]`. */
    const val REDIRECT_SCHEME = "norravan"
    const val REDIRECT_HOST = "auth"

    /** Application context, set at start; used for the messages below. */
    @JvmField @Volatile var context: Context? = null

    val account = MutableStateFlow<AccountDto?>(null)
    val signedIn = MutableStateFlow(false)
    /** True once [restore] has read the stored token, so [signedIn] is meaningful. */
    val restored = MutableStateFlow(false)
    val busy = MutableStateFlow(false)
    /** The authorize page is open in the browser and the app waits for its return. */
    val awaitingBrowser = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)

    /** The login begun in the browser, until its return is handled. */
    private val pending = AtomicReference<LoginBegin?>(null)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Reads the stored token (and the account it belongs to) once at start. */
    fun restore() {
        scope.launch {
            try {
                val present = accessTokenPresent()
                signedIn.value = present
                account.value = if (present) storedAccount() else null
            } catch (e: NorravanException) {
                account.value = null
            } finally {
                restored.value = true
            }
        }
    }

    /** Begins a login and opens its authorize page in the browser. */
    fun signIn(activity: Activity, google: Boolean) = op {
        val begin = beginLogin(if (google) "google" else "norravan", false)
        pending.set(begin)
        awaitingBrowser.value = true
        openUrl(activity, begin.authorizeUrl).onFailure { e ->
            pending.set(null)
            awaitingBrowser.value = false
            error.value = e.localizedMessage ?: e.toString()
        }
    }

    /**
     * The browser's return to the app (MainActivity's VIEW intent). Returns false for any other
     * address, so the caller can route it elsewhere.
     */
    fun handleRedirect(uri: Uri): Boolean {
        if (uri.scheme != REDIRECT_SCHEME || uri.host != REDIRECT_HOST) return false
        awaitingBrowser.value = false
        val begin = pending.getAndSet(null) ?: return true
        val code = uri.getQueryParameter("code")
        if (code == null) {
            error.value = uri.getQueryParameter("error")
            return true
        }
        val status = uri.getQueryParameter("twofa")
        op {
            // signedIn becomes true only if finishLogin returns without throwing.
            account.value = finishLogin(begin.handle, code)
            signedIn.value = true
            if (status != null && status != "success") {
                error.value = context?.getString(
                    if (status == "cancelled") R.string.settings_twofa_cancelled
                    else R.string.settings_twofa_unknown,
                )
            }
        }
        return true
    }

    fun signOut() = op {
        logout()
        account.value = null
        signedIn.value = false
    }

    /** Runs [block] on the scope while [busy] is set; an engine error is shown through [error]. */
    private fun op(block: suspend () -> Unit) {
        busy.value = true
        error.value = null
        scope.launch {
            try {
                block()
            } catch (e: NorravanException) {
                error.value = e.text()
            } finally {
                busy.value = false
            }
        }
    }

    fun clearError() {
        error.value = null
    }

    /** Opens [url] in the browser; a failure (no app handles it) is returned, and callers may drop it. */
    fun openUrl(context: Context, url: String): Result<Unit> =
        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}
