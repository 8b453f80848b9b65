/*
 * Converts an AndroidNetworkDto to and from the flat byte form used across the native boundary: a
 * string followed by an unsigned long. read rebuilds the object field by field, allocationSize
 * adds up the byte counts of the two fields, and write emits them in the same order, so all three
 * must list the fields identically. The lift and lower overrides only forward to the interface
 * defaults, and the one shared instance is built in the static block.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAndroidNetworkDto implements FfiConverterRustBuffer<AndroidNetworkDto> {
   public static final FfiConverterTypeAndroidNetworkDto INSTANCE;
   public static final int $stable = 0;

   /**
    * Reads the string before the unsigned long; swapping the two calls would misalign every byte
    * after the first field.
    */
   public AndroidNetworkDto read(ByteBuffer buf) {
      return new AndroidNetworkDto(
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
         null
      );
   }

   public long allocationSize_I7RO_PI(AndroidNetworkDto value) {
      long sizeForField0 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getIface());
      long sizeForField1 = FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getHandle_s_VKNKU());
      long totalSize = sizeForField0 + sizeForField1;
      return totalSize;
   }

   public void write(AndroidNetworkDto value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getIface(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getHandle_s_VKNKU(), buf);
   }

   @Override
   public AndroidNetworkDto liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(AndroidNetworkDto value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public AndroidNetworkDto lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(AndroidNetworkDto value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   private FfiConverterTypeAndroidNetworkDto() {
   }

   static {
      FfiConverterTypeAndroidNetworkDto instance = new FfiConverterTypeAndroidNetworkDto();
      INSTANCE = instance;
   }
}
