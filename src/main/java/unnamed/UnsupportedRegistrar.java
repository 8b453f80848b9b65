/*
 * Singleton Registrar that rejects every register call by throwing the exception
 * StringFormatter.unsupported builds from the registry argument.
 */
package unnamed;

public final class UnsupportedRegistrar implements Registrar {
    public static final UnsupportedRegistrar INSTANCE = new UnsupportedRegistrar();

    static {
        // Runs once at class load. It nests the iq3.c and TextFormat.wrap pairing with arguments 2
        // through 8 around an lm3 seed, then passes the result to iq3.d.
        iq3.d(TextFormat.wrap(wm3.class,
                iq3.c(TextFormat.wrap(wm3.class,
                iq3.c(TextFormat.wrap(wm3.class,
                iq3.c(TextFormat.wrap(wm3.class,
                iq3.c(TextFormat.wrap(wm3.class, iq3.c(TextFormat.wrap(wm3.class, iq3.c(TextFormat.wrap(wm3.class,
                iq3.c(TextFormat.wrap(wm3.class, new lm3(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)));
    }

    @Override
    public final void register(Object registry, Object dispatcher) {
        throw StringFormatter.unsupported(registry);
    }
}
