/*
 * Holds five function slots (uniffiFree, uniffiClone, get, put and delete) in a JNA structure
 * whose native order the annotation fixes. UniffiByValue is the by-value variant. The masked
 * constructor uses five bits, one per argument, to null any subset before delegating to the plain
 * constructor. uniffiSetValue$app overwrites all five slots from another table, and the
 * no-argument constructors leave every slot null.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA lays out these five slots in exactly this order; the Java fields below are declared delete,
 * get, clone, free, put, so only this list decides the layout.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "get", "put", "delete"})
public class UniffiVTableCallbackInterfaceSeedStore extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceSeedStoreMethod2 delete;
    public UniffiCallbackInterfaceSeedStoreMethod0 get;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceSeedStoreMethod1 put;

    // Each bit set in the mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceSeedStore(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSeedStoreMethod0 uniffiCallbackInterfaceSeedStoreMethod0, UniffiCallbackInterfaceSeedStoreMethod1 uniffiCallbackInterfaceSeedStoreMethod1, UniffiCallbackInterfaceSeedStoreMethod2 uniffiCallbackInterfaceSeedStoreMethod2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits map in argument order: 1 free, 2 clone, 4 get, 8 put, 16 delete. Example: mask 24
        // (8 plus 16) nulls put and delete and keeps free, clone and get.
        this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceSeedStoreMethod0, (i & 8) != 0 ? null : uniffiCallbackInterfaceSeedStoreMethod1, (i & 16) != 0 ? null : uniffiCallbackInterfaceSeedStoreMethod2);
    }

    // Copies all five references from other, leaving the two tables sharing the same callback
    // objects.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSeedStore other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.get = other.get;
        this.put = other.put;
        this.delete = other.delete;
    }

    public UniffiVTableCallbackInterfaceSeedStore(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSeedStoreMethod0 get, UniffiCallbackInterfaceSeedStoreMethod1 put, UniffiCallbackInterfaceSeedStoreMethod2 delete) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.get = get;
        this.put = put;
        this.delete = delete;
    }

    public UniffiVTableCallbackInterfaceSeedStore() {
        // 31 is 1+2+4+8+16, so every one of the five slots starts null.
        this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceSeedStoreMethod0) null, (UniffiCallbackInterfaceSeedStoreMethod1) null, (UniffiCallbackInterfaceSeedStoreMethod2) null, 31, (DefaultConstructorMarker) null);
    }

    // Implementing Structure.ByValue lets JNA copy this five-slot table into a native call by
    // value.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSeedStore implements Structure.ByValue {
        public static final int $stable = 8;

        // Each bit set in the mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceSeedStoreMethod0 uniffiCallbackInterfaceSeedStoreMethod0, UniffiCallbackInterfaceSeedStoreMethod1 uniffiCallbackInterfaceSeedStoreMethod1, UniffiCallbackInterfaceSeedStoreMethod2 uniffiCallbackInterfaceSeedStoreMethod2, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Same bit mapping as the outer class. For example, mask 1 nulls only free and then
            // calls the five-argument constructor here.
            this((i & 1) != 0 ? null : uniffiCallbackInterfaceFree, (i & 2) != 0 ? null : uniffiCallbackInterfaceClone, (i & 4) != 0 ? null : uniffiCallbackInterfaceSeedStoreMethod0, (i & 8) != 0 ? null : uniffiCallbackInterfaceSeedStoreMethod1, (i & 16) != 0 ? null : uniffiCallbackInterfaceSeedStoreMethod2);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceSeedStoreMethod0 get, UniffiCallbackInterfaceSeedStoreMethod1 put, UniffiCallbackInterfaceSeedStoreMethod2 delete) {
            super(uniffiFree, uniffiClone, get, put, delete);
        }

        public UniffiByValue() {
            // Mask 31 again clears all five arguments, giving an all-null table.
            this((UniffiCallbackInterfaceFree) null, (UniffiCallbackInterfaceClone) null, (UniffiCallbackInterfaceSeedStoreMethod0) null, (UniffiCallbackInterfaceSeedStoreMethod1) null, (UniffiCallbackInterfaceSeedStoreMethod2) null, 31, (DefaultConstructorMarker) null);
        }
    }
}
