/*
 * Composable body for a clickable surface. It chains the given modifier with a background in a
 * tonal-elevation-adjusted color, the shape, the border and a shadow converted to pixels, then
 * adds a clickable with ripple and a callback modifier. It then emits one layout node with a box
 * measure policy, the current local map, the key hash and the materialized modifier, and runs
 * content inside that node. When the composer reports nothing to do, it skips the whole group.
 */
package unnamed;

/**
 * Content lambda that emits a surface-styled layout node around the given content.
 */
public final class PaddedContentLambda implements BinaryFunction {
    public final LayoutModifier modifier;
    public final SurfaceShape shape;
    public final long color;
    public final float tonalElevation;
    public final BorderSpec border;
    public final InteractionTracker interactionSource;
    public final boolean enabled;
    public final NoArgFunction onClick;
    public final float shadowElevation;
    public final ContentLambda content;

    public PaddedContentLambda(LayoutModifier modifier, SurfaceShape shape, long color, float tonalElevation, BorderSpec border,
            InteractionTracker interactionSource, boolean enabled, NoArgFunction onClick, float shadowElevation, ContentLambda content) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The second argument is false only when the low two bits of changed are 2: for example,
        // changed 6 gives 6 & 3 = 2, so the composer may take the skip branch.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            SharedDefaults defaults = SharedInstances.INSTANCE;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            LayoutModifier base = modifier.then(emptyModifier);
            long backgroundColor = SurfaceStyling.surfaceColor(color, tonalElevation, composer);
            Object density = composer.readLocal(CompositionLocals.LOCAL_DENSITY);
            float shadowElevation = this.shadowElevation;
            // Shadow elevation is converted with the current density, so the same elevation gives
            // more pixels on denser screens.
            float shadowPx = ((DensityScale) density).toPx(shadowElevation);
            LayoutModifier styled = SurfaceStyling.applySurface(base, shape, backgroundColor, border, shadowPx);
            RippleIndication ripple = RippleFactory.create(0.0F, 7, false);
            boolean enabled = this.enabled;
            NoArgFunction onClick = this.onClick;
            LayoutModifier clickable = ClickableModifiers.clickable(styled, interactionSource, ripple, enabled, onClick);
            IndexedCallback callback = new IndexedCallback(26);
            LayoutModifier combined = clickable.then(new CallbackModifier(callback));
            LayoutMeasurePolicy measurePolicy = BoxMeasurePolicies.create(AlignmentValues.ALIGNMENT, true);
            int keyHash = CompositeKeys.currentKeyHash(composer);
            LocalValueMap localMap = composer.currentLocalMap();
            LayoutModifier materialized = ModifierMaterializer.materialize(composer, combined);
            UiNodeCompanion.INSTANCE.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            // The node must be started before any setter runs: a new composition creates it with
            // the node constructor, and a recomposition reuses the existing one.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(UiNodeSetters.SET_LOCAL_MAP, composer, localMap);
            KeyHashSetter keyHashSetter = UiNodeSetters.SET_KEY_HASH;
            // The key hash is written only for a new node or when the remembered value differs,
            // which avoids an update on every recomposition.
            if (composer.inserting || !ObjectChecks.areEqual(composer.rememberedValue(), keyHash)) {
                CommonUtils.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
            Integer zero = 0;
            // Content runs between the start and end of this node, so whatever it emits becomes
            // this node's children, and 0 passes no changed bits.
            content.invoke(composer, zero);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return EffectKey.INSTANCE;
    }
}
