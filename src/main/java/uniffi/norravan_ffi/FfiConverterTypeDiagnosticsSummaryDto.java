/*
 * Converts DiagnosticsSummaryDto to and from its buffer form. write emits eight fields in a fixed
 * order: enabled, segments, rows, bytes, oldest, newest, buffered, persisted. read consumes them
 * in exactly that order and passes them positionally to the constructor. allocationSize_I7RO_PI
 * sums the same eight field sizes, with oldest and newest sized through the optional ULong
 * converter.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDiagnosticsSummaryDto implements FfiConverterRustBuffer<DiagnosticsSummaryDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDiagnosticsSummaryDto INSTANCE = new FfiConverterTypeDiagnosticsSummaryDto();

    private FfiConverterTypeDiagnosticsSummaryDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(DiagnosticsSummaryDto diagnosticsSummaryDto) {
        diagnosticsSummaryDto.getClass();
        // The terms are added in a different order from the wire layout, which is harmless because
        // only the total matters; adding or removing a field still needs a matching term here.
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(diagnosticsSummaryDto.getBuffered_s_VKNKU()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(diagnosticsSummaryDto.getPersisted()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(diagnosticsSummaryDto.getEnabled()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(diagnosticsSummaryDto.getSegments_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(diagnosticsSummaryDto.getRows_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(diagnosticsSummaryDto.getBytes_s_VKNKU()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(diagnosticsSummaryDto.getOldest_6VbMDqA()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(diagnosticsSummaryDto.getNewest_6VbMDqA());
    }

    @Override
    public DiagnosticsSummaryDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public DiagnosticsSummaryDto read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        // Each read call advances the buffer and arguments are evaluated left to right, so the
        // constructor receives enabled, segments, rows, bytes, oldest, newest, buffered,
        // persisted. With three adjacent ULong reads, a reordering would not fail; it would
        // silently swap the counts. The final null is passed as the constructor's last argument
        // and is not read from the buffer.
        return new DiagnosticsSummaryDto(FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterOptionalULong.INSTANCE.read(byteBuffer), FfiConverterOptionalULong.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public void write(DiagnosticsSummaryDto diagnosticsSummaryDto, ByteBuffer byteBuffer) {
        diagnosticsSummaryDto.getClass();
        byteBuffer.getClass();
        // This write order is the wire layout and must stay identical to the read order above; a
        // mismatch would shift every later field.
        FfiConverterBoolean.INSTANCE.write(diagnosticsSummaryDto.getEnabled(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(diagnosticsSummaryDto.getSegments_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(diagnosticsSummaryDto.getRows_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(diagnosticsSummaryDto.getBytes_s_VKNKU(), byteBuffer);
        FfiConverterOptionalULong.INSTANCE.write(diagnosticsSummaryDto.getOldest_6VbMDqA(), byteBuffer);
        FfiConverterOptionalULong.INSTANCE.write(diagnosticsSummaryDto.getNewest_6VbMDqA(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(diagnosticsSummaryDto.getBuffered_s_VKNKU(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(diagnosticsSummaryDto.getPersisted(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DiagnosticsSummaryDto diagnosticsSummaryDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(diagnosticsSummaryDto);
    }

    @Override
    public DiagnosticsSummaryDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(DiagnosticsSummaryDto diagnosticsSummaryDto) {
        return FfiConverterRustBuffer.super.lower(diagnosticsSummaryDto);
    }
}
