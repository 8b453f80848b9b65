/*
 * A property reference that compares by owner, name, signature and receiver against another
 * reference of this type. Against any other ReflectedProperty it defers to the reflected form.
 * getReflected computes that form once and caches it in cachedReflected; toString uses it when it
 * differs from this object.
 */
package unnamed;

public abstract class ReflectivePropertyRef extends PropertyReferenceBase
        implements ReflectedProperty {

    public final boolean reflectionDisabled;

    public ReflectivePropertyRef(
            Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags reaches the base class. For example, flags 3 passes true and flags 2
        // passes false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        // Always false here, so getReflected always computes and caches through computeReflected.
        this.reflectionDisabled = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof ReflectivePropertyRef) {
            ReflectivePropertyRef ref = (ReflectivePropertyRef) other;
            if (this.getOwner().equals(ref.getOwner())
                    && this.name.equals(ref.name)
                    && this.signature.equals(ref.signature)
                    && ObjectsEquality.equal(this.receiver, ref.receiver)) {
                return true;
            }
            return false;
        }
        if (other instanceof ReflectedProperty) {
            // For a foreign ReflectedProperty, the answer is that object's equals applied to this
            // reference's reflected form.
            return other.equals(this.getReflected());
        }
        return false;
    }

    public final PropertyReflection getReflected() {
        if (this.reflectionDisabled) {
            return this;
        }
        PropertyReflection cached = this.cachedReflected;
        if (cached == null) {
            cached = this.computeReflected();
            this.cachedReflected = cached;
        }
        return cached;
    }

    @Override
    public final int hashCode() {
        // The hash uses owner, name and signature but not the receiver, so references that are
        // equal under equals always hash the same.
        int h = TextFormat.mixHash(this.getOwner().hashCode() * 31, 31, this.name);
        return this.signature.hashCode() + h;
    }

    @Override
    public final String toString() {
        PropertyReflection reflected = this.getReflected();
        // The fallback text appears only when the reflected form is this object itself.
        if (reflected != this) {
            return reflected.toString();
        }
        return CommonUtils.describe(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }
}
