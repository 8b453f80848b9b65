/*
 * Encodes an optional AccountDto as a tag byte followed, when present, by the record encoding of
 * FfiConverterTypeAccountDto, whose size and bytes it reuses unchanged. The FfiConverterRustBuffer
 * defaults turn read and write into lift and lower, so read, write and the size must describe the
 * same layout.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeAccountDto implements FfiConverterRustBuffer<AccountDto> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeAccountDto INSTANCE = new FfiConverterOptionalTypeAccountDto();

    private FfiConverterOptionalTypeAccountDto() {
    }

    @Override
    public long allocationSize_I7RO_PI(AccountDto accountDto) {
        // Null takes exactly the tag byte; otherwise the size is the record's own size plus one.
        return accountDto == null ? 1 : FfiConverterTypeAccountDto.INSTANCE.allocationSize_I7RO_PI(accountDto) + 1;
    }

    @Override
    public AccountDto liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public AccountDto read(ByteBuffer buffer) {
        buffer.getClass();
        // The tag is consumed first, so the record reader starts at the record's first byte.
        return buffer.get() == (byte) 0 ? null : FfiConverterTypeAccountDto.INSTANCE.read(buffer);
    }

    @Override
    public void write(AccountDto accountDto, ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (accountDto == null) {
            // The 0 tag alone marks absence, and nothing further is written.
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        FfiConverterTypeAccountDto.INSTANCE.write(accountDto, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AccountDto accountDto) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(accountDto);
    }

    @Override
    public AccountDto lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(AccountDto accountDto) {
        return FfiConverterRustBuffer.super.lower(accountDto);
    }
}
