/*
 * Describes insets where only b returns a non-zero value, the stored top. The density and layout
 * direction arguments are ignored, and equality and hashing depend only on top.
 */
package unnamed;

public final class TopInsets implements pa3 {
    public final int top;

    public TopInsets(int top) {
        this.top = top;
    }

    @Override
    public final int a(eg0 density) {
        return 0;
    }

    @Override
    public final int b(eg0 density) {
        return this.top;
    }

    @Override
    public final int c(eg0 density, u91 layoutDirection) {
        return 0;
    }

    @Override
    public final int d(eg0 density, u91 layoutDirection) {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TopInsets)) {
            return false;
        }
        TopInsets other = (TopInsets) object;
        if (this.top != other.top) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal tops always give equal hashes; for example, top 24 hashes to 24 * 961 = 23064.
        return this.top * 31 * 31;
    }

    @Override
    public final String toString() {
        return "Insets(left=0, top=" + this.top + ", right=0, bottom=0)";
    }
}
