/*
 * Maps each NorravanException subclass to a tagged byte record and back, so errors can cross the
 * native boundary. read takes the leading int tag and picks the subclass to build. write tests the
 * value's class with an instanceof chain and emits the matching tag before its fields, and
 * allocationSize follows the same chain to count those bytes. Most variants carry one message
 * string; Transient carries two strings, and TagTaken carries a string and a list of strings. One
 * shared instance, created in the static block, serves all callers.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

import uniffi.norravan_ffi.NorravanException.*;

/**
 * Converter for NorravanException. Each variant is a 4-byte int tag from 1 to 23, followed by its
 * fields. Read, write and allocationSize must use the same tag for each subclass, and so must the
 * native side; otherwise an error lifts as the wrong exception type.
 */
public final class FfiConverterTypeNorravanError implements FfiConverterRustBuffer<NorravanException> {
   /**
    * Set once in the static block; the private constructor keeps this the only instance.
    */
   public static final FfiConverterTypeNorravanError INSTANCE;
   public static final int $stable = 0;

   /**
    * Returns the exception rather than throwing it, so the caller decides whether to throw the
    * lifted error.
    */
   public NorravanException read(ByteBuffer buf) {
      // getInt consumes the 4-byte tag first, so the buffer is positioned at the first field when
      // a case reads it; for example, tag 19 reads one string and returns a Config.
      switch (buf.getInt()) {
         case 1:
            return new HashMismatch(FfiConverterString.INSTANCE.read(buf));
         case 2:
            return new BadManifest(FfiConverterString.INSTANCE.read(buf));
         case 3:
            return new VersionMismatch(FfiConverterString.INSTANCE.read(buf));
         case 4:
            return new BadCatalog(FfiConverterString.INSTANCE.read(buf));
         case 5:
            return new BadSelection(FfiConverterString.INSTANCE.read(buf));
         case 6:
            return new OutOfRange(FfiConverterString.INSTANCE.read(buf));
         case 7:
            return new InvalidName(FfiConverterString.INSTANCE.read(buf));
         case 8:
            return new InvalidFrame(FfiConverterString.INSTANCE.read(buf));
         case 9:
            return new Empty(FfiConverterString.INSTANCE.read(buf));
         case 10:
            return new NameCollisions(FfiConverterString.INSTANCE.read(buf));
         case 11:
            return new FingerprintChanged(FfiConverterString.INSTANCE.read(buf));
         case 12:
            return new Io(FfiConverterString.INSTANCE.read(buf));
         case 13:
            return new CodeInUse(FfiConverterString.INSTANCE.read(buf));
         case 14:
            return new PlanLimit(FfiConverterString.INSTANCE.read(buf));
         case 15:
            return new AuthRequired(FfiConverterString.INSTANCE.read(buf));
         case 16:
            return new SasRejected(FfiConverterString.INSTANCE.read(buf));
         case 17:
            return new Terminal(FfiConverterString.INSTANCE.read(buf));
         case 18:
            // Arguments run left to right, so the first string read goes to the first constructor
            // parameter. write puts getKind before getMsg, so the two stay aligned only while the
            // constructor takes the kind first.
            return new Transient(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
         case 19:
            return new Config(FfiConverterString.INSTANCE.read(buf));
         case 20:
            return new Callback(FfiConverterString.INSTANCE.read(buf));
         case 21:
            // The message string comes before the string list, the same order write uses with
            // getMsg and getSuggestions.
            return new TagTaken(FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf));
         case 22:
            return new TagNotFound(FfiConverterString.INSTANCE.read(buf));
         case 23:
            // Tag 23 is the highest value read accepts, so the default below catches everything
            // above it.
            return new TagUnsupported(FfiConverterString.INSTANCE.read(buf));
         default:
            // Any tag outside 1 to 23, such as 0 or 24, ends here after the 4 tag bytes have
            // already been consumed; no field is read.
            throw new RuntimeException("invalid error enum value, something is very wrong!!");
      }
   }

