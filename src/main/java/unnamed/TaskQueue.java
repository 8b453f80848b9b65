/*
 * Holds an active flag, a lock object and a list of pending entries; the constructor only
 * null-checks the executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {
    public boolean active;
    public final Object lock;
    public final ArrayList pending;

    public TaskQueue(Executor executor, TaskCallback callback) {
        executor.getClass();
        lock = new Object();
        this.pending = new ArrayList<>();
    }
}
