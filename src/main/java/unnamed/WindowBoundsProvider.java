/*
 * Returns an activity's window bounds as a Rect, with defaultImpl set to BoundsProviders.DEFAULT.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    public static final BoundsProviders defaultImpl = BoundsProviders.DEFAULT;

    Rect getBounds(Activity activity);
}
