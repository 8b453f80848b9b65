/*
 * Builds a dismissible card that tells the user how to stop the system from putting the app to
 * sleep. It reads two preference flags and an OEM check to decide whether to render at all. Both
 * buttons write the same done flag, and because that flag is collected as state, the card drops
 * out on the next recomposition.
 */
package pro.norravan.app.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pro.norravan.app.core.OemBattery
import pro.norravan.app.core.Prefs

/**
 * One-time hint for Samsung users: One UI puts apps it deems unused to sleep,
 * which can drop a running transfer. Shown only after onboarding and hidden once
 * either button is tapped. Renders nothing on other OEMs or after dismissal.
 */
@Composable
fun BatteryHintCard() {
    // Captured during composition so the click handler can open settings and show a Toast.
    val context = LocalContext.current
    // collectAsState makes the composable recompose when these preferences change, so setting the
    // done flag hides the card without further wiring.
    val done by Prefs.batteryHintDone.collectAsState()
    val onboarded by Prefs.onboarded.collectAsState()

    // Returning early also skips the trailing spacer, so no empty gap is left where the card would
    // be.
    if (done || !onboarded || !OemBattery.isSamsung()) return

    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
        ),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("One step on Samsung", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(4.dp))
            Text(
                "One UI puts apps it thinks are unused to sleep, which can drop a " +
                    "transfer that is still running. Add norravan to the apps that are " +
                    "never put to sleep: Battery ▸ Background usage limits.",
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(12.dp))
            Column(horizontalAlignment = Alignment.Start) {
                OutlinedButton(
                    onClick = {
                        if (!OemBattery.openBatterySettings(context)) {
                            Toast.makeText(
                                context,
                                "Open Settings ▸ Battery ▸ Background usage limits",
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                        Prefs.setBatteryHintDone()
                    },
                ) { Text("Open battery settings") }
                TextButton(onClick = { Prefs.setBatteryHintDone() }) {
                    Text("Got it")
                }
            }
        }
    }
    // Sits outside the card and is only emitted when the card is, spacing it from the following
    // content.
    Spacer(Modifier.height(24.dp))
}
