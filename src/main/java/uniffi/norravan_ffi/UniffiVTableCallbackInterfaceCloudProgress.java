/*
 * Holds three callback slots (uniffiFree, uniffiClone and onProgress) as a JNA structure whose
 * native layout the annotation fixes. The UniffiByValue subclass passes the same layout by value
 * instead of by pointer. Constructors either set the slots directly or null out a chosen subset
 * through a bit mask. uniffiSetValue$app overwrites every slot from another table, and the
 * no-argument constructors leave all slots null until they are assigned.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The native order is free, clone, onProgress, which differs from the Java declaration order
 * below. Renaming or reordering these entries would misalign every slot the native side reads.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onProgress"})
public class UniffiVTableCallbackInterfaceCloudProgress extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceCloudProgressMethod0 onProgress;
    public UniffiCallbackInterfaceFree uniffiFree;

    // Each bit set in the mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceCloudProgress(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceCloudProgressMethod0 uniffiCallbackInterfaceCloudProgressMethod0, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 5 (bits 1 and 4) nulls free and onProgress but keeps clone. The marker
        // argument is never read.
        this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceCloudProgressMethod0);
    }

    // Copies references only, so both tables then point at the same callback objects.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceCloudProgress other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onProgress = other.onProgress;
    }

    public UniffiVTableCallbackInterfaceCloudProgress(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceCloudProgressMethod0 onProgress) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onProgress = onProgress;
    }

    public UniffiVTableCallbackInterfaceCloudProgress() {
        // Mask 7 sets all three bits, so every slot starts null.
        this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceCloudProgressMethod0) null, 7, (DefaultConstructorMarker) null);
    }

    // Implementing Structure.ByValue makes JNA pass this table by value where a native signature
    // expects the struct itself rather than a pointer to it.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceCloudProgress implements Structure.ByValue {
        public static final int $stable = 8;

        // Each bit set in the mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceCloudProgressMethod0 uniffiCallbackInterfaceCloudProgressMethod0, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceCloudProgressMethod0);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceCloudProgressMethod0 onProgress) {
            super(uniffiFree, uniffiClone, onProgress);
        }

        public UniffiByValue() {
            this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceCloudProgressMethod0) null, 7, (DefaultConstructorMarker) null);
        }
    }
}
