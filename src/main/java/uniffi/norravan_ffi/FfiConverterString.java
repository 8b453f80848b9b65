/*
 * Moves Java strings across the boundary as UTF-8 bytes in two forms: lift and lower use a whole
 * RustBuffer holding only the bytes, while read and write embed a 4-byte byte-length prefix
 * followed by the bytes inside a larger buffer. Both lower and write encode through toUtf8, and
 * lift frees the buffer it is given.
 */
package uniffi.norravan_ffi;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue>{
    public static final int $stable = 0;
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    /**
     * The estimate is an upper bound, not the encoded length: for "abc" it is 3*3+4 = 13 bytes,
     * while write records only the actual byte count.
     */
    @Override
    public long allocationSize_I7RO_PI(String value) {
        value.getClass();
        // worst case of 3 UTF-8 bytes per char, plus the 4-byte length prefix
        return value.length() * 3L + 4L;
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        value.getClass();
        try {
            // The array is sized from the buffer's own length field, narrowed to int.
            byte[] byteArr = new byte[(int) value.len];
            ByteBuffer asByteBuffer = value.asByteBuffer();
            asByteBuffer.getClass();
            asByteBuffer.get(byteArr);
            return new String(byteArr, Charsets.UTF_8);
        } finally {
            // Freeing in finally releases the native buffer even when copying or decoding throws;
            // the returned String holds only the copied bytes.
            RustBuffer.Companion.free$app(value);
        }
    }

    @Override
    public String read(ByteBuffer buf) {
        buf.getClass();
        int len = buf.getInt();
        byte[] byteArr = new byte[len];
        buf.get(byteArr);
        // This String constructor replaces malformed UTF-8 bytes with a replacement character
        // instead of throwing.
        return new String(byteArr, Charsets.UTF_8);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        value.getClass();
        ByteBuffer buf = toUtf8(value);
        // Allocates exactly the encoded byte count and copies the bytes with no length prefix,
        // unlike write.
        RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$app(buf.limit());
        ByteBuffer destination = rbuf.asByteBuffer();
        destination.getClass();
        destination.put(buf);
        return rbuf;
    }

    public final ByteBuffer toUtf8(String value) {
        value.getClass();
        CharBuffer wrap = CharBuffer.wrap(value);
        CharsetEncoder newEncoder = Charsets.UTF_8.newEncoder();
        // REPORT makes malformed input, such as an unpaired surrogate, raise
        // CharacterCodingException instead of being silently replaced.
        newEncoder.onMalformedInput(CodingErrorAction.REPORT);
        try {
            return newEncoder.encode(wrap);
        } catch (CharacterCodingException e) {
            // The exception is rethrown unchanged; the throw keyword only satisfies the compiler,
            // because sneakyThrow never returns normally.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        ByteBuffer byteBuf = toUtf8(value);
        // The prefix counts encoded bytes, not chars, and is taken before put, which advances
        // byteBuf's position.
        buf.putInt(byteBuf.limit());
        buf.put(byteBuf);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception propagates without being
        // wrapped.
        throw (T) thrown;
    }

    private FfiConverterString() {
    }
}
