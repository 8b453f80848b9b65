/*
 * Holds static helpers for threads: a default ThreadFactory captured once at class load, a
 * scheduled-pool builder that checks its size, and a wrapper that pairs a factory with a name
 * prefix and a counter starting at zero.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public abstract class ThreadPoolUtils {
    public static final int[] backoffSteps = {19, 16, 13, 10, 0, -2, -4, -5, -6, -8};
    public static final ThreadFactory defaultThreadFactory;

    static {
        ThreadFactory threadFactoryDefaultThreadFactory = Executors.defaultThreadFactory();
        threadFactoryDefaultThreadFactory.getClass();
        defaultThreadFactory = threadFactoryDefaultThreadFactory;
    }

    public static ScheduledExecutorService newScheduledPool(ThreadFactoryHolder factory, int threads) {
        if (threads <= 0) {
            // A zero or negative count is logged and yields null instead of a pool, so callers
            // must check the result.
            Logger2.error(TextFormat.format(threads, "Threads (", ") must be > 0"));
            return null;
        }
        ScheduledExecutorService srScheduledThreadPool = Executors.newScheduledThreadPool(threads, factory);
        srScheduledThreadPool.getClass();
        return srScheduledThreadPool;
    }

    public static NamedThreadFactory namedThreadFactory(ThreadFactory factory, String prefix) {
        factory.getClass();
        // The counter starts at 0 and is owned by the returned factory, so every thread it names
        // draws from the same sequence.
        IntState counter = ComponentsKt.intState(0);
        return new NamedThreadFactory(factory, prefix, counter);
    }
}
