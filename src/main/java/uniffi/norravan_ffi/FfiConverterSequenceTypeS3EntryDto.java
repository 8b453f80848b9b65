/*
 * Encodes and decodes a List<S3EntryDto> as a 4-byte signed element count followed by each element
 * as FfiConverterTypeS3EntryDto encodes it. The size, write and read methods walk the elements in
 * list order, and INSTANCE holds no state.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeS3EntryDto implements FfiConverterRustBuffer<List<S3EntryDto>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeS3EntryDto INSTANCE = new FfiConverterSequenceTypeS3EntryDto();

    @Override
    public long allocationSize_I7RO_PI(List<S3EntryDto> value) {
        value.getClass();
        // Sizes each element first and then sums them, so two elements of 10 and 20 bytes give 34
        // in total.
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for(S3EntryDto elem : value) {
            long elemSize = FfiConverterTypeS3EntryDto.INSTANCE.allocationSize_I7RO_PI(elem);
            sizes.add(Long.valueOf(elemSize));
        }
        // element sizes plus the 4-byte length prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<S3EntryDto> read(ByteBuffer buf) {
        buf.getClass();
        // The count comes first and fixes how many element reads follow; a negative count makes
        // the ArrayList constructor throw IllegalArgumentException.
        int len = buf.getInt();
        ArrayList<S3EntryDto> list = new ArrayList<>(len);
        for(int i = 0; i < len; i++) {
            list.add(FfiConverterTypeS3EntryDto.INSTANCE.read(buf));
        }
        return list;
    }

    @Override
    public void write(List<S3EntryDto> value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        buf.putInt(value.size());
        for(S3EntryDto elem : value) {
            FfiConverterTypeS3EntryDto.INSTANCE.write(elem, buf);
        }
    }

    private FfiConverterSequenceTypeS3EntryDto() {
    }
}
