/*
 * Serializes a List<StLinkDto> as a 4-byte signed count followed by its elements in order,
 * delegating each element to FfiConverterTypeStLinkDto. The byte budget from
 * allocationSize_I7RO_PI covers the same count and elements that write emits and read consumes.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeStLinkDto implements FfiConverterRustBuffer<List<StLinkDto>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeStLinkDto INSTANCE = new FfiConverterSequenceTypeStLinkDto();

    @Override
    public long allocationSize_I7RO_PI(List<StLinkDto> value) {
        value.getClass();
        // For three elements of 8 bytes each the total comes to 3*8+4 = 28.
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for(StLinkDto elem : value) {
            long elemSize = FfiConverterTypeStLinkDto.INSTANCE.allocationSize_I7RO_PI(elem);
            sizes.add(Long.valueOf(elemSize));
        }
        // element sizes plus the 4-byte length prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<StLinkDto> read(ByteBuffer buf) {
        buf.getClass();
        // The count read here decides how many element reads follow, so the buffer must be
        // positioned at the start of a written sequence.
        int len = buf.getInt();
        ArrayList<StLinkDto> list = new ArrayList<>(len);
        for(int i = 0; i < len; i++) {
            list.add(FfiConverterTypeStLinkDto.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<StLinkDto> value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        buf.putInt(value.size());
        for(StLinkDto elem : value) {
            FfiConverterTypeStLinkDto.INSTANCE.write(elem, buf);
        }
    }

    private FfiConverterSequenceTypeStLinkDto() {
    }
}
