/*
 * Captures every argument of a field decoration call and replays them into renderer.decorate each
 * time it is invoked with a composer. The incoming changed argument is only cast to Integer and
 * checked. The flags passed on come from the stored changedFlags instead, with bit 0 set before
 * ChangedFlags.update transforms them.
 */
package unnamed;

/**
 * Forwards its captured arguments to the field decoration renderer.
 */
public final class ParamsWrapperLambda implements BinaryFunction {
    public final FieldDecorationRenderer renderer;
    public final String text;
    public final BinaryFunction innerContent;
    public final boolean enabled;
    public final boolean singleLine;
    public final ValueTransformation transformation;
    public final InteractionTracker interactionSource;
    public final BinaryFunction labelSlot;
    public final BinaryFunction placeholderSlot;
    public final BinaryFunction trailingSlot;
    public final FieldColors colors;
    public final PaddingValuesSpec contentPadding;
    public final ContentLambda container;
    /**
     * Changed bits recorded at capture time; these, not the invoke argument, drive the renderer's
     * flags.
     */
    public final int changedFlags;

    public ParamsWrapperLambda(FieldDecorationRenderer renderer, String text, BinaryFunction innerContent, boolean enabled, boolean singleLine,
            ValueTransformation transformation, InteractionTracker interactionSource, BinaryFunction labelSlot, BinaryFunction placeholderSlot,
            BinaryFunction trailingSlot, FieldColors colors, PaddingValuesSpec contentPadding, ContentLambda container, int changedFlags) {
        this.renderer = renderer;
        this.text = text;
        this.innerContent = innerContent;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.transformation = transformation;
        this.interactionSource = interactionSource;
        this.labelSlot = labelSlot;
        this.placeholderSlot = placeholderSlot;
        this.trailingSlot = trailingSlot;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.container = container;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set first, so for example stored flags 6 become 7 before update.
        int flags = ChangedFlags.update(changedFlags | 1);
        // The composer goes second to last, after the captured values, which follow the same order
        // in which the fields were stored.
        renderer.decorate(text, innerContent, enabled, singleLine, transformation, interactionSource, labelSlot, placeholderSlot,
                trailingSlot, colors, contentPadding, container, composer, flags);
        return EffectKey.INSTANCE;
    }
}
