/*
 * Converts FileEntryDto to and from its buffer form using the shared field converters. write emits
 * name, relPath, size, pending and hashEtaMs in that order, and read consumes them in the same
 * order to build a new FileEntryDto. allocationSize_I7RO_PI sums the five field sizes.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFileEntryDto implements FfiConverterRustBuffer<FileEntryDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeFileEntryDto INSTANCE = new FfiConverterTypeFileEntryDto();

    private FfiConverterTypeFileEntryDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(FileEntryDto fileEntryDto) {
        // getClass() throws NullPointerException for a null entry, so a null never reaches the
        // field getters.
        fileEntryDto.getClass();
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(fileEntryDto.getName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(fileEntryDto.getRelPath()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(fileEntryDto.getSize()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(fileEntryDto.getPending()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(fileEntryDto.getHashEtaMs());
    }

    @Override
    public FileEntryDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public FileEntryDto read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Arguments are evaluated left to right, so the two strings arrive as name then relPath
        // and the two longs as size then hashEtaMs. Swapping either pair would not fail; it would
        // mix the values.
        return new FileEntryDto(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(FileEntryDto fileEntryDto, ByteBuffer byteBuffer) {
        fileEntryDto.getClass();
        byteBuffer.getClass();
        // Keep this sequence in step with read above; any change to one must be mirrored in the
        // other and in allocationSize_I7RO_PI.
        FfiConverterString.INSTANCE.write(fileEntryDto.getName(), byteBuffer);
        FfiConverterString.INSTANCE.write(fileEntryDto.getRelPath(), byteBuffer);
        FfiConverterLong.INSTANCE.write(fileEntryDto.getSize(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(fileEntryDto.getPending(), byteBuffer);
        FfiConverterLong.INSTANCE.write(fileEntryDto.getHashEtaMs(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FileEntryDto fileEntryDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(fileEntryDto);
    }

    @Override
    public FileEntryDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(FileEntryDto fileEntryDto) {
        return FfiConverterRustBuffer.super.lower(fileEntryDto);
    }
}
