/*
 * Encodes a CloudEntryDto as name, size, directory flag and optional modified time, in that order;
 * write, read and allocationSize each follow the same sequence. The size goes through the unsigned
 * long converter, so its getter and the read and write calls use that converter's suffixed
 * methods. The modified time goes through the optional-long converter, so an absent value is still
 * encoded. The RustBuffer-level methods only forward to the interface defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeCloudEntryDto implements FfiConverterRustBuffer<CloudEntryDto> {
    public static final int $stable = 0;
    @NotNull
    public static final FfiConverterTypeCloudEntryDto INSTANCE = new FfiConverterTypeCloudEntryDto();

    private FfiConverterTypeCloudEntryDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull CloudEntryDto value) {
        // The total is the sum of the four field sizes; the string and the optional value make it
        // vary with the entry.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSize_s_VKNKU())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.isDir())
                + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getModified());
    }

    @Override
    @NotNull
    public CloudEntryDto liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public CloudEntryDto read(@NotNull ByteBuffer buf) {
        // Name and size are read into locals first, so the buffer is consumed in wire order before
        // the remaining fields are read inline as constructor arguments.
        String string = FfiConverterString.INSTANCE.read(buf);
        long longValue = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        return new CloudEntryDto(
                string,
                longValue,
                FfiConverterBoolean.INSTANCE.read(buf).booleanValue(),
                FfiConverterOptionalLong.INSTANCE.read(buf),
                null
        );
    }

    @Override
    public void write(@NotNull CloudEntryDto value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSize_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isDir(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getModified(), buf);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull CloudEntryDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    @NotNull
    public CloudEntryDto lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull CloudEntryDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
