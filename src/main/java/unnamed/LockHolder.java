/*
 * Null-checks its owner, key and scope handles and exposes a newly created object as its lock.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LockHolder {
    public final Object lock;

    public LockHolder(OwnerHandle owner, KeyHandle key, ScopeHandle scope) {
        owner.getClass();
        key.getClass();
        scope.getClass();
        lock = new Object();
        new LinkedHashMap<>();
    }
}
