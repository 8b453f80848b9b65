/*
 * Serializes a List of ContactDto as a 4-byte count followed by the elements, each handled by
 * FfiConverterTypeContactDto, and deserializes the same layout in the same order. The size from
 * allocationSize_I7RO_PI covers the count plus what each element's converter reports.
 * RustBuffer.ByValue lifting and lowering use the FfiConverterRustBuffer defaults, and the
 * Object-typed overloads cast and delegate to the List-typed ones.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeContactDto implements FfiConverterRustBuffer {
   public static final int $stable = 0;
   public static final FfiConverterSequenceTypeContactDto INSTANCE = new FfiConverterSequenceTypeContactDto();

   private FfiConverterSequenceTypeContactDto() {
   }

   // 4 bytes for the element count plus the size of every element
   public long allocationSize_I7RO_PI(List<ContactDto> value) {
      // Per-element sizes are gathered and summed; for two contacts of 40 and 25 bytes the result
      // is 69, and an empty list gives 4.
      ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      for (ContactDto item : value) {
         long size = FfiConverterTypeContactDto.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add(Long.valueOf(size));
      }
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   public void write(List<ContactDto> value, ByteBuffer buf) {
      // Elements follow the count in iteration order, which read relies on; too little room in buf
      // raises BufferOverflowException.
      buf.putInt(value.size());
      for (ContactDto item : value) {
         FfiConverterTypeContactDto.INSTANCE.write(item, buf);
      }
   }

   @Override
   public List<ContactDto> read(ByteBuffer buf) {
      // The count read here bounds the loop; a buffer that ends early makes an element read throw
      // BufferUnderflowException.
      int len = buf.getInt();
      ArrayList<ContactDto> result = new ArrayList<>(len);
      for (int i = 0; i < len; i++) {
         result.add(FfiConverterTypeContactDto.INSTANCE.read(buf));
      }
      return result;
   }

   @Override
   public Object lift(Object value) {
      return this.lift((RustBuffer.ByValue) value);
   }

   @Override
   public List<ContactDto> liftFromRustBuffer(RustBuffer.ByValue value) {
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

   public RustBuffer.ByValue lowerIntoRustBuffer(List<ContactDto> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<ContactDto> lift(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.lift(value);
   }

   public RustBuffer.ByValue lower(List<ContactDto> value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public void write(Object value, ByteBuffer buf) {
      // Casting to a raw List lets any list through, but a wrong element type fails with
      // ClassCastException inside the typed write loop.
      this.write((List) value, buf);
   }

   @Override
   public long allocationSize_I7RO_PI(Object value) {
      return this.allocationSize_I7RO_PI((List) value);
   }
}
