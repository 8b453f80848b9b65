/*
 * Converts a ChatMessageDto to a flat byte sequence and back by chaining the per-field converters
 * for id, seq, outgoing, body and ts, in that fixed order. allocationSize, write and read must all
 * walk the same five fields in the same sequence. The bytes carry no field tags, so a reordering
 * on one side would shift every later read. The RustBuffer-level lift and lower methods only
 * forward to the FfiConverterRustBuffer defaults, which build on these three.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeChatMessageDto implements FfiConverterRustBuffer<ChatMessageDto> {
    public static final int $stable = 0;
    @NotNull
    public static final FfiConverterTypeChatMessageDto INSTANCE = new FfiConverterTypeChatMessageDto();

    private FfiConverterTypeChatMessageDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull ChatMessageDto value) {
        // Adds up each field's encoded size so a buffer can be sized before write runs; the two
        // string fields make the total depend on the text.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getSeq())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getOutgoing())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBody())
                + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getTs());
    }

    @Override
    @NotNull
    public ChatMessageDto liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public ChatMessageDto read(@NotNull ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the nested reads consume the
        // buffer in exactly the order write produced.
        return new ChatMessageDto(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterLong.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterLong.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(@NotNull ChatMessageDto value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterLong.INSTANCE.write(value.getSeq(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getOutgoing(), buf);
        FfiConverterString.INSTANCE.write(value.getBody(), buf);
        FfiConverterLong.INSTANCE.write(value.getTs(), buf);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull ChatMessageDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    @NotNull
    public ChatMessageDto lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull ChatMessageDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
