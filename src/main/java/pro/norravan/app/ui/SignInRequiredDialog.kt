/*
 * Shows a two-button sign-in prompt, and decides from auth and target state whether that prompt is
 * needed.
 */
package pro.norravan.app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import pro.norravan.app.R
import pro.norravan.app.core.AuthManager
import pro.norravan.app.core.SignalTarget

@Composable
fun SignInRequiredDialog(
    onDismiss: () -> Unit,
    onSignIn: () -> Unit,
) {
    // Tapping outside and pressing the not-now button both run onDismiss, so callers handle a
    // single close path.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onSignIn) { Text(stringResource(R.string.sign_in)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.not_now)) }
        },
        title = { Text(stringResource(R.string.sign_in_required_title)) },
        text = { Text(stringResource(R.string.sign_in_required_body)) },
    )
}

/**
 * True only after auth state is restored, no user is signed in, and the target requires an
 * account; before restoration it is false.
 */
fun signInRequired(): Boolean =
    AuthManager.restored.value && !AuthManager.signedIn.value && SignalTarget.requiresAccount()
