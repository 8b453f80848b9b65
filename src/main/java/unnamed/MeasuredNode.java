/*
 * Base for a laid-out node. Its position packs a width in the high 32 bits and a height in the low
 * 32 bits, and it also holds packed constraints. From these it derives width, height and a
 * centering offset. setPosition and setSize store a new value only when it differs, then call
 * recalculate; subclasses supply layout.
 */
package unnamed;

public abstract class MeasuredNode {
    public long constraints = MeasureDefaults.constraints;
    public int height;
    public long offset = 0;
    public long position = 0;
    public int width;

    public abstract void layout(long packedPosition, float zIndex, BooleanCallback block);

    public int getHighBits() {
        return (int) (this.position >> 32);
    }

    public int getLowBits() {
        return (int) (this.position & 4294967295L);
    }

    public Object getContent() {
        return null;
    }

    public final void setPosition(long packedPosition) {
        if (PackedSize.equal(this.position, packedPosition)) {
            return;
        }
        this.position = packedPosition;
        recalculate();
    }

    public final void setSize(long packedConstraints) {
        if (PackedConstraints.equal(this.constraints, packedConstraints)) {
            return;
        }
        this.constraints = packedConstraints;
        recalculate();
    }

    // Clamps the packed value into the constraints and stores half the difference as the offset.
    public final void recalculate() {
        int highBits = (int) (this.position >> 32);
        long bounds = this.constraints;
        this.width = fv3.d(highBits, PackedConstraints.minWidth(bounds), PackedConstraints.maxWidth(bounds));
        int lowBits = (int) (this.position & 4294967295L);
        this.height = fv3.d(lowBits, PackedConstraints.minHeight(bounds), PackedConstraints.maxHeight(bounds));
        // Offset is half the gap between the result and the requested value: a requested width of
        // 100 that comes back as 80 gives x = (80 - 100) / 2 = -10.
        int x = (this.width - highBits) / 2;
        // The low half is masked to 32 bits so that a negative y does not sign-extend over the x
        // half.
        this.offset = (((long) x) << 32) | (((this.height - lowBits) / 2) & 4294967295L);
    }
}
