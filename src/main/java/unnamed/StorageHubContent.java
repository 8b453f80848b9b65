/*
 * Composable content lambdas selected by kind. Kind 0 shows CloudScreen, and kinds 1 and 2 show a
 * hub item with the storages title and subtitle in the primary or secondary HubEntries style. Any
 * other kind shows a contacts Button. Each branch does its work only when the composer does not
 * skip it. Each also remembers a NavigateAction built from the same Modifier2, so the callback is
 * rebuilt only when that modifier changes.
 */
package unnamed;

import pro.norravan.app.R;

public final class StorageHubContent implements tv0 {
    public final int kind;
    public final Modifier2 modifier;

    public StorageHubContent(Modifier2 modifier, int i) {
        this.kind = i;
        this.modifier = modifier;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        ml1 spacing = ml1.a;
        q53 unit = q53.a;
        u10 undefinedMarker = c80.a;
        Modifier2 modifier2 = this.modifier;
        switch (this.kind) {
            case 0: {
                uw0 composer = (uw0) obj2;
                int intValue = (Integer) obj3;
                // The body runs unless composer.P allows a skip. The second argument is false only
                // when bits 0 and 4 of the flags equal exactly 16. For example, flags 16 give
                // false, while 17 or 0 give true.
                if (composer.P(intValue & 1, (intValue & 17) != 16)) {
                    boolean changedInstance = composer.i(modifier2);
                    Object rememberedValue = composer.M();
                    // A new NavigateAction is made when the composer reports the modifier changed
                    // or nothing is remembered at this slot yet (the c80.a marker). It is then
                    // stored with g0 for later passes.
                    if (changedInstance || rememberedValue == undefinedMarker) {
                        rememberedValue = new NavigateAction(modifier2, 4);
                        composer.g0(rememberedValue);
                    }
                    CloudScreenKt.CloudScreen((cv0) rememberedValue, composer, 0);
                } else {
                    composer.S();
                }
                return unit;
            }
            case 1: {
                uw0 composer2 = (uw0) obj2;
                int intValue2 = (Integer) obj3;
                if (composer2.P(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // The title goes through StringFormatter.resourceString with the spacing
                    // value, while the subtitle is read directly with m44.c.
                    String title = StringFormatter.resourceString(7.0F, R.string.mobile_storages_hub_title, composer2, composer2, spacing);
                    String subtitle = m44.c(R.string.mobile_storages_hub_sub, composer2);
                    boolean changedInstance = composer2.i(modifier2);
                    Object rememberedValue2 = composer2.M();
                    if (changedInstance || rememberedValue2 == undefinedMarker) {
                        // Kind 1 builds its action with code 5 and kind 2 with code 3. The two hub
                        // items share their text but differ in action and entry style.
                        rememberedValue2 = new NavigateAction(modifier2, 5);
                        composer2.g0(rememberedValue2);
                    }
                    SelectionHelper.HubItem(title, (cv0) rememberedValue2, null, subtitle, HubEntries.primary, composer2, 24576);
                } else {
                    composer2.S();
                }
                return unit;
            }
            case 2: {
                uw0 composer3 = (uw0) obj2;
                int intValue3 = (Integer) obj3;
                if (composer3.P(intValue3 & 1, (intValue3 & 17) != 16)) {
                    String title2 = StringFormatter.resourceString(7.0F, R.string.mobile_storages_hub_title, composer3, composer3, spacing);
                    String subtitle2 = m44.c(R.string.mobile_storages_hub_sub, composer3);
                    boolean changedInstance2 = composer3.i(modifier2);
                    Object rememberedValue3 = composer3.M();
                    if (changedInstance2 || rememberedValue3 == undefinedMarker) {
                        rememberedValue3 = new NavigateAction(modifier2, 3);
                        composer3.g0(rememberedValue3);
                    }
                    SelectionHelper.HubItem(title2, (cv0) rememberedValue3, null, subtitle2, HubEntries.secondary, composer3, 24576);
                } else {
                    composer3.S();
                }
                return unit;
            }
            default: {
                uw0 composer4 = (uw0) obj2;
                int intValue4 = (Integer) obj3;
                if (composer4.P(intValue4 & 1, (intValue4 & 17) != 16)) {
                    String contactsLabel = m44.c(R.string.mobile_contacts_title, composer4);
                    boolean changedInstance3 = composer4.i(modifier2);
                    Object rememberedValue4 = composer4.M();
                    if (changedInstance3 || rememberedValue4 == undefinedMarker) {
                        // The contacts button uses action code 21, remembered under the same
                        // modifier-change rule.
                        rememberedValue4 = new NavigateAction(modifier2, 21);
                        composer4.g0(rememberedValue4);
                    }
                    ButtonComposable.Button(contactsLabel, (cv0) rememberedValue4, null, false, null, composer4, 0, 28);
                } else {
                    composer4.S();
                }
                return unit;
            }
        }
    }
}
