/*
 * Toggleable node that exposes its on/off state to accessibility and autofill. applySemantics
 * reads the current enabled value each time it runs, so after enabled changes, the next semantics
 * pass reports the new state. onToggle is the callback handed to the base handler, together with
 * the initial state.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class ToggleAutofillNode extends SelectionHandler {
    public boolean enabled;
    public BooleanCallback onToggle;
    public final ToggleListener toggleListener;

    public ToggleAutofillNode(boolean z, InteractionSource interactionSource, boolean z2, FocusState focusState, BooleanCallback booleanCallback) {
        // The base handler gets a ToggleCallback built from the callback and the initial enabled
        // value.
        super(interactionSource, null, false, z2, null, focusState, new ToggleCallback(booleanCallback, z, 2));
        this.enabled = z;
        this.onToggle = booleanCallback;
        this.toggleListener = new ToggleListener(13, this);
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        // True maps to On and false to Off.
        SemanticsProperties.setToggleState(semanticsPropertyReceiver, this.enabled ? ToggleState.On : ToggleState.Off);
        ActionKey actionKey = ActionContext.toggleDataType;
        SemanticsKey semanticsKey = SemanticsKeys.dataType;
        KProperty[] kPropertyArr = SemanticsProperties.properties;
        KProperty kProperty = kPropertyArr[9];
        semanticsPropertyReceiver.set(semanticsKey, actionKey);
        boolean checked = this.enabled;
        // The autofill value mirrors enabled through AutofillValue.forToggle, alongside a toggle
        // data type, so autofill treats the node as a toggle.
        AutofillValueWrapper autofillValue = new AutofillValueWrapper(AutofillValue.forToggle(checked));
        SemanticsKey semanticsKey2 = SemanticsKeys.autofillValue;
        KProperty kProperty2 = kPropertyArr[10];
        semanticsPropertyReceiver.set(semanticsKey2, autofillValue);
        // Adds the autofill action bound to this receiver as the last semantics entry.
        SemanticsProperties.setAction(semanticsPropertyReceiver, new AutofillAction(semanticsPropertyReceiver, 1));
    }
}
