package pro.norravan.app.ui

import pro.norravan.app.R
import pro.norravan.app.ui.components.NorravanIcons

/** The six top-level tabs. The rest of the nav graph holds drill-in flows — just reached, no tab. */
val RootDestinations: List<RootDestination> = listOf(
    RootDestination(Routes.HOME, NorravanIcons.home, R.string.mobile_nav_home),
    RootDestination(Routes.SEND, NorravanIcons.send, R.string.mobile_nav_send),
    RootDestination(Routes.RECEIVE, NorravanIcons.download, R.string.mobile_nav_receive),
    RootDestination(Routes.CLOUD, NorravanIcons.cloud, R.string.cloud_title),
    RootDestination(Routes.ACTIVITY, NorravanIcons.activity, R.string.mobile_nav_activity),
    RootDestination(Routes.SETTINGS, NorravanIcons.settings, R.string.settings_title),
)

/** True for the six root tabs; false for the drill-in flows. */
fun isRoot(route: String): Boolean = RootDestinations.any { it.route == route }
