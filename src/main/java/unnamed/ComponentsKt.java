/*
 * Draws a progress bar, a text label and an icon badge, and provides small factories that wrap a
 * boolean, int or object in gh, ih and lh. Each composable follows the same sequence. It opens a
 * group keyed by a constant through composer.Y and merges the caller's change flags with the
 * composer's own comparisons. It then either skips or emits its nodes. Last, it stores a restart
 * object carrying the same arguments in the scope from composer.s(), when that scope is not null.
 * The label and badge take both colours from colorPairFor: the first value tints the text or icon
 * and the second fills the background.
 */
package unnamed;

public abstract class ComponentsKt {
    /**
     * Draws an 8-high track and a fill whose width value is an animated copy of the progress; bit
     * 8 of i2 means j was not supplied.
     */
    public static final void ProgressBarComposable(final float f, final String contentDescription, ActionScope actionScope, long j, uw0 composer, final int i, final int i2) {
        ActionScope actionScope2;
        composer.Y(1836680289);
        // Builds flags per argument: 4 or 2 for f and 32 or 16 for the text, according to the
        // composer's comparison, a fixed 384 for the modifier, and 2048 or 1024 for j, where 1024
        // is also used when j is defaulted.
        int i4 = i | (composer.d(f) ? 4 : 2) | (composer.g(contentDescription) ? 32 : 16) | 384;
        int i3;
        if ((i2 & 8) == 0 && composer.f(j)) {
            i3 = 2048;
        } else {
            i3 = 1024;
        }
        int i5 = i4 | i3;
        // Worked case: f and text unchanged (2, 16), the 128 bit of the fixed 384, j unchanged
        // (1024) and bit 0 of i clear give i5 & 1171 = 1170, so composer.P is told the body may be
        // skipped and the else branch only calls composer.S.
        if (composer.P(i5 & 1, (i5 & 1171) != 1170)) {
            composer.U();
            Spacing actionScopeBuild = Spacing.a;
            // When bit 0 of i is set and composer.z() is false, defaults are not recomputed and
            // the caller's modifier is kept. Otherwise j is read from the theme when defaulted,
            // and the modifier becomes Spacing.a.
            if ((i & 1) != 0 && !composer.z()) {
                composer.S();
                // -7169 is ~7168, which clears 1024, 2048 and 4096, the flag bits of j, once j no
                // longer comes from the caller.
                i5 = (i2 & 8) != 0 ? i5 & -7169 : i5;
                actionScope2 = actionScope;
            } else {
                if ((i2 & 8) != 0) {
                    j = ((AppColors) composer.k(ThemeColorKey.c)).l;
                    i5 &= -7169;
                }
                actionScope2 = actionScopeBuild;
            }
            composer.r();
            AppColors colors = (AppColors) composer.k(ThemeColorKey.c);
            float progress = fv3.c(f, 0.0f, 1.0f);
            SettingValue settingValueA = kd.a(progress, null, "progress", composer, 3072, 22);
            ActionScope actionScopeD = ModifierUtils.b(SizeModifiers.d(SizeModifiers.c(actionScope2, 1.0f), 8.0f), om.d);
            ActionScope actionScopeA = BorderModifier.a(actionScopeD, ColorValue.b(colors.j, 0.72f), ThemeBrush.a);
            // The non-short-circuit | makes composer.d(progress) run even when i5 & 112 equal to
            // 32 already forces a new ProgressSemantics; the stored object is reused while neither
            // changed and the slot is filled.
            boolean changed = (i5 & 112) == 32 | composer.d(progress);
            Object objM = composer.M();
            if (changed || objM == UndefinedMarker.a) {
                objM = new ProgressSemantics(contentDescription, progress, 0);
                composer.g0(objM);
            }
            ActionScope actionScopeA2 = si2.a(actionScopeA, false, (ev0) objM);
            ToggleState toggleStateC = ToggleHelper.c(ColorRoles.V, false);
            int i6 = Long.hashCode(composer.T);
            i02 persistentMapM = composer.m();
            ActionScope actionScopeC = ComposedModifier.c(composer, actionScopeA2);
            ComposeCompanion.i.getClass();
            ComposeNodeApplier composeNodeApplier = ComposeNodeFactory.b;
            // Emits the track node: while composer.S is true the node is created through
            // composer.l, otherwise composer.j0 reuses it. The setters then apply measure policy,
            // local map, key hash, apply step and modifier, in that order.
            composer.a0();
            if (composer.S) {
                composer.l(composeNodeApplier);
            } else {
                composer.j0();
            }
            ComposeNodeOps.f(ComposeNodeFactory.f, composer, toggleStateC);
            ComposeNodeOps.f(ComposeNodeFactory.e, composer, persistentMapM);
            ComposeNodeOps.f(ComposeNodeFactory.g, composer, Integer.valueOf(i6));
            ComposeNodeOps.e(composer, ComposeNodeFactory.h);
            ComposeNodeOps.f(ComposeNodeFactory.d, composer, actionScopeC);
            // The fill is built like the track, but it gives SizeModifiers.c the animated value
            // instead of 1.0f and uses j instead of the adjusted colors.j; composer.q(true) then
            // closes the track node.
            ActionScope actionScopeB = BorderModifier.a(ModifierUtils.b(SizeModifiers.d(SizeModifiers.c(actionScopeBuild, ((Number) settingValueA.getValue()).floatValue()), 8.0f), om.d), j, ThemeBrush.a);
            ToggleHelper.a(actionScopeB, composer, 0);
            composer.q(true);
        } else {
            composer.S();
            actionScope2 = actionScope;
        }
        // If composer.s() returns null, no restart object is stored; TextBlock keeps the caller's
        // original i and i2, not the merged flags.
        h82 recomposeScopeS = composer.s();
        if (recomposeScopeS != null) {
            recomposeScopeS.d = new TextBlock(f, contentDescription, actionScope2, j, i, i2);
        }
    }

