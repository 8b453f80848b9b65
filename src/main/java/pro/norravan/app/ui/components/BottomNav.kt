/*
 * Draws a bottom tab bar with one icon-only tab for each entry in RootDestinations, on the theme
 * surface below a 1dp border line. A tab counts as selected when current equals its route, so a
 * null or unknown route highlights none. The caller holds the selected route: onSelect only
 * reports the tapped route, and the highlight moves only once the caller passes that route back as
 * current.
 */
package pro.norravan.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import pro.norravan.app.ui.RootDestinations
import pro.norravan.app.ui.theme.LocalNorravanTokens

/**
 * Custom bottom navigation: icon-only tabs, accent pill on selected.
 * No visible text labels; the label is used as the icon's content description.
 */
@Composable
fun NorravanBottomBar(current: String?, onSelect: (String) -> Unit, modifier: Modifier = Modifier) {
    // Theme tokens supply every colour used here: surface, border, accentSoft, accentText and
    // textTertiary.
    val t = LocalNorravanTokens.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(t.surface),
    ) {
        // Hairline separator above the nav.
        Box(Modifier.fillMaxWidth().height(1.dp).background(t.border))
        // The inset padding sits on the Row, so the surface colour from the outer Column still
        // fills the area behind the system navigation bar while the icons stay above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each tab has weight 1f, so all tabs share the row width equally, whatever the number
            // of destinations.
            RootDestinations.forEach { dest ->
                val selected = current == dest.route
                val label = stringResource(dest.label)
                // The clip comes before selectable so the touch ripple is rounded, and Role.Tab
                // exposes the selected state to accessibility services.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 48.dp) // generous tap target
                        .clip(RoundedCornerShape(12.dp))
                        .selectable(
                            selected = selected,
                            role = Role.Tab,
                            onClick = { onSelect(dest.route) },
                        )
                        .padding(horizontal = 1.dp, vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The pill keeps its 46x34dp size when not selected and is only transparent
                    // then, so selecting a tab never shifts the layout.
                    Box(
                        modifier = Modifier
                            .size(46.dp, 34.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(if (selected) t.accentSoft else Color.Transparent),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = dest.icon,
                            contentDescription = label,
                            modifier = Modifier.size(24.dp),
                            tint = if (selected) t.accentText else t.textTertiary,
                        )
                    }
                }
                // This spacer follows every tab, including the last, so the row ends with a 1dp
                // gap.
                Spacer(Modifier.width(1.dp))
            }
        }
    }
}