   // Each variant takes 4 bytes for its tag plus the size of its fields.
   public long allocationSize_I7RO_PI(NorravanException value) {
      // The instanceof tests run in the same order as in write, and each branch counts exactly the
      // fields that the matching branch of write emits.
      if (value instanceof HashMismatch) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((HashMismatch)value).getMsg());
         return totalSize;
      } else if (value instanceof BadManifest) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((BadManifest)value).getMsg());
         return totalSize;
      } else if (value instanceof VersionMismatch) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((VersionMismatch)value).getMsg());
         return totalSize;
      } else if (value instanceof BadCatalog) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((BadCatalog)value).getMsg());
         return totalSize;
      } else if (value instanceof BadSelection) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((BadSelection)value).getMsg());
         return totalSize;
      } else if (value instanceof OutOfRange) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((OutOfRange)value).getMsg());
         return totalSize;
      } else if (value instanceof InvalidName) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((InvalidName)value).getMsg());
         return totalSize;
      } else if (value instanceof InvalidFrame) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((InvalidFrame)value).getMsg());
         return totalSize;
      } else if (value instanceof Empty) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Empty)value).getMsg());
         return totalSize;
      } else if (value instanceof NameCollisions) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((NameCollisions)value).getMsg());
         return totalSize;
      } else if (value instanceof FingerprintChanged) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((FingerprintChanged)value).getMsg());
         return totalSize;
      } else if (value instanceof Io) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Io)value).getMsg());
         return totalSize;
      } else if (value instanceof CodeInUse) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((CodeInUse)value).getMsg());
         return totalSize;
      } else if (value instanceof PlanLimit) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((PlanLimit)value).getMsg());
         return totalSize;
      } else if (value instanceof AuthRequired) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((AuthRequired)value).getMsg());
         return totalSize;
      } else if (value instanceof SasRejected) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((SasRejected)value).getMsg());
         return totalSize;
      } else if (value instanceof Terminal) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Terminal)value).getMsg());
         return totalSize;
      } else if (value instanceof Transient) {
         // Kind is counted before message, the same order write emits them, though only the sum
         // matters here.
         long sizeForField0 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Transient)value).getKind());
         long sizeForField1 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Transient)value).getMsg());
         // Transient is one of the two variants with two fields, so both string sizes are added to
         // the tag: 4 + kind + message.
         long totalSize = 4L + sizeForField0 + sizeForField1;
         return totalSize;
      } else if (value instanceof Config) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Config)value).getMsg());
         return totalSize;
      } else if (value instanceof Callback) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((Callback)value).getMsg());
         return totalSize;
      } else if (value instanceof TagTaken) {
         long sizeForField0 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((TagTaken)value).getMsg());
         long sizeForField1 = FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(((TagTaken)value).getSuggestions());
         // The suggestions list is sized by a single call to the sequence converter, not by adding
         // up string sizes here.
         long totalSize = 4L + sizeForField0 + sizeForField1;
         return totalSize;
      } else if (value instanceof TagNotFound) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((TagNotFound)value).getMsg());
         return totalSize;
      } else if (value instanceof TagUnsupported) {
         long totalSize = 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((TagUnsupported)value).getMsg());
         return totalSize;
      } else {
         // A NorravanException subclass with no branch here ends up at this point. A new variant
         // needs a branch in read, write and allocationSize with the same tag.
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }

   /**
    * Each branch casts to its subclass only after the instanceof test for that subclass succeeds,
    * so the casts cannot fail.
    */
   public void write(NorravanException value, ByteBuffer buf) {
      // Every branch writes the int tag before the fields, because read chooses the subclass from
      // those first 4 bytes before reading anything else.
      if (value instanceof HashMismatch) {
         buf.putInt(1);
         FfiConverterString.INSTANCE.write(((HashMismatch)value).getMsg(), buf);
      } else if (value instanceof BadManifest) {
         buf.putInt(2);
         FfiConverterString.INSTANCE.write(((BadManifest)value).getMsg(), buf);
      } else if (value instanceof VersionMismatch) {
         buf.putInt(3);
         FfiConverterString.INSTANCE.write(((VersionMismatch)value).getMsg(), buf);
      } else if (value instanceof BadCatalog) {
         buf.putInt(4);
         FfiConverterString.INSTANCE.write(((BadCatalog)value).getMsg(), buf);
      } else if (value instanceof BadSelection) {
         buf.putInt(5);
         FfiConverterString.INSTANCE.write(((BadSelection)value).getMsg(), buf);
      } else if (value instanceof OutOfRange) {
         buf.putInt(6);
         FfiConverterString.INSTANCE.write(((OutOfRange)value).getMsg(), buf);
      } else if (value instanceof InvalidName) {
         buf.putInt(7);
         FfiConverterString.INSTANCE.write(((InvalidName)value).getMsg(), buf);
      } else if (value instanceof InvalidFrame) {
         buf.putInt(8);
         FfiConverterString.INSTANCE.write(((InvalidFrame)value).getMsg(), buf);
      } else if (value instanceof Empty) {
         buf.putInt(9);
         FfiConverterString.INSTANCE.write(((Empty)value).getMsg(), buf);
      } else if (value instanceof NameCollisions) {
         buf.putInt(10);
         FfiConverterString.INSTANCE.write(((NameCollisions)value).getMsg(), buf);
      } else if (value instanceof FingerprintChanged) {
         buf.putInt(11);
         FfiConverterString.INSTANCE.write(((FingerprintChanged)value).getMsg(), buf);
      } else if (value instanceof Io) {
         buf.putInt(12);
         FfiConverterString.INSTANCE.write(((Io)value).getMsg(), buf);
      } else if (value instanceof CodeInUse) {
         buf.putInt(13);
         FfiConverterString.INSTANCE.write(((CodeInUse)value).getMsg(), buf);
      } else if (value instanceof PlanLimit) {
         buf.putInt(14);
         FfiConverterString.INSTANCE.write(((PlanLimit)value).getMsg(), buf);
      } else if (value instanceof AuthRequired) {
         buf.putInt(15);
         FfiConverterString.INSTANCE.write(((AuthRequired)value).getMsg(), buf);
      } else if (value instanceof SasRejected) {
         buf.putInt(16);
         FfiConverterString.INSTANCE.write(((SasRejected)value).getMsg(), buf);
      } else if (value instanceof Terminal) {
         buf.putInt(17);
         FfiConverterString.INSTANCE.write(((Terminal)value).getMsg(), buf);
      } else if (value instanceof Transient) {
         buf.putInt(18);
         // Kind is written before message; read pulls the two strings off the buffer in this same
         // order.
         FfiConverterString.INSTANCE.write(((Transient)value).getKind(), buf);
         FfiConverterString.INSTANCE.write(((Transient)value).getMsg(), buf);
      } else if (value instanceof Config) {
         buf.putInt(19);
         FfiConverterString.INSTANCE.write(((Config)value).getMsg(), buf);
      } else if (value instanceof Callback) {
         buf.putInt(20);
         FfiConverterString.INSTANCE.write(((Callback)value).getMsg(), buf);
      } else if (value instanceof TagTaken) {
         buf.putInt(21);
         // The message precedes the list of suggestions, matching the order read uses.
         FfiConverterString.INSTANCE.write(((TagTaken)value).getMsg(), buf);
         FfiConverterSequenceString.INSTANCE.write(((TagTaken)value).getSuggestions(), buf);
      } else if (value instanceof TagNotFound) {
         // TagNotFound and TagUnsupported carry only a message, unlike TagTaken just above, which
         // also sends suggestions.
         buf.putInt(22);
         FfiConverterString.INSTANCE.write(((TagNotFound)value).getMsg(), buf);
      } else if (value instanceof TagUnsupported) {
         buf.putInt(23);
         FfiConverterString.INSTANCE.write(((TagUnsupported)value).getMsg(), buf);
      } else {
         // A null value fails every instanceof test and also reaches this throw, before any byte
         // is written.
         throw new kotlin.NoWhenBranchMatchedException();
      }

   }

   @Override
   public NorravanException liftFromRustBuffer(RustBuffer.ByValue value) {
      // These four overrides only delegate to the FfiConverterRustBuffer defaults and add no
      // error-specific handling.
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(NorravanException value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public NorravanException lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(NorravanException value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   private FfiConverterTypeNorravanError() {
   }

   static {
      // Built in the static initializer, so INSTANCE is set once the class is loaded, before any
      // caller can reach it.
      FfiConverterTypeNorravanError instance = new FfiConverterTypeNorravanError();
      INSTANCE = instance;
   }
}
