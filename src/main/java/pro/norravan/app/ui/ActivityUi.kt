/*
 * Bundles what is needed to show one transfer activity state: its texts, tone, progress, current
 * file, up to two actions and a file list.
 */
package pro.norravan.app.ui

import androidx.compose.ui.graphics.vector.ImageVector
import pro.norravan.app.ui.components.Tone

data class ActivityUi(
    val state: ActivityState,
    val tone: Tone,
    val icon: ImageVector,
    val eyebrow: String,
    val title: String,
    val message: String,
    val sending: Boolean,
    val live: Boolean,
    val progress: ProgressUi?,
    val currentFile: CurrentFileUi?,
    val primary: ActionUi?,
    val secondary: ActionUi?,
    val files: List<Triple<String, Long, Boolean>>,
) {
    /**
     * True only for OFFLINE, SEND_ERROR and NO_SPACE; UNSTABLE does not raise an alert.
     */
    val alert: Boolean get() = state == ActivityState.OFFLINE || state == ActivityState.SEND_ERROR || state == ActivityState.NO_SPACE
}
