/*
 * Base for an event loop that counts its users and keeps a lazily created queue of tasks
 * dispatched unconfined. shutdown runs when the count falls to zero or below after a use that was
 * not unconfined has been counted.
 */
package unnamed;

public abstract class EventLoop extends EventDispatcher {
    public static final int DEFAULT_COUNT;
    public long useCount;
    public boolean shutdownRequested;
    public TaskQueue unconfinedQueue;

    public abstract long nextEventTime();

    public abstract void shutdown();

    public final void incrementUseCount(boolean unconfined) {
        // Unconfined uses add 2^32 and the others add 1, so both counts share one long. Two
        // unconfined and three other uses give 8589934595.
        this.useCount += unconfined ? 4294967296L : 1L;
        if (!unconfined) {
            this.shutdownRequested = true;
        }
    }

    public final void decrementUseCount(boolean unconfined) {
        this.useCount -= unconfined ? 4294967296L : 1L;
        if (this.useCount > 0 || !this.shutdownRequested) {
            return;
        }
        shutdown();
    }

    public final void dispatchUnconfined(Task task) {
        TaskQueue queue = this.unconfinedQueue;
        if (queue == null) {
            queue = new TaskQueue();
            this.unconfinedQueue = queue;
        }
        queue.addLast(task);
    }

    public final boolean processUnconfinedEvent() {
        TaskQueue queue = this.unconfinedQueue;
        Task task = queue != null ? (Task) (queue.isEmpty() ? null : queue.removeFirst()) : null;
        if (task != null) {
            task.run();
            return true;
        }
        return false;
    }

    static {
        DEFAULT_COUNT = 0;
    }
}
