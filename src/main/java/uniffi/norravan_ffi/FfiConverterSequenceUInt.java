/*
 * Converts a List<Integer> to and from the same count-prefixed sequence layout used for other
 * lists, handing each element to FfiConverterUInt for sizing, reading and writing. Element order
 * in the buffer follows list order.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Each Integer is unwrapped to its value for FfiConverterUInt and wrapped again on read, after a
 * 4-byte count.
 */
public final class FfiConverterSequenceUInt implements FfiConverterRustBuffer<List<Integer>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceUInt INSTANCE = new FfiConverterSequenceUInt();

    @Override
    public long allocationSize_I7RO_PI(List<Integer> value) {
        value.getClass();
        // The list holds one size per element, and these are summed with the 4-byte count; an
        // empty list gives 4.
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for(Integer elem : value) {
            long elemSize = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(
                    elem
            );
            sizes.add(Long.valueOf(elemSize));
        }
        // element sizes plus the 4-byte length prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override
    public List<Integer> read(ByteBuffer buf) {
        buf.getClass();
        // The count read first bounds the loop; a negative value makes the ArrayList constructor
        // throw IllegalArgumentException.
        int len = buf.getInt();
        ArrayList<Integer> list = new ArrayList<>(len);
        for(int i = 0; i < len; i++) {
            // Integer.valueOf boxes the value returned by FfiConverterUInt so it can be stored in
            // the list.
            list.add(Integer.valueOf(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf)));
        }
        return list;
    }

    @Override
    public void write(List<Integer> value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // The element count is written first, matching the order read expects.
        buf.putInt(value.size());
        for(Integer elem : value) {
            FfiConverterUInt.INSTANCE.write_qim9Vi0(
                    elem,
                    buf
            );
        }
    }

    private FfiConverterSequenceUInt() {
    }
}
