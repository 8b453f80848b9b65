package pro.norravan.app.ui

import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult

// Clears FLAG_SECURE from the window when the effect is disposed.
private class SecureWindowDisposable(
    private val window: Window?,
) : DisposableEffectResult {
    /**
     * With a null window, disposal does nothing. Otherwise the flag is cleared unconditionally.
     */
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
