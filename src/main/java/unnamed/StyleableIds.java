/*
 * Holds constant arrays of attribute ids, each kept in ascending order. The arrays are single
 * shared instances, so a write by one caller is seen by every other.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] sizeAttrs = {16843173, 16843551, 16844359, 2130903084, 2130903225};
    public static final int[] chipAttrs = {2130903194, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903201};
    public static final int[] buttonAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903192, 2130903202, 2130903203, 2130903204, 2130903376};
    /**
     * iconAttrs repeats two ids from chipAttrs and one from buttonAttrs.
     */
    public static final int[] iconAttrs = {2130903200, 2130903201, 2130903203};
    public static final int[] frameAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] labelAttrs = {16843173, 16844052};
}
