/*
 * Renders one of two composable bodies for a label, chosen by actionId. Case 0 shows a section
 * card with a remembered callback, and any other value shows sheet content. invoke receives the
 * scope, the composer and the changed flags. It runs the body only when the composer asks for it
 * and otherwise skips to the end of its group. It always returns Unit.
 */
package unnamed;

/** Composable content that shows {@code label}; {@code actionId} selects which one. */
public final class ActionHandler implements ComposeAction2 {
    public final int actionId;
    public final String label;

    public ActionHandler(String param1, int param2) {
        this.actionId = param2;
        this.label = param1;
    }

    @Override
    public final Object invoke(final Object param1, Object param2, Object param3) {
        final Unit unit = Unit.INSTANCE;
        boolean bool = false;
        switch (actionId) {
            case 0: {
                CoordinatePair pair = (CoordinatePair) param1;
                ComposerHandle composer = (ComposerHandle) param2;
                int i2 = (Integer) param3;
                // getClass throws NullPointerException when the scope is null, so a null scope
                // fails before anything is composed.
                pair.getClass();
                // With i2 = 16 the masked bits equal 16 and the low bit is 0, so both arguments
                // passed to shouldExecute are false.
                if (composer.shouldExecute(i2 & 1, (i2 & 0x11) != 16 ? true : bool)) {
                    Object obj = composer.rememberedValue();
                    // The callback is created only when the composer has no remembered value and
                    // is then stored, so later recompositions reuse the same instance.
                    if (obj == EmptyMarker.INSTANCE) {
                        obj = new IconSource(19);
                        composer.updateRememberedValue(obj);
                    }
                    ActionCallback action = (ActionCallback) obj;
                    CloudScreenKt.SectionCard(this.label, action, composer, 48);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            default: {
                SheetScope scope = (SheetScope) param1;
                ComposerHandle composer2 = (ComposerHandle) param2;
                int i = (Integer) param3;
                scope.getClass();
                if (composer2.shouldExecute(i & 1, (i & 0x11) != 16 ? true : bool)) {
                    SheetHelper.SheetContent(this.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    break;
                }
                composer2.skipToGroupEnd();
                break;
            }
        }
        return unit;
    }
}
