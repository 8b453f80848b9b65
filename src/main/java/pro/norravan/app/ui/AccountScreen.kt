/*
 * Renders the account page in Compose from StateFlows held by AuthManager: account, signedIn,
 * busy, awaitingBrowser and error. The signedIn flag picks a signed-out panel or a signed-in
 * panel, and an error card can follow either one. Button clicks only call AuthManager (signIn,
 * signOut, openUrl, clearError), and the screen keeps no state of its own beyond remembered click
 * lambdas. Sign-in needs an Activity, found by walking the Context wrapper chain. The signed-in
 * card builds avatar initials from the username or email and a plan line from the FFI plan limit,
 * falling back to the account's plan claim.
 */
package pro.norravan.app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import pro.norravan.app.R
import pro.norravan.app.core.AuthManager
import pro.norravan.app.core.Format
import pro.norravan.app.ui.components.NorravanCard
import pro.norravan.app.ui.components.NorravanIcons
import pro.norravan.app.ui.components.NorravanScreenHeading
import pro.norravan.app.ui.components.CloudIcons
import pro.norravan.app.ui.components.GhostButton
import pro.norravan.app.ui.components.PrimaryButton
import pro.norravan.app.ui.components.SecondaryButton
import pro.norravan.app.ui.components.StatusPill
import pro.norravan.app.ui.components.Tone
import pro.norravan.app.ui.theme.LocalNorravanTokens
import pro.norravan.app.ui.theme.screenGutter
import uniffi.norravan_ffi.planLimit
import java.util.Locale

/**
 * Account screen.
 *
 * Two states off [AuthManager.signedIn]:
 *   * Signed-out: hint copy, Norravan sign-in, Google sign-in, both
 *     disabled while busy or without a hosting Activity.
 *   * Signed-in: avatar tile + username + email, plan badge, manage-plan link,
 *     sign-out tertiary action.
 *
 * Side effects live in [AuthManager]; this composable only routes UI events
 * through `AuthManager.signIn` / `signOut`.
 */
@Composable
fun AccountScreen(nav: NavController) {
    val t = LocalNorravanTokens.current
    val context = LocalContext.current
    // Each collectAsState subscribes this composable to a flow, so any emission recomposes the
    // screen with the new value.
    val account by AuthManager.account.collectAsState()
    val signedIn by AuthManager.signedIn.collectAsState()
    val busy by AuthManager.busy.collectAsState()
    val awaiting by AuthManager.awaitingBrowser.collectAsState()
    val errorMessage by AuthManager.error.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = screenGutter, vertical = 0.dp)
            .padding(top = 48.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NorravanScreenHeading(
            title = stringResource(R.string.settings_account),
            eyebrow = stringResource(R.string.mobile_account_eyebrow),
        )
        // The branch depends only on signedIn, not on account being non-null, so a signed-in state
        // with no account still renders the signed-in card using fallback name, "?" initials and
        // the plan fallbacks.
        if (signedIn) {
            SignedIn(
                context = context,
                username = account?.username,
                email = account?.email,
                planClaim = account?.plan,
                busy = busy,
            )
        } else {
            // Only the signed-out panel receives awaiting, so the "finish in browser" progress
            // line shows only while signed out.
            SignedOut(context = context, busy = busy, awaiting = awaiting)
        }

        // Inline error banner.
        errorMessage?.let { err ->
            Spacer(Modifier.height(16.dp))
            // The card appears whenever error is non-null, in either signed-in or signed-out
            // state, and stays until clearError resets the flow.
            NorravanCard(
                modifier = Modifier.fillMaxWidth(),
                background = t.dangerBg,
                border = t.danger,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = NorravanIcons.alertCircle,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = t.danger,
                    )
                    Spacer(Modifier.width(9.dp))
                    // weight(1f) gives the message the width left after the icon and button, so a
                    // long error wraps instead of pushing Dismiss out of the row.
                    Text(
                        text = err,
                        style = MaterialTheme.typography.bodySmall,
                        color = t.danger,
                        modifier = Modifier.weight(1f),
                    )
                    GhostButton(
                        label = stringResource(R.string.common_dismiss),
                        onClick = remember { { AuthManager.clearError() } },
                        compact = true,
                    )
                }
            }
        }
    }
}

@Composable
private fun SignedOut(context: Context, busy: Boolean, awaiting: Boolean) {
    val t = LocalNorravanTokens.current
    Text(
        text = stringResource(R.string.settings_sign_in_hint),
        style = MaterialTheme.typography.bodyMedium,
        color = t.textSecondary,
    )
    Spacer(Modifier.height(20.dp))
    // Sign-in needs an Activity host. If the context isn't bound to one,
    // `findActivity` returns null and the buttons stay disabled.
    val activity = findActivity(context)
    PrimaryButton(
        label = stringResource(R.string.mobile_signin_norravan),
        onClick = remember(activity) {
            {
                activity?.let { AuthManager.signIn(it, google = false) }
            }
        },
        enabled = activity != null && !busy,
    )
    Spacer(Modifier.height(10.dp))
    SecondaryButton(
        label = stringResource(R.string.mobile_signin_google),
        onClick = remember(activity) {
            {
                activity?.let { AuthManager.signIn(it, google = true) }
            }
        },
        enabled = activity != null && !busy,
    )
    // busy takes precedence for the text: busy shows the signing-in string, while awaiting alone
    // shows the finish-in-browser string.
    if (busy || awaiting) {
        Spacer(Modifier.height(16.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                strokeWidth = 2.dp,
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = stringResource(
                    if (busy) R.string.settings_signing_in
                    else R.string.mobile_signin_finish_browser,
                ),
                style = MaterialTheme.typography.bodySmall,
                color = t.textSecondary,
            )
        }
    }
}

