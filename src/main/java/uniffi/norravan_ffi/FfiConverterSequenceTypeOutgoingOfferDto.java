/*
 * Converts a List of OutgoingOfferDto to and from a byte layout made of a 4-byte count and then
 * the elements, each written or read by FfiConverterTypeOutgoingOfferDto in list order.
 * allocationSize_I7RO_PI sums that layout so enough space exists before write. The
 * RustBuffer.ByValue conversions fall to FfiConverterRustBuffer's defaults, and the Object
 * overloads cast and pass to the typed methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeOutgoingOfferDto implements FfiConverterRustBuffer {
   public static final int $stable = 0;
   /**
    * Only instance, created once; the private constructor allows no others.
    */
   public static final FfiConverterSequenceTypeOutgoingOfferDto INSTANCE = new FfiConverterSequenceTypeOutgoingOfferDto();

   private FfiConverterSequenceTypeOutgoingOfferDto() {
   }

   // 4 bytes for the element count plus the size of every element
   public long allocationSize_I7RO_PI(List<OutgoingOfferDto> value) {
      // Offers sized 20, 20 and 44 bytes total 84; with the count the result is 88.
      ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      for (OutgoingOfferDto item : value) {
         long size = FfiConverterTypeOutgoingOfferDto.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add(Long.valueOf(size));
      }
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   public void write(List<OutgoingOfferDto> value, ByteBuffer buf) {
      // The count must precede the elements, since read takes it first to know how many to decode.
      buf.putInt(value.size());
      for (OutgoingOfferDto item : value) {
         FfiConverterTypeOutgoingOfferDto.INSTANCE.write(item, buf);
      }
   }

   @Override
   public List<OutgoingOfferDto> read(ByteBuffer buf) {
      // Bytes after the last counted element are left unread here; too few bytes raise
      // BufferUnderflowException.
      int len = buf.getInt();
      ArrayList<OutgoingOfferDto> result = new ArrayList<>(len);
      for (int i = 0; i < len; i++) {
         result.add(FfiConverterTypeOutgoingOfferDto.INSTANCE.read(buf));
      }
      return result;
   }

   @Override
   public Object lift(Object value) {
      return this.lift((RustBuffer.ByValue) value);
   }

   @Override
   public List<OutgoingOfferDto> liftFromRustBuffer(RustBuffer.ByValue value) {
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

   public RustBuffer.ByValue lowerIntoRustBuffer(List<OutgoingOfferDto> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<OutgoingOfferDto> lift(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.lift(value);
   }

   public RustBuffer.ByValue lower(List<OutgoingOfferDto> value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public void write(Object value, ByteBuffer buf) {
      this.write((List) value, buf);
   }

   /**
    * Casts to List and forwards; a non-List argument throws ClassCastException.
    */
   @Override
   public long allocationSize_I7RO_PI(Object value) {
      return this.allocationSize_I7RO_PI((List) value);
   }
}
