/*
 * Data holder carrying one pointer-data config, set once at construction.
 */
package unnamed;

public final class ConfigHolder extends DataHolder {
    public final PointerData config;

    public ConfigHolder(PointerData pointerData) {
        this.config = pointerData;
    }
}
