/*
 * Serializes a ShareOptionsDto to and from a ByteBuffer as three optional fields in a fixed order:
 * the password, then the expiry seconds, then the download limit. allocationSize_I7RO_PI adds up
 * the sizes reported by the same per-field converters that write and read use, so a buffer sized
 * by it holds exactly what write puts in. The RustBuffer lift and lower methods only forward to
 * the FfiConverterRustBuffer defaults.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeShareOptionsDto implements FfiConverterRustBuffer<ShareOptionsDto> {
    public static final  int $stable = 0;

    /**
     * Single shared converter; the private constructor keeps every caller on this one instance.
     */
    public static final FfiConverterTypeShareOptionsDto INSTANCE = new FfiConverterTypeShareOptionsDto();

    private FfiConverterTypeShareOptionsDto() {}

    @Override
    public long allocationSize_I7RO_PI(ShareOptionsDto value) {
        ShareOptionsDto it = value;
        return (((
        FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(it.getPassword())) +(
        FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(it.getExpiresSecs_6VbMDqA()))) +(
        FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(it.getMaxDownloads_6VbMDqA())));
    }

    @Override
    public void write(ShareOptionsDto value, ByteBuffer buf) {
        ShareOptionsDto it = value;
        FfiConverterOptionalString.INSTANCE.write(it.getPassword(),
        buf);
        FfiConverterOptionalULong.INSTANCE.write(it.getExpiresSecs_6VbMDqA(),
        buf);
        FfiConverterOptionalULong.INSTANCE.write(it.getMaxDownloads_6VbMDqA(),
        buf);
    }

    @Override
    public ShareOptionsDto read(ByteBuffer buf) {
        // Java evaluates arguments left to right, so each read takes bytes in the order write
        // produced them; the fourth argument is always null.
        return new ShareOptionsDto(
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalULong.INSTANCE.read(buf),
            FfiConverterOptionalULong.INSTANCE.read(buf),
            null
        );
        }

    @Override
    public ShareOptionsDto liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ShareOptionsDto value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public ShareOptionsDto lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(ShareOptionsDto value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
    }
