/*
 * Two-step startup runnable. Kind 0 hands a kind 1 copy to a new ThreadPoolExecutor, and kind 1
 * calls es3.d with the context on a DirectExecutor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final int kind;
    public final Context context;

    public StartupTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                TimeUnit milliseconds = TimeUnit.MILLISECONDS;
                // Core size 0, maximum 1 and an unbounded queue mean the work runs on a single
                // thread. A zero keep-alive lets that thread end once it is idle.
                new ThreadPoolExecutor(0, 1, 0L, milliseconds, queue).execute(new StartupTask(context, 1));
                return;
            }
            default:
                es3.d(context, new DirectExecutor(), es3.a, false);
                return;
        }
    }
}
