/*
 * Converts a List of CloudEntryDto to and from a byte layout of a 4-byte element count followed by
 * each element, which FfiConverterTypeCloudEntryDto writes and reads in list order.
 * allocationSize_I7RO_PI gives that layout's length so a buffer can be sized before write fills
 * it. The RustBuffer.ByValue methods defer to FfiConverterRustBuffer defaults, and the Object
 * overloads cast and forward.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeCloudEntryDto implements FfiConverterRustBuffer {
   public static final int $stable = 0;
   /**
    * The only instance, as the constructor is private; it holds no state and can be shared.
    */
   public static final FfiConverterSequenceTypeCloudEntryDto INSTANCE = new FfiConverterSequenceTypeCloudEntryDto();

   private FfiConverterSequenceTypeCloudEntryDto() {
   }

   // 4 bytes for the element count plus the size of every element
   public long allocationSize_I7RO_PI(List<CloudEntryDto> value) {
      // For three entries sized 12, 30 and 8 the sum is 50 and the result 54; an empty list gives
      // 4.
      ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      for (CloudEntryDto item : value) {
         long size = FfiConverterTypeCloudEntryDto.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add(Long.valueOf(size));
      }
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   public void write(List<CloudEntryDto> value, ByteBuffer buf) {
      // The count comes first so read knows how many elements follow; buf must have the computed
      // size remaining, or ByteBuffer throws BufferOverflowException.
      buf.putInt(value.size());
      for (CloudEntryDto item : value) {
         FfiConverterTypeCloudEntryDto.INSTANCE.write(item, buf);
      }
   }

   @Override
   public List<CloudEntryDto> read(ByteBuffer buf) {
      // A count of 0 yields an empty list, while a negative count makes the ArrayList constructor
      // throw IllegalArgumentException.
      int len = buf.getInt();
      ArrayList<CloudEntryDto> result = new ArrayList<>(len);
      for (int i = 0; i < len; i++) {
         result.add(FfiConverterTypeCloudEntryDto.INSTANCE.read(buf));
      }
      return result;
   }

   @Override
   public Object lift(Object value) {
      return this.lift((RustBuffer.ByValue) value);
   }

   @Override
   public List<CloudEntryDto> liftFromRustBuffer(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return this.lowerIntoRustBuffer((List) value);
   }

   @Override
   public RustBuffer.ByValue lower(Object value) {
      return this.lower((List) value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<CloudEntryDto> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<CloudEntryDto> lift(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.lift(value);
   }

   public RustBuffer.ByValue lower(List<CloudEntryDto> value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public void write(Object value, ByteBuffer buf) {
      this.write((List) value, buf);
   }

   @Override
   public long allocationSize_I7RO_PI(Object value) {
      return this.allocationSize_I7RO_PI((List) value);
   }
}
