/*
 * Encodes a ContactStateDto as a single 4-byte int holding its position among the enum constants.
 * This makes the order of the constants in ContactStateDto part of the wire contract. lift and
 * lower go through the RustBuffer defaults, which build on read and write.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeContactStateDto implements FfiConverterRustBuffer<ContactStateDto> {
    public static final int $stable = 0;
    @NotNull
    public static final FfiConverterTypeContactStateDto INSTANCE = new FfiConverterTypeContactStateDto();

    private FfiConverterTypeContactStateDto() {
    }

    @Override
    @NotNull
    public ContactStateDto liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    // Enum variants are encoded as 1-based ordinals.
    @Override
    @NotNull
    public ContactStateDto read(@NotNull ByteBuffer buf) {
        try {
            // A received 1 maps to index 0, the first constant. A received 0 gives index -1, and a
            // value past the last constant gives an index that is too high. Either case raises an
            // out-of-bounds exception, which the catch turns into a RuntimeException.
            return ContactStateDto.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(@NotNull ContactStateDto value, @NotNull ByteBuffer buf) {
        // The first constant, ordinal 0, is written as 1, matching the minus one in read.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull ContactStateDto value) {
        return 4L;
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull ContactStateDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    @NotNull
    public ContactStateDto lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull ContactStateDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
