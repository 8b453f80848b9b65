/*
 * Encodes ProgressDto as four signed longs (done and total chunks, then done and total bytes), the
 * current file name, two longs for the last file's bytes and milliseconds, and a list of notice
 * strings. read, allocationSize_I7RO_PI and write walk the fields in this same order, which is the
 * only thing that defines the byte layout.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeProgressDto implements FfiConverterRustBuffer<ProgressDto> {
    @Override
    public ProgressDto read(ByteBuffer buf) {
        // The long fields are told apart only by position. Swapping two reads here would exchange,
        // say, the done and total chunk counts without any error.
        return new ProgressDto(
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterSequenceString.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(ProgressDto value) {
        // Only the current-file string and the notices list vary in size; the six long sizes come
        // from FfiConverterLong.
        return (
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getDoneChunks()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getTotalChunks()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getDoneBytes()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getTotalBytes()) +
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCurrentFile()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getLastFileBytes()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getLastFileMs()) +
            FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getNotices())
        );
    }

    @Override
    public void write(ProgressDto value, ByteBuffer buf) {
            FfiConverterLong.INSTANCE.write(value.getDoneChunks(), buf);
            FfiConverterLong.INSTANCE.write(value.getTotalChunks(), buf);
            FfiConverterLong.INSTANCE.write(value.getDoneBytes(), buf);
            FfiConverterLong.INSTANCE.write(value.getTotalBytes(), buf);
            FfiConverterString.INSTANCE.write(value.getCurrentFile(), buf);
            FfiConverterLong.INSTANCE.write(value.getLastFileBytes(), buf);
            FfiConverterLong.INSTANCE.write(value.getLastFileMs(), buf);
            // The notices are written last, as a sequence of strings, so a reader must consume
            // every earlier field first.
            FfiConverterSequenceString.INSTANCE.write(value.getNotices(), buf);
    }

    public static final FfiConverterTypeProgressDto INSTANCE = new FfiConverterTypeProgressDto();

    public static final int $stable = 0;

    private FfiConverterTypeProgressDto() {
    }
}
