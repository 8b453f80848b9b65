/*
 * Supplies the app's vector icons as ImageVectors built from SVG path data. lineIcon turns a list
 * of path strings into a stroked 24 by 24 icon, and the two objects expose each icon as a lazily
 * built property, so a path string is parsed only when a screen first reads that icon. Every icon
 * except bolt goes through lineIcon, while bolt builds its own filled vector. The file icons
 * repeat the same page outline and folded corner, so changing the page shape means editing each
 * copy.
 */
package pro.norravan.app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * Builds a 24dp line icon from SVG path strings in a 24-unit viewport: each path is stroked 2
 * units wide with round caps and joins, and nothing is filled. [Icon] tints it, so the black
 * stroke only stands for "drawn".
 */
private fun lineIcon(name: String, vararg paths: String): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
        // Each string becomes its own path, so separate strokes such as the two bars of the x icon
        // are drawn apart and never joined into one outline.
        paths.forEach {
            addPath(
                pathData = addPathNodes(it),
                stroke = SolidColor(Color.Black),
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }
    }.build()

/** The app's icons, each built once on first use. */
object NorravanIcons {
    // by lazy defaults to the synchronized mode, so concurrent first reads still build one
    // ImageVector, which all later reads share.
    val activity by lazy { lineIcon("activity", "M22 12h-4l-3 9L9 3l-3 9H2") }
    // The ring is two arcs of radius 9: from (12,21) the relative move 0,-18 reaches (12,3), and
    // 0,18 comes back. h.01 is a 0.01-unit segment that the 2-unit round caps turn into a dot
    // about 2 units wide.
    val alertCircle by lazy { lineIcon("alert-circle", "M12 21a9 9 0 1 0 0-18 9 9 0 0 0 0 18z", "M12 8v4", "M12 16h.01") }
    val arrowUp by lazy { lineIcon("arrow-up", "M12 19V5", "m5 12 7-7 7 7") }

