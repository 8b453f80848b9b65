/*
 * ns1 whose a never returns normally: it throws xb0.h(obj) and ignores obj2, after a one-time
 * iq3.d call at class load.
 */
package unnamed;

public final class ThrowingSinkOne implements ns1 {
    public static final ThrowingSinkOne INSTANCE = new ThrowingSinkOne();

    static {
        Class cls = wm3.class;
        iq3.d(wp0.q(wm3.class, iq3.c(wp0.q(cls, iq3.c(wp0.q(cls, new lm3(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw xb0.h(obj);
    }
}
