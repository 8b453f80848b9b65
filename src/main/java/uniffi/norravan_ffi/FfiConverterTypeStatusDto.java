/*
 * Encodes each StatusDto subtype as a 4-byte tag followed by that subtype's own fields, and
 * decodes by switching on the tag first. read, allocationSize_I7RO_PI and write must agree on one
 * mapping: Connecting 1, Established 2, Reconnecting 3, Ended 4, Failed 5. Within a variant,
 * fields go in the same order in all three methods. Any other subtype makes size and write throw.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;


public final class FfiConverterTypeStatusDto implements FfiConverterRustBuffer<StatusDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeStatusDto INSTANCE = new FfiConverterTypeStatusDto();

    private FfiConverterTypeStatusDto() {
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(StatusDto statusDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(statusDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public StatusDto liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public StatusDto lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override // uniffi.norravan_ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(StatusDto statusDto) {
        return FfiConverterRustBuffer.super.lower(statusDto);
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public StatusDto read(ByteBuffer buf) {
        // variant tags are 1-based on the wire
        switch (buf.getInt()) {
            case 1:
                // Connecting carries only its attempt count, read as an unsigned int.
                return new StatusDto.Connecting(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), null);
            case 2:
                // Java evaluates the five constructor arguments left to right, so the fields come
                // off the buffer as sas, relayed, transport, reconnected and pathIpv6, matching
                // write. pathIpv6 is optional and may be null.
                return new StatusDto.Established(FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalBoolean.INSTANCE.read(buf));
            case 3:
                // Reconnecting reads attempt, then delayMs, then reason, the order write uses for
                // tag 3.
                return new StatusDto.Reconnecting(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterString.INSTANCE.read(buf), null);
            case 4:
                // Ended has no payload, so only the tag is consumed and the shared Ended instance
                // is returned.
                return StatusDto.Ended.INSTANCE;
            case 5:
                return new StatusDto.Failed(FfiConverterString.INSTANCE.read(buf));
            default:
                // Any tag outside 1 to 5, including 0, ends here. Unlike the enum converters, no
                // cause is attached.
                throw new RuntimeException("invalid enum value, something is very wrong!!");
        }
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public long allocationSize_I7RO_PI(StatusDto value) {
        if (value instanceof StatusDto.Connecting) {
            // Each branch adds 4 bytes for the tag to the variant's field sizes. For example,
            // Ended totals 4, and Connecting totals 4 plus the unsigned int's size.
            return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(((StatusDto.Connecting) value).getAttempt_pVg5ArA()) + 4;
        }
        if (value instanceof StatusDto.Established) {
            StatusDto.Established established = (StatusDto.Established) value;
            // Established sums its two strings, two booleans and the optional boolean plus the
            // 4-byte tag, mirroring what write emits for tag 2.
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(established.getSas()) + 4 + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(established.getRelayed()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(established.getTransport()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(established.getReconnected()) + FfiConverterOptionalBoolean.INSTANCE.allocationSize_I7RO_PI(established.getPathIpv6());
        }
        if (value instanceof StatusDto.Reconnecting) {
            StatusDto.Reconnecting reconnecting = (StatusDto.Reconnecting) value;
            return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(reconnecting.getAttempt_pVg5ArA()) + 4 + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(reconnecting.getDelayMs_s_VKNKU()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(reconnecting.getReason());
        }
        if (value instanceof StatusDto.Ended) {
            return 4L;
        }
        if (value instanceof StatusDto.Failed) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((StatusDto.Failed) value).getMessage()) + 4;
        }
        // Reached only when value is none of the five known subtypes.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override // uniffi.norravan_ffi.FfiConverter
    public void write(StatusDto value, ByteBuffer buf) {
        if (value instanceof StatusDto.Connecting) {
            // The tag is written before the fields so that read can choose the branch before
            // reading the payload.
            buf.putInt(1);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(((StatusDto.Connecting) value).getAttempt_pVg5ArA(), buf);
            return;
        }
        if (value instanceof StatusDto.Established) {
            buf.putInt(2);
            StatusDto.Established established = (StatusDto.Established) value;
            FfiConverterString.INSTANCE.write(established.getSas(), buf);
            FfiConverterBoolean.INSTANCE.write(established.getRelayed(), buf);
            FfiConverterString.INSTANCE.write(established.getTransport(), buf);
            FfiConverterBoolean.INSTANCE.write(established.getReconnected(), buf);
            FfiConverterOptionalBoolean.INSTANCE.write(established.getPathIpv6(), buf);
            return;
        }
        if (value instanceof StatusDto.Reconnecting) {
            buf.putInt(3);
            StatusDto.Reconnecting reconnecting = (StatusDto.Reconnecting) value;
            FfiConverterUInt.INSTANCE.write_qim9Vi0(reconnecting.getAttempt_pVg5ArA(), buf);
            FfiConverterULong.INSTANCE.write_4PLdz1A(reconnecting.getDelayMs_s_VKNKU(), buf);
            FfiConverterString.INSTANCE.write(reconnecting.getReason(), buf);
            return;
        }
        if (value instanceof StatusDto.Ended) {
            buf.putInt(4);
        } else {
            // For an unknown subtype the exception is thrown before any tag is put, so nothing is
            // written to buf in that case.
            if (!(value instanceof StatusDto.Failed)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            buf.putInt(5);
            FfiConverterString.INSTANCE.write(((StatusDto.Failed) value).getMessage(), buf);
        }
    }
}
