/*
 * Lays out the three slots uniffiFree, uniffiClone and confirm as a JNA structure, with
 * UniffiByValue for passing the table by value. A bit mask in the extra constructor picks which
 * arguments become null before the plain constructor stores them. uniffiSetValue$app copies all
 * three slots from another instance. Built with no arguments, the table starts with every slot
 * null.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA follows this list for the native layout (free, clone, confirm), not the Java declaration
 * order, so the two may differ without harm but this list must not.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "confirm"})
public class UniffiVTableCallbackInterfaceSasConfirmer extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceSasConfirmerMethod0 confirm;
    public UniffiCallbackInterfaceFree uniffiFree;

    // Each bit set in the mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceSasConfirmer(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSasConfirmerMethod0 uniffiCallbackInterfaceSasConfirmerMethod0, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 3 (bits 1 and 2) nulls free and clone and keeps confirm. The marker is
        // ignored.
        this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceSasConfirmerMethod0);
    }

    // Overwrites free, clone and confirm together, sharing other's callback objects rather than
    // duplicating them.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSasConfirmer other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.confirm = other.confirm;
    }

    public UniffiVTableCallbackInterfaceSasConfirmer(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSasConfirmerMethod0 confirm) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.confirm = confirm;
    }

    public UniffiVTableCallbackInterfaceSasConfirmer() {
        // With mask 7 every bit is set, so all three slots are null.
        this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceSasConfirmerMethod0) null, 7, (DefaultConstructorMarker) null);
    }

    // Implementing Structure.ByValue lets JNA hand this table to native code as a value rather
    // than as a pointer.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSasConfirmer implements Structure.ByValue {
        public static final int $stable = 8;

        // Each bit set in the mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSasConfirmerMethod0 uniffiCallbackInterfaceSasConfirmerMethod0, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceSasConfirmerMethod0);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSasConfirmerMethod0 confirm) {
            super(uniffiFree, uniffiClone, confirm);
        }

        public UniffiByValue() {
            this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceSasConfirmerMethod0) null, 7, (DefaultConstructorMarker) null);
        }
    }
}
