/*
 * Reads and writes a List<TagPinDto> in count-prefixed form: a 4-byte signed int holding the size,
 * then each element through FfiConverterTypeTagPinDto in list order. allocationSize_I7RO_PI
 * returns the element sizes plus the prefix.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeTagPinDto implements FfiConverterRustBuffer<List<TagPinDto>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeTagPinDto INSTANCE = new FfiConverterSequenceTypeTagPinDto();

    @Override
    public long allocationSize_I7RO_PI(List<TagPinDto> value) {
        value.getClass();
        // An empty list skips the loop and the result is just the 4 prefix bytes.
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for(TagPinDto elem : value) {
            long elemSize = FfiConverterTypeTagPinDto.INSTANCE.allocationSize_I7RO_PI(elem);
            sizes.add(Long.valueOf(elemSize));
        }
        // element sizes plus the 4-byte length prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<TagPinDto> read(ByteBuffer buf) {
        buf.getClass();
        // A negative count stops the ArrayList constructor with IllegalArgumentException before
        // any element is read.
        int len = buf.getInt();
        ArrayList<TagPinDto> list = new ArrayList<>(len);
        for(int i = 0; i < len; i++) {
            list.add(FfiConverterTypeTagPinDto.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<TagPinDto> value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // Writing the size first lets read allocate the list and loop exactly that many times.
        buf.putInt(value.size());
        for(TagPinDto elem : value) {
            FfiConverterTypeTagPinDto.INSTANCE.write(elem, buf);
        }
    }

    private FfiConverterSequenceTypeTagPinDto() {
    }
}
