/*
 * Wraps the first Activity reachable from a given Context and uses it as the host for back
 * navigation. The constructor looks for that Activity once and keeps it for the navigator's
 * lifetime. Any navigate call fails, and popBackStack can only finish the host.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;

@NavigatorName("activity")
public class ActivityNavigator extends Navigator {
    public final Activity hostActivity;

    public ActivityNavigator(Context context) {
        Object obj;
        context.getClass();
        // Walks the contexts that ContextUtils.filterContexts yields for ContextPredicate(2) and
        // stops at the first Activity; if none matches, hostActivity stays null.
        Iterator it = ContextUtils.filterContexts(context, new ContextPredicate(2)).iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((Context) obj) instanceof Activity) {
                break;
            }
        }
        this.hostActivity = (Activity) obj;
    }

    @Override
    public final NavDestination createDestination() {
        return new CacheKey(this);
    }

    @Override
    public final NavDestination navigate(NavDestination navDestination) {
        CacheKey activityDestination = (CacheKey) navDestination;
        // Every call throws, and the message carries the destination's arguments id.
        throw new IllegalStateException(CommonUtils.appendToString(new StringBuilder("Destination "), activityDestination.arguments.id, " does not have an Intent set.").toString());
    }

    @Override
    public final boolean popBackStack() {
        Activity activity = this.hostActivity;
        // With no host Activity there is nothing to close, so the pop is reported as not handled.
        if (activity == null) {
            return false;
        }
        activity.finish();
        return true;
    }
}
