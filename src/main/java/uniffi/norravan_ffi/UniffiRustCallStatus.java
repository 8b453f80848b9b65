/*
 * Mirrors a native call-status record as a JNA structure: a one-byte code, sorted by the three
 * predicates, plus an error buffer. The ByValue subclass lets the record be passed by value.
 */
package uniffi.norravan_ffi;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JNA lays out the fields in this order, so code must stay first and error_buf second to match the
 * native record.
 */
@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    public byte code;
    public RustBuffer.ByValue error_buf = new RustBuffer.ByValue();

    // A code other than 0, 1 or 2 (for example 3) makes all three predicates return false.
    public final boolean isSuccess() {
        return this.code == 0;
    }

    public final boolean isError() {
        return this.code == 1;
    }

    public final boolean isPanic() {
        return this.code == 2;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static UniffiRustCallStatus.ByValue create(byte code, RustBuffer.ByValue errorBuf) {
            UniffiRustCallStatus.ByValue rustCallStatus = new UniffiRustCallStatus.ByValue();
            rustCallStatus.code = code;
            rustCallStatus.error_buf = errorBuf;
            return rustCallStatus;
        }
    }

    public static final class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
        public static final int $stable = 8;
    }
}
