/*
 * Composable callback that draws three parts of a transfer screen, chosen by kind, which each
 * constructor fixes. Kind 0 renders the transfer body from a TransferUiState: success mark,
 * metrics with a status-colored progress bar, notice, file rows, a show/hide files button and up
 * to two action buttons. Kind 1 emits menu items. Kind 2 builds the transfer code panel with copy
 * and share buttons, a QR code and a note. The generic fields state, toggle and events hold
 * different types per kind, and invoke casts them back to match.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import pro.norravan.app.R;

/**
 * The constructors differ only by parameter types; the one that is called sets kind and decides
 * how invoke reads the shared Object fields.
 */
public final class TransferScreenContent implements ComposeAction2 {
    public final int kind;

    public final AppColors colors;

    /**
     * Holds the TransferUiState for kind 0, the first menu action for kind 1 and the transfer code
     * String for kind 2.
     */
    public final Object state;

    /**
     * Holds the button click callback for kind 0, the third menu action for kind 1 and the Context
     * used by copy and share for kind 2.
     */
    public final Object events;

    // toggle
    public final Object toggle;

    // showList
    public final boolean showList;

    // hideFiles
    public final boolean hideFiles;

    /**
     * The click callback is kept in events and the files-visible state in toggle, which the kind 0
     * casts read back.
     */
    public TransferScreenContent(TransferUiState state, boolean showList, boolean hideFiles, BooleanState mutableState, AppColors colors, BooleanCallback callback) {
        kind = 0;
        this.state = state;
        this.showList = showList;
        this.hideFiles = hideFiles;
        this.toggle = mutableState;
        this.colors = colors;
        this.events = callback;
    }

    /**
     * Actions land in state, toggle and events in that order, matching the casts in the kind 1
     * branch.
     */
    public TransferScreenContent(boolean showList, ActionFunction firstAction, ActionFunction secondAction, ActionFunction thirdAction, boolean hideFiles, AppColors colors) {
        kind = 1;
        this.showList = showList;
        this.state = firstAction;
        this.toggle = secondAction;
        this.events = thirdAction;
        this.hideFiles = hideFiles;
        this.colors = colors;
    }

