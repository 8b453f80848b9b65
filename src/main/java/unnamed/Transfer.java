/*
 * Immutable progress record pairing a label with done and total counts, with equality, hashing and
 * text over all three fields.
 */
package unnamed;

public final class Transfer {
    public final long done;
    public final String label;
    public final long total;

    public Transfer(String label, long done, long total) {
        this.label = label;
        this.done = done;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Transfer) {
                Transfer other = (Transfer) obj;
                // Throws NullPointerException if this label is null, because the constructor does
                // not check it.
                if (this.label.equals(other.label) && this.done == other.done && this.total == other.total) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the label, then done through StringFormatter.mixHash, then total, so equal
        // transfers give equal hashes.
        int hash = StringFormatter.mixHash(this.label.hashCode() * 31, 31, this.done);
        return Long.hashCode(this.total) + hash;
    }

    @Override
    public final String toString() {
        return "Transfer(label=" + this.label + ", done=" + this.done + ", total=" + this.total + ")";
    }
}
