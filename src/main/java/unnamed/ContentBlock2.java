/*
 * Text-field decoration content. It stores the field's value, flags, visual transformation,
 * interaction source, label, placeholder, supporting content, shape and colors. When invoked with
 * the inner text field, a composer and change bits, it lays them out through
 * DecorationBoxes.decorationBox, passing a container lambda built from the enabled flag,
 * interaction source, shape and colors.
 */
package unnamed;

public final class ContentBlock2 implements TripleFunction {
    public final String value;
    public final boolean enabled;
    public final boolean singleLine;
    public final StateHolder visualTransformation;
    public final InteractionTracker interactionSource;
    public final BinaryFunction label;
    public final BinaryFunction placeholder;
    public final BinaryFunction supportingContent;
    public final CornerShape shape;
    public final FieldColors colors;

    public ContentBlock2(String value, boolean enabled, boolean singleLine, StateHolder visualTransformation, InteractionTracker interactionSource,
            BinaryFunction label, BinaryFunction placeholder, BinaryFunction supportingContent, CornerShape shape, FieldColors colors) {
        this.value = value;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingContent = supportingContent;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        BinaryFunction innerTextField = (BinaryFunction) arg0;
        Composer composer = (Composer) arg1;
        int changed = ((Number) arg2).intValue();
        // When the caller left innerTextField's bits (mask 6) empty, they are filled here: 4 if
        // the instance changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(innerTextField) ? 4 : 2;
        }
        // For changed = 18, (changed & 0x13) != 18 is false, so shouldExecute gets false as its
        // second argument. invoke returns Unit.INSTANCE on both paths.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            DecorationBoxes decorationBoxes = DecorationBoxes.INSTANCE;
            FieldColors colors = this.colors;
            boolean enabled = this.enabled;
            InteractionTracker interactionSource = this.interactionSource;
            CornerShape shape = this.shape;
            ComposableLambda container = ComposableLambdaFactory.composableLambda(-656940872, new ContainerLambda(enabled, interactionSource, shape, colors), composer);
            // changed << 3 & 0x70 moves innerTextField's 4 or 2 up to 32 or 16, the bits for
            // decorationBox's second argument.
            decorationBoxes.decorationBox(value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, label, placeholder,
                    supportingContent, shape, null, container, composer, changed << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
