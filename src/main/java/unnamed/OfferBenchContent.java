/*
 * Builds one of two Compose UI blocks from a single function object. The constructor that ran
 * fixes stateIndex, which picks the branch in invoke, and the five input slots are cast back to
 * that branch's types by position. The offer branch shows a title, a one-file or multi-file body,
 * an optional unknown-sender warning, a switch row bound to the trusted state, later and decline
 * buttons, and an accept button. The bench branch shows a header with the running stage or
 * last-run time, an optional error, scaled rate rows with an optional droop warning, a hint and a
 * run button. Both branches emit nodes and keyed groups in a fixed order and cache their click
 * actions with rememberedValue.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pro.norravan.app.R;

import uniffi.norravan_ffi.BenchReportDto;
import uniffi.norravan_ffi.IncomingOfferDto;
import uniffi.norravan_ffi.TagPinDto;

/**
 * Composable content shared by two screens: the incoming offer card (variant 0)
 * and the benchmark panel (variant 1).
 */
public final class OfferBenchContent implements ComposableFunction {
    /**
     * Set only by the constructors: 0 selects the offer branch of invoke and 1 the bench branch.
     * The switch sends every value other than 0 to the bench branch.
     */
    public final int stateIndex;
    public final ThemeColors colors;
    /**
     * The input slots are untyped and shared by both variants; invoke casts them back by position,
     * so a constructor and its branch must agree on slot order or the casts throw
     * ClassCastException.
     */
    public final Object input0;
    public final Object input1;
    public final SnapshotState input2;
    public final Object input3;
    public final Object input4;

    /**
     * Offer variant: the slots hold, in order, the offer, the accept handler, the trusted switch
     * state, then the later and decline callbacks.
     */
    public OfferBenchContent(IncomingOfferDto incoming, ThemeColors colors, ClickHandler onAccept, MutableState trusted, ActionCallback onLater, ActionCallback onDecline) {
        this.stateIndex = 0;
        this.input0 = incoming;
        this.colors = colors;
        this.input1 = onAccept;
        this.input2 = trusted;
        this.input3 = onLater;
        this.input4 = onDecline;
    }

