/*
 * Wraps an int font style compared by value. toString reads 0 as Normal, 1 as Italic and anything
 * else as Invalid, and hashCode is Integer.hashCode of the value, which is the value itself.
 */
package unnamed;

public final class FontStyle {
    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FontStyle)) {
            return false;
        }
        int otherValue = ((FontStyle) obj).value;
        return this.value == otherValue;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int style = this.value;
        if (style == 0) {
            return "Normal";
        }
        return style == 1 ? "Italic" : "Invalid";
    }
}