    /** The only filled icon. */
    val bolt by lazy {
        // No stroke is set, so this shape shows only through its fill, which Icon tints just as it
        // tints the strokes of the others.
        ImageVector.Builder("bolt", 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes("M13.5 2 4 13.5h5.5L8.5 22 20 10.5h-6.5z"), fill = SolidColor(Color.Black))
            .build()
    }
    // After the first m, further pairs are relative lines: (20,6) to (9,17) to (4,12), which are
    // the two strokes of the tick.
    val check by lazy { lineIcon("check", "m20 6-11 11-5-5") }
    val chevronRight by lazy { lineIcon("chevron-right", "m9 18 6-6-6-6") }
    val clock by lazy { lineIcon("clock", "M12 21a9 9 0 1 0 0-18 9 9 0 0 0 0 18z", "M12 7v5l3 2") }
    val close by lazy { lineIcon("x", "M18 6 6 18", "m6 6 12 12") }
    val cloud by lazy { lineIcon("cloud", "M17.5 19H9a7 7 0 1 1 6.71-9h1.79a4.5 4.5 0 1 1 0 9z") }
    val download by lazy { lineIcon("download", "M12 3v12", "m7 10 5 5 5-5", "M4 20h16") }
    // M14 2v5h5 draws the fold from (14,2) down to (14,7) and across to (19,7), where it meets the
    // outline's V7 edge.
    val fileArchive by lazy {
        lineIcon(
            "file-archive",
            "M14 2H7a2 2 0 0 0-2 2v16a2 2 0 0 0 2 2h10a2 2 0 0 0 2-2V7z", "M14 2v5h5",
            "M10 6v1", "M10 10v1", "M10 14v1", "M11 18a1 1 0 1 1-2 0 1 1 0 0 1 2 0z",
        )
    }
    val fileImage by lazy {
        lineIcon(
            "file-image",
            "M14 2H7a2 2 0 0 0-2 2v16a2 2 0 0 0 2 2h10a2 2 0 0 0 2-2V7z", "M14 2v5h5",
            "M11 14a1 1 0 1 1-2 0 1 1 0 0 1 2 0z", "m6 20 4-4 3 3 2-2 4 4",
        )
    }
    val fileText by lazy {
        lineIcon("file-text", "M14 2H7a2 2 0 0 0-2 2v16a2 2 0 0 0 2 2h10a2 2 0 0 0 2-2V7z", "M14 2v5h5", "M9 13h6", "M9 17h6")
    }
    val fileVideo by lazy {
        lineIcon("file-video", "M14 2H7a2 2 0 0 0-2 2v16a2 2 0 0 0 2 2h10a2 2 0 0 0 2-2V7z", "M14 2v5h5", "m10 12 5 3-5 3z")
    }
    val folder by lazy {
        lineIcon("folder", "M20 20a2 2 0 0 0 2-2V8a2 2 0 0 0-2-2h-7.9a2 2 0 0 1-1.7-.9L9.6 3.9A2 2 0 0 0 7.9 3H4a2 2 0 0 0-2 2v13a2 2 0 0 0 2 2z")
    }
    val hardDrive by lazy {
        lineIcon(
            "hard-drive",
            "M22 12H2",
            "M5.45 5.11 2 12v6a2 2 0 0 0 2 2h16a2 2 0 0 0 2-2v-6l-3.45-6.89A2 2 0 0 0 16.76 4H7.24a2 2 0 0 0-1.79 1.11z",
            "M6 16h.01", "M10 16h.01",
        )
    }
    val home by lazy { lineIcon("home", "M3 10.5 12 3l9 7.5", "M5 9.5V21h14V9.5") }
    val lock by lazy { lineIcon("lock", "M5 11h14v10H5z", "M8 11V7a4 4 0 0 1 8 0v4") }
    val more by lazy { lineIcon("more-horizontal", "M5 12h.01", "M12 12h.01", "M19 12h.01") }
    val pause by lazy { lineIcon("pause", "M6 4h4v16H6z", "M14 4h4v16h-4z") }
    // The arc starts at (21,12) and ends 2.6 left and 6.4 up, at (18.4,5.6), short of a full
    // circle. The arrowhead path then sits at the top right.
    val refresh by lazy { lineIcon("refresh", "M21 12a9 9 0 1 1-2.6-6.4", "M21 3v6h-6") }
    val send by lazy { lineIcon("send", "M22 2 11 13", "M22 2 15 22 11 13 2 9z") }
    val settings by lazy {
        lineIcon(
            "settings",
            "M20 7h-9", "M14 17H5",
            "M20 17a3 3 0 1 1-6 0 3 3 0 0 1 6 0z", "M10 7a3 3 0 1 1-6 0 3 3 0 0 1 6 0z",
        )
    }
    val shieldCheck by lazy { lineIcon("shield-check", "M12 22s8-3.2 8-9V5.5L12 2 4 5.5V13c0 5.8 8 9 8 9z", "m9 12 2 2 4-4") }
    val upload by lazy { lineIcon("upload", "M12 21V9", "m7 14 5-5 5 5", "M4 4h16") }
    // m2 2 20 20 is the slash from (2,2) to (22,22), drawn across the arcs.
    val wifiOff by lazy {
        lineIcon(
            "wifi-off",
            "m2 2 20 20", "M12 20h.01", "M8.5 16.4a5 5 0 0 1 7 0",
            "M5 12.9a10 10 0 0 1 5.2-2.7", "M2 8.8a15 15 0 0 1 4.2-2.6", "M10.7 5c4 -.4 8.1.9 11.3 3.8",
        )
    }
}

/** Icons of the cloud and account screens. */
object CloudIcons {
    val link by lazy { lineIcon("link-2", "M9 17H7.5a5 5 0 0 1 0-10H9", "M15 7h1.5a5 5 0 0 1 0 10H15", "M8 12h8") }
    val logOut by lazy { lineIcon("log-out", "M10 20H5V4h5", "m16 16 4-4-4-4", "M20 12H10") }
    val server by lazy { lineIcon("server", "M4 4h16v6H4z", "M4 14h16v6H4z", "M8 7h.01", "M8 17h.01") }
}
