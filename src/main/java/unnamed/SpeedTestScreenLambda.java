/*
 * Captures every argument of one ScreenRenderer.render call so that the call can be replayed
 * later. invoke takes the composer from its first argument and adjusts the three stored change
 * masks through BitUtils.updateChangedFlags. It then calls render again with the same stored
 * values and returns Unit.INSTANCE.
 */
package unnamed;

public final class SpeedTestScreenLambda implements ComposeFunction {
    public final String label;
    public final BooleanCallback style;
    public final ActionScope modifier;
    public final boolean showDivider;
    public final CaptureOptions color;
    public final ComposeFunction leadingContent;
    public final ComposeFunction trailingContent;
    public final ComposeFunction bodyContent;
    public final StateHolder shape;
    public final ComponentColors colors;
    public final ComponentTypography typography;
    public final boolean isEnabled;
    public final int maxLines;
    public final int minLines;
    public final KeyboardSpec keyboardOptions;
    public final VisualSpec visualTransformation;
    /**
     * The three change masks and defaultsMask are stored exactly as the original call received
     * them and are adjusted only when invoke runs.
     */
    public final int changedOne;
    public final int changedTwo;
    public final int changedThree;
    public final int defaultsMask;

    public SpeedTestScreenLambda(String label, BooleanCallback style, ActionScope modifier, boolean showDivider, CaptureOptions color, ComposeFunction leadingContent, ComposeFunction trailingContent, ComposeFunction bodyContent, StateHolder shape, ComponentColors colors, ComponentTypography typography, boolean isEnabled,
            int maxLines, int minLines, KeyboardSpec keyboardOptions, VisualSpec visualTransformation, int changedOne, int changedTwo, int changedThree, int defaultsMask) {
        this.label = label;
        this.style = style;
        this.modifier = modifier;
        this.showDivider = showDivider;
        this.color = color;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bodyContent = bodyContent;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.isEnabled = isEnabled;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.keyboardOptions = keyboardOptions;
        this.visualTransformation = visualTransformation;
        this.changedOne = changedOne;
        this.changedTwo = changedTwo;
        this.changedThree = changedThree;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only the first mask has its lowest bit forced on before conversion; the other two are
        // converted unchanged, and defaultsMask is passed through as stored.
        int changed = BitUtils.updateChangedFlags(changedOne | 0x1);
        int changed2 = BitUtils.updateChangedFlags(changedTwo);
        int changed3 = BitUtils.updateChangedFlags(changedThree);
        // The argument order must match render's parameter list, with the composer after
        // visualTransformation and before the three masks.
        ScreenRenderer.render(label, style, modifier, showDivider, color, leadingContent, trailingContent, bodyContent, shape, colors, typography, isEnabled, maxLines, minLines, keyboardOptions, visualTransformation, composer, changed, changed2, changed3, defaultsMask);
        return Unit.INSTANCE;
    }
}
