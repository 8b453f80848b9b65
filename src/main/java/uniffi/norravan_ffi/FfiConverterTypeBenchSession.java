/*
 * Passes a BenchSession across the native boundary as a single long handle. lift wraps a handle in
 * a new BenchSession and lower takes a handle from an existing one. read and write move that
 * handle through a buffer with getLong and putLong. The Object-typed overrides satisfy the raw
 * FfiConverter interface by casting and forwarding to the typed methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBenchSession implements FfiConverter {
   public static final FfiConverterTypeBenchSession INSTANCE = new FfiConverterTypeBenchSession();
   public static final int $stable = 0;

   public BenchSession lift(long value) {
      return new BenchSession(UniffiWithHandle.INSTANCE, value);
   }

   public Long lower(BenchSession value) {
      // Returns the value from uniffiCloneHandle rather than a stored field, so every lowering,
      // including each write, goes through that call.
      return value.uniffiCloneHandle();
   }

   @Override
   public BenchSession read(ByteBuffer buf) {
      return this.lift(buf.getLong());
   }

   // The session is passed across the FFI as its 8-byte handle.
   public long allocationSize_I7RO_PI(BenchSession value) {
      return 8L;
   }

   public void write(BenchSession value, ByteBuffer buf) {
      buf.putLong(this.lower(value));
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(BenchSession value) {
      return FfiConverter.super.lowerIntoRustBuffer(value);
   }

   @Override
   public BenchSession liftFromRustBuffer(RustBuffer.ByValue value) {
      return (BenchSession) FfiConverter.super.liftFromRustBuffer(value);
   }

   @Override
   public long allocationSize_I7RO_PI(Object value) {
      return this.allocationSize_I7RO_PI((BenchSession)value);
   }

   @Override
   public Object lift(Object value) {
      // Accepts any boxed Number and takes its long value; an argument that is not a Number fails
      // with ClassCastException.
      return this.lift(((Number)value).longValue());
   }

   @Override
   public Object lower(Object value) {
      return this.lower((BenchSession)value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return this.lowerIntoRustBuffer((BenchSession)value);
   }

   @Override
   public void write(Object value, ByteBuffer buf) {
      this.write((BenchSession)value, buf);
   }

   private FfiConverterTypeBenchSession() {
   }
}
