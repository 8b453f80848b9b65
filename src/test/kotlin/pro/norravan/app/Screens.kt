package pro.norravan.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.onRoot
import java.io.File

/** Robolectric's native graphics ship (nativeruntime-dist-compat 1.0.19) for linux-x86_64 and macOS only. */
val nativeGraphicsAvailable: Boolean
    get() {
        val os = System.getProperty("os.name").lowercase()
        val arch = System.getProperty("os.arch").lowercase()
        return os.contains("mac") || (os.contains("linux") && (arch == "amd64" || arch == "x86_64"))
    }

/**
 * Renders the activity's compose root (the ComposeView under android.R.id.content) to a PNG.
 * View.draw() on a software Canvas, which @GraphicsMode(NATIVE) backs with real Skia.
 * (onRoot().captureToImage() does not work under Robolectric's PAUSED looper: it posts to the
 *  main handler and then sleeps-waits for a draw that never comes -> ComposeTimeoutException.)
 */
fun ComponentActivity.screenshot(file: File): Bitmap {
    val root = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    file.absoluteFile.parentFile.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return bitmap
}

/** All texts on screen, top to bottom (from the semantics tree). */
fun SemanticsNodeInteractionsProvider.visibleTexts(): List<String> {
    val out = mutableListOf<String>()
    fun walk(n: SemanticsNode) {
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[field] ${it.text}" }
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.children.forEach(::walk)
    }
    walk(onRoot(useUnmergedTree = true).fetchSemanticsNode())
    return out
}
