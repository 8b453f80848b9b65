/*
 * Encodes a List of FileEntryDto as a 4-byte element count and then each element via
 * FfiConverterTypeFileEntryDto, and decodes that layout back into an ArrayList.
 * allocationSize_I7RO_PI reports how many bytes write needs, so the target buffer can be sized
 * first. Conversion to and from RustBuffer.ByValue goes through the FfiConverterRustBuffer
 * defaults, and the Object overloads cast and forward.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeFileEntryDto implements FfiConverterRustBuffer {
   public static final int $stable = 0;
   public static final FfiConverterSequenceTypeFileEntryDto INSTANCE = new FfiConverterSequenceTypeFileEntryDto();

   private FfiConverterSequenceTypeFileEntryDto() {
   }

   // 4 bytes for the element count plus the size of every element
   public long allocationSize_I7RO_PI(List<FileEntryDto> value) {
      // collectionSizeOrDefault only presizes the list of sizes; one entry of 17 bytes gives 21.
      ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      for (FileEntryDto item : value) {
         long size = FfiConverterTypeFileEntryDto.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add(Long.valueOf(size));
      }
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   public void write(List<FileEntryDto> value, ByteBuffer buf) {
      // Writing the count before any element lets read preallocate and stop after exactly that
      // many elements.
      buf.putInt(value.size());
      for (FileEntryDto item : value) {
         FfiConverterTypeFileEntryDto.INSTANCE.write(item, buf);
      }
   }

   @Override
   public List<FileEntryDto> read(ByteBuffer buf) {
      int len = buf.getInt();
      // The ArrayList is presized to the count; 0 gives an empty list, and a negative value throws
      // IllegalArgumentException here.
      ArrayList<FileEntryDto> result = new ArrayList<>(len);
      for (int i = 0; i < len; i++) {
         result.add(FfiConverterTypeFileEntryDto.INSTANCE.read(buf));
      }
      return result;
   }

   @Override
   public Object lift(Object value) {
      // Casts to RustBuffer.ByValue and forwards to the typed lift; any other argument type throws
      // ClassCastException.
      return this.lift((RustBuffer.ByValue) value);
   }

   @Override
   public List<FileEntryDto> liftFromRustBuffer(RustBuffer.ByValue value) {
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

   public RustBuffer.ByValue lowerIntoRustBuffer(List<FileEntryDto> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<FileEntryDto> lift(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.lift(value);
   }

   public RustBuffer.ByValue lower(List<FileEntryDto> value) {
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
