/*
 * m50 subtype that, when the class loads, stores the offset of its _resumed$volatile field,
 * obtained through yg.a.
 */
package unnamed;

public final class ResumableResult extends m50 {
    public static final long RESUMED_OFFSET;
    private volatile int _resumed$volatile = 0;

    static {
        try {
            RESUMED_OFFSET = yg.a.objectFieldOffset(ResumableResult.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            // rethrow$ casts to a generic type, so any Throwable, checked ones included, escapes
            // the initializer unchanged.
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }

    public ResumableResult(Throwable th, boolean z) {
        super(th, z);
    }
}
