/*
 * Stores the three function slots uniffiFree, uniffiClone and onProgress in a JNA structure laid
 * out in a fixed native order. UniffiByValue carries the same slots when the table must be passed
 * by value. The masked constructor nulls any subset of its arguments before delegating to the
 * plain one, and uniffiSetValue$app overwrites all three slots from a second table. The
 * no-argument forms produce an all-null table.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The native field order is free, clone, onProgress and is set here rather than by the Java
 * declaration order, which lists clone first.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onProgress"})
public class UniffiVTableCallbackInterfaceS3Progress extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceS3ProgressMethod0 onProgress;
    public UniffiCallbackInterfaceFree uniffiFree;

    // Each bit set in the mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceS3Progress(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceS3ProgressMethod0 uniffiCallbackInterfaceS3ProgressMethod0, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 6 (bits 2 and 4) nulls clone and onProgress, leaving only free set.
        this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceS3ProgressMethod0);
    }

    // Replaces every slot with the other table's references, so the two tables then share
    // callbacks.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceS3Progress other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onProgress = other.onProgress;
    }

    public UniffiVTableCallbackInterfaceS3Progress(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceS3ProgressMethod0 onProgress) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onProgress = onProgress;
    }

    public UniffiVTableCallbackInterfaceS3Progress() {
        // Mask 7 covers bits 1, 2 and 4, so no argument survives and all slots are null.
        this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceS3ProgressMethod0) null, 7, (DefaultConstructorMarker) null);
    }

    // As a Structure.ByValue, this subclass is copied into native calls by value with the layout
    // inherited above.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceS3Progress implements Structure.ByValue {
        public static final int $stable = 8;

        // Each bit set in the mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceS3ProgressMethod0 uniffiCallbackInterfaceS3ProgressMethod0, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceS3ProgressMethod0);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceS3ProgressMethod0 onProgress) {
            super(uniffiFree, uniffiClone, onProgress);
        }

        public UniffiByValue() {
            this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceS3ProgressMethod0) null, 7, (DefaultConstructorMarker) null);
        }
    }
}
