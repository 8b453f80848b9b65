/*
 * Renders one of fifteen switch branches of themed UI content through a single three-argument
 * invoke entry point, with the branch chosen by an index fixed at construction. Each branch casts
 * its arguments to a receiver, a Composer and an Integer change mask, and asks the composer
 * whether to run; if not, it calls skipCurrentGroup. Running branches emit text, icons and
 * spacers, and some build nested layout nodes: each node is opened with startNode, created or
 * reused, given its properties, and closed with endNode in reverse order. The theme supplies the
 * tints. Case 8 builds another instance with index 10 to supply the content of its surface box.
 */
package unnamed;

import pro.norravan.app.R;

/**
 * Holds only an index and a theme. Each call to invoke reruns the selected branch from scratch
 * with the composer it is given, and no state is kept between calls.
 */
public final class ContentBlock implements ComposeAction2 {
    /**
     * Branch selector for invoke. Values 0 through 13 pick their own case. Every other value,
     * including negative ones, falls to the default branch, which renders the no-storages row.
     */
    public final int index;
    /**
     * Source of the colors the branches pass explicitly, read on each call. Examples are
     * secondaryText for the dismiss, delete and relayed-note texts, highlight for subtitles,
     * accent and warning for icons, and primary, surface and onSurface for the shield, save and
     * surface-box content.
     */
    public final AppColors theme;

    /**
     * Accepts any index without checking it. An unlisted value is not rejected; it routes to the
     * default branch when invoke runs.
     */
    public ContentBlock(AppColors theme, int index) {
        this.index = index;
        this.theme = theme;
    }

