/*
 * Sets a view's pointer icon from a spec: a SystemIcon spec supplies its own icon type, and every
 * other spec falls back to the system icon of type 1000.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconHelper {
    public static final PointerIconHelper instance = new PointerIconHelper();

    public final void applyPointerIcon(View view, PointerIconSpec spec) {
        PointerIcon target;
        Context ctx = view.getContext();
        if (spec instanceof SystemIcon) {
            target = PointerIcon.getSystemIcon(ctx, ((SystemIcon) spec).iconType);
        } else {
            target = PointerIcon.getSystemIcon(ctx, 1000);
        }
        PointerIcon current = view.getPointerIcon();
        // setPointerIcon runs only when the resolved icon differs from the current one, so
        // repeated calls with the same spec leave the view untouched.
        if (!ObjectsEquality.equal(current, target)) {
            view.setPointerIcon(target);
        }
    }
}