    /**
     * Draws padded text with an optional leading icon, tinted with the first colour of the tone's
     * pair over the second as background; bit 8 of i2 means iconPainter was omitted and it becomes
     * null.
     */
    public static final void StyledLabel(final String text, final StatusTone tone, ActionScope actionScope, IconPainter iconPainter, uw0 composer, final int i, final int i2) {
        ActionScope actionScope2;
        composer.Y(-1856691666);
        int i3 = i | (composer.g(text) ? 4 : 2);
        int i4 = i3 | 384;
        int i5 = i2 & 8;
        if (i5 != 0) {
            i4 = i3 | 3456;
        } else {
            i4 |= composer.g(iconPainter) ? 2048 : 1024;
        }
        if (!composer.P(i4 & 1, (i4 & 1171) != 1170)) {
            composer.S();
            actionScope2 = actionScope;
        } else {
            if (i5 != 0) {
                iconPainter = null;
            }
            oy1 pairColorPairFor = colorPairFor(tone, (AppColors) composer.k(ThemeColorKey.c));
            long j = ((ColorValue) pairColorPairFor.T).a;
            long j2 = ((ColorValue) pairColorPairFor.U).a;
            Spacing actionScope3 = Spacing.a;
            ActionScope actionScopeA = BorderModifier.a(ModifierUtils.b(actionScope3, om.d), j2, ThemeBrush.a);
            ActionScope actionScopeB = PaddingModifier.h(actionScopeA, 10.0f, 5.0f);
            wc2 wc2VarA = vc2.a(LayoutAlignment.a, ColorRoles.f0, composer, 48);
            int i6 = Long.hashCode(composer.T);
            i02 persistentMapM = composer.m();
            ActionScope actionScopeC = ComposedModifier.c(composer, actionScopeB);
            ComposeCompanion.i.getClass();
            ComposeNodeApplier composeNodeApplier = ComposeNodeFactory.b;
            composer.a0();
            if (composer.S) {
                composer.l(composeNodeApplier);
            } else {
                composer.j0();
            }
            ComposeNodeOps.f(ComposeNodeFactory.f, composer, wc2VarA);
            ComposeNodeOps.f(ComposeNodeFactory.e, composer, persistentMapM);
            ComposeNodeOps.f(ComposeNodeFactory.g, composer, Integer.valueOf(i6));
            ComposeNodeOps.e(composer, ComposeNodeFactory.h);
            ComposeNodeOps.f(ComposeNodeFactory.d, composer, actionScopeC);
            if (iconPainter != null) {
                composer.X(1844100958);
                // The icon is 13 square and is followed by a 5-wide spacer. Each branch opens a
                // group under its own key through composer.X and closes it, so renders with and
                // without an icon keep separate slots.
                j11.a(((i4 >> 9) & 14) | 432, 0, j, composer, iconPainter, SizeModifiers.g(actionScope3, 13.0f), null);
                SpacerHelper.a(composer, SizeModifiers.k(5.0f));
                composer.q(false);
            } else {
                composer.X(1844241264);
                composer.q(false);
            }
            CaptureOptions captureOptions = ((LayoutState) composer.k(TypographyProvider.a)).o;
            actionScope2 = actionScope3;
            SheetHelper.b(text, null, j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captureOptions, composer, i4 & 14, 0, 131066);
            composer.q(true);
        }
        h82 recomposeScopeS = composer.s();
        if (recomposeScopeS != null) {
            recomposeScopeS.d = new StatusLabelRestart(text, tone, actionScope2, iconPainter, i, i2);
        }
    }

