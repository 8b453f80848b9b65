package pro.norravan.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * "Start the app": launches NorravanApp and MainActivity (the launcher activity) under Robolectric, on the
 * engine stand-in of stubs/, prints what the first screen shows and, where Robolectric's native graphics
 * load (x86_64), writes target/start.png.  Run with:  mvn -q test -Dtest=Start
 * (Not matched by surefire's default *Test includes, so `mvn verify` does not run it.)
 */
@RunWith(Start.Runner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    /** Runs [startWithScreenshot] where native graphics load, else [start]. */
    class Runner(klass: Class<*>) : RobolectricTestRunner(klass) {
        override fun getChildren(): List<FrameworkMethod> = super.getChildren()
            .filter { (it.getAnnotation(GraphicsMode::class.java) != null) == nativeGraphicsAvailable }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() = report(screenshot = false)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun startWithScreenshot() = report(screenshot = true)

    private fun report(screenshot: Boolean) {
        rule.waitForIdle()
        val report = StringBuilder()
        report.appendLine("== ${rule.activity.javaClass.name} is showing:")
        rule.visibleTexts().forEach { report.appendLine("  $it") }
        report.appendLine("== semantics tree:")
        report.appendLine(rule.onRoot().printToString())
        if (screenshot) {
            val file = File("target/start.png")
            val bmp = rule.activity.screenshot(file)
            report.appendLine("== screenshot: ${file.absolutePath} (${bmp.width}x${bmp.height})")
        } else {
            report.appendLine("== no screenshot: Robolectric native graphics not available on this OS/arch")
        }
        File("target/start.txt").writeText(report.toString())
        System.out.println(report)
    }
}
