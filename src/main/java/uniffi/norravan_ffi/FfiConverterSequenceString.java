/*
 * Converts a List<String> to and from a buffer as a 4-byte element count followed by each string
 * in order, each encoded by FfiConverterString. allocationSize_I7RO_PI follows the same layout
 * that write emits, and read consumes the count and then exactly that many strings. INSTANCE is
 * the only object, and the RustBuffer-level methods defer to the interface's default methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer<List<String>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();

    private FfiConverterSequenceString() {}
    @Override
    public List<String> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(List<String> value) {
        // Per-element sizes are summed and 4 is added for the count, so strings sized 7 and 9 give
        // 20, and an empty list gives 4.
        List<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (String it : value) {
            sizes.add(Long.valueOf(FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it)));
        }
        // 4 bytes for the element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<String> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<String> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<String> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public List<String> read(ByteBuffer buf) {
        int length = buf.getInt();
        // A negative count from a malformed buffer makes the ArrayList constructor throw
        // IllegalArgumentException before any element is read.
        List<String> list = new ArrayList<>(length);
        int i = 0;
        while (i < length) {
            list.add(FfiConverterString.INSTANCE.read(buf));
            i++;
        }
        return list;
    }

    @Override
    public void write(List<String> list, ByteBuffer buf) {
        buf.putInt(list.size());
        for (String item : list) {
            FfiConverterString.INSTANCE.write(item, buf);
        }
    }
}
