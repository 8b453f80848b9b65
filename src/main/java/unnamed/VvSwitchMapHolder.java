package unnamed;

/**
 * Holds a mapping from enum ordinals to the cases of a switch over the enum.
 */
public abstract class VvSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$vv1;

    static {
        // Sized by the number of StateKind constants. Ordinal 1 maps to case 1, ordinal 0 to case
        // 2, and any other ordinal stays 0.
        int[] is = new int[StateKind.values().length];
        try {
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$vv1 = is;
    }
}