    /**
     * The code string goes in state, the QR action in toggle and the Context in events.
     */
    public TransferScreenContent(AppColors colors, String str, boolean showList, boolean hideFiles, ActionFunction action, Context context) {
        kind = 2;
        this.colors = colors;
        this.state = str;
        this.showList = showList;
        this.hideFiles = hideFiles;
        this.toggle = action;
        this.events = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        final int kind = this.kind;

        // capture fields (raw)
        final Object stateRef = this.state;
        final Object toggleRef = this.toggle;
        final Object eventsRef = this.events;
        final boolean showListFlag = this.showList;
        final boolean hideFilesFlag = this.hideFiles;
        final AppColors pColors = this.colors;

        Spacing spacing = Spacing.INSTANCE;
        ConnectivityLocks empty = UndefinedMarker.EMPTY;
        UnitResult unit = UnitResult.INSTANCE;

        // helpers (casts)
        BooleanState toggleState;
        BooleanCallback booleanCallback;
        TransferUiState stateObj;
        ActionFunction firstAction;

        switch (kind) {
            case 0: {
                final ComposeScope scope = (ComposeScope) scopeArg;
                UiComposer t = (UiComposer) composerArg;
                int i = ((Integer) changedArg).intValue();

                stateObj = (TransferUiState) stateRef;
                toggleState = (BooleanState) toggleRef;
                booleanCallback = (BooleanCallback) eventsRef;

                // getClass serves as a null check on the scope before it is used for alignment.
                scope.getClass();

                // When bits 1 and 2 are both clear, the scope is compared here and 4 (changed) or
                // 2 (same) is ORed in; i = 0 with an unchanged scope becomes 2.
                if ((i & 6) == 0) {
                    i |= t.changed(scope) ? 4 : 2;
                }

                // The second argument is false only when bits 4 and 1 are set and bit 0 is clear,
                // as for i = 18; i = 20 gives 20 & 19 = 16 and stays true.
                if (t.shouldExecute(i & 1, (i & 19) != 18)) {
                    // The success mark block appears only for SUCCESS; every other status emits an
                    // empty group with its own key.
                    if (stateObj.status != TransferStatus.SUCCESS) {
                        t.startReplaceGroup(171859657);
                        t.endGroup(false);
                    } else {
                        ComposeHelpers.spacerGroup(20.0F, 171698209, t, t, spacing);
                        TransferViews.successMark(scope.align(spacing, ColorRoles.centerHorizontally), t, 0);
                        SpacerHelper.place(t, SizeModifiers.paddingVertical(spacing, 24.0F));
                        t.endGroup(false);
                    }

                    // Without metrics, the header, progress bar, metric list and summary are all
                    // left out.
                    TransferMetrics header = stateObj.metrics;
                    if (header == null) {
                        t.startReplaceGroup(171916851);
                        t.endGroup(false);
                    } else {
                        ComposeHelpers.spacerGroup(15.0F, 171916852, t, t, spacing);
                        TransferViews.headerRow(header.title, header.subtitle, null, t, 0);
                        SpacerHelper.place(t, SizeModifiers.paddingVertical(spacing, 8.0F));

                        float progress = header.progress;
                        String routeText = stateObj.statusText;
                        // The status ordinal picks the bar color: 4 gives accent, 5 warning, 6
                        // error and anything else the normal progress color, so reordering the
                        // TransferStatus constants changes these colors.
                        int ordinal = stateObj.status.ordinal();
                        long statusColor;
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                if (ordinal != 6) {
                                    statusColor = pColors.progress;
                                } else {
                                    statusColor = pColors.error;
                                }
                            } else {
                                statusColor = pColors.warning;
                            }
                        } else {
                            statusColor = pColors.accent;
                        }
                        ValuePair[] pairs = new ValuePair[2];
                        ComponentsKt.ProgressBarComposable(progress, routeText, null, statusColor, t, 0, 4);

                        String label1 = ComposeHelpers.spacerThenString(12.0F, R.string.mobile_metric_transferred, t, t, spacing);
                        // The first pair uses the transferred label and value, the second the
                        // route label and value.
                        pairs[0] = new ValuePair(label1, header.transferred);
                        String label2 = StringResourceLoader.load(R.string.mobile_metric_route, t);
                        pairs[1] = new ValuePair(label2, header.route);

                        List metrics = ListUtils.listOf(pairs);
                        SurfaceBox.metricList(metrics, null, t, 0);

                        // The summary line shows only for more than one file; zero or one file
                        // emits an empty group.
                        if (stateObj.files.size() > 1) {
                            ComposeHelpers.spacerGroup(8.0F, -1670675096, t, t, spacing);
                            String summary = header.summary;
                            CaptureOptions bodySmall = ((TypographyTheme) t.consume(TypographyProvider.local)).bodySmall;
                            TextComposable.text(summary, null, pColors.textSecondary, 0L, null, null, 0L, null, 0L,
                                0, false, 0, 0, bodySmall, t, 0, 0, 131066);
                            t.endGroup(false);
                        } else {
                            t.startReplaceGroup(-1670441573);
                            t.endGroup(false);
                        }

                        // Closes the group opened by the spacer group call at the start of the
                        // metrics block.
                        t.endGroup(false);
                    }

                    StatusNotice backup = stateObj.notice;
                    // A notice is dropped whenever the transfer succeeded, even if the state
                    // carries one.
                    if (backup == null || stateObj.status == TransferStatus.SUCCESS) {
                        backup = null;
                    }

                    if (backup == null) {
                        t.startReplaceGroup(173057682);
                        t.endGroup(false);
                    } else {
                        ComposeHelpers.spacerGroup(12.0F, 173057683, t, t, spacing);
                        TransferViews.noticeCard(backup.title, backup.message, backup.detail, null, t, 0);
                        t.endGroup(false);
                    }

                    List files = stateObj.files;
                    // File rows need both a non-empty list and showList set.
                    if (!files.isEmpty() && showListFlag) {
                        ComposeHelpers.spacerGroup(12.0F, 173245140, t, t, spacing);
                        Iterator it = files.iterator();
                        while (it.hasNext()) {
                            // Each file is a triple of name, byte size read as a long, and a
                            // shared flag.
                            ValueTriple file = (ValueTriple) it.next();
                            String name = (String) file.first;
                            long size = ((Number) file.second).longValue();
                            boolean shared = ((Boolean) file.third).booleanValue();

                            String sizeText = ByteSizeFormatter.format(size);
                            Object shareSlot = null;
                            // Shared files get a slot composed from ChatMenuContent with kind 0;
                            // other files pass a null slot and emit an empty group.
                            if (shared) {
                                t.startReplaceGroup(-1302734803);
                                shareSlot = ComposableLambdaFactory.create(
                                    1066826682,
                                    new ChatMenuContent(pColors, 0),
                                    t
                                );
                                t.endGroup(false);
                            } else {
                                t.startReplaceGroup(-1302378396);
                                t.endGroup(false);
                            }

                            FileTypeClassifier.fileRow(name, size, null, false, null, sizeText, (ComposableBlock) shareSlot, t, 0, 220);
                            SpacerHelper.place(t, SizeModifiers.paddingVertical(spacing, 6.0F));
                        }
                        // Closes the group opened by the spacer group call before the loop.
                        t.endGroup(false);
                    } else {
                        t.startReplaceGroup(174003369);
                        t.endGroup(false);
                    }

                    // The show/hide files button needs hideFiles false and more than one file; its
                    // label flips with the current toggle value.
                    if (!hideFilesFlag && stateObj.files.size() > 1) {
                        t.startReplaceGroup(174055759);
                        boolean show = ((Boolean) toggleState.getValue()).booleanValue();
                        String toggleLabel = StringResourceLoader.load(
                            show ? R.string.mobile_hide_files : R.string.mobile_show_files,
                            t
                        );

                        // The click action is rebuilt when toggleState differs from the one seen
                        // in the previous composition, and is reused otherwise.
                        boolean changedState = t.changed(toggleState);
                        Object rememberedValue2 = t.rememberedValue();
                        if (changedState || rememberedValue2 == empty) {
                            rememberedValue2 = new StateUpdateAction(toggleState, 1);
                            t.updateRememberedValue(rememberedValue2);
                        }

                        ButtonComposable.secondary(toggleLabel, (ActionFunction) rememberedValue2, null, false, false, null, t, 0, 60);
                        t.endGroup(false);
                    } else {
                        t.startReplaceGroup(174296009);
                        t.endGroup(false);
                    }

                    ActionUi primary = stateObj.primaryAction;
                    if (primary == null) {
                        t.startReplaceGroup(174323009);
                        t.endGroup(false);
                    } else {
                        ComposeHelpers.spacerGroup(14.0F, 174323010, t, t, spacing);

                        String primaryLabel = primary.label;
                        // A non-short-circuit | makes both changed calls run every time, so the
                        // composer tracks the same number of values on each pass.
                        boolean changedPrimary = t.changed(booleanCallback) | t.changed(primary);
                        Object rememberedValue3 = t.rememberedValue();
                        if (changedPrimary || rememberedValue3 == empty) {
                            rememberedValue3 = new ActionUiClick(booleanCallback, primary, 0);
                            t.updateRememberedValue(rememberedValue3);
                        }

                        // The button's enabled state comes from the action itself.
                        ButtonComposable.primary(primaryLabel, (ActionFunction) rememberedValue3, null, false, primary.enabled, t, 0, 12);
                        t.endGroup(false);
                    }

                    ActionUi secondary = stateObj.secondaryAction;
                    if (secondary == null) {
                        t.startReplaceGroup(174520293);
                        t.endGroup(false);
                    } else {
                        ComposeHelpers.spacerGroup(5.0F, 174520294, t, t, spacing);

                        // An emphasized secondary action gets a secondary button with weight fill
                        // and enabled true, and its ActionUiClick is built with 1; otherwise it
                        // gets an outlined button, with 2.
                        if (secondary.emphasized) {
                            t.startReplaceGroup(-736162777);
                            String secLabel = secondary.label;
                            boolean changedSec = t.changed(booleanCallback) | t.changed(secondary);
                            Object rememberedValue4 = t.rememberedValue();
                            if (changedSec || rememberedValue4 == empty) {
                                rememberedValue4 = new ActionUiClick(booleanCallback, secondary, 1);
                                t.updateRememberedValue(rememberedValue4);
                            }

                            ButtonComposable.secondary(secLabel, (ActionFunction) rememberedValue4, SizeModifiers.fillWeight(spacing, 1.0F), false, true, null, t, 24960, 40);
                            t.endGroup(false);
                        } else {
                            t.startReplaceGroup(-735917319);
                            String secLabel = secondary.label;
                            boolean changedSec = t.changed(booleanCallback) | t.changed(secondary);
                            Object rememberedValue4 = t.rememberedValue();
                            if (changedSec || rememberedValue4 == empty) {
                                rememberedValue4 = new ActionUiClick(booleanCallback, secondary, 2);
                                t.updateRememberedValue(rememberedValue4);
                            }

                            ButtonComposable.outlined(secLabel, (ActionFunction) rememberedValue4, null, false, null, t, 0, 28);
                            t.endGroup(false);
                        }

                        // Closes the group opened by the spacer group call before the secondary
                        // button.
                        t.endGroup(false);
                    }
                } else {
                    t.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                ComposeScope scope = (ComposeScope) scopeArg;
                UiComposer t = (UiComposer) composerArg;
                int i = ((Integer) changedArg).intValue();
                firstAction = (ActionFunction) stateRef;
                ActionFunction secondAction = (ActionFunction) toggleRef;
                ActionFunction thirdAction = (ActionFunction) eventsRef;

                scope.getClass();

                if (t.shouldExecute(i & 1, (i & 17) != 16)) {
                    // showList adds the toggle item, whose icon is set by hideFiles, and the
                    // middle item; both come before the third item, which is always shown.
                    if (showListFlag) {
                        t.startReplaceGroup(-1579057193);
                        MenuItems.item(
                                ComposableLambdaFactory.create(1408550713, new ToggleIconContent(hideFilesFlag), t),
                                firstAction,
                                null,
                                false,
                                null,
                                null,
                                t,
                                6
                        );
                        MenuItems.item(
                                MenuLambdas.middleItem,
                                secondAction,
                                null,
                                false,
                                null,
                                null,
                                t,
                                6
                        );
                        t.endGroup(false);
                    } else {
                        t.startReplaceGroup(-1578343170);
                        t.endGroup(false);
                    }

                    MenuItems.item(
                            ComposableLambdaFactory.create(-347537228, new ChatMenuContent(pColors, 1), t),
                            thirdAction,
                            null,
                            false,
                            null,
                            null,
                            t,
                            6
                    );
                } else {
                    t.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                ModifierBuilder scope = (ModifierBuilder) scopeArg;
                UiComposer t = (UiComposer) composerArg;
                int i = ((Integer) changedArg).intValue();

                // The kind 2 scope is a ModifierBuilder, unlike the ComposeScope used by the other
                // kinds.
                Context ctx = (Context) eventsRef;
                ActionFunction qrAction = (ActionFunction) toggleRef;
                String str = (String) stateRef;

                scope.getClass();

                // The column node is built by hand: start a node, create it while inserting or
                // reuse it otherwise, then set measure policy, locals, key hash and modifier
                // before its children are emitted.
                if (t.shouldExecute(i & 1, (i & 17) != 16)) {
                    ActionScope fillMaxSize = SizeModifiers.fillWeight(spacing, 1.0F);
                    ActionScope verticalPadding = PaddingModifier.padding(fillMaxSize, 14.0F);

                    LayoutAlignment arrangement = LayoutAlignment.defaultArrangement;
                    LayoutResult measurePolicy = ColumnPolicies.column(arrangement, ColorRoles.start, t, 0);
                    // Long.hashCode folds the 64-bit compound key into the int that is stored on
                    // the node.
                    int columnHash = Long.hashCode(t.compoundKeyHash);

                    LocalMap env = t.currentLocals();
                    ActionScope resolved = ModifierMaterializer.materialize(t, verticalPadding);

                    ComposeCompanion companion = ComposeCompanion.INSTANCE;
                    companion.getClass();
                    ComposeNodeApplier applier = ComposeNodeFactory.nodeConstructor;
                    t.startNode();
                    if (t.inserting) {
                        t.createNode(applier);
                    } else {
                        t.useNode();
                    }

                    NodeSetter setMeasure = ComposeNodeFactory.setMeasurePolicy;
                    ComposeNodeOps.set(setMeasure, t, measurePolicy);
                    NodeSetter setEnv = ComposeNodeFactory.setLocalMap;
                    ComposeNodeOps.set(setEnv, t, env);
                    NodeSetter setHash = ComposeNodeFactory.setCompositeKeyHash;
                    ComposeNodeOps.set(setHash, t, Integer.valueOf(columnHash));
                    NodeAction setApply = ComposeNodeFactory.applyHash;
                    ComposeNodeOps.apply(t, setApply);
                    NodeSetter setModifier = ComposeNodeFactory.setModifier;
                    ComposeNodeOps.set(setModifier, t, resolved);

                    // transfer code label in upper case
                    String codeLabelRaw = StringResourceLoader.load(R.string.mobile_transfer_code, t);
                    codeLabelRaw.getClass();
                    // Locale.ROOT keeps the upper-casing independent of the device locale, so a
                    // Turkish locale, for example, does not turn i into a dotted capital I.
                    String codeLabel = codeLabelRaw.toUpperCase(Locale.ROOT);

                    CaptureOptions labelStyle = CodeTextStyles.label;
                    TextComposable.text(codeLabel, null, pColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, t, 0, 0, 131066);
                    SpacerHelper.place(t, SizeModifiers.paddingVertical(spacing, 8.0F));

                    CaptureOptions codeTextStyle = CodeTextStyles.code;
                    TextComposable.text(str, null, pColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, codeTextStyle, t, 0, 0, 131066);
                    SpacerHelper.place(t, SizeModifiers.paddingVertical(spacing, 10.0F));

                    ActionScope fillThird = SizeModifiers.fillWeight(spacing, 1.0F);
                    SpacedArrangement shape = new SpacedArrangement(8.0F, true, new ErrorReporter(0));
                    RowLayout surface = RowPolicies.row(shape, ColorRoles.centerVertically, t, 6);

                    int rowHash = Long.hashCode(t.compoundKeyHash);
                    LocalMap env2 = t.currentLocals();
                    ActionScope withSurface = ModifierMaterializer.materialize(t, fillThird);

                    // The button row node follows the same create-or-reuse steps as the column.
                    t.startNode();
                    if (t.inserting) {
                        t.createNode(applier);
                    } else {
                        t.useNode();
                    }

                    ComposeNodeOps.set(setMeasure, t, surface);
                    ComposeNodeOps.set(setEnv, t, env2);
                    // The helper covers the hash-set and apply steps that are done one by one for
                    // the column.
                    ComposeHelpers.applyCompositeHash(rowHash, t, setHash, t, setApply);
                    ComposeNodeOps.set(setModifier, t, withSurface);

                    String btnLabel = StringResourceLoader.load(R.string.form_copy, t);
                    // The copy action is rebuilt when the Context instance or the code string
                    // changes.
                    boolean changedCopy = t.changedInstance(ctx) | t.changed(str);
                    Object rememberedValue = t.rememberedValue();
                    if (changedCopy || rememberedValue == empty) {
                        rememberedValue = new ContextTextAction(1, ctx, str);
                        t.updateRememberedValue(rememberedValue);
                    }

                    ButtonComposable.outlined(btnLabel, (ActionFunction) rememberedValue, SheetScope.weight(1.0F), false, null, t, 0, 24);

                    String shareLabel = StringResourceLoader.load(R.string.mobile_share_link, t);
                    // The share action also depends on showList, which it receives along with the
                    // Context and the code.
                    boolean changedShare = t.changedInstance(ctx) | t.changed(str) | t.changedFlag(showListFlag);

                    Object rememberedValue2 = t.rememberedValue();
                    if (changedShare || rememberedValue2 == empty) {
                        rememberedValue2 = new ShareLinkAction(ctx, str, showListFlag);
                        t.updateRememberedValue(rememberedValue2);
                    }

                    ButtonComposable.outlined(shareLabel, (ActionFunction) rememberedValue2, SheetScope.weight(1.0F), false, null, t, 0, 24);

                    // endGroup(true) closes the row node; the last call of the branch closes the
                    // column node.
                    t.endGroup(true);
                    SpacerHelper.place(t, SizeModifiers.paddingVertical(spacing, 10.0F));

                    // The QR payload is the link prefix, then the code, then "&lan=1" only when
                    // showList is set; code ABC with showList gives the prefix followed by
                    // ABC&lan=1.
                    String qrPayload = TextFormat.concat("https://app.example/r#", str, showListFlag ? "&lan=1" : "");
                    // hideFiles both enables the QR view and shows the hide button, and both of
                    // them use qrAction.
                    boolean qrEnabled = hideFilesFlag;

                    QrCodeView.show(qrPayload, qrEnabled, qrAction, null, t, 0);

                    if (hideFilesFlag) {
                        t.startReplaceGroup(1992629364);
                        String hideLabel = StringResourceLoader.load(R.string.mobile_hide_qr, t);
                        ButtonComposable.secondary(hideLabel, qrAction, SizeModifiers.fillWeight(spacing, 1.0F), false, false, null, t, 384, 56);
                        t.endGroup(false);
                    } else {
                        t.startReplaceGroup(1992841745);
                        t.endGroup(false);
                    }

                    SpacerHelper.place(t, SizeModifiers.paddingVertical(spacing, 10.0F));

                    IconPainter lockIcon = (IconPainter) IconSet.lock.getValue();

                    String hint = StringResourceLoader.load(R.string.mobile_code_secret_note, t);
                    // The secret-code note is tinted with the accent color.
                    long secretColor = pColors.accent;

                    InfoRows.iconNote(lockIcon, hint, null, false, new ColorValue(secretColor), t, 0, 12);

                    t.endGroup(true);
                } else {
                    t.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
