/*
 * A composable lambda capturing colors, sizes, shape, slot contents and an action. When invoked
 * with a composer and a flags int, it either renders through ThemedContentRenderer or skips the
 * current group. The action and scope are wrapped in a keyed composable lambda, and the content
 * color is read from ContentColor.LOCAL on every run.
 */
package unnamed;

public final class ThemedContentLambda implements ComposeFunction {

    public final ComposeFunction action;

    public final ComposeFunction content;

    public final ComposeFunction background;

    public final long borderWidth;

    public final SurfaceShape shape;

    public final long elevation;

    public final long padding;

    public final long tint;

    public final ComposerHolder scope;

    public ThemedContentLambda(
            ComposeFunction content,
            ComposeFunction background,
            SurfaceShape shape,
            long borderWidth,
            long elevation,
            long padding,
            long tint,
            ComposeFunction action,
            ComposerHolder scope) {
        this.content = content;
        this.background = background;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.elevation = elevation;
        this.padding = padding;
        this.tint = tint;
        this.action = action;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UiComposer composer = (UiComposer) object;
        int i = ((Number) object2).intValue();

        // shouldExecute gets bit 0 of the flags and whether the low two bits differ from 2. For i
        // = 2 that gives (0, false), for i = 3 it gives (1, true), and for i = 0 it gives (0,
        // true).
        if (composer.shouldExecute((i & 1), ((i & 3) != 2))) {
            ComposerHolder lambda = ComposableLambdaFactory.composableLambda(1367541877, new ContentRunner(this.action, this.scope, 1), composer);
            long contentColor = LocalColors.current(ContentColor.LOCAL, composer);
            long tint = this.tint;
            // The arguments follow the renderer's order, not the constructor's: the looked-up
            // content color sits between borderWidth and elevation.
            ThemedContentRenderer.render(
                    lambda,
                    null,
                    this.content,
                    this.background,
                    this.shape,
                    this.borderWidth,
                    contentColor,
                    this.elevation,
                    this.padding,
                    tint,
                    composer,
                    6);
        } else {
            // When execution is declined, the whole group is skipped and nothing is rendered.
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
