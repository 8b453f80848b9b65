/*
 * Immutable value for a crop-and-scale choice: the crop rectangle before scaling, the child size
 * to scale, and the child size first selected. Equality, hashing and text cover all three fields.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class PreferredChildSize {
    public final Rect cropRect;
    public final Size childSizeToScale;
    public final Size originalSelectedChildSize;

    public PreferredChildSize(Rect cropRectBeforeScaling, Size childSizeToScale, Size originalSelectedChildSize) {
        // getClass throws NullPointerException when either size is null.
        childSizeToScale.getClass();
        originalSelectedChildSize.getClass();
        this.cropRect = cropRectBeforeScaling;
        this.childSizeToScale = childSizeToScale;
        this.originalSelectedChildSize = originalSelectedChildSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferredChildSize)) {
            return false;
        }
        PreferredChildSize preferredChildSize = (PreferredChildSize) obj;
        return this.cropRect.equals(preferredChildSize.cropRect) && ObjectsEquality.areEqual(this.childSizeToScale, preferredChildSize.childSizeToScale) && ObjectsEquality.areEqual(this.originalSelectedChildSize, preferredChildSize.originalSelectedChildSize);
    }

    public final int hashCode() {
        // Combines the three hashes with factor 31, crop rectangle first, over the same fields
        // that equals compares.
        return this.originalSelectedChildSize.hashCode() + ((this.childSizeToScale.hashCode() + (this.cropRect.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "PreferredChildSize(cropRectBeforeScaling=" + this.cropRect + ", childSizeToScale=" + this.childSizeToScale + ", originalSelectedChildSize=" + this.originalSelectedChildSize + ")";
    }
}
