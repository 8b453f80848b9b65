package pro.norravan.app.ui

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.core.FrameFileCamera
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pro.norravan.app.R
import pro.norravan.app.core.ReceivePrefill
import java.awt.image.BufferedImage
import java.io.File
import java.util.Random
import javax.imageio.ImageIO

/**
 * ScanScreen on its own, in a NavHost with a Receive stand-in screen, on the CameraX stand-in of
 * stubs/androidx/camera: the camera "films" the image file named by the norravan.camera.frames property.
 */
@RunWith(RobolectricTestRunner::class)
// The screen on its own: a plain Application, not NorravanApp (no engine start, no transfer clean-up).
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = Application::class)
class ScanScreenTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The host activity is no app activity, so it is declared here; CAMERA is granted before it starts. */
    private val setUp = object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        }
    }
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(setUp).around(compose)

    @After
    fun tearDown() {
        System.clearProperty(FrameFileCamera.PROPERTY)
        ReceivePrefill.clear()
    }

    @Test
    fun qrOfReceiveLinkOpensReceiveWithItsCode() {
        camera(qrImage("https://send.example/r#$CODE"))
        val nav = showScan()

        assertTrue("Receive opened", awaitOnMain { nav.currentDestination?.route == Routes.RECEIVE })
        assertEquals(CODE, ReceivePrefill.pending.value)
        compose.onNodeWithText("receive: $CODE").assertExists()
        // Scan left the back stack: Receive is the only entry.
        compose.runOnIdle { assertEquals(null, nav.previousBackStackEntry) }
    }

    @Test
    fun frameWithoutQrLeavesItScanning() {
        camera(noiseImage())
        val nav = showScan()

        // About 15 frames go through the analyzer.
        awaitOnMain(15 * FrameFileCamera.FRAME_INTERVAL_MS) { false }
        assertEquals(Routes.SCAN, nav.currentDestination?.route)
        assertNull(ReceivePrefill.pending.value)
        compose.onNodeWithText(app.getString(R.string.mobile_scan_frame_hint)).assertExists()
    }

    @Test
    fun withoutCameraSaysSo() {
        val nav = showScan()

        assertTrue(
            "unavailable shown",
            awaitOnMain { compose.onAllNodesWithTextCount(app.getString(R.string.mobile_camera_unavailable)) > 0 },
        )
        assertEquals(Routes.SCAN, nav.currentDestination?.route)
    }

    /**
     * Waits up to [millis] for [done] (false when it never came), running the main looper meanwhile: the analyzer thread hands its
     * result to the main thread, and Robolectric's paused main looper runs posted work only when idled
     * (compose's waitUntil does not do that for work posted from other threads).
     */
    private fun awaitOnMain(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun showScan(): NavHostController {
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Routes.RECEIVE) {
                composable(Routes.RECEIVE) {
                    val pending by ReceivePrefill.pending.collectAsState()
                    Text("receive: ${pending ?: ""}")
                }
                composable(Routes.SCAN) { ScanScreen(nav) }
            }
        }
        compose.runOnIdle { nav.navigate(Routes.SCAN) }
        compose.waitForIdle()
        return nav
    }

    private fun camera(image: BufferedImage) {
        val file = File.createTempFile("camera-frame", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        System.setProperty(FrameFileCamera.PROPERTY, file.path)
    }

    private fun qrImage(text: String): BufferedImage {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 480)
        val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 480) for (x in 0 until 640) {
            val dark = x in 80 until 560 && matrix[x - 80, y]
            image.setRGB(x, y, if (dark) 0x000000 else 0xFFFFFF)
        }
        return image
    }

    private fun noiseImage(): BufferedImage {
        val random = Random(9)
        val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 480) for (x in 0 until 640) image.setRGB(x, y, random.nextInt(0x1000000))
        return image
    }

    private fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.onAllNodesWithTextCount(text: String): Int =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size

    private companion object {
        /** Shaped like the engine stand-in's generateCode output (three groups of three digits, branch h-engine). */
        const val CODE = "123-456-789"
    }
}
