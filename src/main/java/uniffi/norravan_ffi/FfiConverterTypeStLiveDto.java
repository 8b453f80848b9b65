/*
 * Serializes a StLiveDto as eight fields in a fixed order: the stage, the live rate, the server
 * name, an optional ping, optional down and up rates, a list of StLinkDto entries and an optional
 * error string. Nested types are handed to other converters: the stage to
 * FfiConverterTypeStStageDto and the links to FfiConverterSequenceTypeStLinkDto. This class writes
 * no field names or tags, so allocationSize_I7RO_PI, write and read must list the fields in the
 * same sequence. The RustBuffer methods only forward to the interface defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStLiveDto implements FfiConverterRustBuffer<StLiveDto> {
    public static final  int $stable = 0;

    public static final FfiConverterTypeStLiveDto INSTANCE = new FfiConverterTypeStLiveDto();

    private FfiConverterTypeStLiveDto() {}

    @Override
    public long allocationSize_I7RO_PI(StLiveDto value) {
        StLiveDto it = value;
        // Summed field by field in the same order write uses, with each part delegated to that
        // field's converter, so the total depends on the actual string and list contents.
        return ((((((((
        FfiConverterTypeStStageDto.INSTANCE.allocationSize_I7RO_PI(it.getStage())) +(
        FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(it.getLiveBps()))) +(
        FfiConverterString.INSTANCE.allocationSize_I7RO_PI(it.getServerName()))) +(
        FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(it.getPingMs()))) +(
        FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(it.getDownBps()))) +(
        FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(it.getUpBps()))) +(
        FfiConverterSequenceTypeStLinkDto.INSTANCE.allocationSize_I7RO_PI(it.getLinks()))) +(
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(it.getError())));
    }

    @Override
    public void write(StLiveDto value, ByteBuffer buf) {
        StLiveDto it = value;
        FfiConverterTypeStStageDto.INSTANCE.write(it.getStage(),
        buf);
        FfiConverterDouble.INSTANCE.write(it.getLiveBps(),
        buf);
        FfiConverterString.INSTANCE.write(it.getServerName(),
        buf);
        // The three optional doubles sit back to back with the same converter, so only their
        // position tells ping, down and up apart when they are read.
        FfiConverterOptionalDouble.INSTANCE.write(it.getPingMs(),
        buf);
        FfiConverterOptionalDouble.INSTANCE.write(it.getDownBps(),
        buf);
        FfiConverterOptionalDouble.INSTANCE.write(it.getUpBps(),
        buf);
        // The links list is written before the optional error, so read must consume the whole
        // sequence before it reaches the error field.
        FfiConverterSequenceTypeStLinkDto.INSTANCE.write(it.getLinks(),
        buf);
        FfiConverterOptionalString.INSTANCE.write(it.getError(),
        buf);
    }

    @Override
    public StLiveDto read(ByteBuffer buf) {
        // The order of the constructor arguments is also the read order, so a new field must go at
        // the same position here, in write and in allocationSize_I7RO_PI.
        return new StLiveDto(
            FfiConverterTypeStStageDto.INSTANCE.read(buf),
            FfiConverterDouble.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalDouble.INSTANCE.read(buf),
            FfiConverterOptionalDouble.INSTANCE.read(buf),
            FfiConverterOptionalDouble.INSTANCE.read(buf),
            FfiConverterSequenceTypeStLinkDto.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf)
        );
        }

    @Override
    public StLiveDto liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(StLiveDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public StLiveDto lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(StLiveDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    }
