/*
 * Converts AcceptResultDto to and from a buffer as its room string followed by its senderOnline
 * boolean, each encoded by the string and boolean converters.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAcceptResultDto implements FfiConverterRustBuffer<AcceptResultDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAcceptResultDto INSTANCE = new FfiConverterTypeAcceptResultDto();

    @Override
    public long allocationSize_I7RO_PI(AcceptResultDto value) {
        value.getClass();
        // The size is the sum of both fields, so for room "ab" it is 2*3+4 = 10 plus the boolean
        // converter's size.
        long roomSize = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRoom());
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getSenderOnline()) + roomSize;
    }

    @Override
    public AcceptResultDto read(ByteBuffer buf) {
        buf.getClass();
        // Java evaluates constructor arguments left to right, so the string is read before the
        // boolean, matching write.
        return new AcceptResultDto(FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(AcceptResultDto value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        FfiConverterString.INSTANCE.write(value.getRoom(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSenderOnline(), buf);
    }

    private FfiConverterTypeAcceptResultDto() {
    }
}
