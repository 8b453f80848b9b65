/*
 * Converts TagEventDto records to and from a byte buffer through nine fields in a fixed order.
 * Those fields are three strings, a sequence of offer files, an unsigned byte total, a signed
 * expiry, a body string, a signed timestamp and a replay flag. read, allocationSize_I7RO_PI and
 * write visit the fields in the same order and use the same converter for each. The RustBuffer
 * methods use the interface defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterTypeTagEventDto implements FfiConverterRustBuffer<TagEventDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeTagEventDto INSTANCE = new FfiConverterTypeTagEventDto();

    private FfiConverterTypeTagEventDto() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(TagEventDto tagEventDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(tagEventDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TagEventDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public TagEventDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(TagEventDto tagEventDto) {
        return FfiConverterRustBuffer.super.lower(tagEventDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public TagEventDto read(ByteBuffer buf) {
        String kind = FfiConverterString.INSTANCE.read(buf);
        String id = FfiConverterString.INSTANCE.read(buf);
        String from = FfiConverterString.INSTANCE.read(buf);
        List files = FfiConverterSequenceTypeOfferFileDto.INSTANCE.read(buf);
        // totalBytes goes through the unsigned-long converter, while expiresAt and ts use the
        // signed long converter. Each field must keep the same converter in write and in the size
        // sum.
        long totalBytes = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        long expiresAt = FfiConverterLong.INSTANCE.read(buf);
        String body = FfiConverterString.INSTANCE.read(buf);
        // The replay flag is the last field and is read inline as a constructor argument after ts,
        // matching its final place in write.
        long ts = FfiConverterLong.INSTANCE.read(buf);
        // the trailing null fills the constructor's marker parameter
        return new TagEventDto(kind, id, from, files, totalBytes, expiresAt, body, ts, FfiConverterBoolean.INSTANCE.read(buf), null);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(TagEventDto value) {
        // The sum covers all nine fields, including the variable-length strings and the file
        // sequence. Leaving any out would undersize the buffer for write.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKind()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFrom()) + FfiConverterSequenceTypeOfferFileDto.INSTANCE.allocationSize_I7RO_PI(value.getFiles()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTotalBytes_s_VKNKU()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getExpiresAt()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBody()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getTs()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getReplay());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(TagEventDto value, ByteBuffer buf) {
        // This order is the layout that read expects: kind, id, from, files, totalBytes,
        // expiresAt, body, ts, replay.
        FfiConverterString.INSTANCE.write(value.getKind(), buf);
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getFrom(), buf);
        FfiConverterSequenceTypeOfferFileDto.INSTANCE.write(value.getFiles(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTotalBytes_s_VKNKU(), buf);
        FfiConverterLong.INSTANCE.write(value.getExpiresAt(), buf);
        FfiConverterString.INSTANCE.write(value.getBody(), buf);
        FfiConverterLong.INSTANCE.write(value.getTs(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getReplay(), buf);
    }
}
