/*
 * Immutable a02 subtype that carries a relative offset dx, dy, with value-based equality, hashing
 * and a readable toString.
 */
package unnamed;

public final class RelativeLineTo extends a02 {
    public final float dx;
    public final float dy;

    public RelativeLineTo(float f, float f2) {
        super(3);
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeLineTo)) {
            return false;
        }
        RelativeLineTo relativeLineTo = (RelativeLineTo) obj;
        // Float.compare treats NaN as equal to NaN but keeps 0.0 and -0.0 apart, unlike ==.
        if (Float.compare(this.dx, relativeLineTo.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, relativeLineTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Standard 31 multiplier; for example, dx and dy both 0 hash to 0.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        return wp0.k(new StringBuilder("RelativeLineTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
    }
}
