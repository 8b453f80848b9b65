/*
 * Creates six SpecHolder constants once, at class load, each wrapping an IconSource. The
 * IconSource arguments run consecutively from 13 for springSpecA to 18 for springSpecF, and every
 * reader shares the same holder objects.
 */
package unnamed;

public abstract class SpringSpecs {
    public static final SpecHolder springSpecA;
    public static final SpecHolder springSpecB;
    public static final SpecHolder springSpecC;
    public static final SpecHolder springSpecD;
    public static final SpecHolder springSpecE;
    public static final SpecHolder springSpecF;

    static {
        springSpecA = new SpecHolder(new IconSource(13));
        springSpecB = new SpecHolder(new IconSource(14));
        springSpecC = new SpecHolder(new IconSource(15));
        springSpecD = new SpecHolder(new IconSource(16));
        springSpecE = new SpecHolder(new IconSource(17));
        springSpecF = new SpecHolder(new IconSource(18));
    }
}
