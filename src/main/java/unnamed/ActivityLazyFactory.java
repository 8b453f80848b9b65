/*
 * Builds one of several activity helpers on demand, chosen by the index given at construction.
 * Index 0 reports the activity fully drawn. Index 1 wraps the activity's executor in a TaskQueue
 * paired with a new index-0 factory. Index 2 creates a ViewModelHolder and registers it with the
 * activity's owner. Index 3 builds a SavedStateFactory. Any other index builds a LazyHolder, which
 * on SDK 33 and later is also hooked to the activity lifecycle.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLazyFactory implements ActionFunction {

    public final int index;

    public final HostActivity activity;

    public ActivityLazyFactory(HostActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object create() {
        int i = this.index;
        if (i == 0) {
            HostActivity activity = this.activity;
            activity.reportFullyDrawn();
            return Unit.INSTANCE;
        }

        if (i == 1) {
            TaskQueue mainThreadExecutor = new TaskQueue(this.activity.executor, new ActivityLazyFactory(this.activity, 0));
            return mainThreadExecutor;
        }

        if (i == 2) {
            ViewModelHolder holder = new ViewModelHolder();

            ViewModelRegistry registry = this.activity.getOwner();
            registry.register(holder);
            return holder;
        }

        if (i == 3) {
            Application application2 = this.activity.getApplication();
            // getIntent() can return null, so the default arguments fall back to null instead of
            // failing on getExtras().
            Bundle defaultArgs = this.activity.getIntent() != null ? this.activity.getIntent().getExtras() : null;
            SavedStateFactory cv = new SavedStateFactory(application2, this.activity, defaultArgs);

            return cv;
        } else {

            // Every index other than 0 to 3 lands here, negative values included.
            LazyHolder helper = new LazyHolder(
                    new ActivityInitializer(this.activity, 0));
            if (Build.VERSION.SDK_INT >= 33) {
                // registration has to happen on the main thread
                if (!ObjectsEquality.equal(Looper.myLooper(), Looper.getMainLooper())) {
                    new Handler(Looper.getMainLooper()).post(new PostedRunnable(10, this.activity, helper));
                } else {
                    this.activity.lifecycle.addObserver(new ListenerWrapper(1, helper, this.activity));
                }
            }

            return helper;
        }
    }
}
