/*
 * Converts DiskBenchDto, a record of nine double values, to and from its buffer form. write emits
 * the fields in a fixed order from writeBps through randWriteIops, and read pulls nine doubles
 * back in the same order and hands them positionally to the constructor. allocationSize_I7RO_PI
 * totals the nine per-field sizes.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDiskBenchDto implements FfiConverterRustBuffer<DiskBenchDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDiskBenchDto INSTANCE = new FfiConverterTypeDiskBenchDto();

    private FfiConverterTypeDiskBenchDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(DiskBenchDto diskBenchDto) {
        diskBenchDto.getClass();
        // Every field goes through FfiConverterDouble, so adding a field to the record means
        // adding a term here as well as in read and write.
        return FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(diskBenchDto.getWriteBps()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(diskBenchDto.getReadBps()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(diskBenchDto.getWriteHeadBps()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(diskBenchDto.getWriteTailBps()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(diskBenchDto.getWriteDroop()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(diskBenchDto.getRandReadBps()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(diskBenchDto.getRandReadIops()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(diskBenchDto.getRandWriteBps()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(diskBenchDto.getRandWriteIops());
    }

    /**
     * This method and the other RustBuffer-level overrides only forward to the
     * FfiConverterRustBuffer defaults and add no behavior of their own.
     */
    @Override
    public DiskBenchDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public DiskBenchDto read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Because every value is a double, nothing in the bytes marks which field is which and the
        // position alone decides it. The constructor's parameter order must therefore match the
        // write order below, or values land in the wrong fields without any error.
        return new DiskBenchDto(FfiConverterDouble.INSTANCE.read(byteBuffer), FfiConverterDouble.INSTANCE.read(byteBuffer), FfiConverterDouble.INSTANCE.read(byteBuffer), FfiConverterDouble.INSTANCE.read(byteBuffer), FfiConverterDouble.INSTANCE.read(byteBuffer), FfiConverterDouble.INSTANCE.read(byteBuffer), FfiConverterDouble.INSTANCE.read(byteBuffer), FfiConverterDouble.INSTANCE.read(byteBuffer), FfiConverterDouble.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(DiskBenchDto diskBenchDto, ByteBuffer byteBuffer) {
        diskBenchDto.getClass();
        byteBuffer.getClass();
        // The order of these nine writes defines the layout: writeBps, readBps, writeHeadBps,
        // writeTailBps, writeDroop, randReadBps, randReadIops, randWriteBps, randWriteIops.
        FfiConverterDouble.INSTANCE.write(diskBenchDto.getWriteBps(), byteBuffer);
        FfiConverterDouble.INSTANCE.write(diskBenchDto.getReadBps(), byteBuffer);
        FfiConverterDouble.INSTANCE.write(diskBenchDto.getWriteHeadBps(), byteBuffer);
        FfiConverterDouble.INSTANCE.write(diskBenchDto.getWriteTailBps(), byteBuffer);
        FfiConverterDouble.INSTANCE.write(diskBenchDto.getWriteDroop(), byteBuffer);
        FfiConverterDouble.INSTANCE.write(diskBenchDto.getRandReadBps(), byteBuffer);
        FfiConverterDouble.INSTANCE.write(diskBenchDto.getRandReadIops(), byteBuffer);
        FfiConverterDouble.INSTANCE.write(diskBenchDto.getRandWriteBps(), byteBuffer);
        FfiConverterDouble.INSTANCE.write(diskBenchDto.getRandWriteIops(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DiskBenchDto diskBenchDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(diskBenchDto);
    }

    @Override
    public DiskBenchDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(DiskBenchDto diskBenchDto) {
        return FfiConverterRustBuffer.super.lower(diskBenchDto);
    }
}
