/*
 * Reads and writes a List of KnownServerDto as a 4-byte count plus each element, the elements
 * being handled in list order by FfiConverterTypeKnownServerDto. allocationSize_I7RO_PI returns
 * the size of that encoding so a large enough buffer can be obtained before write.
 * RustBuffer.ByValue conversions use FfiConverterRustBuffer's defaults, and the Object overloads
 * cast to the typed signatures.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeKnownServerDto implements FfiConverterRustBuffer {
   public static final int $stable = 0;
   /**
    * Eagerly created sole instance; the private constructor keeps it the only one.
    */
   public static final FfiConverterSequenceTypeKnownServerDto INSTANCE = new FfiConverterSequenceTypeKnownServerDto();

   private FfiConverterSequenceTypeKnownServerDto() {
   }

   // 4 bytes for the element count plus the size of every element
   public long allocationSize_I7RO_PI(List<KnownServerDto> value) {
      // Sums each element's size and adds the count's 4 bytes; two servers of 50 bytes each give
      // 104.
      ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      for (KnownServerDto item : value) {
         long size = FfiConverterTypeKnownServerDto.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add(Long.valueOf(size));
      }
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   public void write(List<KnownServerDto> value, ByteBuffer buf) {
      // buf needs at least the computed size remaining; otherwise ByteBuffer throws
      // BufferOverflowException mid-write.
      buf.putInt(value.size());
      for (KnownServerDto item : value) {
         FfiConverterTypeKnownServerDto.INSTANCE.write(item, buf);
      }
   }

   @Override
   public List<KnownServerDto> read(ByteBuffer buf) {
      // The count sets both the list's initial capacity and the number of element reads; too few
      // bytes left raises BufferUnderflowException.
      int len = buf.getInt();
      ArrayList<KnownServerDto> result = new ArrayList<>(len);
      for (int i = 0; i < len; i++) {
         result.add(FfiConverterTypeKnownServerDto.INSTANCE.read(buf));
      }
      return result;
   }

   @Override
   public Object lift(Object value) {
      return this.lift((RustBuffer.ByValue) value);
   }

   @Override
   public List<KnownServerDto> liftFromRustBuffer(RustBuffer.ByValue value) {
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

   public RustBuffer.ByValue lowerIntoRustBuffer(List<KnownServerDto> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<KnownServerDto> lift(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.lift(value);
   }

   public RustBuffer.ByValue lower(List<KnownServerDto> value) {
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
