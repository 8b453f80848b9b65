/*
 * Builds screen pieces on a Compose-style Composer: a label/value card, a caption flanked by two
 * rules, a label row with an optional trailing slot, a toggle-style row, a status banner, a
 * two-choice route picker, and a warning that reuses the banner. Every function follows one
 * pattern: it opens a restart group, packs per-argument change checks into a dirty bitmask of
 * three-bit slots, runs its body only when shouldExecute agrees, and otherwise skips to the group
 * end. It then hands the returned scope an object holding its arguments. Colors come from
 * ThemeColorKey.LOCAL and text styles from TypographyProvider.LOCAL.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import pro.norravan.app.R;

public abstract class ComposeComponents {
    public static final void showLabeledCard(String label, String value, IconPainter icon, Modifier modifier, Composer composer, int changed) {
        // getClass() throws NullPointerException for a null value or icon, so these arguments are
        // rejected before the restart group opens; label has no such check.
        value.getClass();
        icon.getClass();
        composer.startRestartGroup(1362724327);
        // Bit flags record which arguments changed since the last composition.
        int dirty = changed
                | (composer.changed(label) ? 4 : 2)
                | (composer.changed(value) ? 32 : 16)
                | (composer.changed(icon) ? 256 : 128)
                | 0xc00;
        Modifier actualModifier;
        // The mask 0x493 keeps bit 0 and the low bit of each of the four slots (2, 16, 128, 1024).
        // The result equals 1170 only when bit 0 is clear and every slot carries its "unchanged"
        // marker, so any 4, 32 or 256 from a changed argument makes the body run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            AppColors palette = (AppColors) composer.consume(ThemeColorKey.LOCAL);
            SpacerKt base = SpacerKt.INSTANCE;
            // The card is a full-width surface rounded by 13 in palette.surface. Its content is a
            // keyed lambda that captures palette, icon, label and value, so the inner layout is
            // recomposed separately from this group.
            SurfaceBox.surface(SizeModifiers.fillMaxWidth(base, 1.0F), Dimensions.rounded(13.0F), palette.surface, null, 0.0F, null,
                    ComposableLambdaFactory.create(1414573859, new CardContentLambda(palette, icon, label, value, 8), composer), composer,
                    1572864, 56);
            // When the body runs, the scope object gets SpacerKt.INSTANCE instead of the caller's
            // modifier; the caller's modifier is kept only when the body is skipped.
            actualModifier = base;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        // endRestartGroup can return null, and in that case no scope object is stored.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new LabeledCardScope(label, value, icon, actualModifier, changed);
        }
    }

    /**
     * Lays out a full-width row holding a rule, the text in smallStyle, and a second rule. Both
     * rules use weight 1, so they share the width the text leaves over.
     */
    public static final void showTitledText(String text, Modifier modifier, Composer composer, int changed) {
        text.getClass();
        composer.startRestartGroup(506225492);
        // 0x30 fills the modifier slot, so only a change in text or the forcing bit 0 can make the
        // body run.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | 0x30;
        Modifier actualModifier;
        // 0x13 covers bit 0 plus the text and modifier slots, and 18 is both "unchanged" markers.
        // For example, changed text puts 4 in the text slot, the masked value becomes 0x34 & 0x13
        // = 0x10, which differs from 18, and the row is rebuilt.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors palette = (AppColors) composer.consume(ThemeColorKey.LOCAL);
            SpacerKt base = SpacerKt.INSTANCE;
            Modifier rowModifier = PaddingModifier.symmetric(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 18.0F, 1);
            VerticalAlign centerAlignment = ColorRoles.SURFACE;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutAlignment.START, centerAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            PersistentMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(composer, rowModifier);
            UiNode.Companion.getClass();
            ComposeNodeApplier constructor = ComposeNodeFactory.CONSTRUCTOR;
            // On first composition (inserting) a fresh node is created from the constructor; later
            // passes reuse the existing node. The setters that follow then update whichever node
            // is current.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(ComposeNodeFactory.MEASURE_POLICY, composer, rowPolicy);
            ComposeNodeOps.set(ComposeNodeFactory.DENSITY, composer, localMap);
            Integer hash = keyHash;
            ComposeNodeOps.set(ComposeNodeFactory.LAYOUT_DIRECTION, composer, hash);
            ComposeNodeOps.apply(composer, ComposeNodeFactory.UPDATER);
            ComposeNodeOps.set(ComposeNodeFactory.MODIFIER, composer, materialized);
            // The rule is a box 1 high, weighted 1 inside the row and filled with palette.outline
            // on a rectangle shape.
            Modifier lineModifier = SizeModifiers.height(RowWeight.weight(1.0F), 1.0F);
            long lineColor = palette.outline;
            OutlineShape rectangle = ThemeBrush.RECTANGLE;
            ToggleHelper.emptyBox(BorderModifier.background(lineModifier, lineColor, rectangle), composer, 0);
            Modifier textModifier = PaddingModifier.symmetric(base, 10.0F, 0.0F, 2);
            TypeStyle smallStyle = ((TypographyTheme) composer.consume(TypographyProvider.LOCAL)).smallStyle;
            // dirty & 0xe forwards the text slot so the text call can skip itself when the string
            // is unchanged, and 0x30 marks its modifier slot as unchanged.
            TextComposable.text(text, textModifier, palette.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer,
                    dirty & 0xe | 0x30, 0, 131064);
            ToggleHelper.emptyBox(BorderModifier.background(SizeModifiers.height(RowWeight.weight(1.0F), 1.0F), palette.outline, rectangle),
                    composer, 0);
            // end(true) closes the row node opened by startNode above; it must pair with it or the
            // node tree would go out of step.
            composer.end(true);
            actualModifier = base;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new IndexedRestart(changed, 12, text, actualModifier);
        }
    }

    /**
     * Shows a full-width row with a weighted column containing an optional actionLabel line above
     * the label. An optional composable slot follows the column after an 8-wide spacer.
     */
    public static final void showLabelWithAction(String label, Modifier modifier, String actionLabel, ComposableContent actionContent,
            Composer composer, int changed, int defaults) {
        label.getClass();
        composer.startRestartGroup(-47853422);
        // The label sits in bits 1–3, the modifier slot is fixed at 0x30, and actionLabel sits in
        // bits 7–9.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | 0x30 | (composer.changed(actionLabel) ? 256 : 128);
        // Bit 8 of defaults means actionContent was not supplied. Its slot is then marked
        // unchanged (0xc00), and it becomes null once the body runs.
        int contentDefault = defaults & 8;
        int dirty1;
        ComposableContent content;
        if (contentDefault != 0) {
            dirty1 = dirty | 0xc00;
            content = actionContent;
        } else {
            content = actionContent;
            dirty1 = dirty | (composer.changedInstance(actionContent) ? 2048 : 1024);
        }
        Modifier actualModifier;
        // 0x493 against 1170 checks bit 0 and the label, modifier, actionLabel and content slots
        // together, as in showLabeledCard.
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x493) != 1170)) {
            if (contentDefault != 0) {
                content = null;
            }
            SpacerKt base = SpacerKt.INSTANCE;
            Modifier rowModifier = PaddingModifier.sides(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 68.0F, 1),
                    0.0F, 8.0F, 0.0F, 16.0F, 5);
            VerticalAlign centerAlignment = ColorRoles.SURFACE;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(LayoutAlignment.FILL, centerAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            PersistentMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(composer, rowModifier);
            UiNode.Companion.getClass();
            ComposeNodeApplier constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.MEASURE_POLICY;
            ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = ComposeNodeFactory.DENSITY;
            ComposeNodeOps.set(setLocals, composer, localMap);
            Integer hash = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.LAYOUT_DIRECTION;
            ComposeNodeOps.set(setKeyHash, composer, hash);
            NodeUpdater updater = ComposeNodeFactory.UPDATER;
            ComposeNodeOps.apply(composer, updater);
            NodeSetter setModifier = ComposeNodeFactory.MODIFIER;
            ComposeNodeOps.set(setModifier, composer, materialized);
            // The inner column takes weight 1 with fill set, pushing the optional trailing content
            // to the row's end.
            LayoutComposable weight = new LayoutComposable(1.0F, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutAlignment.TOP, ColorRoles.CONTAINER, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            PersistentMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnModifier = ComposedModifier.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.set(setLocals, composer, columnLocalMap);
            // The column node is filled in the same order as the row node: measure policy, locals,
            // key hash with the updater, then the modifier.
            CommonUtils.setKeyHashAndUpdate(columnKeyHash, composer, setKeyHash, composer, updater);
            ComposeNodeOps.set(setModifier, composer, columnModifier);
            // Each branch opens its own keyed replace group, the empty one included. Switching
            // between a null and a non-null actionLabel then swaps that group instead of shifting
            // the slots of what follows.
            if (actionLabel != null) {
                composer.startReplaceGroup(-229352052);
                // dirty1 >> 6 & 0xe moves the actionLabel slot down to bits 1–3. For example, a
                // changed label gives 256 >> 6 = 4.
                SurfaceBox.label(actionLabel, null, composer, dirty1 >> 6 & 0xe, 2);
                SpacerHelper.spacer(composer, SizeModifiers.height(base, 4.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-229261718);
                composer.end(false);
            }
            TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypographyTheme) composer.consume(TypographyProvider.LOCAL)).bodyStyle, composer, dirty1 & 0xe, 0, 131070);
            // This closes the column node; the following end(true) at the bottom closes the row.
            composer.end(true);
            if (content != null) {
                composer.startReplaceGroup(-1622449525);
                SpacerHelper.spacer(composer, SizeModifiers.width(8.0F));
                // dirty1 >> 9 & 0xe hands the content lambda its own slot bits. For example, 2048
                // marks it as a changed instance and arrives as 4.
                content.invoke(composer, dirty1 >> 9 & 0xe);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1622379372);
                composer.end(false);
            }
            composer.end(true);
            actualModifier = base;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new LabelWithActionScope(label, actualModifier, actionLabel, content, changed, defaults);
        }
    }

    /**
     * Renders a full-width row built from icon, title, highlighted and tint. When highlighted, the
     * row sits inside a card-colored surface rounded by 14; otherwise it sits in a plain box.
     */
    public static final void showToggleRow(IconPainter icon, String title, Modifier modifier, boolean highlighted, ColorValue tint,
            Composer composer, int changed, int defaults) {
        icon.getClass();
        title.getClass();
        composer.startRestartGroup(245572510);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16);
        // 0x180 fixes the modifier slot. Bit 8 of defaults marks highlighted as omitted and sets
        // its slot to 0xc00; otherwise it is compared only when the caller left that slot empty.
        int dirty1 = dirty | 0x180;
        int highlightedDefault = defaults & 8;
        if (highlightedDefault != 0) {
            dirty1 = dirty | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirty1 |= composer.changedBoolean(highlighted) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults marks tint as omitted. Its slot (bits 13–14) is then set to 0x6000
        // and tint becomes null in the body.
        int tintDefault = defaults & 0x10;
        int dirty2;
        ColorValue actualTint;
        if (tintDefault != 0) {
            dirty2 = dirty1 | 0x6000;
            actualTint = tint;
        } else {
            actualTint = tint;
            dirty2 = dirty1 | (composer.changed(tint) ? 16384 : 8192);
        }
        Modifier actualModifier;
        // 0x2493 covers bit 0 and five slots, and 9362 (0x2492) is all five "unchanged" markers,
        // so a change in icon, title, highlighted or tint reruns the body.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (tintDefault != 0) {
                actualTint = null;
            }
            AppColors palette = (AppColors) composer.consume(ThemeColorKey.LOCAL);
            // The row content is created once, before the branch, so both the highlighted surface
            // and the plain box embed the same keyed lambda.
            ComposerHolder rowContent = ComposableLambdaFactory.create(1594500604,
                    new ToggleRowContent(highlighted, actualTint, palette, icon, title), composer);
            SpacerKt base = SpacerKt.INSTANCE;
            if (highlighted) {
                composer.startReplaceGroup(1522140527);
                SurfaceBox.surface(SizeModifiers.fillMaxWidth(base, 1.0F), Dimensions.rounded(14.0F), palette.card, null, 0.0F, null,
                        ComposableLambdaFactory.create(1299073141, new ToggleIconContent(7, rowContent), composer), composer,
                        1575936, 48);
                composer.end(false);
            } else {
                // The plain branch builds its box node by hand, using the same create-or-reuse and
                // setter sequence as the other layouts.
                composer.startReplaceGroup(1522352908);
                Modifier boxModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                BoxPolicy boxPolicy = ToggleHelper.boxPolicy(ColorRoles.OUTLINE, false);
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                PersistentMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ComposedModifier.materialize(composer, boxModifier);
                UiNode.Companion.getClass();
                ComposeNodeApplier constructor = ComposeNodeFactory.CONSTRUCTOR;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(ComposeNodeFactory.MEASURE_POLICY, composer, boxPolicy);
                ComposeNodeOps.set(ComposeNodeFactory.DENSITY, composer, localMap);
                Integer hash = keyHash;
                ComposeNodeOps.set(ComposeNodeFactory.LAYOUT_DIRECTION, composer, hash);
                ComposeNodeOps.apply(composer, ComposeNodeFactory.UPDATER);
                ComposeNodeOps.set(ComposeNodeFactory.MODIFIER, composer, materialized);
                rowContent.invoke(composer, 6);
                composer.end(true);
                // end(true) closes the box node and end(false) closes the replace group opened for
                // this branch.
                composer.end(false);
            }
            actualModifier = base;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new DispatchingLambda(icon, title, actualModifier, highlighted, actualTint, changed, defaults);
        }
    }

    /**
     * Draws a banner surface rounded by 20. Its content lambda receives the tone color, texts,
     * optional progress, busy and compact flags, up to two actions, and an extra content slot.
     * changed covers the first ten slots, changed1 the last six, and defaults marks which trailing
     * arguments fell back.
     */
    public static final void showStatusBanner(IconPainter icon, StatusTone tone, String id, String title, String message, Modifier modifier,
            ProgressData progress, boolean busy, boolean announce, String actionLabel, IconPainter actionIcon, ActionCallback onAction,
            String secondaryLabel, ActionCallback onSecondary, boolean compact, ComposeAction2 content, Composer composer, int changed,
            int changed1, int defaults) {
        icon.getClass();
        id.getClass();
        title.getClass();
        message.getClass();
        composer.startRestartGroup(1763130363);
        int dirty;
        // Each slot is compared only when the caller left its bits empty in changed. Bits the
        // caller already supplied are trusted and passed through untouched.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // tone is compared by its ordinal with changedInt rather than as an object.
            dirty |= composer.changedInt(tone.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(id) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(title) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(message) ? 16384 : 8192;
        }
        // 0x30000 fixes the modifier slot (bits 16–17) as unchanged, since the modifier argument
        // is never compared.
        int dirtyA = dirty | 0x30000;
        int progressDefault = defaults & 0x40;
        if (progressDefault != 0) {
            dirtyA = dirty | 0x1b0000;
        } else if ((0x180000 & changed) == 0) {
            // When the caller sets 0x200000, progress is checked with changedInstance instead of
            // changed.
            dirtyA |= ((0x200000 & changed) == 0 ? composer.changed(progress) : composer.changedInstance(progress)) ? 1048576 : 524288;
        }
        int busyDefault = defaults & 0x80;
        if (busyDefault != 0) {
            dirtyA |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirtyA |= composer.changedBoolean(busy) ? 8388608 : 4194304;
        }
        int announceDefault = defaults & 0x100;
        if (announceDefault != 0) {
            dirtyA |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyA |= composer.changedBoolean(announce) ? 67108864 : 33554432;
        }
        // Default bits run in argument order from 0x40 for progress to 0x8000 for content. Each
        // one marks its slot unchanged here and substitutes null, false or NoopActions.NOOP when
        // the body runs.
        int actionLabelDefault = defaults & 0x200;
        String actualActionLabel;
        if (actionLabelDefault != 0) {
            dirtyA |= 0x30000000;
            actualActionLabel = actionLabel;
        } else {
            actualActionLabel = actionLabel;
            if ((changed & 0x30000000) == 0) {
                dirtyA |= composer.changed(actionLabel) ? 536870912 : 268435456;
            }
        }
        int actionIconDefault = defaults & 0x400;
        int dirtyB;
        if (actionIconDefault != 0) {
            dirtyB = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirtyB = changed1 | (composer.changed(actionIcon) ? 4 : 2);
        } else {
            dirtyB = changed1;
        }
        int onActionDefault = defaults & 0x800;
        if (onActionDefault != 0) {
            dirtyB |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirtyB |= composer.changedInstance(onAction) ? 32 : 16;
        }
        int secondaryLabelDefault = defaults & 0x1000;
        int dirtyC;
        if (secondaryLabelDefault != 0) {
            dirtyC = dirtyB | 0x180;
        } else {
            dirtyC = (changed1 & 0x180) == 0 ? dirtyB | (composer.changed(secondaryLabel) ? 256 : 128) : dirtyB;
        }
        int onSecondaryDefault = defaults & 0x2000;
        if (onSecondaryDefault != 0) {
            dirtyC |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirtyC |= composer.changedInstance(onSecondary) ? 2048 : 1024;
        }
        int compactDefault = defaults & 0x4000;
        if (compactDefault != 0) {
            dirtyC |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirtyC |= composer.changedBoolean(compact) ? 16384 : 8192;
        }
        int contentDefault = defaults & 0x8000;
        if (contentDefault != 0) {
            dirtyC |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirtyC |= composer.changedInstance(content) ? 131072 : 65536;
        }
        ComposeAction2 actualContent;
        Modifier actualModifier;
        ProgressData actualProgress;
        ActionCallback actualOnAction;
        IconPainter actualActionIcon;
        String actualSecondaryLabel;
        ActionCallback actualOnSecondary;
        // dirtyA is compared across bit 0 and ten slots, and dirtyC across six slots. The body
        // runs if shouldExecute agrees and either word holds a slot without its "unchanged"
        // marker.
        if (composer.shouldExecute(dirtyA & 1, (dirtyA & 0x12492493) != 306783378 || (dirtyC & 0x12493) != 74898)) {
            if (progressDefault != 0) {
                actualProgress = null;
            } else {
                actualProgress = progress;
            }
            if (busyDefault != 0) {
                busy = false;
            }
            if (announceDefault != 0) {
                announce = false;
            }
            if (actionLabelDefault != 0) {
                actualActionLabel = null;
            }
            if (actionIconDefault != 0) {
                actualActionIcon = null;
            } else {
                actualActionIcon = actionIcon;
            }
            if (onActionDefault != 0) {
                actualOnAction = null;
            } else {
                actualOnAction = onAction;
            }
            if (secondaryLabelDefault != 0) {
                actualSecondaryLabel = null;
            } else {
                actualSecondaryLabel = secondaryLabel;
            }
            if (onSecondaryDefault != 0) {
                actualOnSecondary = null;
            } else {
                actualOnSecondary = onSecondary;
            }
            if (compactDefault != 0) {
                compact = false;
            }
            if (contentDefault != 0) {
                actualContent = NoopActions.NOOP;
            } else {
                actualContent = content;
            }
            AppColors palette = (AppColors) composer.consume(ThemeColorKey.LOCAL);
            // The surface's accent color is taken from toneStyle for this tone and palette before
            // the content lambda is built.
            long toneColor = ((ColorValue) ComponentsKt.toneStyle(tone, palette).color).value;
            SpacerKt base = SpacerKt.INSTANCE;
            Modifier cardModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            // 67108864 is the "changed" marker of the announce slot (bits 25–27). For example, a
            // flipped announce gives 0x4000000, which matches, while a defaulted announce gives
            // 0x6000000, which does not.
            boolean announceChanged = (dirtyA & 0xe000000) == 67108864;
            Object remembered = composer.rememberedValue();
            // The semantics callback is rebuilt only when announce changed or nothing was
            // remembered yet, so recompositions with the same flag reuse one instance.
            if (announceChanged || remembered == RememberSentinel.EMPTY) {
                remembered = new StatusBannerCallback(0, announce);
                composer.updateRememberedValue(remembered);
            }
            SurfaceBox.surface(Semantics.semantics(cardModifier, false, (ValueCallback) remembered), Dimensions.rounded(20.0F), 0L, null,
                    0.0F, null,
                    ComposableLambdaFactory.create(-18218433,
                            new StatusBannerContent(toneColor, palette, message, busy, actualProgress, title, actualContent,
                                    actualActionLabel, actualOnAction, actualActionIcon, actualSecondaryLabel, actualOnSecondary, compact,
                                    icon, tone, id),
                            composer),
                    composer, 1572864, 60);
            actualModifier = base;
        } else {
            // When skipped, the raw arguments are handed to the scope object; busy, announce and
            // compact also stay as the caller gave them.
            composer.skipToGroupEnd();
            actualModifier = modifier;
            actualActionIcon = actionIcon;
            actualSecondaryLabel = secondaryLabel;
            actualOnSecondary = onSecondary;
            actualContent = content;
            actualProgress = progress;
            actualOnAction = onAction;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new StatusBannerScope(icon, tone, id, title, message, actualModifier, actualProgress, busy, announce,
                    actualActionLabel, actualActionIcon, actualOnAction, actualSecondaryLabel, actualOnSecondary, compact, actualContent,
                    changed, changed1, defaults);
        }
    }

    /**
     * Renders a heading, a two-choice group with "net" and "lan" options, and, only when useLan is
     * true, a hint line. Picks are routed to onRouteChanged through a remembered callback.
     */
    public static final void showRouteSelector(boolean useLan, ValueCallback onRouteChanged, Modifier modifier, Composer composer,
            int changed) {
        onRouteChanged.getClass();
        composer.startRestartGroup(-112210111);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedBoolean(useLan) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // useLan uses bits 1–3, onRouteChanged bits 4–6 compared by instance, and 0x180 fixes the
        // modifier slot.
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(onRouteChanged) ? 32 : 16) : dirty) | 0x180;
        Modifier actualModifier;
        // 0x93 against 146 checks bit 0 and the three slots, so any new useLan or callback
        // instance rebuilds the column.
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x93) != 146)) {
            AppColors palette = (AppColors) composer.consume(ThemeColorKey.LOCAL);
            SpacerKt base = SpacerKt.INSTANCE;
            Modifier columnModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(LayoutAlignment.TOP, ColorRoles.CONTAINER, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            PersistentMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(composer, columnModifier);
            UiNode.Companion.getClass();
            ComposeNodeApplier constructor = ComposeNodeFactory.CONSTRUCTOR;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(ComposeNodeFactory.MEASURE_POLICY, composer, columnPolicy);
            ComposeNodeOps.set(ComposeNodeFactory.DENSITY, composer, localMap);
            Integer hash = keyHash;
            ComposeNodeOps.set(ComposeNodeFactory.LAYOUT_DIRECTION, composer, hash);
            ComposeNodeOps.apply(composer, ComposeNodeFactory.UPDATER);
            ComposeNodeOps.set(ComposeNodeFactory.MODIFIER, composer, materialized);
            String heading = StringResourceLoader.string(R.string.nav_route, composer);
            CompositionLocalKey typography = TypographyProvider.LOCAL;
            TextComposable.text(heading, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypographyTheme) composer.consume(typography)).titleStyle, composer, 0, 0, 131070);
            SpacerHelper.spacer(composer, SizeModifiers.height(base, 7.0F));
            List options = ListUtils.listOf(new RouteOption[]{
                    new RouteOption("net", StringResourceLoader.string(R.string.nav_route_internet, composer), null),
                    new RouteOption("lan", StringResourceLoader.string(R.string.nav_route_lan, composer), null)});
            // The selected key is derived from useLan alone: true selects "lan" and false selects
            // "net".
            String selected = useLan ? "lan" : "net";
            // 32 is the "changed" marker of the callback slot, so a new onRouteChanged instance
            // replaces the remembered wrapper; otherwise the first wrapper is kept.
            boolean callbackChanged = (dirty1 & 0x70) == 32;
            Object remembered = composer.rememberedValue();
            if (callbackChanged || remembered == RememberSentinel.EMPTY) {
                remembered = new RouteSelectorCallback(0, onRouteChanged);
                composer.updateRememberedValue(remembered);
            }
            RadioGroupHelper.select(options, selected, (ValueCallback) remembered, null, composer, 0);
            // The hint branch ends with end(false), just as the empty branch closes the group it
            // opened with startReplaceGroup.
            if (useLan) {
                CommonUtils.spacerKeyed(7.0F, -1614997506, composer, composer, base);
                String hint = StringResourceLoader.string(R.string.lan_hint, composer);
                TypeStyle smallStyle = ((TypographyTheme) composer.consume(typography)).smallStyle;
                TextComposable.text(hint, null, palette.hint, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smallStyle, composer, 0, 0,
                        131066);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1614769749);
                composer.end(false);
            }
            composer.end(true);
            actualModifier = base;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new RouteSelectorScope(useLan, onRouteChanged, actualModifier, changed);
        }
    }

    /**
     * Shows a warning banner through showStatusBanner. Its primary action runs an ActionRunner
     * built from the current Context and actionCallback, its secondary action calls actionCallback
     * directly, and extra content renders path with the colors.
     */
    public static final void showMobileUpdateWarning(TransferStateError path, String message, ActionCallback actionCallback,
            Composer composer, int changed) {
        message.getClass();
        actionCallback.getClass();
        composer.startRestartGroup(1730814492);
        // path and message always get compared, while actionCallback is compared only when the
        // caller left its slot (0x180) empty.
        int dirty = (composer.changed(path) ? 4 : 2) | changed | (composer.changed(message) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(actionCallback) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors colors = (AppColors) composer.consume(ThemeColorKey.LOCAL);
            Context context = (Context) composer.consume(ContextLocalKey.LOCAL);
            IconPainter bannerIcon = IconSet.defaultIcon();
            String title = StringResourceLoader.string(R.string.mobile_update_title, composer);
            String body = StringResourceLoader.string(R.string.mobile_update_body, composer);
            String link = StringResourceLoader.string(R.string.mobile_update_action, composer);
            IconPainter downloadIcon = IconSet.defaultIcon();
            // The runner is rebuilt when the Context instance differs or the actionCallback slot
            // shows the "changed" marker 256.
            boolean invalidate = composer.changedInstance(context) | (dirty & 0x380) == 256;
            Object remembered = composer.rememberedValue();
            if (invalidate || remembered == RememberSentinel.EMPTY) {
                remembered = new ActionRunner(18, context, actionCallback);
                composer.updateRememberedValue(remembered);
            }
            ActionCallback onUpdate = (ActionCallback) remembered;
            String closeLabel = StringResourceLoader.string(R.string.common_close, composer);
            ComposerHolder errorContent = ComposableLambdaFactory.create(2069924696, new PathContent(7, path, colors), composer);
            // Shifting by 3 moves each slot three bits up so it lines up with the banner's slots.
            // For example, a changed message (32) becomes 256, which is the banner's id slot.
            int shifted = dirty << 3;
            // message is passed as the banner id, while the string resources supply the title and
            // body. changed keeps the id slot and marks tone and announce as unchanged; changed1
            // maps actionCallback onto the onSecondary slot and marks content. defaults 16608
            // (0x40E0) makes the modifier, progress, busy and compact arguments fall back.
            showStatusBanner(bannerIcon, StatusTone.WARNING, message, title, body, null, null, false, true, link, downloadIcon, onUpdate,
                    closeLabel, actionCallback, false, errorContent, composer,
                    shifted & 0x380 | 0x6000030, shifted & 0x1c00 | 0x30000, 16608);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new UpdateWarningScope(path, message, actionCallback, changed, 10);
        }
    }
}
