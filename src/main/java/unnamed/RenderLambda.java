/*
 * Composable callback that redraws CircularProgress with the stored flags and time, passing the
 * stored level with bit 0 set through updateChangedFlags.
 */
package unnamed;

public final class RenderLambda implements ComposeFunction {
    public final int kind;
    public final int flags;
    public final long time;
    public final int level;

    public RenderLambda(int flags, int level, int kind, long time) {
        this.kind = kind;
        this.flags = flags;
        this.time = time;
        this.level = level;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        int levelValue = level;
        long timeValue = time;
        int flagsValue = flags;
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changedArg).getClass();
        switch (i) {
            case 0:
                // Setting bit 0 forces that bit on whatever level holds, e.g. level 6 becomes 7
                // and level 7 stays 7.
                CircularProgress.render(flagsValue, timeValue, composer, BitUtils.updateChangedFlags(levelValue | 1));
                return unit;
            default:
                CircularProgress.render(flagsValue, timeValue, composer, BitUtils.updateChangedFlags(levelValue | 1));
                return unit;
        }
    }
}
