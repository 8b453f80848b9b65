/*
 * Maps the six-slot callback table for a transfer observer into a JNA structure: free and clone
 * slots, then onStatus, onCatalog, onFileDone and onProgress. FieldOrder fixes the native memory
 * order of these six fields, which has to line up with the table the native side reads. Each
 * constructor chain ends in the plain constructor that stores the six references; the masked
 * constructor first replaces the flagged arguments with null. UniffiByValue is the by-value form,
 * and uniffiSetValue$app copies every slot from another table.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onStatus", "onCatalog", "onFileDone", "onProgress"})
public class UniffiVTableCallbackInterfaceTransferObserver extends Structure {
    public static final int $stable = 8;

    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceTransferObserverMethod0 onStatus;

    public UniffiCallbackInterfaceTransferObserverMethod1 onCatalog;

    public UniffiCallbackInterfaceTransferObserverMethod2 onFileDone;

    public UniffiCallbackInterfaceTransferObserverMethod3 onProgress;

    public UniffiVTableCallbackInterfaceTransferObserver() {
        // 63 is binary 111111, one bit per slot from 1 up to 0x20, so the default table holds six
        // nulls.
        this(null, null, null, null, null, null, 63, null);
    }

    // Makes a shallow copy of all six slot references from other; a null other throws before any
    // slot changes.
    public final void uniffiSetValue$app(final UniffiVTableCallbackInterfaceTransferObserver other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        onStatus = other.onStatus;
        onCatalog = other.onCatalog;
        onFileDone = other.onFileDone;
        onProgress = other.onProgress;
    }
    
    public UniffiVTableCallbackInterfaceTransferObserver(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceTransferObserverMethod0 onStatus, UniffiCallbackInterfaceTransferObserverMethod1 onCatalog, UniffiCallbackInterfaceTransferObserverMethod2 onFileDone, UniffiCallbackInterfaceTransferObserverMethod3 onProgress) {
        super();
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onStatus = onStatus;
        this.onCatalog = onCatalog;
        this.onFileDone = onFileDone;
        this.onProgress = onProgress;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceTransferObserver(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceTransferObserverMethod0 onStatus, UniffiCallbackInterfaceTransferObserverMethod1 onCatalog, UniffiCallbackInterfaceTransferObserverMethod2 onFileDone, UniffiCallbackInterfaceTransferObserverMethod3 onProgress, int mask, DefaultConstructorMarker marker) {
        // With mask 0x30, which is 16 plus 32, onFileDone and onProgress become null while the
        // first four arguments pass through unchanged.
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onStatus,
                (mask & 8) != 0 ? null : onCatalog, (mask & 0x10) != 0 ? null : onFileDone, (mask & 0x20) != 0 ? null : onProgress);
    }
    
    // Passed by value to native calls through Structure.ByValue; it adds no fields, so its layout
    // is the six-field order above.
    static public final class UniffiByValue extends UniffiVTableCallbackInterfaceTransferObserver implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue() {
            // Uses the same default as the outer class: mask 63 leaves every slot null.
            this(null, null, null, null, null, null, 63, null);
        }
        
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceTransferObserverMethod0 onStatus, UniffiCallbackInterfaceTransferObserverMethod1 onCatalog, UniffiCallbackInterfaceTransferObserverMethod2 onFileDone, UniffiCallbackInterfaceTransferObserverMethod3 onProgress) {
            // Forwards the six references unchanged to the outer plain constructor.
            super(uniffiFree, uniffiClone, onStatus, onCatalog, onFileDone, onProgress);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceTransferObserverMethod0 onStatus, UniffiCallbackInterfaceTransferObserverMethod1 onCatalog, UniffiCallbackInterfaceTransferObserverMethod2 onFileDone, UniffiCallbackInterfaceTransferObserverMethod3 onProgress, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onStatus,
                    (mask & 8) != 0 ? null : onCatalog, (mask & 0x10) != 0 ? null : onFileDone, (mask & 0x20) != 0 ? null : onProgress);
        }
    }
}
