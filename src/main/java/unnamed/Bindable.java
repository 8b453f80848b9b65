/*
 * Interface that extends ov0 and declares no members of its own.
 */
package unnamed;

public interface Bindable extends ov0 {
}
