/*
 * Holds six function slots (uniffiFree, uniffiClone, openOutput, reopen, finalize and discard) in
 * a JNA structure with a fixed native order, plus a UniffiByValue subclass for passing it by
 * value. The masked constructor assigns one bit per argument and nulls each argument whose bit is
 * set before delegating to the plain constructor. uniffiSetValue$app overwrites all six slots from
 * a second table. With no arguments, both classes start with every slot null.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Native layout is free, clone, openOutput, reopen, finalize, discard, taken from this list rather
 * than from the Java declarations, which start with finalize. Reordering it would shift every slot
 * the native side reads.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "openOutput", "reopen", "finalize", "discard"})
public class UniffiVTableCallbackInterfaceSinkProvider extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceSinkProviderMethod2 finalize;
    public UniffiCallbackInterfaceSinkProviderMethod3 discard;
    public UniffiCallbackInterfaceSinkProviderMethod0 openOutput;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceSinkProviderMethod1 reopen;

    // Each bit set in the mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceSinkProvider(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSinkProviderMethod0 uniffiCallbackInterfaceSinkProviderMethod0, UniffiCallbackInterfaceSinkProviderMethod1 uniffiCallbackInterfaceSinkProviderMethod1, UniffiCallbackInterfaceSinkProviderMethod2 uniffiCallbackInterfaceSinkProviderMethod2, UniffiCallbackInterfaceSinkProviderMethod3 uniffiCallbackInterfaceSinkProviderMethod3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits map in argument order: 1 free, 2 clone, 4 openOutput, 8 reopen, 16 finalize, 32
        // discard. Example: mask 40 (8 plus 32) nulls reopen and discard and keeps the other four.
        this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceSinkProviderMethod0, (i & 8) != 0 ? null : uniffiCallbackInterfaceSinkProviderMethod1, (i & 16) != 0 ? null : uniffiCallbackInterfaceSinkProviderMethod2, (i & 32) != 0 ? null : uniffiCallbackInterfaceSinkProviderMethod3);
    }

    // Assigns all six references from other; the two tables then share the same callback objects.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSinkProvider other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.openOutput = other.openOutput;
        this.reopen = other.reopen;
        this.finalize = other.finalize;
        this.discard = other.discard;
    }

    public UniffiVTableCallbackInterfaceSinkProvider(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSinkProviderMethod0 openOutput, UniffiCallbackInterfaceSinkProviderMethod1 reopen, UniffiCallbackInterfaceSinkProviderMethod2 finalize, UniffiCallbackInterfaceSinkProviderMethod3 discard) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.openOutput = openOutput;
        this.reopen = reopen;
        this.finalize = finalize;
        this.discard = discard;
    }

    public UniffiVTableCallbackInterfaceSinkProvider() {
        // 63 is 1+2+4+8+16+32, so each of the six arguments is replaced and every slot starts
        // null.
        this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceSinkProviderMethod0) null, (UniffiCallbackInterfaceSinkProviderMethod1) null, (UniffiCallbackInterfaceSinkProviderMethod2) null, (UniffiCallbackInterfaceSinkProviderMethod3) null, 63, (DefaultConstructorMarker) null);
    }

    // A Structure.ByValue subclass, so JNA passes the six-slot table into native calls as a value
    // with the inherited layout.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSinkProvider implements Structure.ByValue {
        public static final int $stable = 8;

        // Each bit set in the mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSinkProviderMethod0 uniffiCallbackInterfaceSinkProviderMethod0, UniffiCallbackInterfaceSinkProviderMethod1 uniffiCallbackInterfaceSinkProviderMethod1, UniffiCallbackInterfaceSinkProviderMethod2 uniffiCallbackInterfaceSinkProviderMethod2, UniffiCallbackInterfaceSinkProviderMethod3 uniffiCallbackInterfaceSinkProviderMethod3, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Uses the same six-bit mapping as the outer class. For example, mask 16 nulls only
            // finalize before the six-argument constructor stores the rest.
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceSinkProviderMethod0, (i & 8) != 0 ? null : uniffiCallbackInterfaceSinkProviderMethod1, (i & 16) != 0 ? null : uniffiCallbackInterfaceSinkProviderMethod2, (i & 32) != 0 ? null : uniffiCallbackInterfaceSinkProviderMethod3);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSinkProviderMethod0 openOutput, UniffiCallbackInterfaceSinkProviderMethod1 reopen, UniffiCallbackInterfaceSinkProviderMethod2 finalize, UniffiCallbackInterfaceSinkProviderMethod3 discard) {
            super(uniffiFree, uniffiClone, openOutput, reopen, finalize, discard);
        }

        public UniffiByValue() {
            // Mask 63 clears all six arguments, so this by-value table also starts entirely null.
            this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceSinkProviderMethod0) null, (UniffiCallbackInterfaceSinkProviderMethod1) null, (UniffiCallbackInterfaceSinkProviderMethod2) null, (UniffiCallbackInterfaceSinkProviderMethod3) null, 63, (DefaultConstructorMarker) null);
        }
    }
}
