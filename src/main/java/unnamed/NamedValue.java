package unnamed;

/**
 * Pairs a key with the label returned by toString.
 */
public final class NamedValue extends SelectableItem {
    public final String key;
    public final String label;

    public NamedValue(String key, String label) {
        this.key = key;
        this.label = label;
    }

    /**
     * Code that shows this item through toString sees the label, never the key.
     */
    @Override
    public final String toString() {
        return label;
    }
}
