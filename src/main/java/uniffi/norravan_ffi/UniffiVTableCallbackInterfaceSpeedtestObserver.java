/*
 * Describes, as a JNA structure, the three-slot callback table the native library uses to reach a
 * speed-test observer: a free slot, a clone slot and an onUpdate slot. FieldOrder fixes the order
 * in which JNA lays these fields out in native memory, so it must match the native table and be
 * updated together with the field declarations. The nested UniffiByValue subtype is the form
 * passed by value, and uniffiSetValue$app copies all three slots from another table.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onUpdate"})
public class UniffiVTableCallbackInterfaceSpeedtestObserver extends Structure {
    public static final int $stable = 8;

    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceSpeedtestObserverMethod0 onUpdate;

    public UniffiVTableCallbackInterfaceSpeedtestObserver() {
        // Mask 7 is binary 111, so bits 1, 2 and 4 are all set and every slot starts as null.
        this(null, null, null, 7, null);
    }

    // Copies the references of all three slots from other into this structure; a null other throws
    // on the first read, before any slot changes.
    public final void uniffiSetValue$app(final UniffiVTableCallbackInterfaceSpeedtestObserver other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        onUpdate = other.onUpdate;
    }
    
    public UniffiVTableCallbackInterfaceSpeedtestObserver(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSpeedtestObserverMethod0 onUpdate) {
        super();
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onUpdate = onUpdate;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceSpeedtestObserver(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSpeedtestObserverMethod0 onUpdate, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onUpdate);
    }
    
    // Has the same layout as the outer class; implementing Structure.ByValue makes JNA pass the
    // whole table by value instead of as a pointer.
    static public final class UniffiByValue extends UniffiVTableCallbackInterfaceSpeedtestObserver implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue() {
            this(null, null, null, 7, null);
        }
        
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSpeedtestObserverMethod0 onUpdate) {
            super(uniffiFree, uniffiClone, onUpdate);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSpeedtestObserverMethod0 onUpdate, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onUpdate);
        }
    }
}
