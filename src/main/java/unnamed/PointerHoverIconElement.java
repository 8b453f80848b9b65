/*
 * Node that shows a hover pointer icon on the hosting view. It skips pointer types 3 and 4 and
 * uses the Compose hover icon name as its traverse key.
 */
package unnamed;

public final class PointerHoverIconElement extends ComposeNodeElement {
    @Override // unnamed.ComposeNodeElement
    public final void displayIcon(l22 icon) {
        HoverIconOwner hoverIconOwner;
        // Nothing happens when no icon service is found, and a null icon falls back to
        // DefaultPointerIcon.DEFAULT.
        HoverIconHolder hoverIconHolder = (HoverIconHolder) CommonHelpers.currentValueOf(this, UiLocals.pointerIconService);
        if (hoverIconHolder != null && (hoverIconOwner = (HoverIconOwner) hoverIconHolder) != null) {
            l22 pointerIcon = icon;
            if (pointerIcon == null) {
                l22.a.getClass();
                pointerIcon = DefaultPointerIcon.DEFAULT;
            }
            PointerIconHelper.instance.applyPointerIcon(hoverIconOwner.view, pointerIcon);
        }
    }

    @Override // unnamed.ComposeNodeElement
    public final boolean isRelevantPointerType(int i) {
        return (i == 3 || i == 4) ? false : true;
    }

    @Override // unnamed.ComposeNodeElement
    public final Object getTraverseKey() {
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconElement(ModifierSource creator, NodeConfig config) {
        super(creator, config);
    }
}
