/*
 * Abstract base that implements EffectContract without adding members of its own.
 */
package unnamed;

public abstract class BaseEffect implements EffectContract {
}
