/*
 * Encodes a nullable String as a tag byte, 0 for null and 1 for present, followed by the encoding
 * from FfiConverterString, which therefore fixes the length of the present case. Read, write and
 * allocationSize_I7RO_PI must agree on this layout, because the FfiConverterRustBuffer defaults
 * size and fill the buffer from them.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

    private FfiConverterOptionalString() {
    }

    @Override
    public long allocationSize_I7RO_PI(String str) {
        if (str == null) {
            return 1;
        }
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Adds one byte for the tag on top of whatever FfiConverterString reports for the text.
        return ffiConverterString.allocationSize_I7RO_PI(str) + 1;
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public String read(ByteBuffer buffer) {
        buffer.getClass();
        // FfiConverterString.read is reached only after a nonzero tag has been consumed.
        return buffer.get() == (byte) 0 ? null : FfiConverterString.INSTANCE.read(buffer);
    }

    @Override
    public void write(String str, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (str == null) {
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterString.INSTANCE.write(str, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String str) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(str);
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(String str) {
        return FfiConverterRustBuffer.super.lower(str);
    }
}
