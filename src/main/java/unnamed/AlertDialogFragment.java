/*
 * Supplies the fragment's dialog. A preset dialog field is returned as is; otherwise showsDialog
 * is turned off and a plain AlertDialog is built from the hosting activity once, then cached in
 * alertDialog for later calls. onCancel forwards to cancelListener only when one is set, and
 * neither constructor sets any field.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            // Reached only when no preset dialog exists, so a preset dialog leaves the showsDialog
            // setting as it was.
            setShowsDialog(false);
            dialog2 = this.alertDialog;
            if (dialog2 == null) {
                Activity activity = getActivity();
                // getActivity returns null when the fragment is not attached, so building the
                // fallback dialog needs an attached fragment.
                Checks.requireNonNull(activity);
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                dialog2 = alertDialog;
                // Caches the new dialog, so a later call with no preset dialog returns the same
                // instance.
                this.alertDialog = alertDialog;
            }
        }
        return dialog2;
    }

    public AlertDialogFragment() {
    }

    public AlertDialogFragment(int i) {
    }
}
