/*
 * Serializes a StOptionsDto as six fields: an optional server, the transport, the streams and secs
 * values, the multiconnect flag and a list of interface strings. The unsigned fields go through
 * FfiConverterUInt and FfiConverterULong methods with suffixed names, and the other fields go
 * through plain write, read and allocationSize_I7RO_PI methods. read rebuilds the object in the
 * same field order and adds a trailing null argument. The RustBuffer methods only forward to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStOptionsDto implements FfiConverterRustBuffer<StOptionsDto> {
    public static final  int $stable = 0;

    public static final FfiConverterTypeStOptionsDto INSTANCE = new FfiConverterTypeStOptionsDto();

    private FfiConverterTypeStOptionsDto() {}

    @Override
    public long allocationSize_I7RO_PI(StOptionsDto value) {
        StOptionsDto it = value;
        // Each addend comes from the converter that write uses for the same field, so the size
        // matches the bytes written.
        return ((((((
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(it.getServer())) +(
        FfiConverterTypeStTransportDto.INSTANCE.allocationSize_I7RO_PI(it.getTransport()))) +(
        FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(it.getStreams_pVg5ArA()))) +(
        FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(it.getSecs_s_VKNKU()))) +(
        FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(it.getMulticonnect()))) +(
        FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(it.getInterfaces())));
    }

    @Override
    public void write(StOptionsDto value, ByteBuffer buf) {
        StOptionsDto it = value;
        FfiConverterOptionalString.INSTANCE.write(it.getServer(),
        buf);
        FfiConverterTypeStTransportDto.INSTANCE.write(it.getTransport(),
        buf);
        // streams uses write_qim9Vi0 and secs uses write_4PLdz1A. They are read back by
        // read_OGnWXxg and read_I7RO_PI and sized by allocationSize_j8A87jM and
        // allocationSize_PUiSbYQ, so a type change to either field must update all three places.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(it.getStreams_pVg5ArA(),
        buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(it.getSecs_s_VKNKU(),
        buf);
        FfiConverterBoolean.INSTANCE.write(it.getMulticonnect(),
        buf);
        // The interface list is last, so its length-dependent encoding does not shift the position
        // of any other field.
        FfiConverterSequenceString.INSTANCE.write(it.getInterfaces(),
        buf);
    }

    @Override
    public StOptionsDto read(ByteBuffer buf) {
        // booleanValue() unboxes the flag for a primitive boolean parameter, so a null returned by
        // FfiConverterBoolean.read would throw a NullPointerException here. The final argument is
        // always null.
        return new StOptionsDto(
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterTypeStTransportDto.INSTANCE.read(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            FfiConverterBoolean.INSTANCE.read(buf).booleanValue(),
            FfiConverterSequenceString.INSTANCE.read(buf),
            null
        );
        }

    @Override
    public StOptionsDto liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(StOptionsDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public StOptionsDto lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(StOptionsDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    }
