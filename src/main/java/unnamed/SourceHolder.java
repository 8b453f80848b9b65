/*
 * Holds an a11 as the delegate of an l61 and adds no behaviour.
 */
package unnamed;

public final class SourceHolder implements l61 {
    public final a11 delegate;

    public SourceHolder(a11 a11Var) {
        this.delegate = a11Var;
    }
}
