package pro.norravan.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.content.IntentCompat
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.MutableStateFlow
import uniffi.norravan_ffi.parseDeepLink
import pro.norravan.app.core.AuthManager
import pro.norravan.app.core.Prefs
import pro.norravan.app.core.ReceivePrefill
import pro.norravan.app.core.SasBridge
import pro.norravan.app.core.Staging
import pro.norravan.app.core.TransferManager
import pro.norravan.app.ui.AccountScreen
import pro.norravan.app.ui.CloudScreen
import pro.norravan.app.ui.ActivityScreen
import pro.norravan.app.ui.HomeScreen
import pro.norravan.app.ui.OnboardingScreen
import pro.norravan.app.ui.ReceiveScreen
import pro.norravan.app.ui.SasSheet
import pro.norravan.app.ui.ScanScreen
import pro.norravan.app.ui.SendScreen
import pro.norravan.app.ui.SettingsScreen
import pro.norravan.app.ui.SharesScreen
import pro.norravan.app.ui.StoragesScreen
import pro.norravan.app.ui.TransferScreen
import pro.norravan.app.ui.isRoot
import pro.norravan.app.ui.components.NorravanBottomBar
import pro.norravan.app.ui.theme.NorravanShapes
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.NorravanTheme
import pro.norravan.app.ui.theme.tapTarget

/**
 * The launcher activity: onboarding until it is done, then the app shell with the SAS sheet over
 * it. Share intents stage their files for Send; receive links open Receive with the code.
 */
