/*
 * Packs a List of OfferFileDto into a 4-byte count followed by each element as
 * FfiConverterTypeOfferFileDto encodes it, and unpacks the same layout in the same order.
 * allocationSize_I7RO_PI computes how many bytes that takes so the buffer can be sized first.
 * Lifting and lowering RustBuffer.ByValue values go through FfiConverterRustBuffer defaults, with
 * the Object overloads casting and forwarding.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeOfferFileDto implements FfiConverterRustBuffer {
   public static final int $stable = 0;
   public static final FfiConverterSequenceTypeOfferFileDto INSTANCE = new FfiConverterSequenceTypeOfferFileDto();

   private FfiConverterSequenceTypeOfferFileDto() {
   }

   // 4 bytes for the element count plus the size of every element
   public long allocationSize_I7RO_PI(List<OfferFileDto> value) {
      // An empty list sizes to 4, just the count; one file of 33 bytes sizes to 37.
      ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      for (OfferFileDto item : value) {
         long size = FfiConverterTypeOfferFileDto.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add(Long.valueOf(size));
      }
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   public void write(List<OfferFileDto> value, ByteBuffer buf) {
      // Elements are written in iteration order right after the count, matching the order read
      // rebuilds them in.
      buf.putInt(value.size());
      for (OfferFileDto item : value) {
         FfiConverterTypeOfferFileDto.INSTANCE.write(item, buf);
      }
   }

   @Override
   public List<OfferFileDto> read(ByteBuffer buf) {
      // A negative count throws IllegalArgumentException from the ArrayList constructor; 0 returns
      // an empty list.
      int len = buf.getInt();
      ArrayList<OfferFileDto> result = new ArrayList<>(len);
      for (int i = 0; i < len; i++) {
         result.add(FfiConverterTypeOfferFileDto.INSTANCE.read(buf));
      }
      return result;
   }

   @Override
   public Object lift(Object value) {
      return this.lift((RustBuffer.ByValue) value);
   }

   @Override
   public List<OfferFileDto> liftFromRustBuffer(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      // Any List passes this raw cast; a wrong argument type throws ClassCastException.
      return this.lowerIntoRustBuffer((List) value);
   }

   @Override
   public RustBuffer.ByValue lower(Object value) {
      return this.lower((List) value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<OfferFileDto> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<OfferFileDto> lift(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.lift(value);
   }

   public RustBuffer.ByValue lower(List<OfferFileDto> value) {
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
