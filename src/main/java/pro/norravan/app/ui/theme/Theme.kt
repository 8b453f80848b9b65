/*
 * Resolves whether the app is light or dark from the saved theme preference and applies that
 * choice in three places: a Material3 color scheme built from the matching token set, the system
 * bar icon tint, and the LocalNorravanTokens composition local. The preference is collected as
 * state, so changing it recomposes NorravanTheme. Everything below it then sees the new tokens and
 * colors together.
 */
package pro.norravan.app.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import pro.norravan.app.core.Prefs

/**
 * Wrap screen content in this so both MaterialTheme and LocalNorravanTokens are provided. The
 * shapes handed to MaterialTheme are the same in both modes.
 */
@Composable
fun NorravanTheme(content: @Composable () -> Unit) {
    // Collecting the preference flow as state recomposes this function whenever the setting
    // changes, so a new mode takes effect without restarting the activity.
    val mode by Prefs.theme.collectAsState()
    // The when has no else branch, so any theme mode added to Prefs needs its own case here before
    // this compiles.
    val dark = when (mode) {
        Prefs.ThemeMode.DARK -> true
        Prefs.ThemeMode.LIGHT -> false
        // AUTO follows the system night setting and re-resolves if that setting changes while
        // composed. For example, with the system in dark mode, AUTO gives dark = true and selects
        // DarkTokens.
        Prefs.ThemeMode.AUTO -> isSystemInDarkTheme()
    }
    // The same token object feeds the color scheme below and the composition local, so Material
    // widgets and code that reads tokens directly always agree on the palette.
    val tokens = if (dark) DarkTokens else LightTokens

    // Material3 color roles mapped onto the Norravan tokens, so framework
    // widgets pick up the same palette.
    val colorScheme = if (dark) darkColorScheme(
        primary = tokens.primary,
        onPrimary = tokens.onPrimary,
        primaryContainer = tokens.accentSoft,
        onPrimaryContainer = tokens.accentText,
        inversePrimary = tokens.primaryHover,
        secondary = tokens.accentText,
        onSecondary = tokens.canvas,
        tertiary = tokens.info,
        onTertiary = tokens.canvas,
        tertiaryContainer = tokens.infoBg,
        onTertiaryContainer = tokens.info,
        background = tokens.canvas,
        onBackground = tokens.text,
        surface = tokens.surface,
        onSurface = tokens.text,
        surfaceVariant = tokens.surfaceSoft,
        onSurfaceVariant = tokens.textSecondary,
        inverseSurface = tokens.text,
        inverseOnSurface = tokens.canvas,
        error = tokens.danger,
        onError = tokens.canvas,
        errorContainer = tokens.dangerBg,
        onErrorContainer = tokens.danger,
        secondaryContainer = tokens.surfaceSoft,
        onSecondaryContainer = tokens.text,
        surfaceTint = tokens.primary,
        outline = tokens.borderStrong,
        outlineVariant = tokens.border,
        scrim = Color.Black,
        surfaceContainer = tokens.surfaceRaised,
        surfaceContainerHighest = tokens.surfaceSoft,
        surfaceContainerHigh = tokens.surfaceSoft,
        surfaceContainerLow = tokens.surface,
        surfaceContainerLowest = tokens.canvas,
    ) else lightColorScheme(
        primary = tokens.primary,
        onPrimary = tokens.onPrimary,
        primaryContainer = tokens.accentSoft,
        onPrimaryContainer = tokens.accentText,
        inversePrimary = tokens.primaryHover,
        secondary = tokens.accentText,
        onSecondary = tokens.onPrimary,
        tertiary = tokens.info,
        onTertiary = tokens.onPrimary,
        tertiaryContainer = tokens.infoBg,
        onTertiaryContainer = tokens.info,
        background = tokens.canvas,
        onBackground = tokens.text,
        surface = tokens.surface,
        onSurface = tokens.text,
        surfaceVariant = tokens.surfaceSoft,
        onSurfaceVariant = tokens.textSecondary,
        inverseSurface = tokens.text,
        inverseOnSurface = tokens.canvas,
        error = tokens.danger,
        onError = tokens.onPrimary,
        errorContainer = tokens.dangerBg,
        onErrorContainer = tokens.danger,
        secondaryContainer = tokens.surfaceSoft,
        onSecondaryContainer = tokens.text,
        surfaceTint = tokens.primary,
        outline = tokens.borderStrong,
        outlineVariant = tokens.border,
        scrim = Color.Black,
        surfaceContainer = tokens.surfaceRaised,
        surfaceContainerHighest = tokens.surfaceSoft,
        surfaceContainerHigh = tokens.surfaceSoft,
        surfaceContainerLow = tokens.surface,
        surfaceContainerLowest = tokens.surface,
    )

    // Status/nav bar icon tint follows the resolved theme, not the system one.
    val view = LocalView.current
    // Skipped in layout previews, where there is no Activity window whose bars could be styled.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful recomposition, so the bar tint is reapplied
        // whenever dark flips.
        SideEffect {
            // If the view's context is not itself an Activity, the safe cast yields null and the
            // effect returns early, leaving the bar icons as they were.
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            val controller = WindowCompat.getInsetsController(window, view)
            // A light bar appearance means dark icons. In dark mode dark is true, so this is set
            // to false and the icons draw light.
            controller.isAppearanceLightStatusBars = !dark
            controller.isAppearanceLightNavigationBars = !dark
        }
    }

    // Without this provider, LocalNorravanTokens falls back to LightTokens even in dark mode.
    CompositionLocalProvider(LocalNorravanTokens provides tokens) {
        // extraSmall uses a fixed 6.dp while the other sizes come from NorravanRadius. large and
        // extraLarge share the same radius.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = norravanTypography,
            shapes = Shapes(
                extraSmall = RoundedCornerShape(6.dp),
                small = RoundedCornerShape(NorravanRadius.sm),
                medium = RoundedCornerShape(NorravanRadius.md),
                large = RoundedCornerShape(NorravanRadius.lg),
                extraLarge = RoundedCornerShape(NorravanRadius.lg),
            ),
            content = content,
        )
    }
}
