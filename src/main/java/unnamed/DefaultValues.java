/*
 * Holds one shared DefaultSettings instance, built with argument 1 when the class loads.
 */
package unnamed;

public abstract class DefaultValues {
    public static final DefaultSettings defaults = new DefaultSettings(1);
}
