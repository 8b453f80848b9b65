/*
 * Dismiss listener bound to a dialog host. Its callback does nothing, so the host is held but
 * never used.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHost holder;

    public DialogDismissListener(DialogHost host) {
        this.holder = host;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Nothing to do on dismiss.
    }
}
