/*
 * Lays out, as a JNA structure, the five-slot callback table through which native code reaches a
 * token store: free and clone slots followed by get, put and delete. FieldOrder sets the native
 * memory order of those five fields, so reordering them changes which native slot each callback
 * lands in. The masked constructor nulls the selected arguments before the plain constructor
 * stores them, and UniffiByValue reuses the same layout for passing by value.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Structure.FieldOrder({"uniffiFree", "uniffiClone", "get", "put", "delete"})
public class UniffiVTableCallbackInterfaceTokenStore extends Structure {
    public static final int $stable = 8;

    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiCallbackInterfaceClone uniffiClone;

    public UniffiCallbackInterfaceTokenStoreMethod0 get;

    public UniffiCallbackInterfaceTokenStoreMethod1 put;

    public UniffiCallbackInterfaceTokenStoreMethod2 delete;

    public UniffiVTableCallbackInterfaceTokenStore() {
        // 31 is binary 11111, covering the masks 1, 2, 4, 8 and 0x10, so all five slots are null.
        this(null, null, null, null, null, 31, null);
    }

    // Copies all five slot references from other; the copy is shallow, so both structures then
    // share the same callback objects.
    public final void uniffiSetValue$app(final UniffiVTableCallbackInterfaceTokenStore other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        get = other.get;
        put = other.put;
        delete = other.delete;
    }
    
    public UniffiVTableCallbackInterfaceTokenStore(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceTokenStoreMethod0 get, UniffiCallbackInterfaceTokenStoreMethod1 put, UniffiCallbackInterfaceTokenStoreMethod2 delete) {
        super();
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.get = get;
        this.put = put;
        this.delete = delete;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceTokenStore(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceTokenStoreMethod0 get, UniffiCallbackInterfaceTokenStoreMethod1 put, UniffiCallbackInterfaceTokenStoreMethod2 delete, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 keeps uniffiFree, uniffiClone, get and delete as given and passes
        // null for put alone.
        this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : get,
                (mask & 8) != 0 ? null : put, (mask & 0x10) != 0 ? null : delete);
    }
    
    // By-value variant of the same table; its no-argument form also uses mask 31 and so starts
    // with every slot empty.
    static public final class UniffiByValue extends UniffiVTableCallbackInterfaceTokenStore implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue() {
            this(null, null, null, null, null, 31, null);
        }
        
        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceTokenStoreMethod0 get, UniffiCallbackInterfaceTokenStoreMethod1 put, UniffiCallbackInterfaceTokenStoreMethod2 delete) {
            super(uniffiFree, uniffiClone, get, put, delete);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceTokenStoreMethod0 get, UniffiCallbackInterfaceTokenStoreMethod1 put, UniffiCallbackInterfaceTokenStoreMethod2 delete, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : get,
                    (mask & 8) != 0 ? null : put, (mask & 0x10) != 0 ? null : delete);
        }
    }
}
