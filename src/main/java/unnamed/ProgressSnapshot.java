package unnamed;

/**
 * Read-only view of transfer progress: a snapshot plus part, index and total values.
 */
public interface ProgressSnapshot {
    TransferSnapshot getSnapshot();

    int getPart();

    long getTotal();

    int getIndex();
}
