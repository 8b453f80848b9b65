package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils;
import unnamed.UIntValue;
import unnamed.ULongValue;
import unnamed.UnsignedKt;

/**
 * Each UIntValue is unwrapped to its value for FfiConverterUInt and wrapped again on read, after a
 * 4-byte count.
 */
public final class FfiConverterSequenceUInt implements FfiConverterRustBuffer<List<UIntValue>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceUInt INSTANCE = new FfiConverterSequenceUInt();

    @Override
    public long allocationSize_I7RO_PI(List<UIntValue> value) {
        value.getClass();
        ArrayList<ULongValue> sizes = new ArrayList<>(ListUtils.collectionSizeOrDefault(value, 10));
        for(UIntValue elem : value) {
            long elemSize = FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(
                    elem.value
            );
            sizes.add(new ULongValue(elemSize));
        }
        // element sizes plus the 4-byte length prefix
        return UnsignedKt.sumLengths(sizes) + 4L;
    }

    @Override
    public List<UIntValue> read(ByteBuffer buf) {
        buf.getClass();
        // A negative count throws IllegalArgumentException from the ArrayList constructor.
        int len = buf.getInt();
        ArrayList<UIntValue> list = new ArrayList<>(len);
        for(int i = 0; i < len; i++) {
            list.add(new UIntValue(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf)));
        }
        return list;
    }

    @Override
    public void write(List<UIntValue> value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // The count goes first because read sizes its loop from it.
        buf.putInt(value.size());
        for(UIntValue elem : value) {
            FfiConverterUInt.INSTANCE.write_qim9Vi0(
                    elem.value,
                    buf
            );
        }
    }

    private FfiConverterSequenceUInt() {
    }
}
