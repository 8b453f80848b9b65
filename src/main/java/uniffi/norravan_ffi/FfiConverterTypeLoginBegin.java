/*
 * Serializes LoginBegin into a RustBuffer as its authorize URL string followed by an unsigned
 * 64-bit handle, and reads it back in the same order.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLoginBegin implements FfiConverterRustBuffer<LoginBegin> {
    @Override
    public LoginBegin read(ByteBuffer buf) {
        // The fields are read in the order write puts them, and the third constructor argument is
        // always null.
        return new LoginBegin(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(LoginBegin value) {
        // The size is the encoded string size plus the unsigned-long size of the handle, matching
        // exactly what write emits.
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAuthorizeUrl()) +
            FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getHandle_s_VKNKU())
        );
    }

    @Override
    public void write(LoginBegin value, ByteBuffer buf) {
            FfiConverterString.INSTANCE.write(value.getAuthorizeUrl(), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.getHandle_s_VKNKU(), buf);
    }

    public static final FfiConverterTypeLoginBegin INSTANCE = new FfiConverterTypeLoginBegin();

    public static final int $stable = 0;

    private FfiConverterTypeLoginBegin() {
    }
}
