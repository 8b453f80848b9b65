/*
 * Holds one full set of theme colours and shadow elevations, with isDark marking which mode the
 * set belongs to. fileKind turns a FileKindTone into a foreground/background pair. Four kinds use
 * fixed colours chosen by isDark, while FOLDER and OTHER reuse this set's own fields, so they
 * follow whatever values the set was built with.
 */
package pro.norravan.app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class NorravanTokens(
    val isDark: Boolean,
    // Ytor
    val canvas: Color,
    val surface: Color,
    val surfaceSoft: Color,
    val surfaceRaised: Color,
    val surfaceAccent: Color,
    // Text
    val text: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    // Linjer
    val border: Color,
    val borderStrong: Color,
    // Aktionsfärg
    val primary: Color,
    val primaryHover: Color,
    val primaryPressed: Color,
    val onPrimary: Color,
    val accentSoft: Color,
    val accentText: Color,
    // Status (foreground, bg)
    val success: Color,
    val successBg: Color,
    val warning: Color,
    val warningBg: Color,
    val danger: Color,
    val dangerBg: Color,
    val info: Color,
    val infoBg: Color,
    val focus: Color,
    // Skugga
    val shadowSm: Dp,
    val shadowMd: Dp,
) {
    /** Färgpar [fg, bg] för en fil-typ-ikon, olika i ljust och mörkt läge. */
    fun fileKind(kind: FileKindTone): Pair<Color, Color> = when (kind) {
        // The first colour of each pair is the foreground and the second the background. In dark
        // mode IMAGE and DOCUMENT return identical pairs, while their light-mode pairs differ.
        FileKindTone.VIDEO -> if (isDark) Color(0xFFFDBA74) to Color(0xFF3A2113) else Color(0xFF9A3412) to Color(0xFFFFEDD5)
        FileKindTone.IMAGE -> if (isDark) Color(0xFF93C5FD) to Color(0xFF172038) else Color(0xFF1E40AF) to Color(0xFFEFF6FF)
        FileKindTone.DOCUMENT -> if (isDark) Color(0xFF93C5FD) to Color(0xFF172038) else Color(0xFF175CD3) to Color(0xFFEFF8FF)
        FileKindTone.ARCHIVE -> if (isDark) Color(0xFFD8B4FE) to Color(0xFF2B1939) else Color(0xFF6B21A8) to Color(0xFFFAF5FF)
        // No fixed colour here: the result is this instance's warning pair.
        FileKindTone.FOLDER -> warning to warningBg
        // The fallback pair comes from the neutral secondary-text and soft-surface tokens.
        FileKindTone.OTHER -> textSecondary to surfaceSoft
    }
}
