/*
 * Declares four operations on a list of strings: openOutput, which also takes a long, and reopen
 * each return a long, while discard and finalize return nothing; openOutput may throw IOException.
 */
package uniffi.norravan_ffi;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public interface SinkProvider {
    public static final Companion Companion_2 = Companion.$$INSTANCE;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }

    void discard(List<String> list);

    void finalize(List<String> list);

    long openOutput(List<String> list, long value) throws IOException;

    /**
     * Declares FileNotFoundException, while openOutput declares the broader IOException.
     */
    long reopen(List<String> list) throws FileNotFoundException;
}
