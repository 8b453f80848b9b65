package uniffi.norravan_ffi;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * Bytes owned by Kotlin and lent to Rust for the length of one call (rustbuffer_from_bytes).
 */
@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    public int len;
    public Pointer data;

    public static final class ByValue extends ForeignBytes implements Structure.ByValue {
    }
}
