package pro.norravan.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pro.norravan.app.R
import pro.norravan.app.ui.components.GhostButton
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.SectionHeader
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.screenGutter
import pro.norravan.app.ui.theme.tapTarget

/**
 * A root screen's scrolling body: a [FlowHeader] with [title] and the optional [action], then
 * [content], with [bottomPadding] left free below it.
 */
@Composable
fun NorravanScreen(
    title: String,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 28.dp,
    action: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = screenGutter)
            .padding(bottom = bottomPadding),
    ) {
        FlowHeader(title = title, action = action)
        content()
    }
}

/**
 * The cloud folder path: an up button (only below the root), the path, and the new-folder
 * action.
 */
@Composable
fun Breadcrumbs(path: String, onUp: () -> Unit, onNewFolder: () -> Unit, modifier: Modifier = Modifier) {
    val t = LocalNorravanTokens.current
    Row(modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // An empty path is the root, which has no parent to go up to.
        if (path.isNotEmpty()) {
            IconButton(onClick = onUp, modifier = Modifier.size(tapTarget)) {
                Icon(NorravanIcons.chevronRight, stringResource(R.string.mobile_back), Modifier.size(18.dp).rotate(180f))
            }
        }
        // "a/b" reads "Cloud / a / b".
        Text(
            (listOf(stringResource(R.string.cloud_title)) + path.split('/').filter { it.isNotEmpty() }).joinToString(" / "),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall,
            color = t.textSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        GhostButton(stringResource(R.string.mobile_new_folder), onNewFolder, compact = true)
    }
}

/** The "Recent" section title with a clear action. */
@Composable
fun RecentHeader(onClear: () -> Unit) {
    SectionHeader(
        title = stringResource(R.string.mobile_recent),
        actionLabel = stringResource(R.string.common_clear),
        onAction = onClear,
    )
}

/** A duration in seconds as "42s", "3m 05s" or "1h 02m". */
fun shortDuration(seconds: Long): String {
    val s = seconds.coerceAtLeast(0)
    return when {
        s < 60 -> "${s}s"
        s < 3600 -> "${s / 60}m %02ds".format(s % 60)
        else -> "${s / 3600}h %02dm".format(s % 3600 / 60)
    }
}

/** A share link ready to paste: surrounding whitespace removed. */
@Suppress("UNUSED_PARAMETER")
fun polishLink(context: Context, url: String): String = url.trim()
