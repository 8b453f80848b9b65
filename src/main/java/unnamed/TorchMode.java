/*
 * Wraps an int with value-based equals, hashCode and toString, so two instances holding the same
 * value behave alike as map keys.
 */
package unnamed;

public final class TorchMode {
    public final int value;
    public TorchMode(int value) {
        this.value = value;
    }


    public final String toString() { return "TorchMode(value=" + value + ")"; }

    public final boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof TorchMode)) return false;
        return this.value == ((TorchMode) that).value;
    }

    public final int hashCode() { return Integer.hashCode(this.value); }
}
