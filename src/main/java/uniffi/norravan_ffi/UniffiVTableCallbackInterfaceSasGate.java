/*
 * Gathers the three slots uniffiFree, uniffiClone and confirm into a JNA structure with a fixed
 * native order; UniffiByValue is its by-value form. The masked constructor clears the arguments
 * whose bits are set and passes the rest to the plain constructor. uniffiSetValue$app replaces all
 * slots from another table. A no-argument construction yields nulls in every slot.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The native layout follows this list (free, clone, confirm), whatever order the Java fields are
 * declared in.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "confirm"})
public class UniffiVTableCallbackInterfaceSasGate extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceSasGateMethod0 confirm;
    public UniffiCallbackInterfaceFree uniffiFree;

    // Each bit set in the mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceSasGate(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSasGateMethod0 uniffiCallbackInterfaceSasGateMethod0, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 4 nulls only confirm, keeping free and clone as given.
        this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceSasGateMethod0);
    }

    // Assigns the three slots from other, so both tables refer to the same callback objects
    // afterwards.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSasGate other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.confirm = other.confirm;
    }

    public UniffiVTableCallbackInterfaceSasGate(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSasGateMethod0 confirm) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.confirm = confirm;
    }

    public UniffiVTableCallbackInterfaceSasGate() {
        // Mask 7 sets bits 1, 2 and 4, so every argument is discarded and all slots are null.
        this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceSasGateMethod0) null, 7, (DefaultConstructorMarker) null);
    }

    // A Structure.ByValue subclass, so JNA copies the table itself into native calls instead of
    // passing its address.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSasGate implements Structure.ByValue {
        public static final int $stable = 8;

        // Each bit set in the mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSasGateMethod0 uniffiCallbackInterfaceSasGateMethod0, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceSasGateMethod0);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSasGateMethod0 confirm) {
            super(uniffiFree, uniffiClone, confirm);
        }

        public UniffiByValue() {
            this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceSasGateMethod0) null, 7, (DefaultConstructorMarker) null);
        }
    }
}
