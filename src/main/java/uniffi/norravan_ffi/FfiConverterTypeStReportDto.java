/*
 * Converts StReportDto records to and from a flat byte buffer by handing each of its thirteen
 * fields to a per-type converter in one fixed order. read consumes fields in the same sequence
 * that write emits them. allocationSize_I7RO_PI adds up the same per-field sizes, so a buffer can
 * be sized before writing. The four RustBuffer methods defer to the FfiConverterRustBuffer
 * interface defaults. One shared INSTANCE is exposed, and the private constructor prevents any
 * other instance.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterTypeStReportDto implements FfiConverterRustBuffer<StReportDto> {
    public static final int $stable = 0;
    /**
     * The converter keeps no instance state, so this single instance can be shared by every
     * caller.
     */
    public static final FfiConverterTypeStReportDto INSTANCE = new FfiConverterTypeStReportDto();

    private FfiConverterTypeStReportDto() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(StReportDto stReportDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(stReportDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public StReportDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public StReportDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(StReportDto stReportDto) {
        return FfiConverterRustBuffer.super.lower(stReportDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public StReportDto read(ByteBuffer buf) {
        // The field order here must match write exactly: serverName, transport, streams, secs,
        // multiconnect, pingMs, downBps, upBps, links, whenMs, then three optional strings.
        // Reordering either side shifts every later field onto the wrong bytes.
        String serverName = FfiConverterString.INSTANCE.read(buf);
        StTransportDto transport = FfiConverterTypeStTransportDto.INSTANCE.read(buf);
        int streams = FfiConverterUInt.INSTANCE.read_OGnWXxg(buf);
        long secs = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        boolean multiconnect = FfiConverterBoolean.INSTANCE.read(buf);
        // pingMs goes through the optional-double converter and may come back null. downBps and
        // upBps use the plain double converter and are never null.
        Double pingMs = FfiConverterOptionalDouble.INSTANCE.read(buf);
        double downBps = FfiConverterDouble.INSTANCE.read(buf);
        double upBps = FfiConverterDouble.INSTANCE.read(buf);
        // links is a raw List, and its element type is decided by the sequence converter.
        List links = FfiConverterSequenceTypeStLinkDto.INSTANCE.read(buf);
        // After whenMs, the three optional strings are read inline as constructor arguments. Java
        // evaluates arguments left to right, so they land as myIp, myGeo and serverGeo, the same
        // order write uses.
        long whenMs = FfiConverterULong.INSTANCE.read_I7RO_PI(buf);
        // the trailing null fills the constructor's marker parameter
        return new StReportDto(serverName, transport, streams, secs, multiconnect, pingMs, downBps, upBps, links, whenMs, FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(StReportDto value) {
        // The total is the sum of each field's encoded size and lists the same converters as
        // write, in the same order. A field left out here would make the buffer too small for what
        // write puts into it.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerName()) + FfiConverterTypeStTransportDto.INSTANCE.allocationSize_I7RO_PI(value.getTransport()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getStreams_pVg5ArA()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSecs_s_VKNKU()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getMulticonnect()) + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(value.getPingMs()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getDownBps()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getUpBps()) + FfiConverterSequenceTypeStLinkDto.INSTANCE.allocationSize_I7RO_PI(value.getLinks()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getWhenMs_s_VKNKU()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getMyIp()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getMyGeo()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getServerGeo());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(StReportDto value, ByteBuffer buf) {
        // Each write call appends at the buffer's position, so this sequence defines the layout
        // that read must follow.
        FfiConverterString.INSTANCE.write(value.getServerName(), buf);
        FfiConverterTypeStTransportDto.INSTANCE.write(value.getTransport(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getStreams_pVg5ArA(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSecs_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getMulticonnect(), buf);
        FfiConverterOptionalDouble.INSTANCE.write(value.getPingMs(), buf);
        FfiConverterDouble.INSTANCE.write(value.getDownBps(), buf);
        FfiConverterDouble.INSTANCE.write(value.getUpBps(), buf);
        FfiConverterSequenceTypeStLinkDto.INSTANCE.write(value.getLinks(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getWhenMs_s_VKNKU(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getMyIp(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getMyGeo(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getServerGeo(), buf);
    }
}
