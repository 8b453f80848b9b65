/*
 * Passes TagInbox objects across as 8-byte long handles rather than by their contents. lower gets
 * a handle by calling uniffiCloneHandle, write puts that handle as a long, and read or lift wraps
 * a long back into a new TagInbox. The Object-typed overrides cast their argument and forward to
 * the typed overloads below them.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTagInbox implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypeTagInbox INSTANCE = new FfiConverterTypeTagInbox();

    private FfiConverterTypeTagInbox() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lift(Object obj) {
        // The incoming value may be any Number, and its long value is used as the handle.
        return lift(((Number) obj).longValue());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public Object lower(Object obj) {
        return lower((TagInbox) obj);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((TagInbox) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(TagInbox tagInbox) {
        return FfiConverter.super.lowerIntoRustBuffer(tagInbox);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TagInbox liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (TagInbox) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TagInbox read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((TagInbox) obj);
    }

    public long allocationSize_I7RO_PI(TagInbox value) {
        // Calling getClass() throws NullPointerException for a null value, so a null fails here
        // instead of being sized.
        value.getClass();
        // A handle always takes 8 bytes, the width of the long that write puts and read gets.
        return 8L;
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(Object obj, ByteBuffer buf) {
        write((TagInbox) obj, buf);
    }

    public void write(TagInbox value, ByteBuffer buf) {
        // Each write calls lower, and therefore uniffiCloneHandle, once for the value being
        // written.
        buf.putLong(lower(value).longValue());
    }

    public TagInbox lift(long value) {
        // The raw long is passed to the TagInbox constructor together with
        // UniffiWithHandle.INSTANCE. Each call creates a new wrapper object.
        return new TagInbox(UniffiWithHandle.INSTANCE, value);
    }

    public Long lower(TagInbox value) {
        // The long returned by uniffiCloneHandle is boxed so that this overload fits the
        // Object-returning lower above.
        return Long.valueOf(value.uniffiCloneHandle());
    }
}
