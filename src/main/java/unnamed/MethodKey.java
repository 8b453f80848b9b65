/*
 * Key that pairs an int id with a reflected Method for use in hash-based lookups. Equality and
 * hashing use only the id and the method's name, so two overloads with the same name and id
 * compare as equal.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {

    public final int id;
    public final Method method;

    public MethodKey(int id, Method method) {
        this.id = id;
        this.method = method;
        // Makes the method accessible when the key is built, so later reflective calls on
        // non-public methods work.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MethodKey) {
            MethodKey methodKey = (MethodKey) obj;
            if (this.id == methodKey.id && this.method.getName().equals(methodKey.method.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, id 2 and a name hash of h give h + 62.
        return this.method.getName().hashCode() + (this.id * 31);
    }
}
