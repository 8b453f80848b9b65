/*
 * Holds one shared ComposerHolder built from a fixed integer, ComposeSource.INSTANCE and false.
 */
package unnamed;

public abstract class ComposeConstants {
    public static final ComposerHolder DEFAULT_VALUE = new ComposerHolder(127448943, ComposeSource.INSTANCE, false);
}
