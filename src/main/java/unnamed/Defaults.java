/*
 * Holds one shared integer state, created by intState with value 0.
 */
package unnamed;

public abstract class Defaults {
   public static final IntState ZERO = ComponentsKt.intState(0);
}
