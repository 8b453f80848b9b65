/*
 * Converts a List<ChatMessageDto> to and from a buffer as a 4-byte element count followed by each
 * message in order, each handled by FfiConverterTypeChatMessageDto. allocationSize_I7RO_PI sums
 * the same parts that write puts into the buffer, and read takes the count first and then reads
 * that many messages. INSTANCE is the only object, and the RustBuffer-level methods defer to the
 * interface's default methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeChatMessageDto implements FfiConverterRustBuffer<List<ChatMessageDto>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeChatMessageDto INSTANCE = new FfiConverterSequenceTypeChatMessageDto();

    private FfiConverterSequenceTypeChatMessageDto() {}
    @Override
    public List<ChatMessageDto> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(List<ChatMessageDto> value) {
        // Each message's encoded size is collected and the sum gets 4 more for the count, so three
        // messages of 50 bytes give 154, and an empty list gives 4.
        List<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (ChatMessageDto it : value) {
            sizes.add(Long.valueOf(FfiConverterTypeChatMessageDto.INSTANCE.allocationSize_I7RO_PI(it)));
        }
        // 4 bytes for the element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<ChatMessageDto> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<ChatMessageDto> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<ChatMessageDto> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public List<ChatMessageDto> read(ByteBuffer buf) {
        // The count is read before any message, and a negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        int length = buf.getInt();
        List<ChatMessageDto> list = new ArrayList<>(length);
        int i = 0;
        while (i < length) {
            list.add(FfiConverterTypeChatMessageDto.INSTANCE.read(buf));
            i++;
        }
        return list;
    }

    @Override
    public void write(List<ChatMessageDto> list, ByteBuffer buf) {
        // Writing list.size() first lets read know how many messages follow.
        buf.putInt(list.size());
        for (ChatMessageDto item : list) {
            FfiConverterTypeChatMessageDto.INSTANCE.write(item, buf);
        }
    }
}
