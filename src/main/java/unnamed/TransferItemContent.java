/*
 * Draws one transfer row: a direction icon, a weighted text column and a trailing status element.
 * Variant 0 ends the row with the transfer's status badge. Every other variant maps the status to
 * an OK, failed or cancelled label and uses 10 rather than 9 units of row padding. Both variants
 * emit layout nodes by hand in the same order: start a reusable node, create or reuse it, then set
 * the measure policy, locals, composite key hash and modifier. Each node is closed with end(true).
 * The icon, the direction text and the fallback label all follow the sent flag.
 */
package unnamed;

import pro.norravan.app.R;

/**
 * Row content of a mobile file transfer: variant 0 shows the transfer status, any other variant its result.
 */
public final class TransferItemContent implements ComposeAction2 {
    /**
     * 0 selects the status layout; any other value selects the result layout.
     */
    public final int variant;
    /**
     * true picks the sent icon and sent strings, false the received ones.
     */
    public final boolean sent;
    public final TransferInfo transfer;
    public final AppColors palette;
    /**
     * Text appended after the file count and size in the details line.
     */
    public final String summary;

    public TransferItemContent(boolean sent, TransferInfo transfer, AppColors palette, String summary, int variant) {
        this.variant = variant;
        this.sent = sent;
        this.transfer = transfer;
        this.palette = palette;
        this.summary = summary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                // Bit 0 forces execution; otherwise flags & 17 equal to 16 lets the composer skip.
                // For example, flags 16 gives 16, which may skip, while flags 0 gives 0 and passes
                // true.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // The row fills the available width and gets 9 units of padding.
                    Modifier rowModifier = PaddingModifier.padding(SizeModifiers.fillWidth(Spacing.INSTANCE, 1.0f), 9.0f);
                    // Children are placed from the row's start and centered vertically.
                    MeasurePolicy rowPolicy = BoxLayout.measurePolicy(LayoutAlignment.rowStart, ColorRoles.centerVertically, composer, 48);
                    // The key hash, the local map and the materialized modifier are captured
                    // before the node starts, so they describe this position in the tree.
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap rowLocals = composer.currentLocalMap();
                    Modifier rowMaterialized = ComposedModifier.materialize(composer, rowModifier);
                    NodeConstructor constructor = ComposeNodeFactory.constructor;
                    composer.startReusableNode();
                    // While inserting (first composition), a new layout node is built with the
                    // constructor; on recomposition the existing node at this position is reused
                    // instead.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeApplier setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                    // Each ComposeNodeOps.set applies one property to the current node. The row
                    // needs its measure policy, locals, key hash and modifier before any child is
                    // emitted.
                    ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                    ComposeNodeApplier setLocals = ComposeNodeFactory.setLocals;
                    ComposeNodeOps.set(setLocals, composer, rowLocals);
                    ComposeNodeApplier setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
                    ComposeNodeOps.set(setKeyHash, composer, Integer.valueOf(rowKeyHash));
                    NodeUpdater applyKeyHash = ComposeNodeFactory.applyKeyHash;
                    // After the key hash is set, applyKeyHash runs as an update on the node.
                    ComposeNodeOps.update(composer, applyKeyHash);
                    ComposeNodeApplier setModifier = ComposeNodeFactory.setModifier;
                    ComposeNodeOps.set(setModifier, composer, rowMaterialized);
                    // The 38-unit icon uses the accent tone in both directions; only its image
                    // follows sent.
                    ComponentsKt.StyledIcon(this.sent ? IconSet.sentIcon() : IconSet.receivedIcon(), StatusTone.ACCENT, null, 38.0f, composer, 3120, 4);
                    SpacerHelper.spacer(composer, SizeModifiers.paddingStart(9.0f));
                    // Weight 1 with fill true makes the text column take all the width left
                    // between the icon and the trailing status.
                    WeightModifier weight = new WeightModifier(1.0f, true);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutAlignment.columnTop, ColorRoles.start, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap columnLocals = composer.currentLocalMap();
                    Modifier columnMaterialized = ComposedModifier.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
                    ComposeNodeOps.set(setLocals, composer, columnLocals);
                    // Applies the column's key hash through the same setter and updater the row
                    // used.
                    StringFormatter.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    ComposeNodeOps.set(setModifier, composer, columnMaterialized);
                    String direction = StringResourceLoader.getString(this.sent ? R.string.mobile_sent : R.string.mobile_received, composer);
                    ValueCache typography = TypographyProvider.local;
                    // Typography is read through composer.consume; the same local is consumed
                    // again for each later text style.
                    TextStyleSpec directionStyle = ((LayoutState) composer.consume(typography)).smallText;
                    TextComposable.text(direction, null, this.palette.labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, directionStyle, composer, 0, 0, 131066);
                    String label = this.transfer.label;
                    // Each branch sits in its own replace group, so the string lookup in the
                    // fallback branch keeps its slots in a group that is dropped once a label
                    // appears. With a label present, the group stays empty.
                    if (label != null) {
                        composer.startReplaceGroup(413397621);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(413398334);
                        label = StringResourceLoader.getString(this.sent ? R.string.mobile_sent_files : R.string.mobile_received_files, composer);
                        composer.end(false);
                    }
                    // The label or its fallback is shown in body style with the default color.
                    TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((LayoutState) composer.consume(typography)).bodyText, composer, 0, 24960, 110590);
                    // Builds the text "<files and size> · <summary>", with the two parts joined by
                    // a middle dot and spaces.
                    String details = StringResourceLoader.getFormattedString(R.string.mobile_files_and_size, new Object[]{this.transfer.fileCount, ByteSizeFormatter.format(this.transfer.totalBytes)}, composer) + " \u00b7 " + this.summary;
                    // The details use the muted palette color, while the direction line uses the
                    // label color.
                    TextStyleSpec detailsStyle = ((LayoutState) composer.consume(typography)).smallText;
                    TextComposable.text(details, null, this.palette.mutedColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, detailsStyle, composer, 0, 24960, 110586);
                    // This end(true) closes the text column; the later one closes the row after
                    // the badge.
                    composer.end(true);
                    SpacerHelper.spacer(composer, SizeModifiers.paddingStart(8.0f));
                    // The badge receives the transfer's status unchanged and decides its own
                    // appearance.
                    TransferStatusComposables.statusBadge(this.transfer.status, composer, 0);
                    composer.end(true);
                } else {
                    // When skipped, the row emitted earlier stays as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // Builds the same row as the status variant, except for 10 units of padding
                    // instead of 9.
                    Modifier rowModifier = PaddingModifier.padding(SizeModifiers.fillWidth(Spacing.INSTANCE, 1.0f), 10.0f);
                    MeasurePolicy rowPolicy = BoxLayout.measurePolicy(LayoutAlignment.rowStart, ColorRoles.centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap rowLocals = composer.currentLocalMap();
                    Modifier rowMaterialized = ComposedModifier.materialize(composer, rowModifier);
                    NodeConstructor constructor = ComposeNodeFactory.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeApplier setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                    ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                    ComposeNodeApplier setLocals = ComposeNodeFactory.setLocals;
                    ComposeNodeOps.set(setLocals, composer, rowLocals);
                    ComposeNodeApplier setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
                    ComposeNodeOps.set(setKeyHash, composer, Integer.valueOf(rowKeyHash));
                    NodeUpdater applyKeyHash = ComposeNodeFactory.applyKeyHash;
                    ComposeNodeOps.update(composer, applyKeyHash);
                    ComposeNodeApplier setModifier = ComposeNodeFactory.setModifier;
                    ComposeNodeOps.set(setModifier, composer, rowMaterialized);
                    ComponentsKt.StyledIcon(this.sent ? IconSet.sentIcon() : IconSet.receivedIcon(), StatusTone.ACCENT, null, 38.0f, composer, 3120, 4);
                    SpacerHelper.spacer(composer, SizeModifiers.paddingStart(9.0f));
                    WeightModifier weight = new WeightModifier(1.0f, true);
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutAlignment.columnTop, ColorRoles.start, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap columnLocals = composer.currentLocalMap();
                    Modifier columnMaterialized = ComposedModifier.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
                    ComposeNodeOps.set(setLocals, composer, columnLocals);
                    StringFormatter.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    ComposeNodeOps.set(setModifier, composer, columnMaterialized);
                    String direction = StringResourceLoader.getString(this.sent ? R.string.mobile_sent : R.string.mobile_received, composer);
                    ValueCache typography = TypographyProvider.local;
                    TextStyleSpec directionStyle = ((LayoutState) composer.consume(typography)).smallText;
                    TextComposable.text(direction, null, this.palette.labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, directionStyle, composer, 0, 0, 131066);
                    String label = this.transfer.label;
                    // Size and count are copied before the label group, and the details line below
                    // uses these copies.
                    long totalBytes = this.transfer.totalBytes;
                    int fileCount = this.transfer.fileCount;
                    // With no label, the generic sent/received files string is shown.
                    if (label != null) {
                        composer.startReplaceGroup(-1853981026);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1853980313);
                        label = StringResourceLoader.getString(this.sent ? R.string.mobile_sent_files : R.string.mobile_received_files, composer);
                        composer.end(false);
                    }
                    TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((LayoutState) composer.consume(typography)).bodyText, composer, 0, 24960, 110590);
                    // As in the status variant, the count and the formatted byte size fill the
                    // resource's two format arguments before the summary is appended.
                    String details = StringResourceLoader.getFormattedString(R.string.mobile_files_and_size, new Object[]{fileCount, ByteSizeFormatter.format(totalBytes)}, composer) + " \u00b7 " + this.summary;
                    TextStyleSpec detailsStyle = ((LayoutState) composer.consume(typography)).smallText;
                    TextComposable.text(details, null, this.palette.mutedColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, detailsStyle, composer, 0, 24960, 110586);
                    // Closes the text column before the trailing result label is added to the row.
                    composer.end(true);
                    SpacerHelper.spacer(composer, SizeModifiers.paddingStart(8.0f));
                    // Maps the status ordinal to a result label. Each case runs in its own replace
                    // group, so a change of outcome replaces the previous label's slots rather
                    // than reusing them.
                    switch (this.transfer.status.ordinal()) {
                        case 0:
                            composer.startReplaceGroup(1469038782);
                            // A successful transfer shows the OK text in the success tone with a
                            // check icon; the failed and cancelled cases pass no icon.
                            String okText = StringResourceLoader.getString(R.string.mobile_result_ok, composer);
                            IconPainter checkIcon = IconSet.checkIcon();
                            ComponentsKt.StyledLabel(okText, StatusTone.SUCCESS, null, checkIcon, composer, 48, 4);
                            composer.end(false);
                            break;
                        case 1:
                            composer.startReplaceGroup(1469045556);
                            // A failed transfer shows the failed text in the danger tone.
                            ComponentsKt.StyledLabel(StringResourceLoader.getString(R.string.mobile_result_failed, composer), StatusTone.DANGER, null, null, composer, 48, 12);
                            composer.end(false);
                            break;
                        case 2:
                            composer.startReplaceGroup(1469051128);
                            // A cancelled transfer shows the cancelled text in the neutral tone.
                            ComponentsKt.StyledLabel(StringResourceLoader.getString(R.string.mobile_result_cancelled, composer), StatusTone.NEUTRAL, null, null, composer, 48, 12);
                            composer.end(false);
                            break;
                        default:
                            // Any ordinal beyond 2 opens and closes an empty group before the
                            // branch failure.
                            composer.startReplaceGroup(1469037316);
                            composer.end(false);
                            // Unknown result status: fails as an unmatched branch
                            WhenErrors.noBranchMatched();
                            return null;
                    }
                    // Closes the row once the result label has been emitted.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