class MainActivity : ComponentActivity() {
    private val openReceive = MutableStateFlow(false)
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) handle(intent)
        setContent {
            NorravanTheme {
                // The page behind every screen, and the colour of texts without their own, follow the theme.
                Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    val onboarded by Prefs.onboarded.collectAsState()
                    if (!onboarded) {
                        OnboardingScreen(onDone = { Prefs.setOnboarded() })
                    } else {
                        NorravanNav(openReceive)
                        SasOverlay()
                        KeepAwakeWhileTransferring()
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        sharedUris(intent)?.let { Staging.offerShared(it) }
        if (intent?.action == Intent.ACTION_VIEW) {
            // The browser's return from sign-in; any other address is a receive link.
            if (intent.data?.let { AuthManager.handleRedirect(it) } == true) return
            intent.dataString?.let { parseDeepLink(it) }?.let {
                ReceivePrefill.offer(it.code)
                openReceive.value = true
            }
        }
    }

    /** Asks for POST_NOTIFICATIONS (API 33+) so the transfer notifications can show. */
    fun ensureNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}

/** The shared files in an incoming android.intent.action.SEND /
 * SEND_MULTIPLE, or null if the intent carries none (not a share). */
internal fun sharedUris(intent: Intent?): List<Uri>? = when (intent?.action) {
    Intent.ACTION_SEND -> IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
        ?.let { listOf(it) }
    Intent.ACTION_SEND_MULTIPLE ->
        IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
            ?.filterNotNull()?.takeIf { it.isNotEmpty() }
    else -> null
}

/**
 * The app shell: the NavHost above the bottom bar, which is shown only on root destinations.
 */
@Composable
internal fun NorravanNav(openReceive: MutableStateFlow<Boolean>) {
    val nav = rememberNavController()

    // Open Receive on demand: reset the flag and navigate once.
    val goReceive by openReceive.collectAsState()
    LaunchedEffect(goReceive) {
        // Reset the flag before navigating: a StateFlow drops an assignment equal to its current
        // value, so leaving it true would make a later request to open Receive emit nothing.
        // launchSingleTop keeps an already-open Receive from being stacked twice.
        if (goReceive) { openReceive.value = false; nav.navigate(DEST_RECEIVE) { launchSingleTop = true } }
    }

    val backEntry by nav.currentBackStackEntryAsState()
    val current = backEntry?.destination?.route

    // Non-root destinations render without the bottom bar and get a floating back in the
    // top leading corner instead.
    val showBar = isRoot(current ?: DEST_HOME)
    Column(Modifier.fillMaxSize()) {
        Box(
            Modifier.weight(1f)
                .then(if (showBar) Modifier.consumeWindowInsets(WindowInsets.navigationBars) else Modifier)
        ) {
            NavHost(nav, startDestination = DEST_HOME) {
                composable(DEST_HOME) { HomeScreen(nav) }
                composable("history") { ActivityScreen(nav) }
                composable("settings") { SettingsScreen(nav) }
                composable(DEST_RECEIVE) { ReceiveScreen(nav) }
                composable("scan") { ScanScreen(nav) }
                composable(DEST_SEND) { SendScreen(nav) }
                composable("transfer") { TransferScreen(nav) }
                composable("account") { AccountScreen(nav) }
                composable("cloud") { CloudScreen(nav) }
                composable("shares") { SharesScreen(nav) }
                composable("storages") { StoragesScreen(nav) }
            }
            // Drawn after the NavHost inside the same Box, so it floats over the screen's
            // top-leading corner. It is hidden until a route is known.
            if (current != null && !showBar) BackAffordance(
                modifier = Modifier.align(Alignment.TopStart),
                onBack = { if (!nav.popBackStack()) nav.navigate(DEST_HOME) },
            )
        }
        if (showBar) NorravanBottomBar(current, { dest -> nav.switchRoot(dest) })
    }

    // A staged share opens Send.
    val pendingShare by Staging.pendingShare.collectAsState()
    LaunchedEffect(pendingShare) {
        // pendingShare is not cleared here. Navigation fires on each new non-null value, and
        // launchSingleTop stops Send from stacking.
        // Already on Send, it stays: navigating again would replace the screen and drop its selection.
        if (pendingShare != null && nav.currentDestination?.route != DEST_SEND) nav.navigate(DEST_SEND) { launchSingleTop = true }
    }
}

private const val DEST_HOME = "home"
private const val DEST_RECEIVE = "receive"
private const val DEST_SEND = "send"

/** Switches to a root destination, saving and restoring the per-tab state. */
private fun NavController.switchRoot(route: String) {
    // An in-screen link may have opened a root above another tab's screens. Each root above Home
    // is popped with its drill-ins and saved under its own id, top first, so a tab gets back only
    // its own screens; what lies above Home below them is Home's and is not kept.
    val start = graph.findStartDestination().id
    while (true) {
        val root = currentBackStack.value.lastOrNull { it.destination.id != start && isRoot(it.destination.route.orEmpty()) } ?: break
        clearBackStack(root.destination.id)  // an older save of this tab gives way to this one
        popBackStack(root.destination.id, inclusive = true, saveState = true)
    }
    navigate(route) {
        // Popping to the start destination keeps at most one root above Home, and restoreState
        // brings a tab's saved stack back when that tab is chosen again.
        popUpTo(start)
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Floating icon-only ⭠ back for the non-root screens. Kept minimal (no label):
 * a plain surface pill — a real Material3 [Surface] for the ripple/focus/a11y — placed in the
 * top-leading back slot.
 */
@Composable
private fun BackAffordance(modifier: Modifier = Modifier, onBack: () -> Unit) {
    val t = LocalNorravanTokens.current
    // Sit below the status bar so the device clock doesn't overlap it.
    Surface(
        onClick = onBack,
        modifier = modifier
            .statusBarsPadding()
            .padding(start = 8.dp, top = 4.dp)
            .size(tapTarget)
            .zIndex(1f),
        shape = NorravanShapes.pill,
        color = t.surface,
        contentColor = t.text,
        border = BorderStroke(1.dp, t.border),
    ) {
        Box(contentAlignment = Alignment.Center) { Text("⭠") }
    }
}

@Composable
internal fun SasOverlay() {
    // Shows the SAS sheet while a request is pending.
    val sasRequest by SasBridge.current.collectAsState()
    sasRequest?.let { SasSheet(it) }
}

@Composable
internal fun KeepAwakeWhileTransferring() {
    // Hold the screen on while a transfer is live.
    val phase by TransferManager.phase.collectAsState()
    val live = TransferManager.isLive(phase)
    val view = LocalView.current
    // When live flips, the old effect is disposed (screen-on cleared) before the new one sets the
    // flag. Leaving composition always clears it.
    DisposableEffect(view, live) {
        view.keepScreenOn = live
        onDispose { view.keepScreenOn = false }
    }
}
