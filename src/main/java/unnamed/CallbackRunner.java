/*
 * Runnable with two modes fixed by the constructor. Type 0 holds a copied list of InitCallbacks
 * and calls onLoaded on each when target is 1, or onFailed on each for any other target. Type 1
 * holds a TaskDispatcher and passes target to its dispatch. kind carries the payload object for
 * either mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunner implements Runnable {
    public final int type;
    public final Object kind;
    public final int target;

    public CallbackRunner(TaskDispatcher dispatcher, int i) {
        this.type = 1;
        this.kind = dispatcher;
        this.target = i;
    }

    public CallbackRunner(List list, int i, Throwable th) {
        this.type = 0;
        SettingsContent2.requireNonNull("initCallbacks cannot be null", list);
        // Copies the list, so callbacks added to or removed from the caller's list later do not
        // change who is notified.
        this.kind = new ArrayList(list);
        this.target = i;
    }

    @Override
    public final void run() {
        int i;
        int i2 = this.type;
        int i3 = this.target;
        Object obj = this.kind;
        switch (i2) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                int size = arrayList.size();
                i = 0;
                // Only 1 means loaded; a target of 0 or 2, for example, runs onFailed on every
                // callback in list order.
                if (i3 == 1) {
                    while (i < size) {
                        ((InitCallback) arrayList.get(i)).onLoaded();
                        i++;
                    }
                    return;
                } else {
                    while (i < size) {
                        ((InitCallback) arrayList.get(i)).onFailed();
                        i++;
                    }
                    return;
                }
            default:
                ((TaskDispatcher) obj).dispatch(i3);
                return;
        }
    }
}
