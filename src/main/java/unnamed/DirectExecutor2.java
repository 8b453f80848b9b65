/*
 * Executor that runs each task immediately on the calling thread, whatever its mode, with one
 * lazily created shared instance of mode 0.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
    public static volatile DirectExecutor2 instance;
    public final int mode;

    public DirectExecutor2(final int mode) {
        this.mode = mode;
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * null check inside it stops two racing threads from both creating an instance.
     */
    public static DirectExecutor2 getInstance() {
        if (DirectExecutor2.instance != null) {
            return DirectExecutor2.instance;
        }
        synchronized (DirectExecutor2.class) {
            if (DirectExecutor2.instance == null) {
                DirectExecutor2.instance = new DirectExecutor2(0);
            }
        }
        return DirectExecutor2.instance;
    }

    @Override
    public final void execute(final Runnable runnable) {
        switch (this.mode) {
            case 0: {
                runnable.run();
                return;
            }
            default: {
                runnable.run();
                return;
            }
        }
    }
}
