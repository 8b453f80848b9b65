package pro.norravan.app.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import pro.norravan.app.R
import pro.norravan.app.core.ReceivePrefill
import pro.norravan.app.ui.components.PrimaryButton
import pro.norravan.app.ui.components.SecondaryButton
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.screenGutter
import uniffi.norravan_ffi.codeIsAcceptable
import uniffi.norravan_ffi.parseDeepLink
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Scan screen: asks for the camera permission (once on entry, again from the button, with the way to the
 * app's settings after a refusal), then shows the camera preview with a frame and a hint. The first QR
 * code that holds a receive code (bare, or inside a receive link) is handed to Receive, which is opened.
 */
@Composable
fun ScanScreen(nav: NavController) {
    val context = LocalContext.current
    // Checked only when first remembered; the launcher result updates it afterwards.
    var granted by remember { mutableStateOf(cameraGranted(context)) }
    var showSettings by remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { ok ->
        granted = ok
        // A refusal may be final (the system stops asking), so the settings path is offered from then on.
        showSettings = !ok
    }
    // Keyed on Unit: the request is made once per entry, and only while the permission is missing.
    LaunchedEffect(Unit) { if (!granted) launcher.launch(Manifest.permission.CAMERA) }

    if (granted) {
        ScanView(onCode = { code ->
            ReceivePrefill.offer(code)
            // Scan leaves the back stack; an open Receive below it is reused rather than stacked twice.
            nav.navigate(Routes.RECEIVE) {
                popUpTo(Routes.SCAN) { inclusive = true }
                launchSingleTop = true
            }
        })
    } else {
        CameraPermission(
            showSettings = showSettings,
            onAllow = { launcher.launch(Manifest.permission.CAMERA) },
            onOpenSettings = { openAppSettings(context) },
        )
    }
}

private fun cameraGranted(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

private fun openAppSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Icon, title, rationale and the allow button; the settings button only when [showSettings]. */
@Composable
private fun CameraPermission(showSettings: Boolean, onAllow: () -> Unit, onOpenSettings: () -> Unit) {
    val t = LocalNorravanTokens.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = screenGutter)
            .padding(bottom = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(64.dp))
        Box(
            modifier = Modifier
                .size(84.dp)
                .background(t.surfaceAccent, RoundedCornerShape(26.dp))
                .border(1.dp, t.border, RoundedCornerShape(26.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Filled.PhotoCamera, null, tint = t.primary, modifier = Modifier.size(32.dp))
        }
        Spacer(Modifier.height(18.dp))
        Text(stringResource(R.string.mobile_scan_qr), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(R.string.mobile_camera_rationale),
            color = t.textSecondary,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(22.dp))
        PrimaryButton(stringResource(R.string.mobile_allow_camera), onAllow, modifier = Modifier.fillMaxWidth())
        if (showSettings) {
            Spacer(Modifier.height(9.dp))
            SecondaryButton(stringResource(R.string.mobile_open_app_settings), onOpenSettings, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * The back camera's preview with the frame and the hint. Frames are analysed on one background thread;
 * the first one that yields a code calls [onCode] once, on the main thread. Without a camera, the hint
 * says so and the frame is not drawn.
 */
@Composable
private fun ScanView(onCode: (String) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val executor = remember { Executors.newSingleThreadExecutor() }
    // handled: a code was found (later frames are dropped); active: the view is still in composition.
    val handled = remember { AtomicBoolean(false) }
    val active = remember { AtomicBoolean(true) }
    var provider by remember { mutableStateOf<ProcessCameraProvider?>(null) }
    var unavailable by remember { mutableStateOf(false) }
    DisposableEffect(Unit) {
        onDispose {
            active.set(false)
            provider?.unbindAll()
            executor.shutdown()
        }
    }
    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { ctx ->
                val view = PreviewView(ctx)
                val main = ContextCompat.getMainExecutor(ctx)
                val future = ProcessCameraProvider.getInstance(ctx)
                future.addListener({
                    if (!active.get()) return@addListener
                    val cameras = future.get()
                    provider = cameras
                    if (!cameras.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                        unavailable = true
                        return@addListener
                    }
                    val preview = Preview.Builder().build().also { it.setSurfaceProvider(view.surfaceProvider) }
                    val analysis = ImageAnalysis.Builder().build()
                    analysis.setAnalyzer(executor) { image ->
                        val code = image.use { if (handled.get()) null else decodeQr(it)?.let(::receiveCode) }
                        if (code != null && handled.compareAndSet(false, true)) {
                            main.execute { if (active.get()) onCode(code) }
                        }
                    }
                    try {
                        cameras.unbindAll()
                        cameras.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                    } catch (e: Exception) {
                        unavailable = true
                    }
                }, main)
                view
            },
            modifier = Modifier.fillMaxSize(),
        )
        if (!unavailable) {
            Box(
                Modifier
                    .align(Alignment.Center)
                    .size(240.dp)
                    .border(3.dp, Color.White.copy(alpha = 0.9f), RoundedCornerShape(28.dp)),
            )
        }
        Text(
            stringResource(if (unavailable) R.string.mobile_camera_unavailable else R.string.mobile_scan_frame_hint),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(horizontal = 24.dp, vertical = 36.dp)
                .background(Color.Black.copy(alpha = 0.62f), NorravanShapes.pill)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}

/** The text of a QR code in the frame's luminance (Y) plane, or null. */
private fun decodeQr(image: ImageProxy): String? {
    val plane = image.planes[0]
    val buffer = plane.buffer
    val luma = ByteArray(buffer.remaining()).also { buffer.get(it) }
    val source = PlanarYUVLuminanceSource(luma, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
    return try {
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
    } catch (e: ReaderException) {
        null
    }
}

/** The receive code in a scanned text: a receive link's code or a bare code, if the engine accepts it. */
private fun receiveCode(text: String): String? {
    val trimmed = text.trim()
    val code = parseDeepLink(trimmed)?.code ?: trimmed
    return code.takeIf { codeIsAcceptable(it) }
}
