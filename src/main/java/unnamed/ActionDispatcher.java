/*
 * Adapts three composable runtime calls to one two-argument callback. invoke casts its first
 * argument to UiComposer and, depending on switching_field, passes the stored state, the model and
 * that composer to one of three runtime functions. It then returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionDispatcher implements Function2 {
    public final int switching_field;
    public final AppActions $state;
    public final ActionModel $model;

    public ActionDispatcher(AppActions appActions, ActionModel model, int i, int i2) {
        this.switching_field = i2;
        this.$state = appActions;
        this.$model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        UiComposer composer = (UiComposer) obj;
        // Values 0 and 1 pick a menu call, and any other value reaches ChipRuntime. The flags
        // passed to updateChangedFlags are fixed per case.
        switch (this.switching_field) {
            case 0:
                MenuRuntime.EmitSelectableItem(this.$state, this.$model, composer, MicroDetail.updateChangedFlags(57));
                return unit;
            case 1:
                MenuRuntime.bindRemove(this.$state, this.$model, composer, MicroDetail.updateChangedFlags(9));
                return unit;
            default:
                ChipRuntime.LowLevelChipVariant(this.$state, this.$model, composer, MicroDetail.updateChangedFlags(9));
                return unit;
        }
    }
}
