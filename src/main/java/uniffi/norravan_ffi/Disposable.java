/*
 * Releases objects through one destroy call, either on a single Disposable or, through the
 * companion's variadic helper, across plain objects, lists, maps and other iterables passed
 * together.
 */
package uniffi.norravan_ffi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public interface Disposable {
    public static final Companion COMPANION = Companion.INSTANCE;

    void destroy();

    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Handles each argument once. A Disposable is destroyed directly, a collection has its
         * Disposable members destroyed, and anything else, including null, is skipped. Nested
         * collections are not descended into, so a list inside a list is ignored.
         */
        public final void destroy(Object... objects) {
            // Throws NullPointerException when the varargs array itself is null.
            objects.getClass();
            for (Object obj : objects) {
                if (obj instanceof Disposable) {
                    ((Disposable) obj).destroy();
                } else {
                    Iterator it;
                    // ArrayList is checked before Map and Iterable so it is walked by index, with
                    // its size read once before the loop.
                    if (obj instanceof ArrayList) {
                        int size = ((Collection) obj).size();
                        for (int i = 0; i < size; i++) {
                            Object item = ((ArrayList) obj).get(i);
                            if (item instanceof Disposable) {
                                ((Disposable) item).destroy();
                            }
                        }
                    } else if (obj instanceof Map) {
                        // For maps only the values are destroyed; keys are left alone.
                        it = ((Map) obj).values().iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (next instanceof Disposable) {
                                ((Disposable) next).destroy();
                            }
                        }
                    } else if (obj instanceof Iterable) {
                        it = ((Iterable) obj).iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (next instanceof Disposable) {
                                ((Disposable) next).destroy();
                            }
                        }
                    }
                }
            }
        }
    }
}
