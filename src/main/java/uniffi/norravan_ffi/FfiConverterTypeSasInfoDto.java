/*
 * Encodes SasInfoDto records into RustBuffer bytes and decodes them back through a singleton
 * converter. The record has seven fields in a fixed order: sas, roleLabel and peerFingerprint as
 * strings, relayed as a boolean, transport as a string, peerRequiresVerify as a boolean, and an
 * optional tag handled by FfiConverterOptionalTypeTagSasDto. read, write and
 * allocationSize_I7RO_PI all follow that order. The RustBuffer-level overrides defer to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSasInfoDto implements FfiConverterRustBuffer<SasInfoDto> {
    public static final int $stable = 0;

    public static final FfiConverterTypeSasInfoDto INSTANCE = new FfiConverterTypeSasInfoDto();

    private FfiConverterTypeSasInfoDto() {
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer, uniffi.norravan_ffi.FfiConverter
    public SasInfoDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer, uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lower(SasInfoDto sasInfoDto) {
        return FfiConverterRustBuffer.super.lower(sasInfoDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(SasInfoDto sasInfoDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(sasInfoDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public SasInfoDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public SasInfoDto read(ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // The first three strings are read into locals before the rest. The remaining reads sit
        // inside the constructor call, where Java evaluates arguments left to right, so the buffer
        // is still consumed in field order.
        String sas = ffiConverterString.read(buf);
        String roleLabel = ffiConverterString.read(buf);
        String peerFingerprint = ffiConverterString.read(buf);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // The string read between the two booleans is transport, matching where write places it.
        return new SasInfoDto(sas, roleLabel, peerFingerprint, ffiConverterBoolean.read(buf), ffiConverterString.read(buf), ffiConverterBoolean.read(buf), FfiConverterOptionalTypeTagSasDto.INSTANCE.read(buf));
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(SasInfoDto value) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        long sasSize = ffiConverterString.allocationSize_I7RO_PI(value.getSas());
        long withRoleLabel = sasSize + ffiConverterString.allocationSize_I7RO_PI(value.getRoleLabel());
        long withPeerFingerprint = withRoleLabel + ffiConverterString.allocationSize_I7RO_PI(value.getPeerFingerprint());
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // Adds the relayed, transport, peerRequiresVerify and tag sizes to the running total of
        // the three leading strings, giving one term per field that write emits.
        return withPeerFingerprint + ffiConverterBoolean.allocationSize_I7RO_PI(value.getRelayed()) + ffiConverterString.allocationSize_I7RO_PI(value.getTransport()) + ffiConverterBoolean.allocationSize_I7RO_PI(value.getPeerRequiresVerify()) + FfiConverterOptionalTypeTagSasDto.INSTANCE.allocationSize_I7RO_PI(value.getTag());
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(SasInfoDto value, ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        ffiConverterString.write(value.getSas(), buf);
        ffiConverterString.write(value.getRoleLabel(), buf);
        ffiConverterString.write(value.getPeerFingerprint(), buf);
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        // relayed and peerRequiresVerify sit on either side of transport, so booleans and strings
        // alternate here. Any reordering must be copied into read and the size sum.
        ffiConverterBoolean.write(value.getRelayed(), buf);
        ffiConverterString.write(value.getTransport(), buf);
        ffiConverterBoolean.write(value.getPeerRequiresVerify(), buf);
        FfiConverterOptionalTypeTagSasDto.INSTANCE.write(value.getTag(), buf);
    }
}