@Composable
private fun SignedIn(
    context: Context,
    username: String?,
    email: String?,
    planClaim: String?,
    busy: Boolean,
) {
    val t = LocalNorravanTokens.current
    NorravanCard(modifier = Modifier.fillMaxWidth()) {
        // Identity row: avatar tile (initials) + username + email.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(t.primary),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = accountInitials(username, email, signedIn = true),
                    style = MaterialTheme.typography.labelLarge,
                    color = t.onPrimary,
                )
            }
            Spacer(Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = username ?: stringResource(R.string.mobile_signed_in),
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // With a null email, both the spacer and the line are left out, so the username
                // sits vertically centred beside the avatar.
                email?.let {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodySmall,
                        color = t.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
        Spacer(Modifier.height(14.dp))
        // Plan badge.
        StatusPill(
            label = planLabel(planClaim),
            tone = Tone.ACCENT,
            icon = NorravanIcons.shieldCheck,
        )
    }

    Spacer(Modifier.height(16.dp))
    SecondaryButton(
        label = stringResource(R.string.plan_manage),
        onClick = remember(context) {
            { AuthManager.openUrl(context, "https://vendor.example/pricing") }
        },
    )
    Spacer(Modifier.height(8.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        GhostButton(
            label = stringResource(R.string.settings_sign_out),
            onClick = remember { { AuthManager.signOut() } },
            enabled = !busy,
            compact = true,
            icon = CloudIcons.logOut,
        )
    }
}

/**
 * Quota line for the plan badge. Prefers the plan limit reported by the FFI layer,
 * falls back to the plan claim, and finally to the pending hint.
 */
@Composable
private fun planLabel(planClaim: String?): String {
    // planLimit() takes no arguments; planClaim serves only as the remember key, so the limit is
    // fetched again only when the account's plan claim changes.
    val limit = remember(planClaim) { planLimit() }
    if (limit != null) {
        // A maxBytes of 0 means no ceiling and shows the unlimited string; any other value is
        // converted from ULong to Long and formatted by Format.bytes.
        val ceiling = if (limit.maxBytes == 0UL) stringResource(R.string.plan_unlimited)
        else Format.bytes(limit.maxBytes.toLong())
        // The FFI result wins over the claim: its plan name and the ceiling fill the plan_line
        // template even when planClaim is null.
        return stringResource(R.string.plan_line, limit.plan, ceiling)
    }
    // With no FFI limit, a non-null claim goes into cloud_plan_line; if the claim is also null,
    // the pending hint is returned.
    val plan = planClaim?.let { stringResource(R.string.cloud_plan_line, it) }
    return plan ?: stringResource(R.string.mobile_plan_pending)
}

/** Avatar initial(s) for the identity tile. "?" if signed out or nothing usable is known. */
fun accountInitials(username: String?, email: String?, signedIn: Boolean): String {
    if (!signedIn) return "?"
    // The source is the username if it is not blank, otherwise the text before '@' in the email
    // (the whole email if there is no '@'), provided that is not blank. If neither qualifies, the
    // function returns "?" early.
    val source = username?.takeIf { it.isNotBlank() }
        ?: email?.substringBefore('@')?.takeIf { it.isNotBlank() }
        ?: return "?"
    // Splits on space, dot, underscore and hyphen, and drops empty pieces, so "a..b" yields ["a",
    // "b"] rather than an empty middle part.
    val parts = source.split(' ', '.', '_', '-').filter { it.isNotBlank() }
    val initials = when {
        // Two or more parts give the first letter of each of the first two, so "kai_ren" gives
        // "KR" and "a b c" gives "AB". A single part falls back to the first two characters of the
        // whole source, so "norris" gives "NO" and "x" gives "X".
        parts.size >= 2 -> "${parts[0].first()}${parts[1].first()}"
        else -> source.take(2)
    }
    // Locale.ROOT keeps the result independent of the device language, so a letter like 'i' never
    // becomes a locale-specific capital.
    return initials.uppercase(Locale.ROOT)
}

/** Walk the Context wrapper chain to find the hosting [Activity], or null. */
private fun findActivity(context: Context): Activity? {
    var c: Context = context
    // The walk ends at the first Context that is not a ContextWrapper, which has no baseContext to
    // follow, and the function then reports no Activity.
    while (c is ContextWrapper) {
        if (c is Activity) return c
        // Each step moves one wrapper inward, for example from a themed wrapper to the Activity it
        // wraps.
        c = c.baseContext
    }
    return null
}
