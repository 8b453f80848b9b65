/*
 * Converts HostFileDto to and from its buffer form. The id goes through the ULong converter, then
 * name, relPath, size and pending go through the string, long and boolean converters. write and
 * read use that same order, and allocationSize_I7RO_PI adds the five sizes.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHostFileDto implements FfiConverterRustBuffer<HostFileDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeHostFileDto INSTANCE = new FfiConverterTypeHostFileDto();

    private FfiConverterTypeHostFileDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(HostFileDto hostFileDto) {
        hostFileDto.getClass();
        // The id is sized with the ULong converter's allocationSize_PUiSbYQ, so it must also be
        // written with write_4PLdz1A and read with read_I7RO_PI to keep the three methods
        // consistent.
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(hostFileDto.getId_s_VKNKU()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(hostFileDto.getName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(hostFileDto.getRelPath()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(hostFileDto.getSize()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(hostFileDto.getPending());
    }

    @Override
    public HostFileDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public HostFileDto read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // The five reads run left to right in wire order; the trailing null is a sixth constructor
        // argument that is not taken from the buffer.
        return new HostFileDto(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public void write(HostFileDto hostFileDto, ByteBuffer byteBuffer) {
        hostFileDto.getClass();
        byteBuffer.getClass();
        // The id must come first here because read takes it first; the rest follows as name,
        // relPath, size, pending.
        FfiConverterULong.INSTANCE.write_4PLdz1A(hostFileDto.getId_s_VKNKU(), byteBuffer);
        FfiConverterString.INSTANCE.write(hostFileDto.getName(), byteBuffer);
        FfiConverterString.INSTANCE.write(hostFileDto.getRelPath(), byteBuffer);
        FfiConverterLong.INSTANCE.write(hostFileDto.getSize(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(hostFileDto.getPending(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(HostFileDto hostFileDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(hostFileDto);
    }

    @Override
    public HostFileDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(HostFileDto hostFileDto) {
        return FfiConverterRustBuffer.super.lower(hostFileDto);
    }
}
