/*
 * Clickable node that also publishes its enabled field as the SELECTED semantic property.
 */
package unnamed;

public final class BooleanSettingRequest extends ClickableNodeBase {
    public boolean enabled;

    public BooleanSettingRequest(InteractionTracker interactionTracker, IndicationFactory indicationFactory, boolean clickEnabled, boolean focusable, String label, SemanticRole role, ActionFunction onClick) {
        super(interactionTracker, indicationFactory, clickEnabled, focusable, label, role, onClick);
    }

    @Override
    public final void applySettings(PropertyReceiver receiver) {
        // enabled is mutable and read on each applySettings call, so a change shows up the next
        // time settings are applied.
        boolean z = this.enabled;
        receiver.set(SemanticKeys.SELECTED, z);
    }
}
