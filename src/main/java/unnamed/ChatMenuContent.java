/*
 * Draws small menu pieces. kind picks one of seven composable bodies, and the AppColors field
 * supplies their colors. Each body takes the composer and an Integer flags value and passes bits
 * of the flags to P. It emits its content when P returns true and calls S otherwise. The bodies
 * draw an icon, a remove label, an "@" mark, a badge with an icon, the auto-language and
 * bundled-engine labels, and a clickable clear label.
 */
package unnamed;

import pro.norravan.app.R;

public final class ChatMenuContent implements ComposeFunction {
    /**
     * Selects the body: 0 to 5 have cases, and any other value draws the clear label.
     */
    public final int kind;
    public final AppColors labels;

    public ChatMenuContent(AppColors colors, int i) {
        this.kind = i;
        this.labels = colors;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        Spacing spacing = Spacing.INSTANCE;
        q53 unit = q53.a;
        // Serves only as the else operand, so P's second argument reduces to (flags & 3) != 2. For
        // flags 2 it is false; for flags 3 it is true.
        boolean alwaysFalse = false;
        AppColors colors = this.labels;
        switch (i) {
            case 0:
                uw0 composer = (uw0) first;
                int intValue = ((Integer) second).intValue();
                // Bit 0 of the flags is P's first argument. When P returns false, S is called and
                // nothing is drawn.
                if (composer.P(intValue & 1, (intValue & 3) != 2 ? true : alwaysFalse)) {
                    IconPainter icon = IconSet.icon();
                    ImageIcon.show(432, 0, colors.iconTint, composer, icon, SizeModifiers.size(spacing, 18.0f), null);
                } else {
                    composer.S();
                }
                return unit;
            case 1:
                uw0 composer2 = (uw0) first;
                int intValue2 = ((Integer) second).intValue();
                if (composer2.P(intValue2 & 1, (intValue2 & 3) != 2 ? true : alwaysFalse)) {
                    String removeLabel = StringResourceLoader.load(R.string.chat_remove, composer2);
                    long color = colors.destructive;
                    // The remove label is drawn in the destructive color.
                    SheetHelper.text(removeLabel, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                } else {
                    composer2.S();
                }
                return unit;
            case 2:
                uw0 composer3 = (uw0) first;
                int intValue3 = ((Integer) second).intValue();
                if (composer3.P(intValue3 & 1, (intValue3 & 3) != 2 ? true : alwaysFalse)) {
                    StringFormatterOptions accentStyle = ThemeColorsOptions.accentStyle;
                    // The mention sign uses the accent style.
                    SheetHelper.text("@", null, colors.mention, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, accentStyle, composer3, 6, 0, 131066);
                } else {
                    composer3.S();
                }
                return unit;
            case 3:
                uw0 composer4 = (uw0) first;
                int intValue4 = ((Integer) second).intValue();
                if (composer4.P(intValue4 & 1, (intValue4 & 3) != 2 ? true : alwaysFalse)) {
                    // The badge is a 24-unit box, clipped and filled with the badge background,
                    // and its measure policy centers the content.
                    pl1 badgeModifier = BackgroundModifiers.background(ClipModifiers.clip(SizeModifiers.size(spacing, 24.0f), om.d), colors.badgeBackground, ThemeBrush.shape);
                    ToggleState measurePolicy = ToggleHelper.create(ThemeAlignments.center, false);
                    int hashCode = Long.hashCode(composer4.T);
                    ComposeKey locals = composer4.m();
                    pl1 materializedModifier = e84.c(composer4, badgeModifier);
                    ComposeCompanion.companion.getClass();
                    ComposeNodeApplier nodeConstructor = ComposeNodeFactory.nodeConstructor;
                    composer4.a0();
                    // The node constructor is passed through l only when the composer's S flag is
                    // set; otherwise j0 is called.
                    if (composer4.S) {
                        composer4.l(nodeConstructor);
                    } else {
                        composer4.j0();
                    }
                    // The measure policy, locals, key hash and materialized modifier are set after
                    // the node is started and before the nested 14-unit icon is drawn.
                    ComposeNodeOps.set(ComposeNodeFactory.setMeasurePolicy, composer4, measurePolicy);
                    ComposeNodeOps.set(ComposeNodeFactory.setLocals, composer4, locals);
                    ComposeNodeOps.set(ComposeNodeFactory.setKeyHash, composer4, Integer.valueOf(hashCode));
                    ComposeNodeOps.update(composer4, ComposeNodeFactory.applyKeyHash);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composer4, materializedModifier);
                    IconPainter icon3 = IconSet.icon();
                    ImageIcon.show(432, 0, colors.badgeIcon, composer4, icon3, SizeModifiers.size(spacing, 14.0f), null);
                    // The nested icon sits between the node setup and q(true).
                    composer4.q(true);
                } else {
                    composer4.S();
                }
                return unit;
            case 4:
                uw0 composer5 = (uw0) first;
                int intValue5 = ((Integer) second).intValue();
                if (composer5.P(intValue5 & 1, (intValue5 & 3) != 2 ? true : alwaysFalse)) {
                    String autoLabel = StringResourceLoader.load(R.string.settings_language_auto, composer5);
                    // The text style comes from the typography local, read through k.
                    StringFormatterOptions bodyStyle = ((LayoutState) composer5.k(TypographyProvider.local)).bodyStyle;
                    SheetHelper.text(autoLabel, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer5, 0, 0, 131066);
                } else {
                    composer5.S();
                }
                return unit;
            case 5:
                uw0 composer6 = (uw0) first;
                int intValue6 = ((Integer) second).intValue();
                if (composer6.P(intValue6 & 1, (intValue6 & 3) != 2 ? true : alwaysFalse)) {
                    String bundledLabel = StringResourceLoader.load(R.string.mobile_engine_bundled, composer6);
                    StringFormatterOptions bodyStyle2 = ((LayoutState) composer6.k(TypographyProvider.local)).bodyStyle;
                    SheetHelper.text(bundledLabel, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle2, composer6, 0, 0, 131066);
                } else {
                    composer6.S();
                }
                return unit;
            default:
                uw0 composer7 = (uw0) first;
                int intValue7 = ((Integer) second).intValue();
                if (composer7.P(1 & intValue7, (intValue7 & 3) != 2 ? true : alwaysFalse)) {
                    String clearLabel = StringResourceLoader.load(R.string.common_clear, composer7);
                    Object remembered = composer7.M();
                    // The click action is created only when M returns the EMPTY marker, and it is
                    // then handed to g0. Otherwise the value returned by M is used.
                    if (remembered == UndefinedMarker.EMPTY) {
                        remembered = new ClickFactory(7);
                        composer7.g0(remembered);
                    }
                    pl1 clickModifier = TextFormatHelper.clickable(spacing, false, null, (ActionFunction) remembered, 15);
                    StringFormatterOptions bodyStyle3 = ((LayoutState) composer7.k(TypographyProvider.local)).bodyStyle;
                    SheetHelper.text(clearLabel, clickModifier, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle3, composer7, 0, 0, 131064);
                } else {
                    composer7.S();
                }
                return unit;
        }
    }
}
