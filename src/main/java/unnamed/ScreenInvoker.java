/*
 * Holds every argument of a ScreenComposables.content call and replays that call when invoked,
 * taking the composer from the first argument. The second argument is ignored, and the unit value
 * is returned.
 */
package unnamed;

public final class ScreenInvoker implements ComposeFunction {

    public final StatusTone host;
    public final IconPainter session;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final ActionFunction onAction;
    public final ComposerHolder state;
    public final int flags;

    public ScreenInvoker(StatusTone host, IconPainter session, String title, String subtitle, String hint, boolean enabled, ActionFunction onAction, ComposerHolder state, int flags) {
        this.host = host;
        this.session = session;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.onAction = onAction;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is forced on before BitUtils.adjustFlags; for example, flags 6 becomes 7.
        int changedF = BitUtils.adjustFlags(flags | 1);

        // The first argument must be a UiComposer, otherwise the cast throws ClassCastException.
        ScreenComposables.content(
                host,
                session,
                title,
                subtitle,
                hint,
                enabled,
                onAction,
                state,
                (UiComposer) obj,
                changedF
        );

        return UnitValue.INSTANCE;
    }
}
