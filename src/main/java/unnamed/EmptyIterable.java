/*
 * Singleton sequence that returns the same shared NoItemsIterator from every iterator call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements ItemSequence {
    public static final EmptyIterable instance = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return NoItemsIterator.INSTANCE;
    }
}
