/*
 * Shows a three-page swipeable intro and returns control through onDone, from either the Skip
 * button or the last page's button. One remembered flag, granted, holds the notification
 * permission state. It is seeded from the API level and a permission check, then updated by the
 * launcher's result, and the third card reads it to pick a confirmation line or a request button.
 * The bottom row drives paging: dots follow pager.currentPage, and the main button scrolls forward
 * in a coroutine until the final page, where it calls onDone. Every card shares CardBody and Para
 * for layout and spacing.
 */
package pro.norravan.app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** 3-card intro that explains a send in plain language
 *  and requests notifications once. Skip is always available. */
@Composable
fun OnboardingScreen(onDone: () -> Unit) {
    // Used only for the permission check that seeds granted.
    val ctx = LocalContext.current
    // animateScrollToPage is a suspend function, so the button's click handler needs a scope tied
    // to this composition to launch it.
    val scope = rememberCoroutineScope()
    // The count of 3 must match the when branches below: pages 0 and 1 have their own cards and
    // every other index falls to the notifications card.
    val pager = rememberPagerState(pageCount = { 3 })

    // Already granted (API 33+) or pre-33 default-on → don't re-offer.
    var granted by remember {
        // The check runs once, when the state is first remembered; after that only the launcher
        // callback or the pre-33 branch of onAsk changes it.
        mutableStateOf(
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ctx.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED,
        )
    }
    // The callback stores the result, so a denial keeps the button shown and only a grant marks
    // the card as on.
    val notifPermission = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
    ) { isGranted -> granted = isGranted }

    // The status and navigation bar padding keeps the Skip row and the bottom controls clear of
    // the system bars.
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) { TextButton(onClick = onDone) { Text("Skip") } }

        // weight(1f) gives the pager all the height left between the top and bottom rows.
        HorizontalPager(state = pager, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
            when (page) {
                // On API 33+ onAsk opens the system permission request. Below that there is no
                // runtime notification permission to ask for, so it just sets granted.
                0 -> WhatItIsCard()
                1 -> SecurityCard()
                else -> NotificationsCard(granted = granted, onAsk = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        notifPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                    else granted = true
                })
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One dot per page, so the indicator follows pageCount without a separate constant.
            repeat(pager.pageCount) { i ->
                val active = pager.currentPage == i
                // Opacity animates between 0.3 and 1 when the current page changes, while the 8dp
                // to 10dp size change below happens at once.
                val a by animateFloatAsState(if (active) 1f else 0.3f, label = "dot")
                Box(
                    Modifier.size(if (active) 10.dp else 8.dp)
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = a), CircleShape),
                )
                Spacer(Modifier.width(8.dp))
            }
            // The weighted spacer pushes the button to the right end of the row.
            Spacer(Modifier.weight(1f))
            // currentPage is read at click time. With 3 pages, a click on page 0 or 1 scrolls to
            // the next page and shows "Next", and a click on page 2 calls onDone under "Get
            // started".
            Button(onClick = {
                if (pager.currentPage < pager.pageCount - 1) scope.launch { pager.animateScrollToPage(pager.currentPage + 1) }
                else onDone()
            }) { Text(if (pager.currentPage < pager.pageCount - 1) "Next" else "Get started") }
        }
    }
}

// Each card scrolls (fillMaxSize + verticalScroll) so a long
// translation overflows into scrolling instead of off-screen.

@Composable
private fun CardBody(title: String, content: @Composable () -> Unit) = Column(
    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.Start,
) {
    // The title sits above a 16dp gap, and the content follows. Each Para adds its own trailing
    // space.
    Text(title, style = MaterialTheme.typography.headlineMedium)
    Spacer(Modifier.height(16.dp))
    content()
}

@Composable
private fun Para(text: String) {
    // Every paragraph is followed by a 12dp gap, including the last one on a card.
    Text(text, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
    Spacer(Modifier.height(12.dp))
}

@Composable
private fun WhatItIsCard() = CardBody("Files, straight across") {
    Para("Norravan sends files from your phone to someone else's — no Wi-Fi or Bluetooth needed.")
    Para("It picks the fastest way available (your same network, or the internet) and shows what it's doing.")
    Para("A send is just a Norravan ID plus a 6-digit code. The ID tells us where to find them; the code lets them through. We can see the ID, but never the code.")
}

@Composable
private fun SecurityCard() = CardBody("Two codes, two jobs") {
    Para("The Norravan ID is a routing handle. Share it however you like — it is not a secret. The relay sees it for the brief moment a send happens, and we do not store it.")
    Para("The 6-digit code is the secret. It never reaches us. It is only used on your device and on theirs, to prove they are who you meant.")
    Para("Nothing is usefully readable until the code matches. Files are encrypted before they leave your phone and stay encrypted in transit and on our servers.")
}

@Composable
private fun NotificationsCard(granted: Boolean, onAsk: () -> Unit) = CardBody("Keep an eye on transfers") {
    Para("Transfers keep running while you use other apps. A progress notification is how you watch them and get told when they finish.")
    Para("It shows progress only — never file names, codes or the 6 digits.")
    // False after a denied request, since granted is the request's result.
    if (granted) {
        Text("✓ Notifications are on.", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyLarge)
    } else {
        // onAsk comes from the screen, so this button either launches the system request or, below
        // API 33, flips granted straight to true.
        Button(onClick = onAsk, modifier = Modifier.fillMaxWidth()) { Text("Turn on notifications") }
        Spacer(Modifier.height(8.dp))
        Text("Optional — transfers work without it.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}
