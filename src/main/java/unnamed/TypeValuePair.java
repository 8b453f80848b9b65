/*
 * Immutable pair of a KeyType key and a value of any type.
 */
package unnamed;

public final class TypeValuePair {
    public final KeyType key;
    public final Object value;

    public TypeValuePair(KeyType key, Object value) {
        this.key = key;
        this.value = value;
    }
}
