/*
 * wq0 whose f ignores its arguments and always throws the stored cause, checked or not, so it
 * never returns.
 */
package unnamed;

public final class ThrowingFlowHandler implements wq0 {
    public final Throwable cause;

    public ThrowingFlowHandler(Throwable th) {
        this.cause = th;
    }

    @Override // unnamed.wq0
    public final Object f(Object obj, ab0 continuation) {
        try {
            // A null cause makes this throw raise NullPointerException, which the catch then
            // rethrows in the same way.
            throw this.cause;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
