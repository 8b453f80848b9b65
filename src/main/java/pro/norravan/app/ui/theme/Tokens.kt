package pro.norravan.app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The arguments are positional, so each value must sit in the same slot as its NorravanTokens
 * parameter and match its counterpart in DarkTokens.
 */
internal val LightTokens = NorravanTokens(
    false,
    Color(0xFFF5F5F3),
    Color(0xFFFFFFFF),
    Color(0xFFF0F0ED),
    Color(0xFFFFFFFF),
    Color(0xFFFFF7ED),
    Color(0xFF17181A),
    Color(0xFF57534E),
    Color(0xFF78716C),
    Color(0xFFD7D6D1),
    Color(0xFFA8A29E),
    Color(0xFFC2410C),
    Color(0xFF9A3412),
    Color(0xFF7C2D12),
    Color(0xFFFFFFFF),
    Color(0xFFFFEDD5),
    Color(0xFF9A3412),
    Color(0xFF166534),
    Color(0xFFF0FDF4),
    Color(0xFF92400E),
    Color(0xFFFFFBEB),
    Color(0xFF991B1B),
    Color(0xFFFEF2F2),
    Color(0xFF1E40AF),
    Color(0xFFEFF6FF),
    Color(0xFFEA580C),
    1.dp,
    12.dp,
)

internal val DarkTokens = NorravanTokens(
    true,
    Color(0xFF0D0F12),
    Color(0xFF171A1F),
    Color(0xFF20242A),
    Color(0xFF1D2026),
    Color(0xFF2A1A11),
    Color(0xFFF5F7FA),
    Color(0xFFD6D3D1),
    Color(0xFFA8A29E),
    Color(0xFF343840),
    Color(0xFF78716C),
    Color(0xFFF97316),
    Color(0xFFFB923C),
    Color(0xFFEA580C),
    Color(0xFF1C0B03),
    Color(0xFF3A2113),
    Color(0xFFFDBA74),
    Color(0xFF86EFAC),
    Color(0xFF14251B),
    Color(0xFFFCD34D),
    Color(0xFF2B2412),
    Color(0xFFFCA5A5),
    Color(0xFF2B1616),
    Color(0xFF93C5FD),
    Color(0xFF172038),
    Color(0xFFFB923C),
    1.dp,
    12.dp,
)

/**
 * Code read outside a NorravanTheme gets LightTokens. Because the local is static, swapping token
 * sets recomposes the whole subtree under the provider.
 */
internal val LocalNorravanTokens = staticCompositionLocalOf { LightTokens }

/** Minimum tap target. */
val tapTarget = 44.dp

/** Screen content gutter. */
val screenGutter = 18.dp