    public static final void StyledIcon(final IconPainter iconPainter, final StatusTone tone, ActionScope actionScope, float f, uw0 composer, final int i, final int i2) {
        ActionScope actionScope2;
        composer.Y(773926236);
        int i3 = (composer.g(iconPainter) ? 4 : 2) | i;
        // The tone ordinal is compared only when the caller leaves the tone bits (48) empty; f is
        // handled the same way with 3072.
        if ((i & 48) == 0) {
            i3 |= composer.e(tone.ordinal()) ? 32 : 16;
        }
        int i5 = i3 | 384;
        int i4 = i2 & 8;
        if (i4 != 0) {
            i5 = i3 | 3456;
        } else if ((i & 3072) == 0) {
            i5 |= composer.d(f) ? 2048 : 1024;
        }
        if (!composer.P(i5 & 1, (i5 & 1171) != 1170)) {
            composer.S();
            actionScope2 = actionScope;
        } else {
            // Size defaults to 36 when bit 8 of i2 is set. The icon inside is 0.45 of that size
            // (16.2 for the default), on the shape from sc2.a(11f).
            f = i4 != 0 ? 36.0f : f;
            oy1 pair = colorPairFor(tone, (AppColors) composer.k(ThemeColorKey.c));
            long j = ((ColorValue) pair.T).a;
            long j2 = ((ColorValue) pair.U).a;
            Spacing actionScopeBuild = Spacing.a;
            ActionScope actionScopeA = BorderModifier.a(ModifierUtils.b(SizeModifiers.g(actionScopeBuild, f), sc2.a(11.0f)), j2, ThemeBrush.a);
            ToggleState toggleStateC = ToggleHelper.c(ColorRoles.Z, false);
            int i7 = Long.hashCode(composer.T);
            i02 persistentMapM = composer.m();
            ActionScope actionScopeC2 = ComposedModifier.c(composer, actionScopeA);
            ComposeCompanion.i.getClass();
            ComposeNodeApplier composeNodeApplier = ComposeNodeFactory.b;
            composer.a0();
            if (composer.S) {
                composer.l(composeNodeApplier);
            } else {
                composer.j0();
            }
            ComposeNodeOps.f(ComposeNodeFactory.f, composer, toggleStateC);
            ComposeNodeOps.f(ComposeNodeFactory.e, composer, persistentMapM);
            ComposeNodeOps.f(ComposeNodeFactory.g, composer, Integer.valueOf(i7));
            ComposeNodeOps.e(composer, ComposeNodeFactory.h);
            ComposeNodeOps.f(ComposeNodeFactory.d, composer, actionScopeC2);
            j11.a((i5 & 14) | 48, 0, j, composer, iconPainter, SizeModifiers.g(actionScopeBuild, 0.45f * f), null);
            composer.q(true);
            actionScope2 = actionScopeBuild;
        }
        h82 recomposeScopeS = composer.s();
        if (recomposeScopeS != null) {
            recomposeScopeS.d = new StatusIconRestart(iconPainter, tone, actionScope2, f, i, i2);
        }
    }

    /**
     * Stores the boolean as 1 or 0 in a new gh.
     */
    public static final gh boolState(boolean z) {
        gh ghVar = new gh();
        ghVar.a = z ? 1 : 0;
        return ghVar;
    }

    public static final ih intState(int i) {
        ih ihVar = new ih();
        ihVar.a = i;
        return ihVar;
    }

    public static final lh objectState(Object obj) {
        lh lhVar = new lh();
        lhVar.a = obj;
        return lhVar;
    }

    // Content and container colors for each tone
    public static final oy1 colorPairFor(StatusTone tone, AppColors colors) {
        // Ordinals 0 to 4 each pick two AppColors fields; for example, ordinal 4 gives (h, d). Any
        // other ordinal calls Failures.s() and, if that returns, yields null.
        int iOrdinal = tone.ordinal();
        if (iOrdinal == 0) {
            return new oy1(new ColorValue(colors.q), new ColorValue(colors.p));
        } else if (iOrdinal == 1) {
            return new oy1(new ColorValue(colors.t), new ColorValue(colors.u));
        } else if (iOrdinal == 2) {
            return new oy1(new ColorValue(colors.v), new ColorValue(colors.w));
        } else if (iOrdinal == 3) {
            return new oy1(new ColorValue(colors.r), new ColorValue(colors.s));
        } else if (iOrdinal == 4) {
            return new oy1(new ColorValue(colors.h), new ColorValue(colors.d));
        }
        Failures.s();
        return null;
    }
}
