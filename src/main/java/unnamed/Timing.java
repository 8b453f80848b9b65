/*
 * Adds a mutable elapsed counter to TimingBase.
 */
package unnamed;

public final class Timing extends TimingBase {
    public long elapsed;
}
