/*
 * Converts a BenchReportDto to and from the native byte form as a fixed sequence of eight fields:
 * two unsigned longs, a string, a nested DiskBenchDto, then four doubles. read, allocationSize and
 * write each walk that same order. The nested disk field is handled by its own converter's shared
 * instance, so its layout sits inline inside this one. The overrides for lifting and lowering only
 * call through to the interface defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBenchReportDto implements FfiConverterRustBuffer<BenchReportDto> {
   public static final FfiConverterTypeBenchReportDto INSTANCE;
   public static final int $stable = 0;

   /**
    * Java evaluates constructor arguments left to right, so the buffer is consumed in the listed
    * order and each value lands in the matching constructor slot.
    */
   public BenchReportDto read(ByteBuffer buf) {
      return new BenchReportDto(
         FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterTypeDiskBenchDto.INSTANCE.read(buf),
         FfiConverterDouble.INSTANCE.read(buf),
         FfiConverterDouble.INSTANCE.read(buf),
         FfiConverterDouble.INSTANCE.read(buf),
         FfiConverterDouble.INSTANCE.read(buf),
         null
      );
   }

   public long allocationSize_I7RO_PI(BenchReportDto value) {
      long sizeForField0 = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getWhenMs_s_VKNKU());
      long sizeForField1 = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getMib_s_VKNKU());
      long sizeForField2 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDir());
      long sizeForField3 = FfiConverterTypeDiskBenchDto.INSTANCE.allocationSize_I7RO_PI(value.getDisk());
      long sizeForField4 = FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getHashBps());
      long sizeForField5 = FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getCryptoBps());
      long sizeForField6 = FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getSendCeilingBps());
      long sizeForField7 = FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getRecvCeilingBps());
      // The total is only the sum of the parts: the struct has no tag or length prefix of its own,
      // so it adds no bytes beyond its eight fields.
      long totalSize = sizeForField0 + sizeForField1 + sizeForField2 + sizeForField3 + sizeForField4 + sizeForField5 + sizeForField6 + sizeForField7;
      return totalSize;
   }

   public void write(BenchReportDto value, ByteBuffer buf) {
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getWhenMs_s_VKNKU(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getMib_s_VKNKU(), buf);
      FfiConverterString.INSTANCE.write(value.getDir(), buf);
      // The disk sub-struct is written inline between the string and the doubles, at the same
      // point where read calls the same converter.
      FfiConverterTypeDiskBenchDto.INSTANCE.write(value.getDisk(), buf);
      FfiConverterDouble.INSTANCE.write(value.getHashBps(), buf);
      FfiConverterDouble.INSTANCE.write(value.getCryptoBps(), buf);
      FfiConverterDouble.INSTANCE.write(value.getSendCeilingBps(), buf);
      FfiConverterDouble.INSTANCE.write(value.getRecvCeilingBps(), buf);
   }

   @Override
   public BenchReportDto liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(BenchReportDto value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public BenchReportDto lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(BenchReportDto value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   private FfiConverterTypeBenchReportDto() {
   }

   static {
      FfiConverterTypeBenchReportDto instance = new FfiConverterTypeBenchReportDto();
      INSTANCE = instance;
   }
}
