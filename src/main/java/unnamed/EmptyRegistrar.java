/*
 * Singleton Registrar whose register always throws the exception that StringFormatter.unsupported
 * builds from the work argument.
 */
package unnamed;

public final class EmptyRegistrar implements Registrar {
    public static final EmptyRegistrar INSTANCE = new EmptyRegistrar();

    static {
        iq3.d(TextFormat.wrap(wm3.class, iq3.c(TextFormat.wrap(wm3.class, new lm3(1)), 2)));
    }

    @Override
    public final void register(Object work, Object state) {
        throw StringFormatter.unsupported(work);
    }
}
