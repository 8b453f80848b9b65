/*
 * Immutable value pairing a transfer action with its label, an optional icon and a danger flag,
 * all read from the constructor's bit mask; equality, hashing and text cover all four fields.
 */
package unnamed;

public final class ActionUi {
    public final TransferAction action;
    public final boolean danger;
    public final IconPainter icon;
    public final String label;

    public ActionUi(TransferAction action, String label, IconPainter icon, int mask) {
        // Throws NullPointerException for a null label; action and icon are not checked here.
        label.getClass();
        // Bit 4 of the mask drops the icon and bit 8 clears danger, so mask 0 keeps the icon with
        // danger true, and mask 12 gives a null icon with danger false.
        int noIcon = mask & 4;
        icon = noIcon != 0 ? null : icon;
        boolean danger = (mask & 8) == 0;
        this.action = action;
        this.label = label;
        this.icon = icon;
        this.danger = danger;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActionUi) {
                ActionUi other = (ActionUi) obj;
                if (this.action == other.action && ObjectsEquality.areEqual(this.label, other.label) && ObjectsEquality.areEqual(this.icon, other.icon) && this.danger == other.danger) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = wp0.b(this.action.hashCode() * 31, 31, this.label);
        IconPainter icon = this.icon;
        return Boolean.hashCode(this.danger) + ((hash + (icon == null ? 0 : icon.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "ActionUi(action=" + this.action + ", label=" + this.label + ", icon=" + this.icon + ", danger=" + this.danger + ")";
    }
}
