/*
 * Immutable record of one transfer moment: whether sending is on, its phase, byte counts, speed
 * and file counts. Equality and hashing cover all seven fields.
 */
package unnamed;

public final class TransferSnapshot {
    public final boolean enabled;
    public final TransferState phase;
    public final long doneBytes;
    public final long totalBytes;
    public final long speedBps;
    public final int filesDone;
    public final int filesTotal;

    public TransferSnapshot(boolean enabled, TransferState phase, long doneBytes, long totalBytes,
                     long speedBps, int filesDone, int filesTotal) {
        this.enabled = enabled;
        this.phase = phase;
        this.doneBytes = doneBytes;
        this.totalBytes = totalBytes;
        this.speedBps = speedBps;
        this.filesDone = filesDone;
        this.filesTotal = filesTotal;
    }

    /**
     * Done, Failed and None count as finished; every other TransferState subtype reports false.
     */
    public final boolean isFinished() {
        return phase instanceof TransferStateDone
                || phase instanceof TransferStateFailed
                || phase instanceof TransferStateNone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransferSnapshot)) return false;
        TransferSnapshot that = (TransferSnapshot) o;
        if (this.enabled != that.enabled) return false;
        if (!c71.b(this.phase, that.phase)) return false;
        if (this.doneBytes != that.doneBytes) return false;
        if (this.totalBytes != that.totalBytes) return false;
        if (this.speedBps != that.speedBps) return false;
        if (this.filesDone != that.filesDone) return false;
        return this.filesTotal == that.filesTotal;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, starting from enabled and
        // finishing by adding filesTotal. A null phase makes this throw, so phase must be set.
        int result = Boolean.hashCode(enabled) * 31;
        int mixed = StringFormatter.mixLong(StringFormatter.mixLong(StringFormatter.mixLong(
                (phase.hashCode() + result) * 31, 31, doneBytes), 31, totalBytes), 31, speedBps);
        int withFiles = StringFormatter.mixInt(filesDone, mixed, 31);
        return Integer.hashCode(filesTotal) + withFiles;
    }

    @Override
    public final String toString() {
        // The text labels enabled as sending and the class as Snap.
        return "Snap(sending=" + enabled + ", phase=" + phase + ", doneBytes=" + doneBytes
                + ", totalBytes=" + totalBytes + ", speedBps=" + speedBps
                + ", filesDone=" + filesDone + ", filesTotal=" + filesTotal + ")";
    }
}
