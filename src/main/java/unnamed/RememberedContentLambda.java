/*
 * Produces a layout modifier inside a replaceable composer group. It remembers one RememberedState
 * across runs and applies the captured theme with that state. It then chains a CropAnimationNode
 * built from the captured state, enabled flag, click action and content callback. All five fields
 * are fixed at construction and read on every invoke.
 */
package unnamed;

public final class RememberedContentLambda implements ComposableFunction {
    public final ThemeConfig theme;
    public final ContentState state;
    public final boolean enabled;
    public final ClickAction onClick;
    public final ActionCallback content;

    public RememberedContentLambda(ThemeConfig theme, ContentState state, boolean enabled, ClickAction onClick, ActionCallback content) {
        this.theme = theme;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutModifier modifier = (LayoutModifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();

        // The third argument is only cast to Number, so a non-number fails with
        // ClassCastException. The group opened here with a fixed key has to be closed by endGroup
        // before returning, so any new early return must close it too.
        composer.startReplaceableGroup(-1525724089);
        Object rememberedState = composer.rememberedValue();


        if (rememberedState == EmptyMarker.INSTANCE) {
            rememberedState = new RememberedState();
            composer.updateRememberedValue(rememberedState);
        }

        RememberedState remembered = (RememberedState) rememberedState;

        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        LayoutModifier themeModifier = ModifierSupport.applyTheme(companion, remembered, this.theme);


        ContentState contentState = this.state;
        boolean enabled = this.enabled;
        ClickAction clickAction = this.onClick;
        ActionCallback actionCallback = this.content;
        // The same remembered instance goes to both the theme modifier and this node, so they
        // share one state object across runs. The node is placed after the themed modifier in the
        // chain.
        CropAnimationNode node = new CropAnimationNode(contentState, remembered, null, enabled, clickAction, actionCallback);

        LayoutModifier newThenLayoutModifier = themeModifier.then(node);
        composer.endGroup(false);
        return newThenLayoutModifier;
    }
}
