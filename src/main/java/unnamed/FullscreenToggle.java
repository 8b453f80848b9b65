/*
 * When invoked, runs AppLinks.c on the held Activity, passing false for kind 0 and true for every
 * other kind, and returns q53.a.
 */
package unnamed;

import android.app.Activity;

public final class FullscreenToggle implements ActionFunction {
    public final int kind;
    public final Activity activity;

    public FullscreenToggle(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // unnamed.ActionFunction
    public final Object a() {
        int i = this.kind;
        q53 unit = q53.a;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                // A null activity makes the call do nothing rather than fail.
                if (activity != null) {
                    AppLinks.c(activity, false);
                }
                return unit;
            default:
                if (activity != null) {
                    AppLinks.c(activity, true);
                }
                return unit;
        }
    }
}
