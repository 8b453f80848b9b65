/*
 * Holds thirty behaviours behind one three-argument action, chosen by the index fixed at
 * construction. Cases 0 and 1 are layout measure functions that trim a 10 dp padding from one
 * axis. Cases 2 to 19 pass a future handle, continuation callback and data value to the matching
 * FFI poll function and return its result. Case 20 and later are composable bodies that read the
 * composer and change flags from p1 and p2, then emit text, a title or a small column, or skip the
 * group.
 */
package unnamed;

import pro.norravan.app.R;

import uniffi.norravan_ffi.BenchSession;
import uniffi.norravan_ffi.Norravan_ffiKt;
import uniffi.norravan_ffi.ClientSession;
import uniffi.norravan_ffi.CloudSession;
import uniffi.norravan_ffi.UniffiRustFutureContinuationCallback;

public final class LambdaDispatcher implements ComposeAction2 {
    /**
     * Indices 29 and above, and negative ones, all run the default branch, which shows the cancel
     * label.
     */
    public final int caseIndex;

    public LambdaDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Passed to layout as the empty alignment-line map, so these layouts report no alignment
        // lines.
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                MeasureScope measureScope = (MeasureScope) p0;
                Measurable measurable = (Measurable) p1;
                Constraints constraints = (Constraints) p2;
                // Example: at density 2.0 the padding is 20 px and doublePadding 40 px.
                int padding = measureScope.roundToPx(10.0F);
                long constraintsValue = constraints.value;
                int doublePadding = padding * 2;
                // Constraints are offset horizontally by twice the padding. The reported width is
                // the child's width minus that amount, so a 300 px child gives 260 px, and the
                // height is unchanged.
                Placeable placeable = measurable.measure(ConstraintsUtils.offset(doublePadding, 0, constraintsValue));
                int height = placeable.height;
                return measureScope.layout(placeable.width - doublePadding, height, emptyMap, new OffsetPlacement(padding, 1, placeable));
            }
            case 1: {
                MeasureScope measureScope = (MeasureScope) p0;
                Measurable measurable = (Measurable) p1;
                Constraints constraints = (Constraints) p2;
                int padding = measureScope.roundToPx(10.0F);
                long constraintsValue = constraints.value;
                int doublePadding = padding * 2;
                // Mirrors case 0 on the vertical axis: a 100 px tall child with 20 px padding is
                // reported as 60 px tall, and the width passes through.
                Placeable placeable = measurable.measure(ConstraintsUtils.offset(0, doublePadding, constraintsValue));
                int height = placeable.height - doublePadding;
                return measureScope.layout(placeable.width, height, emptyMap, new OffsetPlacement(padding, 0, placeable));
            }
            case 2:
                // Each poll case casts its arguments in the order handle, callback, data; other
                // argument types throw ClassCastException here.
                return BenchSession.pollFinished((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 3:
                return Norravan_ffiKt.pollFinishLogin((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 4:
                return Norravan_ffiKt.pollBeginLogin((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 5:
                return Norravan_ffiKt.pollBeginSetupTotp((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 6:
                return Norravan_ffiKt.pollHttpsCheck((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 7:
                return Norravan_ffiKt.pollSasRoundtrip((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 8:
                return ClientSession.pollFuture((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 9:
                return CloudSession.abortUploadPoll((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 10:
                return CloudSession.listPoll((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 11:
                return CloudSession.renamePoll((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 12:
                return CloudSession.downloadPoll((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 13:
                return CloudSession.mkdirPoll((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 14:
                return CloudSession.uploadPoll((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 15:
                return CloudSession.deletePoll((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 16:
                return CloudSession.revokePoll((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 17:
                return CloudSession.sharePoll((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 18:
                return CloudSession.sharesPoll((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 19:
                return CloudSession.statusPoll((Long) p0, (UniffiRustFutureContinuationCallback) p1, (Long) p2);
            case 20: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // The second argument is false only when bits 0x11 of the flags equal exactly 16.
                // For example, flags 16 give false and flags 17 give true. When shouldExecute
                // refuses, the group is skipped as a whole.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    Modifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                    // The compound key hash is later stored on the emitted node as an Integer.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(composer, fillWidth);
                    NodeFactory constructor = ComposeUiNodeCompanion.constructor;
                    // Emit the column layout node
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are written through
                    // Updater, so unchanged values are not reapplied.
                    Updater.set(ComposeUiNodeCompanion.setMeasurePolicy, composer, measurePolicy);
                    Updater.set(ComposeUiNodeCompanion.setCompositionLocalMap, composer, localMap);
                    Integer keyHash = hashCode;
                    Updater.set(ComposeUiNodeCompanion.setCompositeKeyHash, composer, keyHash);
                    Updater.reconcile(composer, ComposeUiNodeCompanion.applyOnDeactivated);
                    Updater.set(ComposeUiNodeCompanion.setModifier, composer, materialized);
                    // Children appear top to bottom in the column: header, activity text, then a
                    // 16 dp spacer.
                    SectionHeaders.header(StringResources.stringResource(R.string.mobile_activity_all, composer), null, composer, 0, 2);
                    TextComposables.text(CommonUtils.spacedStringResource(5.0F, R.string.mobile_nav_activity, composer, composer, modifier), null, 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyLocals.localTypography)).bodyStyle, composer, 0, 0, 131070);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 16.0F));
                    composer.endReplaceGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(R.string.common_clear, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(R.string.mobile_keep, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Cases 23 and 24 show literal strings rather than string resources, and they
                    // pass 6 as the changed flags where the other text cases pass 0.
                    TextComposables.text("Open battery settings", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    TextComposables.text("Not now", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Emits a title composable instead of plain text, using the cloud title
                    // resource.
                    TopBarTitles.title(StringResources.stringResource(R.string.cloud_title, composer), null, null, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(R.string.common_delete, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Cases 25, 28 and the default all emit the same cancel label.
                    TextComposables.text(StringResources.stringResource(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    TextComposables.text(StringResources.stringResource(R.string.common_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
