/*
 * Same behavior as ThrowingSinkOne: a throws xb0.h(obj) and ignores obj2, after an identical iq3.d
 * call at class load.
 */
package unnamed;

public final class ThrowingSinkTwo implements ns1 {
    public static final ThrowingSinkTwo INSTANCE = new ThrowingSinkTwo();

    static {
        Class cls = wm3.class;
        iq3.d(wp0.q(wm3.class, iq3.c(wp0.q(cls, iq3.c(wp0.q(cls, new lm3(1)), 2)), 3)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw xb0.h(obj);
    }
}
