/*
 * Exposes a mutable state whose initial value is a PackedLong of zero.
 */
package unnamed;

public final class LongStateHolder implements StateProvider {
    public final MutableValueState state = MutableStateFactory.of(new PackedLong(0L));
}
