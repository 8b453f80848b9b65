/*
 * Packs the three function slots uniffiFree, uniffiClone and log into a JNA structure, with
 * UniffiByValue giving the by-value form of the same layout. Slots are filled through the plain
 * constructor, cleared selectively through the masked one, or replaced all at once from another
 * table by uniffiSetValue$app. A table from a no-argument constructor holds nulls only.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * This list, not the field declarations below, sets the native layout: free first, clone second,
 * log third. Changing it shifts every slot out of place.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "log"})
public class UniffiVTableCallbackInterfaceLogSink extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceLogSinkMethod0 log;
    public UniffiCallbackInterfaceFree uniffiFree;

    // Each bit set in the mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceLogSink(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceLogSinkMethod0 uniffiCallbackInterfaceLogSinkMethod0, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 keeps free and log and nulls only clone. Mask 0 keeps all three
        // arguments.
        this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceLogSinkMethod0);
    }

    // Assigns all three slots from other, sharing its callback objects rather than duplicating
    // them.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceLogSink other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.log = other.log;
    }

    public UniffiVTableCallbackInterfaceLogSink(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceLogSinkMethod0 log) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.log = log;
    }

    public UniffiVTableCallbackInterfaceLogSink() {
        // Passing 7 (binary 111) clears every bit's argument, so free, clone and log all start
        // null.
        this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceLogSinkMethod0) null, 7, (DefaultConstructorMarker) null);
    }

    // Marked Structure.ByValue so JNA copies the whole table into a native call instead of passing
    // its address.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceLogSink implements Structure.ByValue {
        public static final int $stable = 8;

        // Each bit set in the mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceLogSinkMethod0 uniffiCallbackInterfaceLogSinkMethod0, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceLogSinkMethod0);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceLogSinkMethod0 log) {
            super(uniffiFree, uniffiClone, log);
        }

        public UniffiByValue() {
            this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceLogSinkMethod0) null, 7, (DefaultConstructorMarker) null);
        }
    }
}
