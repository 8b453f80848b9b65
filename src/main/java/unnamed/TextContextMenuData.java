package unnamed;

import java.util.List;

/**
 * Contents of the text context menu.
 * @property components the items shown when the menu appears.
 */
public final class TextContextMenuData {
    /**
     * One shared instance with no components.
     */
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyListHolder.INSTANCE);
    public final List components;

    public TextContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        // Components are joined with a newline and tab, one per line.
        return "TextContextMenuData(components=" + ListJoiner.join(components, "\n\t", null, 56) + ")";
    }
}
