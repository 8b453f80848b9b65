/*
 * Wraps an integer mode code and offers a fixed list of the codes 0 through 6. Equality, hashing
 * and text depend only on that code.
 */
package unnamed;

import java.util.List;

public final class AeMode {
    /**
     * This list is built once when the class loads. Its entries equal any AeMode made later with
     * the same code.
     */
    public static final List<AeMode> VALUES = r30.g(new AeMode[]{
        new AeMode(0), new AeMode(1), new AeMode(2), new AeMode(3),
                new AeMode(4),
                new AeMode(5), new AeMode(6)
    });

    public final int value;

    public AeMode(int value) { this.value = value; }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof AeMode) && this.value == ((AeMode) o).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return TextFormat.concat("AeMode(value=", value, ')');
    }
}
