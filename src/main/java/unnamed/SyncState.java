/*
 * Bundles a target, a change sink, a lock object, a queue backed by a 16-slot array, and a dirty
 * flag.
 */
package unnamed;

public final class SyncState {
    public final Target owner;
    public final SyncSink sink;
    public final Object lock;
    public final PendingQueue pending;
    public boolean dirty;

    public SyncState(Target snapshotSink, SyncSink snapshotChangeCallback) {
        this.owner = snapshotSink;
        this.sink = snapshotChangeCallback;
        // A separate lock object is created for each instance.
        this.lock = new Object();
        this.pending = new PendingQueue(new PendingTask[16]);
    }
}
