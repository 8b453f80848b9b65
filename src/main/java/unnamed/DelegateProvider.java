/*
 * Gives callers the DelegateTarget that an implementer exposes.
 */
package unnamed;

public interface DelegateProvider {
    DelegateTarget getDelegate();
}
