/*
 * Holds an immutable set of twelve packed colours: background, surface, primary, secondary,
 * tertiary and error, each with its matching "on" colour. Equality and hashing use all twelve
 * values, so two palettes built from the same values act as one key. The static selectEffects
 * helper picks an effects spec inside a composition from a toggle state.
 */
package unnamed;

public final class ColorPalette {
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long tertiary;
    public final long onTertiary;
    public final long error;
    public final long onError;

    /**
     * The parameters put error and onError before tertiary and onTertiary, unlike the field order,
     * so callers must pass arguments in this order.
     */
    public ColorPalette(long background, long onBackground, long surface, long onSurface, long primary, long onPrimary, long secondary, long onSecondary, long error, long onError, long tertiary, long onTertiary) {
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.error = error;
        this.onError = onError;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ColorPalette)) {
            return false;
        }
        ColorPalette that = (ColorPalette) other;
        int i = ColorValue.stable;
        // Each of the twelve colours is compared with ULongValue.areEqual; the first mismatch
        // returns false.
        if (!ULongValue.areEqual(this.background, that.background) || !ULongValue.areEqual(this.onBackground, that.onBackground) || !ULongValue.areEqual(this.surface, that.surface) || !ULongValue.areEqual(this.onSurface, that.onSurface) || !ULongValue.areEqual(this.primary, that.primary) || !ULongValue.areEqual(this.onPrimary, that.onPrimary) || !ULongValue.areEqual(this.secondary, that.secondary) || !ULongValue.areEqual(this.onSecondary, that.onSecondary) || !ULongValue.areEqual(this.error, that.error) || !ULongValue.areEqual(this.onError, that.onError) || !ULongValue.areEqual(this.tertiary, that.tertiary) || !ULongValue.areEqual(this.onTertiary, that.onTertiary)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = ColorValue.stable;
        // Folds the fields in constructor order, from background through tertiary, each through
        // combineHash with 31; onTertiary's hash is added last. Equal palettes therefore hash
        // equally, since the same twelve fields decide equality.
        return Long.hashCode(this.onTertiary) + CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(CommonUtils.combineHash(Long.hashCode(this.background) * 31, 31, this.onBackground), 31, this.surface), 31, this.onSurface), 31, this.primary), 31, this.onPrimary), 31, this.secondary), 31, this.onSecondary), 31, this.error), 31, this.onError), 31, this.tertiary);
    }

    public static EffectsSpec selectEffects(ToggleState toggleState, Composer composer) {
        // Any state other than Off, On included, selects DefaultEffects; only Off selects
        // FastEffects.
        if (toggleState != ToggleState.Off) {
            // Each branch opens its own replace group with a distinct key, so the composer treats
            // the two specs as separate groups when the state flips.
            composer.startReplaceGroup(1539355581);
            EffectsSpec defaultSpec = EffectsFactory.create(EffectsType.DefaultEffects, composer);
            composer.endReplaceGroup(false);
            return defaultSpec;
        }
        composer.startReplaceGroup(1539262271);
        EffectsSpec fastSpec = EffectsFactory.create(EffectsType.FastEffects, composer);
        composer.endReplaceGroup(false);
        return fastSpec;
    }
}
