/*
 * Serializes AccountDto as five fields in a fixed order: subject and username through
 * FfiConverterString, then email, picture and plan through FfiConverterOptionalString. All three
 * methods must keep this order, since the buffer carries no field names or tags and read relies
 * purely on position.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAccountDto implements FfiConverterRustBuffer<AccountDto> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAccountDto INSTANCE = new FfiConverterTypeAccountDto();

    @Override
    public long allocationSize_I7RO_PI(AccountDto value) {
        value.getClass();
        long subjectSize = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSubject());
        long usernameSize = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername());
        long emailSize = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getEmail());
        long pictureSize = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPicture());
        // The total is simply the five field sizes added together; for subject "a" and username
        // "bc" the two required strings contribute 7 and 10 bytes.
        return subjectSize + usernameSize + emailSize + pictureSize
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPlan());
    }

    @Override
    public AccountDto read(ByteBuffer buf) {
        buf.getClass();
        // Arguments are evaluated left to right, so the five reads consume the buffer in the order
        // write produced: subject, username, email, picture, plan.
        return new AccountDto(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf)
        );
    }

    @Override
    public void write(AccountDto value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // Reordering these calls without changing read in step would make read assign bytes to the
        // wrong fields.
        FfiConverterString.INSTANCE.write(value.getSubject(), buf);
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getEmail(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPicture(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPlan(), buf);
    }

    private FfiConverterTypeAccountDto() {
    }
}