    /**
     * Bench variant: slot 0 holds the Context handed to the run action, and slots 1 to 4 are read
     * by invoke as the running flag, the stage name, the last report and the error text, whatever
     * the parameter names say.
     */
    public OfferBenchContent(ThemeColors colors, Context ctx, MutableState running, MutableState status, MutableState report, MutableState bencher) {
        this.stateIndex = 1;
        this.colors = colors;
        this.input0 = ctx;
        this.input1 = running;
        this.input2 = status;
        this.input3 = report;
        this.input4 = bencher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.stateIndex;
        UnitResult unit = UnitResult.INSTANCE;
        HorizontalArrangement start = Arrangements.START;
        EmptyValue empty = ComposerConstants.EMPTY;
        Object fifth = this.input4;
        Object fourth = this.input3;
        SnapshotState third = this.input2;
        Object second = this.input1;
        Object first = this.input0;
        ThemeColors themeColors = this.colors;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        switch (variant) {
            case 0: {
                IncomingOfferDto incomingOfferDto = (IncomingOfferDto) first;
                ClickHandler onAccept = (ClickHandler) second;
                MutableState trusted = (MutableState) third;
                ActionCallback onLater = (ActionCallback) fourth;
                ActionCallback onDecline = (ActionCallback) fifth;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                // The body runs only when shouldExecute allows it for these changed bits.
                // Otherwise skipToGroupEnd leaves what the composer emitted on the previous pass
                // in place, and nothing in this branch is rebuilt.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String title = StringResourceLoader.load(R.string.offer_incoming_title, composer);
                    CompositionLocalKey typographyKey = TypographyProvider.LOCAL;
                    TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TypographyStyles) composer.consume(typographyKey)).headline, composer, 0, 0, 131070);
                    SpacerHelper.spacer(composer, SizeModifiers.height(modifier, 6.0F));
                    IncomingOfferDto.Companion companion = IncomingOfferDto.Companion;
                    String sender = ContactFormatting.displayName(incomingOfferDto.getFrom());
                    String totalSize = ByteSizeFormatter.format(incomingOfferDto.getTotalBytes_s_VKNKU());
                    String body;
                    // Exactly one file gives a body naming that file. Any other count, zero
                    // included, uses the multi-file text with the count as a string, e.g. 3 files
                    // give "3" and an empty list gives "0".
                    if (incomingOfferDto.getFiles().size() == 1) {
                        // Each branch sits in its own keyed group so the composer can tell which
                        // body text it emitted on the previous pass.
                        composer.startGroup(502963347);
                        body = StringResourceLoader.loadFormatted(R.string.offer_incoming_body,
                                new Object[]{sender, incomingOfferDto.getFiles().get(0).getName(), totalSize}, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(503061989);
                        body = StringResourceLoader.loadFormatted(R.string.offer_incoming_body_multi,
                                new Object[]{sender, String.valueOf(incomingOfferDto.getFiles().size()), totalSize}, composer);
                        composer.endGroup(false);
                    }
                    TextStyleSpec bodyStyle = ((TypographyStyles) composer.consume(typographyKey)).body;
                    TextComposable.text(body, null, themeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            bodyStyle, composer, 0, 0, 131066);
                    // Both paths that skip the warning open the same empty group key, -2112845709,
                    // so the composer keeps a stable placeholder where the warning row would sit.
                    if (!incomingOfferDto.isContact()) {
                        TagPinDto pin = incomingOfferDto.getPin();
                        if (pin == null || !pin.getVerified()) {
                            // Warning row for a sender that is neither a contact nor verified
                            CommonUtils.verticalSpace(10.0F, -2113456905, composer, composer, modifier);
                            Modifier warningRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                            MeasureSession warningRowPolicy = RowLayouts.rowPolicy(start, centerVertically, composer, 48);
                            int warningRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            ComposeKey warningRowLocals = composer.currentLocalMap();
                            Modifier warningRowMaterialized = ComposedModifier.materialize(composer, warningRowModifier);
                            NodeConstructor warningRowConstructor = ComposeNodeFactory.constructor;
                            // The row node is started, created only while the composer is
                            // inserting new content and reused otherwise. The setters that follow
                            // have to come after this so they apply to that node.
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(warningRowConstructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeOps.set(ComposeNodeFactory.setMeasurePolicy, composer, warningRowPolicy);
                            ComposeNodeOps.set(ComposeNodeFactory.setLocalMap, composer, warningRowLocals);
                            ComposeNodeOps.set(ComposeNodeFactory.setCompoundKey, composer, warningRowKeyHash);
                            ComposeNodeOps.apply(composer, ComposeNodeFactory.nodeCheck);
                            ComposeNodeOps.set(ComposeNodeFactory.setModifier, composer, warningRowMaterialized);
                            VectorIcon warningIcon = AlertIcons.warning();
                            IconComposable.icon(432, 0, themeColors.warning, composer, warningIcon, SizeModifiers.size(modifier, 18.0F), null);
                            SpacerHelper.spacer(composer, SizeModifiers.width(9.0F));
                            String unknownSender = StringResourceLoader.load(R.string.offer_unknown_sender, composer);
                            TextStyleSpec warningStyle = ((TypographyStyles) composer.consume(typographyKey)).label;
                            TextComposable.text(unknownSender, null, themeColors.warning, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    warningStyle, composer, 0, 0, 131066);
                            // endGroup(true) closes the row node. The following endGroup(false)
                            // closes the group opened by the verticalSpace call with key
                            // -2113456905, since this branch has no startGroup of its own.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-2112845709);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.startGroup(-2112845709);
                        composer.endGroup(false);
                    }
                    SpacerHelper.spacer(composer, SizeModifiers.height(modifier, 6.0F));
                    // Row with the "add as trusted contact" switch
                    Modifier trustRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    MeasureSession trustRowPolicy = RowLayouts.rowPolicy(start, centerVertically, composer, 48);
                    int trustRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeKey trustRowLocals = composer.currentLocalMap();
                    Modifier trustRowMaterialized = ComposedModifier.materialize(composer, trustRowModifier);
                    NodeConstructor constructor = ComposeNodeFactory.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setter and check references are kept in locals because the button row
                    // below reuses them.
                    NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                    ComposeNodeOps.set(setMeasurePolicy, composer, trustRowPolicy);
                    NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
                    ComposeNodeOps.set(setLocalMap, composer, trustRowLocals);
                    NodeSetter setCompoundKey = ComposeNodeFactory.setCompoundKey;
                    ComposeNodeOps.set(setCompoundKey, composer, trustRowKeyHash);
                    NodeAction nodeCheck = ComposeNodeFactory.nodeCheck;
                    ComposeNodeOps.apply(composer, nodeCheck);
                    NodeSetter setModifier = ComposeNodeFactory.setModifier;
                    ComposeNodeOps.set(setModifier, composer, trustRowMaterialized);
                    // The switch reflects the current value held by the trusted state.
                    boolean isTrusted = (Boolean) trusted.getValue();
                    boolean trustedChanged = composer.changed(trusted);
                    Object toggleAction = composer.rememberedValue();
                    // rememberedValue yields EMPTY on first composition. The ToggleAction is
                    // rebuilt then, or when the trusted state object itself has changed; otherwise
                    // the cached instance is handed to the switch again.
                    if (trustedChanged || toggleAction == empty) {
                        toggleAction = new ToggleAction(trusted, 9);
                        composer.updateRememberedValue(toggleAction);
                    }
                    SwitchHelper.toggle(isTrusted, (ClickHandler) toggleAction, null, false, null, composer, 0);
                    SpacerHelper.spacer(composer, SizeModifiers.width(4.0F));
                    String addTrusted = StringResourceLoader.load(R.string.contacts_add_trusted, composer);
                    TextStyleSpec labelStyle = ((TypographyStyles) composer.consume(typographyKey)).label;
                    TextComposable.text(addTrusted, null, themeColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            labelStyle, composer, 0, 0, 131066);
                    composer.endGroup(true);
                    SpacerHelper.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                    // Row with the "later" and "decline" buttons
                    Modifier buttonRowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    MeasureSession buttonRowPolicy = RowLayouts.rowPolicy(start, centerVertically, composer, 48);
                    int buttonRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeKey buttonRowLocals = composer.currentLocalMap();
                    Modifier buttonRowMaterialized = ComposedModifier.materialize(composer, buttonRowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, composer, buttonRowPolicy);
                    ComposeNodeOps.set(setLocalMap, composer, buttonRowLocals);
                    CommonUtils.setCompoundKey(buttonRowKeyHash, composer, setCompoundKey, composer, nodeCheck);
                    ComposeNodeOps.set(setModifier, composer, buttonRowMaterialized);
                    ButtonComposable.secondaryButton(StringResourceLoader.load(R.string.offer_later, composer), onLater, null, false, false, null, composer, 0, 60);
                    // Later comes first, and this weighted spacer takes all remaining width, so
                    // decline is pushed to the right end of the row.
                    SpacerHelper.spacer(composer, new WeightModifier(1.0F, true));
                    ButtonComposable.secondaryButton(StringResourceLoader.load(R.string.offer_decline, composer), onDecline, null, false, true, null, composer, 24576, 44);
                    composer.endGroup(true);
                    SpacerHelper.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                    String acceptLabel = StringResourceLoader.load(R.string.offer_accept, composer);
                    // The non-short-circuit | makes both changed calls run on every pass, so the
                    // composer records its values in the same order each time. With || the second
                    // call would be skipped whenever the first returned true.
                    boolean acceptChanged = composer.changed(onAccept) | composer.changed(trusted);
                    Object acceptAction = composer.rememberedValue();
                    if (acceptChanged || acceptAction == empty) {
                        // A new ClickAction is built when either the accept handler or the trusted
                        // state changes, so it always wraps the current pair.
                        acceptAction = new ClickAction(onAccept, trusted, 2);
                        composer.updateRememberedValue(acceptAction);
                    }
                    ButtonComposable.primaryButton(acceptLabel, (ActionCallback) acceptAction, null, false, null, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Context context = (Context) first;
                SnapshotState running = (SnapshotState) second;
                // Slot 2 holds the stage name used for the running label, and slot 4 holds an
                // error message that is shown only when it is not null.
                SnapshotState stage = third;
                SnapshotState report = (SnapshotState) fourth;
                SnapshotState error = (SnapshotState) fifth;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Uses the same skip check as the offer branch.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Header row: title plus current stage or time of the last run
                    MeasureSession headerPolicy = RowLayouts.rowPolicy(start, Alignments.CENTER_VERTICALLY, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ComposeKey headerLocals = composer.currentLocalMap();
                    Modifier headerModifier = ComposedModifier.materialize(composer, modifier);
                    NodeConstructor constructor = ComposeNodeFactory.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setMeasurePolicy, composer, headerPolicy);
                    ComposeNodeOps.set(ComposeNodeFactory.setLocalMap, composer, headerLocals);
                    ComposeNodeOps.set(ComposeNodeFactory.setCompoundKey, composer, headerKeyHash);
                    ComposeNodeOps.apply(composer, ComposeNodeFactory.nodeCheck);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composer, headerModifier);
                    String title = StringResourceLoader.load(R.string.bench_title, composer);
                    // Weight 1 with fill lets the title take the leftover width, which pushes the
                    // stage or time label to the end of the header row.
                    WeightModifier titleWeight = new WeightModifier(1.0F, true);
                    CompositionLocalKey typographyKey = TypographyProvider.LOCAL;
                    TextComposable.text(title, titleWeight, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((TypographyStyles) composer.consume(typographyKey)).headline, composer, 0, 0, 131068);
                    // While running, the stage label replaces the last-run time. The two cases use
                    // different group keys so the composer can tell them apart.
                    if ((Boolean) running.getValue()) {
                        composer.startGroup(-553372510);
                        String stageName = (String) stage.getValue();
                        // "hash" and "crypto" map to their own labels. Any other stage name shows
                        // the disk label.
                        TextComposable.text(StringResourceLoader.load(ObjectsEquality.areEqual(stageName, "hash") ? R.string.bench_stage_hash
                                : ObjectsEquality.areEqual(stageName, "crypto") ? R.string.bench_stage_crypto : R.string.bench_stage_disk,
                                composer), null, themeColors.mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypographyStyles) composer.consume(typographyKey)).label, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-552866745);
                        BenchReportDto lastReport = (BenchReportDto) report.getValue();
                        // With no report yet, an empty group marks the slot where the time would
                        // go.
                        if (lastReport == null) {
                            composer.startGroup(-552866746);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-552866745);
                            // The formatter is remembered with no key, so one instance is created
                            // on first composition and reused afterwards. Locale.getDefault() is
                            // read only at that moment.
                            Object dateFormat = composer.rememberedValue();
                            if (dateFormat == empty) {
                                // The pattern gives day.month and hour:minute, with no year.
                                dateFormat = new SimpleDateFormat("dd.MM HH:mm", Locale.getDefault());
                                composer.updateRememberedValue(dateFormat);
                            }
                            // getWhenMs_s_VKNKU is treated as epoch milliseconds and wrapped in a
                            // Date for formatting.
                            String when = ((SimpleDateFormat) dateFormat).format(new Date(lastReport.getWhenMs_s_VKNKU()));
                            TextComposable.text(when, null, themeColors.mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((TypographyStyles) composer.consume(typographyKey)).label, composer, 0, 0, 131066);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                    String errorText = (String) error.getValue();
                    // A null error yields an empty group. Otherwise spacing opens a group that the
                    // endGroup below closes after the alert-coloured text.
                    if (errorText == null) {
                        composer.startGroup(-1398597929);
                        composer.endGroup(false);
                    } else {
                        CommonUtils.verticalSpace(8.0F, -1398597928, composer, composer, modifier);
                        TextComposable.text(errorText, null, themeColors.alert, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypographyStyles) composer.consume(typographyKey)).label, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    }
                    // The report is read again here. When it is null, the whole rate section,
                    // including bars and droop warning, is replaced by one empty group.
                    BenchReportDto benchReport = (BenchReportDto) report.getValue();
                    if (benchReport == null) {
                        composer.startGroup(-1398360810);
                        composer.endGroup(false);
                    } else {
                        CommonUtils.verticalSpace(10.0F, -1398360809, composer, composer, modifier);
                        // Largest rate (at least 1.0) scales all bars
                        double maxBps = benchReport.getDisk().getWriteBps();
                        double[] rates = {benchReport.getDisk().getReadBps(), benchReport.getDisk().getRandReadBps(),
                                benchReport.getDisk().getRandWriteBps(), benchReport.getHashBps(), benchReport.getCryptoBps(), 1.0};
                        for (int index = 0; index < 6; index++) {
                            maxBps = Math.max(maxBps, rates[index]);
                        }
                        String diskSeq = StringResourceLoader.load(R.string.bench_disk_seq, composer);
                        String diskRand = StringResourceLoader.load(R.string.bench_disk_rand, composer);
                        String write = StringResourceLoader.load(R.string.bench_write, composer);
                        String read = StringResourceLoader.load(R.string.bench_read, composer);
                        Modifier columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // The column stacks its rows with 7.0F spacing and start alignment across
                        // the full width.
                        ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(7.0F, true, new ArrangementAlignment(0)), Alignments.START, composer, 6);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        ComposeKey columnLocals = composer.currentLocalMap();
                        Modifier columnMaterialized = ComposedModifier.materialize(composer, columnModifier);
                        NodeConstructor columnConstructor = ComposeNodeFactory.constructor;
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(columnConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.set(ComposeNodeFactory.setMeasurePolicy, composer, columnPolicy);
                        ComposeNodeOps.set(ComposeNodeFactory.setLocalMap, composer, columnLocals);
                        ComposeNodeOps.set(ComposeNodeFactory.setCompoundKey, composer, columnKeyHash);
                        ComposeNodeOps.apply(composer, ComposeNodeFactory.nodeCheck);
                        ComposeNodeOps.set(ComposeNodeFactory.setModifier, composer, columnMaterialized);
                        // Each label is category plus " · " plus direction, e.g. the
                        // sequential-disk text followed by the write text.
                        BenchRows.row(diskSeq + " \u00b7 " + write, BenchRows.formatRate(benchReport.getDisk().getWriteBps()),
                                benchReport.getDisk().getWriteBps(), maxBps, false, composer, 24576);
                        BenchRows.row(diskSeq + " \u00b7 " + read, BenchRows.formatRate(benchReport.getDisk().getReadBps()),
                                benchReport.getDisk().getReadBps(), maxBps, false, composer, 24576);
                        String randReadLabel = diskRand + " \u00b7 " + read;
                        // Locale.US fixes the digits of the IOPS figure regardless of the device
                        // locale. %.0f rounds to a whole number, e.g. 1234.6 IOPS shows as "1235
                        // IOPS".
                        Locale locale = Locale.US;
                        BenchRows.row(randReadLabel,
                                String.format(locale, "%s (%.0f IOPS)",
                                BenchRows.formatRate(benchReport.getDisk().getRandReadBps()),
                                benchReport.getDisk().getRandReadIops()),
                                benchReport.getDisk().getRandReadBps(), maxBps, false, composer, 24576);
                        BenchRows.row(diskRand + " \u00b7 " + write,
                                String.format(locale, "%s (%.0f IOPS)",
                                BenchRows.formatRate(benchReport.getDisk().getRandWriteBps()),
                                benchReport.getDisk().getRandWriteIops()),
                                benchReport.getDisk().getRandWriteBps(), maxBps, false, composer, 24576);
                        // BLAKE3 is a literal label rather than a string resource, so it is not
                        // translated.
                        BenchRows.row("BLAKE3", BenchRows.formatRate(benchReport.getHashBps()), benchReport.getHashBps(), maxBps, false, composer, 24582);
                        BenchRows.row(StringResourceLoader.load(R.string.bench_crypto_row, composer), BenchRows.formatRate(benchReport.getCryptoBps()),
                                benchReport.getCryptoBps(), maxBps, false, composer, 24576);
                        // The send and receive ceilings are marked as estimates with a leading ≈
                        // and pass true for the flag that the measured rows leave false.
                        BenchRows.row(StringResourceLoader.load(R.string.bench_send_ceiling, composer),
                                "\u2248 ".concat(BenchRows.formatRate(benchReport.getSendCeilingBps())), benchReport.getSendCeilingBps(),
                                maxBps, true, composer, 24576);
                        BenchRows.row(StringResourceLoader.load(R.string.bench_recv_ceiling, composer),
                                "\u2248 ".concat(BenchRows.formatRate(benchReport.getRecvCeilingBps())), benchReport.getRecvCeilingBps(),
                                maxBps, true, composer, 24576);
                        composer.endGroup(true);
                        // The warning appears only when write droop is strictly above 0.3, shown
                        // as a whole percentage. E.g. 0.42 shows "42", while exactly 0.3 shows
                        // nothing.
                        if (benchReport.getDisk().getWriteDroop() > 0.3) {
                            CommonUtils.verticalSpace(8.0F, -2143577604, composer, composer, modifier);
                            TextComposable.text(StringResourceLoader.loadFormatted(R.string.bench_droop,
                                    new Object[]{String.format(locale, "%.0f",
                                    benchReport.getDisk().getWriteDroop() * 100.0)}, composer), null, themeColors.alert, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((TypographyStyles) composer.consume(TypographyProvider.LOCAL)).label, composer, 0, 0, 131066);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-2143199931);
                            composer.endGroup(false);
                        }
                        // Closes the group opened by the verticalSpace call before the rate
                        // column.
                        composer.endGroup(false);
                    }
                    // The mobile hint is shown on every pass, whether or not a report exists.
                    TextComposable.text(CommonUtils.spacedString(8.0F, R.string.bench_hint_mobile, composer, composer, modifier), null, themeColors.mutedText, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, ((TypographyStyles) composer.consume(TypographyProvider.LOCAL)).label, composer, 0, 0, 131066);
                    String runLabel = CommonUtils.spacedString(10.0F, R.string.bench_run, composer, composer, modifier);
                    // changedInstance compares the Context by identity, so the run action is
                    // rebuilt only for a different Context instance or on first composition.
                    boolean contextChanged = composer.changedInstance(context);
                    Object runAction = composer.rememberedValue();
                    if (contextChanged || runAction == empty) {
                        runAction = new ContextAction(context, 4);
                        composer.updateRememberedValue(runAction);
                    }
                    // The run button is enabled only while the running state holds false.
                    ButtonComposable.actionButton(runLabel, (ActionCallback) runAction, null, !(Boolean) running.getValue(), null, composer, 0, 20);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
