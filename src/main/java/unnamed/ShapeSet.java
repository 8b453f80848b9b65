/*
 * Immutable set of eight shape specs, one per size step. The constructor takes the five base sizes
 * from extraSmall to extraLarge. The three larger sizes, largeIncreased, extraLargeIncreased and
 * extraExtraLarge, are always taken from ShapeDefaults, so they are equal across every instance.
 * equals and hashCode cover all eight fields.
 */
package unnamed;

public final class ShapeSet {
    public final ShapeSpec extraExtraLarge;
    public final ShapeSpec extraLarge;
    public final ShapeSpec extraLargeIncreased;
    public final ShapeSpec extraSmall;
    public final ShapeSpec large;
    public final ShapeSpec largeIncreased;
    public final ShapeSpec medium;
    public final ShapeSpec small;

    public ShapeSet(ShapeSpec shapeSpec, ShapeSpec shapeSpec2, ShapeSpec shapeSpec3, ShapeSpec shapeSpec4, ShapeSpec shapeSpec5) {
        // The defaults are read here, so two sets built from the same five arguments are fully
        // equal.
        ShapeSpec shapeSpec6 = ShapeDefaults.LARGE_INCREASED;
        ShapeSpec shapeSpec7 = ShapeDefaults.EXTRA_LARGE_INCREASED;
        ShapeSpec shapeSpec8 = ShapeDefaults.EXTRA_EXTRA_LARGE;
        this.extraSmall = shapeSpec;
        this.small = shapeSpec2;
        this.medium = shapeSpec3;
        this.large = shapeSpec4;
        this.extraLarge = shapeSpec5;
        this.largeIncreased = shapeSpec6;
        this.extraLargeIncreased = shapeSpec7;
        this.extraExtraLarge = shapeSpec8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShapeSet)) {
            return false;
        }
        ShapeSet shapeSet = (ShapeSet) obj;
        // Fails at the first field that differs, checking in size order from extraSmall up.
        if (!ObjectsEquality.areEqual(this.extraSmall, shapeSet.extraSmall) || !ObjectsEquality.areEqual(this.small, shapeSet.small) || !ObjectsEquality.areEqual(this.medium, shapeSet.medium) || !ObjectsEquality.areEqual(this.large, shapeSet.large) || !ObjectsEquality.areEqual(this.extraLarge, shapeSet.extraLarge) || !ObjectsEquality.areEqual(this.largeIncreased, shapeSet.largeIncreased) || !ObjectsEquality.areEqual(this.extraLargeIncreased, shapeSet.extraLargeIncreased) || !ObjectsEquality.areEqual(this.extraExtraLarge, shapeSet.extraExtraLarge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as hash times 31 plus the next field's hash, in the order extraSmall,
        // small, medium, large, extraLarge, largeIncreased, extraLargeIncreased, extraExtraLarge.
        // With hashes 1, 2 and so on, the first step gives 1 times 31 plus 2, which is 33.
        return this.extraExtraLarge.hashCode() + ((this.extraLargeIncreased.hashCode() + ((this.largeIncreased.hashCode() + ((this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints largeIncreased before extraLarge, which differs from the field order used by
        // equals and hashCode.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extraLargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ")";
    }
}
