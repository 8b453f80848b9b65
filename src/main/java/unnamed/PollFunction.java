/*
 * Holds many small UI bodies in one class and picks which one runs from the index fixed at
 * construction. Each numbered case reads a Composer and an Integer change mask from the second and
 * third arguments, then either emits its content or skips its group. Most cases show a single
 * text, a few render empty states, a toggle or a verification-code layout, and two emit nothing.
 * Any index without a case is handed to HostSession.f.
 */
package unnamed;

import pro.norravan.app.R;

import uniffi.norravan_ffi.HostSession;
import uniffi.norravan_ffi.UniffiRustFutureContinuationCallback;

// Runs one of several composable bodies, chosen by index.
public final class PollFunction implements ComposableFunction {
    /**
     * Selects the case in invoke; being final, it ties one instance to the same body for its whole
     * life.
     */
    public final int index;

    /**
     * No range check here: an index above 28 or below 0 only shows its effect at invoke time by
     * taking the default branch.
     */
    public PollFunction(int i) {
        this.index = i;
    }

    /**
     * For cases 0 to 28 the first argument is ignored except in case 6, the second must be a
     * Composer and the third an Integer, or the casts throw ClassCastException. Every such case
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Pattern shared by most cases: bit 1 of the mask and whether the 0x11 bits differ
                // from 16 go to shouldExecute. For mask 16 the second argument is false, for 0 or
                // 17 it is true. When shouldExecute returns false the body is replaced by
                // skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The cloud_share_create text is loaded through the composer on every run;
                    // nothing here caches it.
                    SheetHelper.showText(StringResourceLoader.load(R.string.cloud_share_create, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Cases 1, 5, 13, 14, 17, 19, 22, 24 and 25 have identical bodies that show
                    // the common_cancel text; each index still needs its own instance.
                    SheetHelper.showText(StringResourceLoader.load(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Renders an empty state from the emptyFolder icon, cast to IconGraphic, with
                    // the folder-empty title and the cloud-empty body strings.
                    EmptyStateView.render((IconGraphic) AppIcons.emptyFolder.getValue(), StringResourceLoader.load(R.string.mobile_folder_empty, composer), StringResourceLoader.load(R.string.mobile_cloud_empty_body, composer), null, false, null, null, composer, 24576, 104);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The remembered slot keeps one NoArgLambda(23) across runs: a new one is
                    // created and stored only while the slot holds the EMPTY marker, so later runs
                    // hand PromptContent the same instance.
                    Object remembered = composer.rememberedValue();
                    if (remembered == ComposerMarkers.EMPTY) {
                        remembered = new NoArgLambda(23);
                        composer.updateRememberedValue(remembered);
                    }
                    PromptContent.render((NoArgFunction) remembered, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Shows the chat_remove text.
                    SheetHelper.showText(StringResourceLoader.load(R.string.chat_remove, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    SheetHelper.showText(StringResourceLoader.load(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ColorState colorState = (ColorState) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // When bits 2 and 4 are both clear, the composer's changed check on colorState
                // decides which to set: 4 if it reports a change, 2 otherwise. With an unchanged
                // colorState and mask 0, changed becomes 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(colorState) ? 4 : 2;
                }
                // This case tests 0x13 against 18 instead of 0x11 against 16 because bit 2 now
                // carries colorState's status. Mask 2 gives 2, not 18, so the body runs; mask 18
                // makes the second argument false.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // The modifier nests outward from padding on Spacing.BASE, then a weight of 1,
                    // then vertical padding, then a border in colorState.color with the PRIMARY
                    // brush, and the result goes to ToggleHelper.toggle.
                    ToggleHelper.toggle(BorderModifier.border(SizeModifiers.paddingVertical(SizeModifiers.fillWeight(PaddingModifier.padding(Spacing.BASE, 0.0F, ThemeSpacing.SMALL, 1), 1.0F), ThemeSpacing.MEDIUM), colorState.color, ThemeBrush.PRIMARY), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Cases 7 and 15 emit nothing when they run; their only effect is skipping the
                // group when shouldExecute returns false.
                if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The literal-text cases 8, 10, 23 and 28 pass 6 where the resource-loaded
                    // cases pass 0 in the same argument position.
                    SheetHelper.showText("Skip", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Modifier, measure policy, key hash and composition locals are gathered first
                    // so each Updater call below can apply them to the node.
                    ActionScope modifierForLayout = PaddingModifier.paddingAll(Spacing.BASE, 16.0F);
                    LayoutResult measurePolicy = MeasurePolicy.measure(LayoutAlignment.TOP, ColorRoles.START, composer, 0);
                    // The 64-bit compositeKeyHash is folded to an int by Long.hashCode, which XORs
                    // its high and low halves.
                    int currentKey = Long.hashCode(composer.compositeKeyHash);
                    LocalValueMap currentCompositionLocalMap = composer.currentCompositionLocals();
                    ActionScope modifier = ComposedModifier.compose(composer, modifierForLayout);
                    NodeConstructor constructor = ComposeNodeFactory.CONSTRUCTOR;
                    // Create a new layout node while inserting, otherwise reuse the existing one.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // These run on both the create and the reuse path, so a reused node also
                    // receives the current policy, locals, hash and modifier.
                    Updater.set(ComposeNodeFactory.SET_MEASURE_POLICY, composer, measurePolicy);
                    Updater.set(ComposeNodeFactory.SET_COMPOSITION_LOCALS, composer, currentCompositionLocalMap);
                    Integer valueOf = Integer.valueOf(currentKey);
                    Updater.set(ComposeNodeFactory.SET_HASH, composer, valueOf);
                    Updater.update(composer, ComposeNodeFactory.RESET);
                    Updater.set(ComposeNodeFactory.SET_MODIFIER, composer, modifier);
                    // Shows the fixed code text at 28 sp, in medium weight and the monospace
                    // family.
                    SheetHelper.showText("418 902", null, 0L, TextUnits.sp(28), FontWeights.MEDIUM, FontFamilies.MONOSPACE, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 261934);
                    // A vertical spacer of 4 separates the code from the explanation below it.
                    SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(Spacing.BASE, 4.0F));
                    // The explanation uses bodyStyle from the LayoutState consumed under
                    // TypographyProvider.LOCAL.
                    SheetHelper.showText("The 6-digit code is your man-in-the-middle check. Both devices show it once connected — compare it out loud, on a call or in person. Same digits means nobody is in the middle.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((LayoutState) composer.consume(TypographyProvider.LOCAL)).bodyStyle, composer, 0, 0, 131070);
                    // Closes the node group opened by startReusableNode; the texts and spacer
                    // above are emitted while it is open.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Shows the fixed Allow notifications text.
                    SheetHelper.showText("Allow notifications", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Same empty-state call as case 2, but with the icon from AppIcons.pin() and
                    // the tag-pin empty and hint strings.
                    EmptyStateView.render(AppIcons.pin(), StringResourceLoader.load(R.string.tag_pins_empty, composer), StringResourceLoader.load(R.string.tag_pins_hint, composer), null, false, null, null, composer, 24576, 104);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Shows the tag_pins_forget text.
                    SheetHelper.showText(StringResourceLoader.load(R.string.tag_pins_forget, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    SheetHelper.showText(StringResourceLoader.load(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    SheetHelper.showText(StringResourceLoader.load(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Cases 16 and 18 color their text with the accent taken from the AppColors
                    // consumed under ThemeColorKey.COLORS, and pass a different final mask than
                    // the uncolored text cases.
                    SheetHelper.showText(StringResourceLoader.load(R.string.mobile_tag_identity_reset, composer), null, ((AppColors) composer.consume(ThemeColorKey.COLORS)).accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    SheetHelper.showText(StringResourceLoader.load(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Shows settings_diagnostics_clear in that accent color.
                    SheetHelper.showText(StringResourceLoader.load(R.string.settings_diagnostics_clear, composer), null, ((AppColors) composer.consume(ThemeColorKey.COLORS)).accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    SheetHelper.showText(StringResourceLoader.load(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Empty state for shares: the emptyShares icon with the shares-none title and
                    // the shares-empty body.
                    EmptyStateView.render((IconGraphic) ShareIcons.emptyShares.getValue(), StringResourceLoader.load(R.string.cloud_shares_none, composer), StringResourceLoader.load(R.string.mobile_shares_empty, composer), null, false, null, null, composer, 24576, 104);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Shows the cloud_share_revoke text.
                    SheetHelper.showText(StringResourceLoader.load(R.string.cloud_share_revoke, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    SheetHelper.showText(StringResourceLoader.load(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Shows the fixed Sign in text.
                    SheetHelper.showText("Sign in", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    SheetHelper.showText(StringResourceLoader.load(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    SheetHelper.showText(StringResourceLoader.load(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Shows the common_save text.
                    SheetHelper.showText(StringResourceLoader.load(R.string.common_save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Shows the common_delete text.
                    SheetHelper.showText(StringResourceLoader.load(R.string.common_delete, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Shows the fixed Test text.
                    SheetHelper.showText("Test", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Every index outside 0 to 28, negative ones included, lands here. The arguments
                // must be a Long, a UniffiRustFutureContinuationCallback and a Long, or the casts
                // throw, and HostSession.f's result is returned as is.
                return HostSession.f((Long) obj, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
        }
    }
}
