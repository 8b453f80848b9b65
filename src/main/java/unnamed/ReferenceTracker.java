/*
 * Holds a ReferenceQueue together with a synchronized HashSet of tracked references; both are
 * created per instance and, being final, never reassigned.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Set trackedRefs = Collections.synchronizedSet(new HashSet());
}
