package unnamed;

/**
 * Insets with only the top edge set: b returns top, while a, c and d return 0.
 */
public final class dq0 implements pa3 {
    public final int a;

    public dq0(int top) {
        this.a = top;
    }

    @Override
    public final int a(eg0 density) {
        return 0;
    }

    @Override
    public final int b(eg0 density) {
        return this.a;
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
        if (!(object instanceof dq0)) {
            return false;
        }
        dq0 other = (dq0) object;
        if (this.a != other.a) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same as combining left, top, right and bottom with 31 when three are 0; a top of 10
        // gives 9610.
        return this.a * 31 * 31;
    }

    @Override
    public final String toString() {
        return "Insets(left=0, top=" + this.a + ", right=0, bottom=0)";
    }
}
