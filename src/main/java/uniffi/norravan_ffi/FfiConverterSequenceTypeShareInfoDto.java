/*
 * Converts a List<ShareInfoDto> to and from the sequence layout: a 4-byte signed count, then every
 * element in list order, each handled by FfiConverterTypeShareInfoDto. Callers size the buffer
 * with allocationSize_I7RO_PI before write fills it, and read consumes the same layout.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeShareInfoDto implements FfiConverterRustBuffer<List<ShareInfoDto>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeShareInfoDto INSTANCE = new FfiConverterSequenceTypeShareInfoDto();

    @Override
    public long allocationSize_I7RO_PI(List<ShareInfoDto> value) {
        value.getClass();
        // The per-element sizes are collected, then summed with 4 added, so an empty list needs
        // exactly 4 bytes.
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for(ShareInfoDto elem : value) {
            long elemSize = FfiConverterTypeShareInfoDto.INSTANCE.allocationSize_I7RO_PI(elem);
            sizes.add(Long.valueOf(elemSize));
        }
        // element sizes plus the 4-byte length prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<ShareInfoDto> read(ByteBuffer buf) {
        buf.getClass();
        int len = buf.getInt();
        ArrayList<ShareInfoDto> list = new ArrayList<>(len);
        for(int i = 0; i < len; i++) {
            list.add(FfiConverterTypeShareInfoDto.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<ShareInfoDto> value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // The count has to be written before the elements because read takes it first to know how
        // many to decode.
        buf.putInt(value.size());
        for(ShareInfoDto elem : value) {
            FfiConverterTypeShareInfoDto.INSTANCE.write(elem, buf);
        }
    }

    private FfiConverterSequenceTypeShareInfoDto() {
    }
}
