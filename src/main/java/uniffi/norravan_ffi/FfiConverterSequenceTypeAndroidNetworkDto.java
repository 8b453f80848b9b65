/*
 * Serializes a List<AndroidNetworkDto> as a 4-byte count and then each element in list order, with
 * every element encoded by FfiConverterTypeAndroidNetworkDto. allocationSize_I7RO_PI counts the
 * same pieces that write emits, and read rebuilds the list by reading the count and then that many
 * elements. The private constructor leaves INSTANCE as the only object, and the RustBuffer-level
 * methods defer to the interface's default methods.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeAndroidNetworkDto implements FfiConverterRustBuffer<List<AndroidNetworkDto>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeAndroidNetworkDto INSTANCE = new FfiConverterSequenceTypeAndroidNetworkDto();

    private FfiConverterSequenceTypeAndroidNetworkDto() {}
    @Override
    public List<AndroidNetworkDto> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(List<AndroidNetworkDto> value) {
        // The per-element sizes are collected and summed, with 4 added for the count, so elements
        // sized 40 and 25 give 69, and an empty list gives 4.
        List<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (AndroidNetworkDto it : value) {
            sizes.add(Long.valueOf(FfiConverterTypeAndroidNetworkDto.INSTANCE.allocationSize_I7RO_PI(it)));
        }
        // 4 bytes for the element count
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<AndroidNetworkDto> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<AndroidNetworkDto> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(List<AndroidNetworkDto> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public List<AndroidNetworkDto> read(ByteBuffer buf) {
        // getInt advances the position by 4, so element reads start right after the count; a
        // negative count makes the ArrayList constructor throw.
        int length = buf.getInt();
        List<AndroidNetworkDto> list = new ArrayList<>(length);
        int i = 0;
        while (i < length) {
            list.add(FfiConverterTypeAndroidNetworkDto.INSTANCE.read(buf));
            i++;
        }
        return list;
    }

    @Override
    public void write(List<AndroidNetworkDto> list, ByteBuffer buf) {
        // The count is written from list.size() before the elements, which is the order read
        // expects.
        buf.putInt(list.size());
        for (AndroidNetworkDto item : list) {
            FfiConverterTypeAndroidNetworkDto.INSTANCE.write(item, buf);
        }
    }
}