    /**
     * Every branch returns the same Unit instance, whether it rendered or skipped. p1 is the
     * branch's receiver, p2 the Composer and p3 a boxed change mask. Casting p1 to the wrong type
     * for the selected index throws ClassCastException, and a null p3 throws NullPointerException
     * when it is unboxed.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // These values are read once per call so that any branch can use them. alignment is the
        // alignment passed to every MeasurePolicy.policy call, and staticHolder is the first
        // argument to every StyleFactory.create call.
        Alignment alignment = LayoutAlignment.center;
        AlignmentHolder staticHolder = LayoutAlignment.holder;
        // spacing is the first argument to many SizeModifiers and PaddingModifier calls and the
        // last argument to both StringFormatter.format calls.
        Spacing spacing = Spacing.standard;
        Unit unit = Unit.instance;
        AppColors theme = this.theme;

        // The index selects which composable body this lambda renders.
        switch (this.index) {
            // Case 0 never uses its SheetScope receiver and renders only the delete-message label.
            // shouldExecute gets bit 1 of the mask and whether the bits under mask 17 differ from
            // 16. For example, a mask of 16 gives (0, false) and a mask of 17 gives (1, true).
            case 0: {
                SheetScope scope = (SheetScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Among cases 0, 2 and 5, only the string resource differs in this call. The
                    // color is theme.secondaryText, the style slot is null and the trailing mask
                    // is 262138 in all three.
                    TextComposable.text(StringResourceLoader.stringResource(R.string.chat_delete_message, composer), null, theme.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            }
            // Case 1 draws the painter held by SpringSpecs.springSpecC at size 18 in
            // theme.highlight. The mobile_more string is passed as its description, and the
            // modifier is built from containerRole.
            case 1: {
                ModifierBuilder builder = (ModifierBuilder) p1;
                Composer composerA = (Composer) p2;
                int changedA = (Integer) p3;
                // Record whether the scope argument changed since the last composition.
                if ((changedA & 6) == 0) {
                    // A mask with neither bit 2 nor bit 4 set gets 4 if composer.changed reports
                    // the builder as changed, and 2 otherwise. If either bit is already set, the
                    // caller's value is kept and changed is never called.
                    changedA |= composerA.changed(builder) ? 4 : 2;
                }
                // Mask 19 adds bit 2 to the usual test. Starting from 16, an unchanged builder
                // gives 18, and 18 & 19 equals 18, so false is passed. A changed builder gives 20,
                // and 20 & 19 equals 16, so true is passed.
                if (!composerA.shouldExecute(changedA & 1, (changedA & 19) != 18)) {
                    composerA.skipCurrentGroup();
                } else {
                    // The value held by springSpecC is cast to IconPainter, so a different stored
                    // type throws ClassCastException here.
                    IconPainter painter = (IconPainter) SpringSpecs.springSpecC.getValue();
                    String desc = StringResourceLoader.stringResource(R.string.mobile_more, composerA);
                    long tone = theme.highlight;
                    Modifier contentMod = ModifierBuilder.build(spacing, ContentRoles.containerRole);
                    // The first two arguments here are 0 and 0 and a description string is given,
                    // whereas most other contentIcon calls pass 432 or 48 with a null description.
                    IconHelper.contentIcon(0, 0, tone, composerA, painter, SizeModifiers.size(contentMod, 18.0f), desc);
                }
                return unit;
            }
            // Case 2 matches case 5 line for line apart from local names; both render the dismiss
            // label.
            case 2: {
                SheetScope scopeB = (SheetScope) p1;
                Composer composerB = (Composer) p2;
                int changedB = (Integer) p3;
                if (composerB.shouldExecute(changedB & 1, (changedB & 17) != 16)) {
                    TextComposable.text(StringResourceLoader.stringResource(R.string.common_dismiss, composerB), null, theme.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerB, 0, 0, 262138);
                } else {
                    composerB.skipCurrentGroup();
                }
                return unit;
            }
            // Case 3 emits one layout node holding a warning icon, a 9-unit start spacer and the
            // identity-missing message. Icon and text both use theme.warning, so they share one
            // color.
            case 3: {
                ComposeScope scopeC = (ComposeScope) p1;
                Composer composerC = (Composer) p2;
                int changedC = (Integer) p3;
                if (composerC.shouldExecute(changedC & 1, (changedC & 17) != 16)) {
                    Modifier contentMod = SizeModifiers.fillWeight(spacing, 1.0f);
                    // The style, the composition-key hash, the current locals and the resolved
                    // modifier are all computed before startNode. The setters below then apply
                    // exactly these values to the node.
                    StyleSpec style = StyleFactory.create(staticHolder, ContentRoles.iconRole, composerC, 48);
                    // Long.hashCode folds the 64-bit composition key into an int by XORing its
                    // high and low halves. That int is what setHash receives.
                    int hashCodeVal = Long.hashCode(composerC.compositionKey);
                    PersistentMap currentLocals = composerC.currentLocals();
                    Modifier resolved = ComposedModifier.composeModifier(composerC, contentMod);
                    // Emit a layout node: create it when inserting, else reuse it, then update its properties.
                    composerC.startNode();
                    ApplyMetadata metadata = ComposeNodeFactory.applier;
                    // inserting chooses between creating a node from the applier metadata and
                    // calling useNode. Both paths then run the same setters, so the properties are
                    // set on every execution that reaches here.
                    if (composerC.inserting) {
                        composerC.createNode(metadata);
                    } else {
                        composerC.useNode();
                    }
                    // The setter order is value, locals, hash, update, then modifier. The outer
                    // node of every later node-building branch uses the same order.
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerC, style);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerC, currentLocals);
                    ComposeNodeOps.set(ComposeNodeFactory.setHash, composerC, hashCodeVal);
                    ComposeNodeOps.update(composerC, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerC, resolved);

                    IconPainter alertIcon = IconSet.alertIcon();
                    long color = theme.warning;
                    IconHelper.contentIcon(432, 0, color, composerC, alertIcon, SizeModifiers.size(spacing, 18.0f), null);
                    Spacer.spacer(composerC, SizeModifiers.paddingStart(9.0f));
                    String str = StringResourceLoader.stringResource(R.string.mobile_tag_identity_missing, composerC);
                    TypographyKey typoKey = TypographyProvider.key;
                    // The typography theme is read through consume with TypographyProvider.key and
                    // cast to TypographyTheme. Its bodyStyle then fills the style slot of the text
                    // call.
                    CaptureOptions bodyStyle = ((TypographyTheme) composerC.consume(typoKey)).bodyStyle;
                    TextComposable.text(str, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerC, 0, 0, 131066);

                    // This closes the single node case 3 opened, so its one startNode and one
                    // endNode balance.
                    composerC.endNode(true);
                } else {
                    composerC.skipCurrentGroup();
                }
                return unit;
            }
            // Case 4 is the only branch that returns from inside its run path. It draws the
            // painter from IconSet.moreIcon in theme.accent through SelectionHelper.selectionIcon,
            // passing the background-note string.
            case 4: {
                CoordinatePair pair = (CoordinatePair) p1;
                Composer composerD = (Composer) p2;
                int changedD = (Integer) p3;
                if (composerD.shouldExecute(changedD & 1, (changedD & 17) != 16)) {
                    String str = StringResourceLoader.stringResource(R.string.mobile_tag_background_note, composerD);
                    // IconSet.moreIcon holds its painter behind getValue. The cast throws
                    // ClassCastException if the stored value is not an IconPainter.
                    IconPainter menuIcon = (IconPainter) IconSet.moreIcon.getValue();
                    long color = theme.accent;
                    SelectionHelper.selectionIcon(0, 2, color, composerD, menuIcon, null, str);
                    return unit;
                }
                composerD.skipCurrentGroup();
                return unit;
            }
            // Same body as case 2: the dismiss label in theme.secondaryText.
            case 5: {
                SheetScope scopeE = (SheetScope) p1;
                Composer composerE = (Composer) p2;
                int changedE = (Integer) p3;
                if (composerE.shouldExecute(changedE & 1, (changedE & 17) != 16)) {
                    TextComposable.text(StringResourceLoader.stringResource(R.string.common_dismiss, composerE), null, theme.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerE, 0, 0, 262138);
                } else {
                    composerE.skipCurrentGroup();
                }
                return unit;
            }
            // Case 6 builds an outer node padded by 14. Inside it are a styled accent icon, a
            // 10-unit spacer, and an inner node laid out by a ColumnMeasurePolicy that holds the
            // clip-detected title and the receive-now subtitle. A trailing 18-unit check icon
            // follows the inner node.
            case 6: {
                ModifierBuilder builderA = (ModifierBuilder) p1;
                Composer composerF = (Composer) p2;
                int changedF = (Integer) p3;
                if (composerF.shouldExecute(changedF & 1, (changedF & 17) != 16)) {
                    Modifier base = SizeModifiers.fillWeight(spacing, 1.0f);
                    Modifier contentMod = PaddingModifier.paddingAll(base, 14.0f);
                    StyleSpec style = StyleFactory.create(staticHolder, ContentRoles.iconRole, composerF, 48);
                    int hashCodeVal = Long.hashCode(composerF.compositionKey);
                    PersistentMap currentLocals = composerF.currentLocals();
                    Modifier resolved = ComposedModifier.composeModifier(composerF, contentMod);
                    // This is the first of two startNode calls in this branch. The endNode at the
                    // end of the branch closes it, after the inner node has been closed.
                    composerF.startNode();
                    ApplyMetadata metadata = ComposeNodeFactory.applier;
                    if (composerF.inserting) {
                        composerF.createNode(metadata);
                    } else {
                        composerF.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerF, style);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerF, currentLocals);
                    ComposeNodeOps.set(ComposeNodeFactory.setHash, composerF, hashCodeVal);
                    ComposeNodeOps.update(composerF, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerF, resolved);

                    IconPainter accentIcon = IconSet.accentIcon();
                    StatusTone accentTone = StatusTone.ACCENT;
                    // The styled icon gets StatusTone.ACCENT and 0.0f, unlike case 9 (32.0f) and
                    // the default branch (NEUTRAL, 34.0f).
                    ComponentsKt.StyledIcon(accentIcon, accentTone, null, 0.0f, composerF, 48, 12);
                    Spacer.spacer(composerF, SizeModifiers.paddingStart(10.0f));

                    // WeightModifier(1.0f, true) becomes the inner node's modifier. Like the outer
                    // modifier, it is resolved through composeModifier before its own startNode.
                    Modifier weightMod = new WeightModifier(1.0f, true);
                    Alignment centerAlign = alignment;
                    // The inner policy uses contentRole and 0, while the outer node's style comes
                    // from StyleFactory with iconRole and 48.
                    ColumnMeasurePolicy colPolicy = MeasurePolicy.policy(centerAlign, ContentRoles.contentRole, composerF, 0);
                    int key2 = Long.hashCode(composerF.compositionKey);
                    PersistentMap locals2 = composerF.currentLocals();
                    Modifier resolved2 = ComposedModifier.composeModifier(composerF, weightMod);
                    // The inner node reuses the applier metadata read for the outer node, so both
                    // nodes are created from the same ComposeNodeFactory.applier value.
                    composerF.startNode();
                    if (composerF.inserting) {
                        composerF.createNode(metadata);
                    } else {
                        composerF.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerF, colPolicy);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerF, locals2);
                    // This single StringFormatter.composeNode call replaces the separate setHash
                    // and update calls used on the outer node. It receives the key, the hash
                    // setter and the updater together.
                    StringFormatter.composeNode(key2, composerF, ComposeNodeFactory.setHash, composerF, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerF, resolved2);

                    String title = StringResourceLoader.stringResource(R.string.mobile_clip_detected, composerF);
                    TypographyKey typoKey = TypographyProvider.key;
                    CaptureOptions titleStyle = ((TypographyTheme) composerF.consume(typoKey)).titleStyle;
                    // The title passes 0L where the subtitle passes theme.highlight as color, and
                    // it uses mask 131070 where the subtitle uses 131066.
                    TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerF, 0, 0, 131070);
                    String subTitle = StringResourceLoader.stringResource(R.string.mobile_clip_receive_now, composerF);
                    CaptureOptions bodyStyle = ((TypographyTheme) composerF.consume(typoKey)).bodyStyle;
                    long color = theme.highlight;
                    TextComposable.text(subTitle, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerF, 0, 0, 131066);
                    // Closing the inner node here means the check icon that follows is emitted
                    // after the column, inside the outer node.
                    composerF.endNode(true);

                    IconPainter checkIcon = IconSet.checkIcon();
                    long accentColor = theme.accent;
                    IconHelper.contentIcon(432, 0, accentColor, composerF, checkIcon, SizeModifiers.size(spacing, 18.0f), null);
                    // This closes the outer node. Moving the check icon above the previous endNode
                    // would place it inside the column instead.
                    composerF.endNode(true);
                } else {
                    composerF.skipCurrentGroup();
                }
                return unit;
            }
            // Case 7 does the same builder-change check as case 1. It then opens an outer node
            // padded by 16 and, inside it, a 52-unit node holding a 26-unit icon from
            // IconSet.qrIcon. After that node come a 6-unit vertical spacer and the hidden-QR
            // title.
            case 7: {
                ModifierBuilder builderB = (ModifierBuilder) p1;
                Composer composerG = (Composer) p2;
                int changedG = (Integer) p3;
                if ((changedG & 6) == 0) {
                    changedG |= composerG.changed(builderB) ? 4 : 2;
                }
                if (!composerG.shouldExecute(changedG & 1, (changedG & 19) != 18)) {
                    composerG.skipCurrentGroup();
                } else {
                    Modifier outerMod = ModifierBuilder.build(spacing, ContentRoles.containerRole);
                    Modifier paddedMod = PaddingModifier.paddingAll(outerMod, 16.0f);
                    Alignment centerAlign = alignment;
                    // This policy uses labelRole and 48. The inner column policies of cases 6, 8,
                    // 9, 11 and the default use contentRole and 0.
                    ColumnMeasurePolicy colPolicy = MeasurePolicy.policy(centerAlign, ContentRoles.labelRole, composerG, 48);
                    int key1 = Long.hashCode(composerG.compositionKey);
                    PersistentMap locals1 = composerG.currentLocals();
                    Modifier resolved1 = ComposedModifier.composeModifier(composerG, paddedMod);
                    composerG.startNode();
                    ApplyMetadata metadata1 = ComposeNodeFactory.applier;
                    if (composerG.inserting) {
                        composerG.createNode(metadata1);
                    } else {
                        composerG.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerG, colPolicy);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerG, locals1);
                    ComposeNodeOps.set(ComposeNodeFactory.setHash, composerG, key1);
                    ComposeNodeOps.update(composerG, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerG, resolved1);

                    Modifier qrMod = SizeModifiers.size(spacing, 52.0f);
                    // The ToggleState built from containerRole and false is set as the inner
                    // node's value, where other nodes get a style or a measure policy.
                    ToggleState qrState = ToggleHelper.toggleState(ContentRoles.containerRole, false);
                    int key3 = Long.hashCode(composerG.compositionKey);
                    PersistentMap locals3 = composerG.currentLocals();
                    Modifier resolved3 = ComposedModifier.composeModifier(composerG, qrMod);
                    composerG.startNode();
                    if (composerG.inserting) {
                        // The inner node is created from metadata1, the same applier value read
                        // for the outer node.
                        composerG.createNode(metadata1);
                    } else {
                        composerG.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerG, qrState);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerG, locals3);
                    StringFormatter.composeNode(key3, composerG, ComposeNodeFactory.setHash, composerG, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerG, resolved3);

                    IconPainter qrIcon = (IconPainter) IconSet.qrIcon.getValue();
                    long accentColor = theme.accent;
                    IconHelper.contentIcon(432, 0, accentColor, composerG, qrIcon, SizeModifiers.size(spacing, 26.0f), null);
                    // This closes only the icon node, so the spacer and title below are emitted
                    // into the outer node after it.
                    composerG.endNode(true);

                    Spacer.spacer(composerG, SizeModifiers.paddingVertical(spacing, 6.0f));
                    String hiddenText = StringResourceLoader.stringResource(R.string.mobile_qr_hidden, composerG);
                    TypographyKey typoKey = TypographyProvider.key;
                    CaptureOptions titleStyle = ((TypographyTheme) composerG.consume(typoKey)).titleStyle;
                    long color = theme.highlight;
                    // This is the only text call that passes a TextOptions object, built with 3.
                    // Its mask, 130042, differs from the 131066 and 131070 used by the other
                    // styled texts.
                    TextComposable.text(hiddenText, null, color, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, titleStyle, composerG, 0, 0, 130042);
                    // This closes the outer node and balances the two startNode calls of this
                    // branch.
                    composerG.endNode(true);
                }
                return unit;
            }
            // Case 8 places a surface box, a 12-unit spacer, a column with the scan title and a
            // formatted subtitle, and a 20-unit check icon inside an outer node padded by 14.
            case 8: {
                ModifierBuilder builderC = (ModifierBuilder) p1;
                Composer composerH = (Composer) p2;
                int changedH = (Integer) p3;
                if (composerH.shouldExecute(changedH & 1, (changedH & 17) != 16)) {
                    Modifier base = SizeModifiers.fillWeight(spacing, 1.0f);
                    Modifier contentMod = PaddingModifier.paddingAll(base, 14.0f);
                    StyleSpec style = StyleFactory.create(staticHolder, ContentRoles.iconRole, composerH, 48);
                    int hashCodeVal = Long.hashCode(composerH.compositionKey);
                    PersistentMap currentLocals = composerH.currentLocals();
                    Modifier resolved = ComposedModifier.composeModifier(composerH, contentMod);
                    composerH.startNode();
                    ApplyMetadata metadata2 = ComposeNodeFactory.applier;
                    if (composerH.inserting) {
                        composerH.createNode(metadata2);
                    } else {
                        composerH.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerH, style);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerH, currentLocals);
                    ComposeNodeOps.set(ComposeNodeFactory.setHash, composerH, hashCodeVal);
                    ComposeNodeOps.update(composerH, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerH, resolved);

                    Modifier iconMod = SizeModifiers.size(spacing, 58.0f);
                    ShapeSpec squareShape = ShapeFactory.rounded(16.0f);
                    long surfaceColor = theme.surface;
                    ColorValue surfaceVal = new ColorValue(theme.onSurface);
                    // The surface's content is a new ContentBlock with index 10, wrapped by
                    // composableLambda under a fixed key. As a result, case 10's shield icon is
                    // drawn inside this 58-unit box, which has a 16-unit rounded shape,
                    // theme.surface and a ColorValue of theme.onSurface.
                    SurfaceBox.surface(iconMod, squareShape, surfaceColor, surfaceVal, 0.0f, null, ComposableLambdaFactory.composableLambda(-1422986648, new ContentBlock(theme, 10), composerH), composerH, 1572870, 48);

                    Spacer.spacer(composerH, SizeModifiers.paddingStart(12.0f));

                    Modifier weightMod = new WeightModifier(1.0f, true);
                    Alignment centerAlign = alignment;
                    ColumnMeasurePolicy colPolicy = MeasurePolicy.policy(centerAlign, ContentRoles.contentRole, composerH, 0);
                    int key2 = Long.hashCode(composerH.compositionKey);
                    PersistentMap locals2 = composerH.currentLocals();
                    Modifier resolved2 = ComposedModifier.composeModifier(composerH, weightMod);
                    composerH.startNode();
                    if (composerH.inserting) {
                        composerH.createNode(metadata2);
                    } else {
                        composerH.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerH, colPolicy);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerH, locals2);
                    // The inner column uses the combined hash-and-update call, as in case 6, while
                    // the outer node above used the separate calls.
                    StringFormatter.composeNode(key2, composerH, ComposeNodeFactory.setHash, composerH, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerH, resolved2);

                    String title = StringResourceLoader.stringResource(R.string.mobile_scan_qr, composerH);
                    TypographyKey typoKey = TypographyProvider.key;
                    CaptureOptions headlineStyle = ((TypographyTheme) composerH.consume(typoKey)).headlineStyle;
                    TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composerH, 0, 0, 131070);
                    float speedVal = 4.0f;
                    // The value 4.0f is passed with the scan-fastest resource to
                    // StringFormatter.format, and the returned string becomes the subtitle.
                    String speedText = StringFormatter.format(speedVal, R.string.mobile_scan_fastest, composerH, composerH, spacing);
                    CaptureOptions bodyStyle = ((TypographyTheme) composerH.consume(typoKey)).bodyStyle;
                    long color = theme.highlight;
                    TextComposable.text(speedText, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerH, 0, 0, 131066);
                    composerH.endNode(true);

                    IconPainter checkIcon = IconSet.checkIcon();
                    long accentColor = theme.accent;
                    // The trailing check icon is 20 units here, while cases 6 and 9 use 18.
                    IconHelper.contentIcon(432, 0, accentColor, composerH, checkIcon, SizeModifiers.size(spacing, 20.0f), null);
                    composerH.endNode(true);
                } else {
                    composerH.skipCurrentGroup();
                }
                return unit;
            }
            // Case 9 follows the layout of case 6 with several changes: padding of 10 by 9 through
            // paddingXy, a styled icon given 32.0f, an 8-unit spacer, and the use-clip-code
            // subtitle in place of receive-now.
            case 9: {
                ModifierBuilder builderD = (ModifierBuilder) p1;
                Composer composerI = (Composer) p2;
                int changedI = (Integer) p3;
                if (composerI.shouldExecute(changedI & 1, (changedI & 17) != 16)) {
                    Modifier base = SizeModifiers.fillWeight(spacing, 1.0f);
                    Modifier contentMod = PaddingModifier.paddingXy(base, 10.0f, 9.0f);
                    StyleSpec style = StyleFactory.create(staticHolder, ContentRoles.iconRole, composerI, 48);
                    int hashCodeVal = Long.hashCode(composerI.compositionKey);
                    PersistentMap currentLocals = composerI.currentLocals();
                    Modifier resolved = ComposedModifier.composeModifier(composerI, contentMod);
                    composerI.startNode();
                    ApplyMetadata metadata3 = ComposeNodeFactory.applier;
                    if (composerI.inserting) {
                        composerI.createNode(metadata3);
                    } else {
                        composerI.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerI, style);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerI, currentLocals);
                    ComposeNodeOps.set(ComposeNodeFactory.setHash, composerI, hashCodeVal);
                    ComposeNodeOps.update(composerI, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerI, resolved);

                    IconPainter accentIcon = IconSet.accentIcon();
                    StatusTone accentTone = StatusTone.ACCENT;
                    // The extra arguments 32.0f, 3120 and 4 differ from case 6's 0.0f, 48 and 12;
                    // the painter and tone are the same.
                    ComponentsKt.StyledIcon(accentIcon, accentTone, null, 32.0f, composerI, 3120, 4);
                    Spacer.spacer(composerI, SizeModifiers.paddingStart(8.0f));

                    Modifier weightMod = new WeightModifier(1.0f, true);
                    Alignment centerAlign = alignment;
                    ColumnMeasurePolicy colPolicy = MeasurePolicy.policy(centerAlign, ContentRoles.contentRole, composerI, 0);
                    int key2 = Long.hashCode(composerI.compositionKey);
                    PersistentMap locals2 = composerI.currentLocals();
                    Modifier resolved2 = ComposedModifier.composeModifier(composerI, weightMod);
                    composerI.startNode();
                    if (composerI.inserting) {
                        composerI.createNode(metadata3);
                    } else {
                        composerI.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerI, colPolicy);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerI, locals2);
                    StringFormatter.composeNode(key2, composerI, ComposeNodeFactory.setHash, composerI, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerI, resolved2);

                    String title = StringResourceLoader.stringResource(R.string.mobile_clip_detected, composerI);
                    TypographyKey typoKey = TypographyProvider.key;
                    CaptureOptions titleStyle = ((TypographyTheme) composerI.consume(typoKey)).titleStyle;
                    TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerI, 0, 0, 131070);
                    String subTitle = StringResourceLoader.stringResource(R.string.mobile_use_clip_code, composerI);
                    CaptureOptions bodyStyle = ((TypographyTheme) composerI.consume(typoKey)).bodyStyle;
                    long color = theme.highlight;
                    TextComposable.text(subTitle, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerI, 0, 0, 131066);
                    composerI.endNode(true);

                    IconPainter checkIcon = IconSet.checkIcon();
                    long accentColor = theme.accent;
                    IconHelper.contentIcon(432, 0, accentColor, composerI, checkIcon, SizeModifiers.size(spacing, 18.0f), null);
                    // The second endNode closes the outer node that the first startNode of this
                    // branch opened.
                    composerI.endNode(true);
                } else {
                    composerI.skipCurrentGroup();
                }
                return unit;
            }
            // Case 10 is the content rendered inside case 8's surface box: a 30-unit shield icon
            // in theme.primary with no description. Like cases 1, 7 and 13, it checks the builder
            // for changes before deciding whether to run.
            case 10: {
                ModifierBuilder builderE = (ModifierBuilder) p1;
                Composer composerJ = (Composer) p2;
                int changedJ = (Integer) p3;
                if ((changedJ & 6) == 0) {
                    changedJ |= composerJ.changed(builderE) ? 4 : 2;
                }
                if (!composerJ.shouldExecute(changedJ & 1, (changedJ & 19) != 18)) {
                    composerJ.skipCurrentGroup();
                } else {
                    IconPainter shieldIcon = (IconPainter) IconSet.shieldIcon.getValue();
                    long tone = theme.primary;
                    Modifier base = ModifierBuilder.build(spacing, ContentRoles.containerRole);
                    Modifier contentMod = SizeModifiers.size(base, 30.0f);
                    // Here contentIcon gets 48 as its first argument, where the row icons in cases
                    // 3, 6 through 9, 11 and 12 pass 432.
                    IconHelper.contentIcon(48, 0, tone, composerJ, shieldIcon, contentMod, null);
                }
                return unit;
            }
            // Case 11 shows a save row: a 20-unit save icon in theme.primary, a 10-unit spacer,
            // and a column. The column shows the save-to label in body style first and the save
            // location in title style second, the reverse of the title-then-body order in cases 6,
            // 8, 9 and the default.
            case 11: {
                ModifierBuilder builderF = (ModifierBuilder) p1;
                Composer composerK = (Composer) p2;
                int changedK = (Integer) p3;
                if (composerK.shouldExecute(changedK & 1, (changedK & 17) != 16)) {
                    Modifier base = SizeModifiers.fillWeight(spacing, 1.0f);
                    Modifier contentMod = PaddingModifier.paddingXy(base, 10.0f, 9.0f);
                    StyleSpec style = StyleFactory.create(staticHolder, ContentRoles.iconRole, composerK, 48);
                    int hashCodeVal = Long.hashCode(composerK.compositionKey);
                    PersistentMap currentLocals = composerK.currentLocals();
                    Modifier resolved = ComposedModifier.composeModifier(composerK, contentMod);
                    composerK.startNode();
                    // applier and setFn are read once and reused for both nodes, so the outer
                    // style and the inner column policy go through the same setValue setter.
                    ApplyMetadata applier = ComposeNodeFactory.applier;
                    NodeSetter setFn = ComposeNodeFactory.setValue;
                    int nodeHash = hashCodeVal;
                    if (composerK.inserting) {
                        composerK.createNode(applier);
                    } else {
                        composerK.useNode();
                    }
                    ComposeNodeOps.set(setFn, composerK, style);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerK, currentLocals);
                    ComposeNodeOps.set(ComposeNodeFactory.setHash, composerK, nodeHash);
                    ComposeNodeOps.update(composerK, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerK, resolved);

                    IconPainter saveIcon = (IconPainter) IconSet.saveIcon.getValue();
                    long color = theme.primary;
                    Modifier iconMod = SizeModifiers.size(spacing, 20.0f);
                    IconHelper.contentIcon(432, 0, color, composerK, saveIcon, iconMod, null);
                    Spacer.spacer(composerK, SizeModifiers.paddingStart(10.0f));

                    Modifier weightMod = new WeightModifier(1.0f, true);
                    Alignment centerAlign = alignment;
                    ColumnMeasurePolicy colPolicy = MeasurePolicy.policy(centerAlign, ContentRoles.contentRole, composerK, 0);
                    int key2 = Long.hashCode(composerK.compositionKey);
                    PersistentMap locals2 = composerK.currentLocals();
                    Modifier resolved2 = ComposedModifier.composeModifier(composerK, weightMod);
                    composerK.startNode();
                    if (composerK.inserting) {
                        composerK.createNode(applier);
                    } else {
                        composerK.useNode();
                    }
                    ComposeNodeOps.set(setFn, composerK, colPolicy);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerK, locals2);
                    StringFormatter.composeNode(key2, composerK, ComposeNodeFactory.setHash, composerK, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerK, resolved2);

                    String saveLabel = StringResourceLoader.stringResource(R.string.client_save_to, composerK);
                    TypographyKey typoKey = TypographyProvider.key;
                    CaptureOptions bodyStyle = ((TypographyTheme) composerK.consume(typoKey)).bodyStyle;
                    long color2 = theme.highlight;
                    TextComposable.text(saveLabel, null, color2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerK, 0, 0, 131066);
                    String locText = StringResourceLoader.stringResource(R.string.mobile_save_location, composerK);
                    CaptureOptions titleStyle = ((TypographyTheme) composerK.consume(typoKey)).titleStyle;
                    TextComposable.text(locText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerK, 0, 0, 131070);
                    // The first endNode closes the column and the second closes the outer node.
                    // Nothing is emitted between them, unlike the trailing check icons of cases 6,
                    // 8 and 9.
                    composerK.endNode(true);
                    composerK.endNode(true);
                } else {
                    composerK.skipCurrentGroup();
                }
                return unit;
            }
            // Case 12 renders the relayed note. Its outer node is padded by 12 and is the only one
            // styled with strokeRole instead of iconRole. The alert icon and the note text are
            // both tinted with theme.secondaryText.
            case 12: {
                ModifierBuilder builderG = (ModifierBuilder) p1;
                Composer composerL = (Composer) p2;
                int changedL = (Integer) p3;
                // The test is written inverted, with the skip path first, but it uses the same
                // mask-17 check as the other non-builder branches.
                if (!composerL.shouldExecute(changedL & 1, (changedL & 17) != 16)) {
                    composerL.skipCurrentGroup();
                } else {
                    Modifier base = SizeModifiers.fillWeight(spacing, 1.0f);
                    Modifier contentMod = PaddingModifier.paddingAll(base, 12.0f);
                    StyleSpec style = StyleFactory.create(staticHolder, ContentRoles.strokeRole, composerL, 48);
                    int hashCodeVal = Long.hashCode(composerL.compositionKey);
                    PersistentMap currentLocals = composerL.currentLocals();
                    Modifier resolved = ComposedModifier.composeModifier(composerL, contentMod);
                    composerL.startNode();
                    ApplyMetadata applier = ComposeNodeFactory.applier;
                    if (composerL.inserting) {
                        composerL.createNode(applier);
                    } else {
                        composerL.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerL, style);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerL, currentLocals);
                    ComposeNodeOps.set(ComposeNodeFactory.setHash, composerL, hashCodeVal);
                    ComposeNodeOps.update(composerL, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerL, resolved);

                    IconPainter alertIcon = IconSet.alertIcon();
                    long secondaryTint = theme.secondaryText;
                    // The same alert painter as case 3 is used here, but in theme.secondaryText
                    // instead of theme.warning.
                    IconHelper.contentIcon(432, 0, secondaryTint, composerL, alertIcon, SizeModifiers.size(spacing, 18.0f), null);
                    Spacer.spacer(composerL, SizeModifiers.paddingStart(9.0f));

                    String noteText = StringResourceLoader.stringResource(R.string.sas_relayed_note, composerL);
                    TypographyKey typoKey = TypographyProvider.key;
                    CaptureOptions bodyStyle = ((TypographyTheme) composerL.consume(typoKey)).bodyStyle;
                    long secondaryText = theme.secondaryText;
                    TextComposable.text(noteText, null, secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerL, 0, 0, 131066);
                    composerL.endNode(true);
                }
                return unit;
            }
            // Case 13 matches case 10 except that it draws IconSet.infoIcon() instead of the
            // shield painter.
            case 13: {
                ModifierBuilder builderH = (ModifierBuilder) p1;
                Composer composerM = (Composer) p2;
                int changedM = (Integer) p3;
                if ((changedM & 6) == 0) {
                    changedM |= composerM.changed(builderH) ? 4 : 2;
                }
                if (!composerM.shouldExecute(changedM & 1, (changedM & 19) != 18)) {
                    composerM.skipCurrentGroup();
                } else {
                    IconPainter infoIcon = IconSet.infoIcon();
                    long tone = theme.primary;
                    Modifier base = ModifierBuilder.build(spacing, ContentRoles.containerRole);
                    Modifier contentMod = SizeModifiers.size(base, 30.0f);
                    IconHelper.contentIcon(48, 0, tone, composerM, infoIcon, contentMod, null);
                }
                return unit;
            }
            // Every index other than 0 through 13 lands here and renders the no-storages row. The
            // row holds a styled icon with StatusTone.NEUTRAL and 34.0f, a 10-unit spacer, a
            // title, and a subtitle formatted from the value 3.0f.
            default: {
                ModifierBuilder builderI = (ModifierBuilder) p1;
                Composer composerN = (Composer) p2;
                int changedN = (Integer) p3;
                if (composerN.shouldExecute(changedN & 1, (changedN & 17) != 16)) {
                    Modifier base = SizeModifiers.fillWeight(spacing, 1.0f);
                    Modifier contentMod = PaddingModifier.paddingAll(base, 12.0f);
                    StyleSpec style = StyleFactory.create(staticHolder, ContentRoles.iconRole, composerN, 48);
                    int hashCodeVal = Long.hashCode(composerN.compositionKey);
                    PersistentMap currentLocals = composerN.currentLocals();
                    Modifier resolved = ComposedModifier.composeModifier(composerN, contentMod);
                    composerN.startNode();
                    ApplyMetadata applier = ComposeNodeFactory.applier;
                    if (composerN.inserting) {
                        composerN.createNode(applier);
                    } else {
                        composerN.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerN, style);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerN, currentLocals);
                    ComposeNodeOps.set(ComposeNodeFactory.setHash, composerN, hashCodeVal);
                    ComposeNodeOps.update(composerN, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerN, resolved);

                    // The painter comes from SpringSpecs.springSpecE and is cast to IconPainter,
                    // like case 1's springSpecC.
                    IconPainter storageIcon = (IconPainter) SpringSpecs.springSpecE.getValue();
                    StatusTone neutralTone = StatusTone.NEUTRAL;
                    ComponentsKt.StyledIcon(storageIcon, neutralTone, null, 34.0f, composerN, 3120, 4);
                    Spacer.spacer(composerN, SizeModifiers.paddingStart(10.0f));

                    Modifier weightMod = new WeightModifier(1.0f, true);
                    Alignment centerAlign = alignment;
                    ColumnMeasurePolicy colPolicy = MeasurePolicy.policy(centerAlign, ContentRoles.contentRole, composerN, 0);
                    int key2 = Long.hashCode(composerN.compositionKey);
                    PersistentMap locals2 = composerN.currentLocals();
                    Modifier resolved2 = ComposedModifier.composeModifier(composerN, weightMod);
                    composerN.startNode();
                    if (composerN.inserting) {
                        composerN.createNode(applier);
                    } else {
                        composerN.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setValue, composerN, colPolicy);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompositionLocals, composerN, locals2);
                    StringFormatter.composeNode(key2, composerN, ComposeNodeFactory.setHash, composerN, ComposeNodeFactory.updater);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composerN, resolved2);

                    String title = StringResourceLoader.stringResource(R.string.mobile_storages_none, composerN);
                    TypographyKey typoKey = TypographyProvider.key;
                    CaptureOptions titleStyle = ((TypographyTheme) composerN.consume(typoKey)).titleStyle;
                    TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerN, 0, 0, 131070);
                    float stepsVal = 3.0f;
                    // As in case 8, StringFormatter.format receives the number, the resource and
                    // spacing, and its returned string becomes the highlight-colored subtitle.
                    String stepsText = StringFormatter.format(stepsVal, R.string.mobile_storages_none_sub, composerN, composerN, spacing);
                    CaptureOptions bodyStyle = ((TypographyTheme) composerN.consume(typoKey)).bodyStyle;
                    long color = theme.highlight;
                    TextComposable.text(stepsText, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerN, 0, 0, 131066);
                    // The first endNode closes the column and the second closes the padded outer
                    // node, balancing the two startNode calls of this branch.
                    composerN.endNode(true);
                    composerN.endNode(true);
                } else {
                    composerN.skipCurrentGroup();
                }
                return unit;
            }
        }
    }
}
