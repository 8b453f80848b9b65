/*
 * Builds the send-side screens of a file-transfer UI on a composer that redraws functions when
 * their inputs or observed state change. SendScreen is the entry point. It reads shared send state
 * from SendStateKeys and keeps its own remembered state holders for the code, picked files and
 * sheet or dialog flags. It then shows one of three bodies: TransferStatus while a code exists in
 * the send role, ChooseFilesScreen when nothing is picked or hosted, and otherwise a review of the
 * files with routing and start controls. Every composable here follows the same steps: open a
 * restart group, build dirty bits from its arguments, draw or skip, then give the restart scope a
 * block carrying its arguments. resetSendState and startSendingFiles are plain helpers that change
 * shared and remembered state outside of drawing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pro.norravan.app.R;

import uniffi.norravan_ffi.ContactDto;
import uniffi.norravan_ffi.ContactStateDto;
import uniffi.norravan_ffi.HostFileDto;
import uniffi.norravan_ffi.ProgressDto;

/**
 * Has only static members; being abstract, it cannot be instantiated.
 */
public abstract class SendScreenKt {
    /**
     * Draws a medium-shaped surface sized with fillWeight 1.0. It uses the theme surface color and
     * a border of the accent color at 36% alpha. Its content is a SendScreenContent lambda that
     * receives the colors, the title, both flags, the open callback and the current Context, so
     * all layout inside the card is delegated to that object.
     */
    public static final void ShowTransferCard(String title, boolean openTarget, boolean showLoading, Callback onOpen, UiComposer composer, int changed) {
        composer.startRestartGroup(233341399);
        // Each argument contributes two bits telling whether it changed since the last composition.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(openTarget) ? 32 : 16) | (composer.changed(showLoading) ? 256 : 128) | (composer.changedInstance(onOpen) ? 2048 : 1024);
        // The mask 0x493 keeps bit 0 and the "unchanged" bit of each argument's slot. With all
        // four arguments unchanged, dirty is 2|16|128|1024 = 1170, so the test is false and
        // shouldExecute may let the body be skipped. Any changed argument sets 4, 32, 256 or 2048
        // instead, the masked value moves off 1170, and the card is drawn again.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeColorKey.localColors);
            Context context = (Context) composer.consume(ContextLocalKey.localContext);
            ModifierChain modifierFillWeight = SizeModifiers.fillWeight(ModifierCompanion.INSTANCE, 1.0f);
            ShapeSpec shapeSpec = ShapeDefaults.medium;
            long surfaceColor = colors.surface;
            // withAlpha only changes the alpha, so the border keeps the accent hue at 36% opacity
            // and follows theme changes automatically.
            long borderColor = ColorValue.withAlpha(colors.accent, 0.36f);
            SurfaceBox.surface(modifierFillWeight, shapeSpec, surfaceColor, new ColorValue(borderColor), 0.0f, null, ComposableLambdaFactory.composableLambda(-426540261, new SendScreenContent(colors, title, openTarget, showLoading, onOpen, context), composer), composer,
                    1572870, 48);
        } else {
            // Leaves the content emitted last time in place when neither the arguments nor the
            // skip flag ask for a redraw.
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, it is given a block holding the same arguments and the
        // caller's original changed flags, not the computed dirty value, so a later redraw of just
        // this card starts from the same inputs.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ShowTransferCardCall(title, openTarget, showLoading, onOpen, changed);
        }
    }

    /**
     * Shows a labeled card for the last path segment of displayName, with an icon picked from the
     * file's classified type. A null name, or a last segment that StringUtils.isBlank rejects,
     * draws nothing at all.
     */
    public static final void ShowFileTypeIcon(String displayName, UiComposer composer, int changed) {
        composer.startRestartGroup(533108471);
        // With a single argument, the body can be skipped only when dirty & 3 equals 2, meaning
        // the name is unchanged and bit 0 is clear.
        int dirty = (composer.changed(displayName) ? 4 : 2) | changed;
        // The labeled block lets the drawing path break out to the shared closing code at the end.
        // The no-name path closes the restart group on its own and returns before reaching it.
        drawn: {
            if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
                if (displayName != null) {
                    // Only the text after the last '/' is kept. For "docs/report.pdf" the slash
                    // index is 4, so substring(5, 15) yields "report.pdf". A name with no slash
                    // gets index -1 and is used whole.
                    int slashIndex = StringUtils.lastIndexOf(displayName, '/');
                    String fileName;
                    if (slashIndex == -1) {
                        fileName = displayName;
                    } else {
                        fileName = displayName.substring(slashIndex + 1, displayName.length());
                    }
                    // Turning a blank segment into null folds it into the same "nothing to show"
                    // case as a null displayName.
                    String name = StringUtils.isBlank(fileName) ? null : fileName;
                    if (name != null) {
                        String label = CommonUtils.resourceText(12.0f, R.string.mobile_sending, composer, composer, ModifierCompanion.INSTANCE);
                        // Only the ordinal of the classified type is used, so the icon choice
                        // depends on the enum's declaration order. Ordinal 0 picks the video icon,
                        // 1 the image icon, 3 the archive icon, and 2 or any value above 3 the
                        // generic file icon. Reordering that enum would silently change the icons
                        // here.
                        int ordinal = FileTypeClassifier.classify(name, false).ordinal();
                        DialogHelper.showLabeledCard(name, label,
                                ordinal != 0
                                ? ordinal != 1 ? ordinal != 3 ? (IconPainter) IconSet.fileIcon.getValue() : (IconPainter) IconSet.archiveIcon.getValue()
                                : (IconPainter) IconSet.imageIcon.getValue() : (IconPainter) IconSet.videoIcon.getValue(), null, composer, 0);
                        break drawn;
                    }
                }
                // Reached only for a null name or a blank last segment. The group is closed here
                // and the method returns at once. The restart block uses tag 3 here instead of the
                // tag 4 used at the normal end of the method.
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ErrorStateCall(changed, 3, displayName);
                    return;
                }
                return;
            }
            // Reused when the name is unchanged and bit 0 is clear; nothing in the card is
            // re-emitted.
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ErrorStateCall(changed, 4, displayName);
        }
    }

    /**
     * Empty-state picker. A centered column holds a decorated badge, a title, body text, a primary
     * choose-files button, a secondary choose-media button with the image icon, and an info note
     * in the highlight color. The busy flag drives both the primary label and whether the buttons
     * accept taps.
     */
    public static final void ChooseFilesScreen(boolean busy, Callback chooseFiles, Callback chooseMedia, UiComposer composer, int changed) {
        composer.startRestartGroup(682481348);
        int dirty = changed | (composer.changed(busy) ? 4 : 2) | (composer.changedInstance(chooseFiles) ? 32 : 16) | (composer.changedInstance(chooseMedia) ? 256 : 128);
        // Mask 0x93 keeps bit 0 plus the "unchanged" bits of the three arguments. When none
        // changed, dirty is 2|16|128 = 146 and the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeColorKey.localColors);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The outer column is sized with fillWeight 1.0 and given 10, 34, 10 and 0 to
            // paddingWithDefaults. The trailing 8 is passed as-is to that helper.
            ModifierChain columnModifier = PaddingModifier.paddingWithDefaults(SizeModifiers.fillWeight(modifierCompanion, 1.0f), 10.0f, 34.0f, 10.0f, 0.0f, 8);
            ColorScheme alignment = ColorRoles.centerHorizontally;
            // The column places its children from START and centers them horizontally, so the
            // badge, text and buttons line up on the middle axis.
            LayoutResult columnPolicy = ColumnPolicyFactory.create(LayoutAlignment.START, alignment, composer, 48);
            // The key hash, the current local scope and the materialized modifier are captured
            // before the node is started. They are then written onto the node through NodeUpdater
            // once it exists.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeKey localMap = composer.currentCompositionLocalScope();
            ModifierChain materialized = ModifierMaterializer.materialize(composer, columnModifier);
            ComposeNodeApplier constructor = ComposeNodeFactory.constructor;
            composer.startNode();
            // On the first composition (inserting) a new node is built with the shared
            // constructor. On later compositions the node already in place is reused and only
            // updated through the setters below.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The node is configured in a fixed order: measure policy, composition-local map, key
            // hash (first set, then applied), and finally the modifier. The inner box below
            // repeats the same order.
            NodeProperty setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeProperty setLocalMap = ComposeNodeFactory.setCompositionLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeProperty setKeyHash = ComposeNodeFactory.setCompoundKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeCallback applyKeyHash = ComposeNodeFactory.applyCompoundKeyHash;
            NodeUpdater.apply(composer, applyKeyHash);
            NodeProperty setModifier = ComposeNodeFactory.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            // The inner box built with paddingAll 88 holds the badge and its two dots. Its measure
            // policy is centered, and each dot positions itself with its own topEnd or bottomStart
            // alignment.
            ModifierChain boxModifier = SizeModifiers.paddingAll(modifierCompanion, 88.0f);
            BoxPolicy boxPolicy = ToggleHelper.boxPolicy(ColorRoles.center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeKey boxLocalMap = composer.currentCompositionLocalScope();
            ModifierChain boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocalMap, composer, boxLocalMap);
            // CommonUtils.updateCompoundKeyHash performs the key-hash set and apply in one call,
            // where the outer column makes two separate NodeUpdater calls.
            CommonUtils.updateCompoundKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.set(setModifier, composer, boxMaterialized);
            ModifierChain circleModifier = SizeModifiers.paddingAll(modifierCompanion, 88.0f);
            ShapeSpec shapeSpecRoundedCorners = ShapeFactory.roundedCorners(28.0f);
            long surfaceColor = colors.surface;
            long accentColor = colors.accent;
            long borderColor = ColorValue.withAlpha(accentColor, 0.3f);
            // The badge is a surface with 28-radius rounded corners, the surface color and a
            // 30%-alpha accent border. Its content comes from ComposableContent with variant 13,
            // given the colors.
            SurfaceBox.surface(circleModifier, shapeSpecRoundedCorners, surfaceColor, new ColorValue(borderColor), 0.0f, null, ComposableLambdaFactory.composableLambda(1768951676, new ComposableContent(colors, 13), composer), composer, 1572870, 48);
            // Two small decorative dots around the circle.
            ModifierChain topDotModifier = SizeModifiers.paddingAll(PaddingModifier.paddingWithDefaults(ModifierBuilder.build(modifierCompanion, ColorRoles.topEnd), 0.0f, 15.0f, 12.0f, 0.0f, 9), 8.0f);
            // One circle shape is shared by both dots, so they differ only in alignment, padding
            // and size.
            ShapeSpec shapeSpec = ShapeDefaults.circle;
            ModifierChain clippedTopDot = ModifierWeight.withTint(topDotModifier, shapeSpec);
            FillShape fillShape = ThemeBrush.tint;
            // Each dot is an empty box. Its modifier is shaped with the circle through
            // ModifierWeight.withTint and painted with the accent color through
            // BorderModifier.border and ThemeBrush.tint.
            ToggleHelper.box(BorderModifier.border(clippedTopDot, accentColor, fillShape), composer, 0);
            // The second dot sits at bottomStart with padding values 16 and 13, and size 5 instead
            // of the 8 used for the top dot.
            ToggleHelper.box(BorderModifier.border(ModifierWeight.withTint(SizeModifiers.paddingAll(PaddingModifier.paddingWithDefaults(ModifierBuilder.build(modifierCompanion, ColorRoles.bottomStart), 16.0f, 0.0f, 0.0f, 13.0f, 6), 5.0f), shapeSpec), accentColor, fillShape), composer, 0);
            // Closes only the inner box. The column stays open for the text and buttons and is
            // closed by the endNode(true) at the end of this branch.
            composer.endNode(true);
            SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(modifierCompanion, 20.0f));
            String string_resource = StringResourceLoader.getString(R.string.mobile_send_pick_title, composer);
            TypographyLocal typographyLocal = TypographyProvider.localTypography;
            CaptureOptions titleStyle = ((TypographyTheme) composer.consume(typographyLocal)).titleStyle;
            // TextOptions(3) is passed to the title and to every centered text on these screens,
            // together with the typography style read from the current theme.
            TextComposable.text(string_resource, null, 0L, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);
            String bodyText = CommonUtils.resourceText(8.0f, R.string.mobile_send_pick_body, composer, composer, modifierCompanion);
            CaptureOptions bodyStyle = ((TypographyTheme) composer.consume(typographyLocal)).bodyStyle;
            TextComposable.text(bodyText, null, colors.textSecondary, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042);
            SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(modifierCompanion, 22.0f));
            // While busy, the primary label switches to the preparing text and both buttons get
            // enabled = false. This keeps a second pick from being launched while the first
            // selection is still being prepared.
            String chooseLabel = StringResourceLoader.getString(busy ? R.string.mobile_preparing : R.string.mobile_choose_files, composer);
            boolean enabled = !busy;
            // dirty & 0x70 forwards the three change bits of chooseFiles (bits 4–6). chooseFiles
            // is also the second argument of primaryButton, so the bits already sit in the right
            // slot.
            ButtonComposable.primaryButton(chooseLabel, chooseFiles, null, enabled, null, composer, dirty & 0x70, 20);
            // chooseMedia's change bits live at bits 7–9. Shifting right by 3 and masking with
            // 0x70 moves them to bits 4–6, the slot for secondaryButton's second argument. For
            // example, bit 8 (value 256) becomes bit 5 (value 32).
            ButtonComposable.secondaryButton(CommonUtils.resourceText(9.0f, R.string.mobile_choose_media, composer, composer, modifierCompanion), chooseMedia, null, enabled, (IconPainter) IconSet.imageIcon.getValue(), composer,
                    dirty >> 3 & 0x70, 4);
            SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(modifierCompanion, 18.0f));
            IconPainter infoIcon = IconSet.infoIcon();
            String qualityNote = StringResourceLoader.getString(R.string.mobile_send_quality_note, composer);
            long noteColor = colors.highlight;
            // The quality note is drawn with the flag true and the highlight color. The invite
            // note in SendScreen passes false and no color instead.
            DialogHelper.showToggleRow(infoIcon, qualityNote, null, true, new ColorValue(noteColor), composer, 3072, 4);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block is a TransferCall carrying busy, both callbacks, the original
            // changed flags and variant 1.
            scope.block = new TransferCall(busy, chooseFiles, chooseMedia, changed, 1);
        }
    }

    /**
     * Renders the live-session view: a status banner chosen by the concrete TransferState subtype,
     * then the list of files with a done mark on each completed one. Progress, rate, route and
     * completed-file state are read here from SendStateKeys rather than passed in, so changes to
     * them redraw this function.
     */
    public static final void TransferStatus(TransferState transferState, String code, ArrayList files, boolean lanMode, boolean expanded, Callback onToggleExpanded, Callback onCancel, Callback onDone, Callback onRetry, UiComposer composer, int changed) {
        composer.startRestartGroup(1431501375);
        // Change bits are computed for the first five arguments only. The four callbacks receive
        // whatever bits the caller put into changed.
        int dirty = changed | (composer.changed(transferState) ? 4 : 2) | (composer.changed(code) ? 32 : 16) | (composer.changed(files) ? 256 : 128) | (composer.changed(lanMode) ? 2048 : 1024)
                | (composer.changed(expanded) ? 16384 : 8192);
        // The mask 0x2492493 keeps bit 0 and the "unchanged" bit of all nine argument slots.
        // SendScreen passes 115015680 (0x6DB0000), which sets the low two bits of the slots for
        // the four callbacks (bits 16–17, 19–20, 22–23, 25–26). With the first five arguments
        // unchanged (2|16|128|1024|8192 = 9362), the masked sum is 9362 + 38338560 = 38347922, and
        // the body can be skipped.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // Progress, rate and route are observed through StateReader, so each update redraws
            // this function. The progress value is read twice below, and each read checks for null
            // separately.
            MutableStateHolder progressState = StateReader.observe(SendStateKeys.progress, composer);
            StateHolder rateState = StateReader.observe(SendStateKeys.rate, composer);
            StateHolder routeState = StateReader.observe(SendStateKeys.route, composer);
            String sendingLabel = StringResourceLoader.getString(R.string.mobile_sending, composer);
            ProgressDto progressDto = (ProgressDto) progressState.getValue();
            long total_bytes = progressDto != null ? progressDto.getTotalBytes() : 0L;
            ProgressDto progressDto2 = (ProgressDto) progressState.getValue();
            long done_bytes = progressDto2 != null ? progressDto2.getDoneBytes() : 0L;
            // The fraction is done over total as a float. For 250 of 1000 bytes it gives 0.25.
            // With no progress yet, or a total of 0, it is 0 rather than the result of dividing by
            // zero.
            float fraction = total_bytes > 0L ? (float) done_bytes / total_bytes : 0.0f;
            String transferredLabel = StringResourceLoader.getString(R.string.mobile_metric_transferred, composer);
            // Builds the "done of total" text, with both byte counts formatted by
            // ByteSizeFormatter; missing progress shows as 0 of 0.
            String transferredValue = StringResourceLoader.getStringFormat(R.string.mobile_bytes_of, new Object[]{ByteSizeFormatter.format(done_bytes), ByteSizeFormatter.format(total_bytes)}, composer);
            ValuePair transferredMetric = new ValuePair(transferredLabel, transferredValue);
            String routeLabel = StringResourceLoader.getString(R.string.mobile_metric_route, composer);
            int routeRes;
            // With no route yet the metric shows the connecting status. A route with relay set
            // shows the relay path text, and any other route shows the peer-to-peer text.
            if ((RouteState) routeState.getValue() == null) {
                routeRes = R.string.status_connecting;
            } else {
                RouteState route = (RouteState) routeState.getValue();
                routeRes = route != null && route.relay ? R.string.mobile_path_relay : R.string.mobile_path_p2p;
            }
            ValuePair[] metrics = new ValuePair[2];
            metrics[0] = transferredMetric;
            String routeValue = StringResourceLoader.getString(routeRes, composer);
            metrics[1] = new ValuePair(routeLabel, routeValue);
            // The two metrics, transferred bytes first and route second, are shared by the sending
            // and paused banners. The other banners pass no progress data.
            List metricList = ListUtils.listOf(metrics);
            // Idle and Connecting share the waiting banner in the final else branch. The chain of
            // instanceof checks handles the remaining subtypes one by one.
            boolean idle = transferState instanceof TransferStateIdle;
            StatusTone accent = StatusTone.ACCENT;
            if (!idle && !(transferState instanceof TransferStateConnecting)) {
                if (transferState instanceof TransferStateSending) {
                    // Each branch opens a group with its own key and closes it before the next
                    // sibling. This keeps the slots of one banner kind apart from those of another
                    // when the state switches.
                    composer.startReplaceableGroup(1283345474);
                    // The sending banner uses the accent tone and the upload icon. It shows a
                    // progress bar with the fraction, the rate formatted from the observed rate
                    // value, and the metrics. It offers a cancel button wired to onCancel, with
                    // details from ProgressDetailsContent over the live progress state. The rate
                    // value is cast to Number without a null check.
                    DialogHelper.showStatusBanner(IconSet.uploadIcon(), accent, sendingLabel, StringResourceLoader.getString(R.string.mobile_sending_title, composer),
                            StringResourceLoader.getString(R.string.mobile_sending_body, composer), null,
                            new ProgressData(fraction, ByteSizeFormatter.formatRate(((Number) rateState.getValue()).longValue()), metricList), false, false, null, null,
                            null, StringResourceLoader.getString(R.string.mobile_cancel_transfer, composer), onCancel, true,
                            ComposableLambdaFactory.composableLambda(-653274852, new ProgressDetailsContent(progressState, 2), composer), composer, 2097200, 224256, 4000);
                    composer.endNode(false);
                } else if (transferState instanceof TransferStatePaused) {
                    composer.startReplaceableGroup(1283364130);
                    // Paused uses the warning tone and keeps the last fraction and metrics. The
                    // rate caption is replaced by a "progress saved" text, and no details lambda
                    // is passed.
                    IconPainter pauseIcon = (IconPainter) IconSet.pauseIcon.getValue();
                    String pausedTitle = StringResourceLoader.getString(R.string.mobile_peer_paused, composer);
                    String pausedBody = StringResourceLoader.getString(R.string.mobile_reconnect_body, composer);
                    ProgressData progressData = new ProgressData(fraction, StringResourceLoader.getString(R.string.mobile_progress_saved, composer), metricList);
                    String cancelLabel = StringResourceLoader.getString(R.string.mobile_cancel_transfer, composer);
                    DialogHelper.showStatusBanner(pauseIcon, StatusTone.WARNING, sendingLabel, pausedTitle, pausedBody, null, progressData, false, false, null, null, null, cancelLabel, onCancel, true,
                            null, composer, 2097200, 27648, 36768);
                    composer.endNode(false);
                } else if (transferState instanceof TransferStateDone) {
                    composer.startReplaceableGroup(1283383725);
                    // Done uses the success tone with no progress data and a done button with a
                    // check icon that calls onDone. Details come from TransferStateContent variant
                    // 0, given the state itself.
                    IconPainter doneIcon = IconSet.checkIcon();
                    String doneLabel = StringResourceLoader.getString(R.string.mobile_done, composer);
                    String sentTitle = StringResourceLoader.getString(R.string.mobile_sent_title, composer);
                    String sentBody = StringResourceLoader.getString(R.string.mobile_sent_body, composer);
                    String doneButtonLabel = StringResourceLoader.getString(R.string.mobile_done, composer);
                    IconPainter doneButtonIcon = IconSet.checkIcon();
                    ComposableLambda details = ComposableLambdaFactory.composableLambda(1505809242, new TransferStateContent(transferState, 0), composer);
                    DialogHelper.showStatusBanner(doneIcon, StatusTone.SUCCESS, doneLabel, sentTitle, sentBody, null, null, true, false, doneButtonLabel, doneButtonIcon, onDone, null, null, false, details, composer,
                            12582960, 196656, 29024);
                    composer.endNode(false);
                } else if (transferState instanceof TransferStateFailed) {
                    composer.startReplaceableGroup(1283409576);
                    // Failed uses the danger tone with a retry button that calls onRetry. Details
                    // come from TransferStateContent variant 1. Its two boolean flags are the
                    // reverse of the Done banner's (false, true against true, false).
                    IconPainter errorIcon = IconSet.errorIcon();
                    String failedTitle = StringResourceLoader.getString(R.string.mobile_transfer_failed, composer);
                    String failedBody = StringResourceLoader.getString(R.string.mobile_send_failed_body, composer);
                    String retryLabel = StringResourceLoader.getString(R.string.mobile_try_again, composer);
                    IconPainter retryIcon = IconSet.retryIcon();
                    ComposableLambda details = ComposableLambdaFactory.composableLambda(-1709616007, new TransferStateContent(transferState, 1), composer);
                    DialogHelper.showStatusBanner(errorIcon, StatusTone.DANGER, sendingLabel, failedTitle, failedBody, null, null, false, true, retryLabel, retryIcon, onRetry, null, null, false, details, composer,
                            100663344, 196656, 28896);
                    composer.endNode(false);
                } else if (transferState instanceof TransferStateError) {
                    composer.startReplaceableGroup(1283431914);
                    // Error states go to a dedicated warning. The flags forward the state's change
                    // bits (dirty & 0xe, slot 0) and set 0x180, the two low bits of slot 2, the
                    // one holding onRetry as the third argument.
                    DialogHelper.showMobileUpdateWarning((TransferStateError) transferState, sendingLabel, onRetry, composer, dirty & 0xe | 0x180);
                    composer.endNode(false);
                } else {
                    // None draws no banner, only an empty keyed group. Any subtype not listed
                    // above is reported through ErrorReporter, and the method returns before the
                    // file section is drawn.
                    if (!ObjectsEquality.equalTo(transferState, TransferStateNone.INSTANCE)) {
                        composer.startReplaceableGroup(1283328842);
                        composer.endNode(false);
                        ErrorReporter.report();
                        return;
                    }
                    composer.startReplaceableGroup(1283434019);
                    composer.endNode(false);
                }
            } else {
                // The waiting banner covers Idle and Connecting. It has a cancel button and a
                // details lambda, WaitingCallback, built from the code, the LAN flag, the expanded
                // flag and the toggle callback.
                composer.startReplaceableGroup(1283328003);
                DialogHelper.showStatusBanner((IconPainter) IconSet.waitingIcon.getValue(), accent, sendingLabel, StringResourceLoader.getString(R.string.mobile_notif_waiting, composer),
                        StringResourceLoader.getString(R.string.mobile_waiting_body, composer), null, null, false, false, null, null, null,
                        StringResourceLoader.getString(R.string.mobile_cancel_transfer, composer), onCancel, true,
                        ComposableLambdaFactory.composableLambda(1189693683, new WaitingCallback(code, lanMode, expanded, onToggleExpanded), composer), composer, 48, 224256, 4064);
                composer.endNode(false);
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(modifierCompanion, 16.0f));
            // The files heading and rows appear only when at least one file exists; an empty list
            // leaves just an empty keyed group.
            if (!files.isEmpty()) {
                composer.startReplaceableGroup(1131851072);
                TextComposable.text(StringResourceLoader.getString(R.string.form_files, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TypographyTheme) composer.consume(TypographyProvider.localTypography)).labelStyle, composer, 0, 0, 131070);
                SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(modifierCompanion, 8.0f));
                // Completed files are matched by name against the observed set. Two files with the
                // same name therefore get the done mark together.
                StateHolder completedState = StateReader.observe(SendStateKeys.completedFiles, composer);
                int size = files.size();
                int index = 0;
                while (index < size) {
                    Object next = files.get(index);
                    index++;
                    ValuePair file = (ValuePair) next;
                    String fileName = (String) file.first;
                    // Each row gets 7 units of padding from paddingWithDefaults. The last content
                    // argument is the done mark for completed names and null otherwise.
                    FileTypeClassifier.fileItem(fileName, ((Number) file.second).longValue(), PaddingModifier.paddingWithDefaults(modifierCompanion, 0.0f, 0.0f, 0.0f, 7.0f, 7), false, null, null,
                            ((Set) completedState.getValue()).contains(fileName) ? HighlightColors.doneMark : null, composer, 384, 248);
                }
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(1132715011);
                composer.endNode(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block stores all nine arguments plus the caller's original changed
            // flags, so a redraw gets the same callbacks.
            scope.block = new TransferRetry(transferState, code, files, lanMode, expanded, onToggleExpanded, onCancel, onDone, onRetry, changed);
        }
    }

    /**
     * A clickable chip: a small-shaped surface in the theme chip color, sized from
     * ThemeColorKey.actionHeight, with onClick passed straight to the surface. Its text is drawn
     * by ContactPicker variant 2.
     */
    public static final void ActionLabel(String text, Callback onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(342004488);
        int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        // Mask 0x13 keeps bit 0 plus the two "unchanged" bits. With text and onClick both
        // unchanged, dirty & 0x13 is 2|16 = 18 and the chip may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors themeColors = (ThemeColors) composer.consume(ThemeColorKey.localColors);
            SurfaceBox.surface(SizeModifiers.paddingAll(ModifierCompanion.INSTANCE, ThemeColorKey.actionHeight), ShapeDefaults.small, themeColors.chip, null, 0.0f, onClick, ComposableLambdaFactory.composableLambda(-1229825460, new ContactPicker(text, themeColors, 2), composer), composer,
                    dirty << 12 & 0x70000 | 0x180c00, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PeerLabel(text, onClick, changed, 2);
        }
    }

    /**
     * Summary card for a list of (name, size) pairs. It is a medium-shaped surface in the
     * highlight surface color with a 30%-alpha highlight border, and PathContent variant 12 draws
     * its content from the colors and the files.
     */
    public static final void FileList(ArrayList files, UiComposer composer, int changed) {
        composer.startRestartGroup(-1353125621);
        int dirty = (composer.changed(files) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeColorKey.localColors);
            ModifierChain modifierFillWeight = SizeModifiers.fillWeight(ModifierCompanion.INSTANCE, 1.0f);
            ShapeSpec shapeSpec = ShapeDefaults.medium;
            long surfaceColor = colors.highlightSurface;
            long borderColor = ColorValue.withAlpha(colors.highlight, 0.3f);
            SurfaceBox.surface(modifierFillWeight, shapeSpec, surfaceColor, new ColorValue(borderColor), 0.0f, null, ComposableLambdaFactory.composableLambda(-805946289, new PathContent(12, colors, files), composer), composer, 1572870, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ListContent(changed, 20, files);
        }
    }

    /**
     * The send screen entry point. It keeps local UI state in remembered holders, wires the file
     * and media pickers to preparation jobs, and chooses between the live status, the empty picker
     * and the file review. After the main column it overlays the tag sheet and the confirm dialog.
     */
    public static final void SendScreen(SendScreenModifier navigator, UiComposer composer, int changed) {
        composer.startRestartGroup(1211815440);
        int dirty = changed | (composer.changedInstance(navigator) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composer.consume(ThemeColorKey.localColors);
            Context context = (Context) composer.consume(ContextLocalKey.localContext);
            // Each rememberedValue call reads the next slot in order. The EMPTY marker means the
            // slot has never been filled, so the value is created and stored once. The sequence of
            // these calls must stay the same on every composition, or later reads would pick up
            // the wrong slot.
            Object rememberedScope = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
            if (rememberedScope == emptyMarker) {
                rememberedScope = EffectHandler.rememberHandler(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope taskScope = (TaskScope) rememberedScope;
            StateKey transferStateKey = SendStateKeys.transferState;
            StateHolder transferState = StateReader.observe(transferStateKey, composer);
            StateKey roleKey = SendStateKeys.role;
            MutableStateHolder role = StateReader.observe(roleKey, composer);
            StateHolder hostFiles = StateReader.observe(SendStateKeys.hostFiles, composer);
            Object rememberedPreparing = composer.rememberedValue();
            if (rememberedPreparing == emptyMarker) {
                rememberedPreparing = MutableStateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(rememberedPreparing);
            }
            MutableStateHolder preparing = (MutableStateHolder) rememberedPreparing;
            Object rememberedPicked = composer.rememberedValue();
            if (rememberedPicked == emptyMarker) {
                rememberedPicked = MutableStateFactory.create(EmptyItems.INSTANCE);
                composer.updateRememberedValue(rememberedPicked);
            }
            MutableStateHolder pickedFiles = (MutableStateHolder) rememberedPicked;
            Object rememberedCode = composer.rememberedValue();
            // The initial code is decided only when its slot is first filled. Later changes to
            // SendStateKeys.code do not reach this holder unless the screen leaves composition and
            // is rebuilt.
            SendRole sendRole = SendRole.SEND;
            if (rememberedCode == emptyMarker) {
                // Resume an ongoing send session when coming back to this screen.
                rememberedCode = MutableStateFactory.create(roleKey.getValue() == sendRole && !(transferStateKey.getValue() instanceof TransferStateNone) ? (String) SendStateKeys.code.getValue() : "");
                composer.updateRememberedValue(rememberedCode);
            }
            MutableStateHolder code = (MutableStateHolder) rememberedCode;
            Object rememberedExpanded = composer.rememberedValue();
            if (rememberedExpanded == emptyMarker) {
                rememberedExpanded = MutableStateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(rememberedExpanded);
            }
            MutableStateHolder detailsExpanded = (MutableStateHolder) rememberedExpanded;
            Object rememberedTagSheet = composer.rememberedValue();
            if (rememberedTagSheet == emptyMarker) {
                rememberedTagSheet = MutableStateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(rememberedTagSheet);
            }
            MutableStateHolder tagSheetOpen = (MutableStateHolder) rememberedTagSheet;
            // The trusted subset is rebuilt on every composition from the observed contact list,
            // keeping only contacts whose state is TRUSTED and preserving their order.
            Iterable contacts = (List) StateReader.observe(TagManager.contactsState, composer).getValue();
            ArrayList trustedContacts = new ArrayList<>();
            for (Object contact : contacts) {
                if (((ContactDto) contact).getState() == ContactStateDto.TRUSTED) {
                    trustedContacts.add(contact);
                }
            }
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == emptyMarker) {
                rememberedEffect = new EffectHolder(2, null, 8);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The effect is keyed on the constant EffectKey.INSTANCE, so its key never changes
            // between compositions.
            EffectHandler.effect((BinaryFunction) rememberedEffect, composer, EffectKey.INSTANCE);
            // lanMode is a local copy seeded from the LAN setting when first remembered. The route
            // selector below can change it without touching the setting.
            MutableStateHolder lanSetting = StateReader.observe(AppSettings.lanFlow, composer);
            Object rememberedLan = composer.rememberedValue();
            if (rememberedLan == emptyMarker) {
                Boolean initialLan = (Boolean) lanSetting.getValue();
                rememberedLan = MutableStateFactory.create(initialLan);
                composer.updateRememberedValue(rememberedLan);
            }
            MutableStateHolder lanMode = (MutableStateHolder) rememberedLan;
            Boolean currentLan = (Boolean) lanSetting.getValue();
            boolean lanChanged = composer.changed(lanSetting);
            Object rememberedLanSync = composer.rememberedValue();
            // A new sync effect is created when the observed setting holder itself changes. The
            // effect is keyed on the current setting value, so a changed setting is passed on to
            // the local lanMode.
            if (lanChanged || rememberedLanSync == emptyMarker) {
                rememberedLanSync = new EffectCoroutine(lanSetting, lanMode, null, 2);
                composer.updateRememberedValue(rememberedLanSync);
            }
            EffectHandler.effect((BinaryFunction) rememberedLanSync, composer, currentLan);
            Object rememberedShowAll = composer.rememberedValue();
            if (rememberedShowAll == emptyMarker) {
                rememberedShowAll = MutableStateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(rememberedShowAll);
            }
            MutableStateHolder showAllFiles = (MutableStateHolder) rememberedShowAll;
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == emptyMarker) {
                rememberedConfirm = MutableStateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(rememberedConfirm);
            }
            MutableStateHolder confirmDialogOpen = (MutableStateHolder) rememberedConfirm;
            ContentStub filesContract = new ContentStub(2);
            // The non-short-circuit | makes sure all three changed checks run on every
            // composition. With ||, a true first result would skip the later checks, and the calls
            // reading the composer's stored slots would shift out of order. The result callback is
            // rebuilt when the task scope, the Context or the role holder changes.
            boolean zChanged = composer.changedInstance(taskScope) | composer.changedInstance(context) | composer.changed(role);
            Object rememberedFilesResult = composer.rememberedValue();
            if (zChanged || rememberedFilesResult == emptyMarker) {
                // The file-picker callback is a ContactAction with variant 1, and the media one
                // below uses variant 0. Both share the same scope, preparing flag, Context, picked
                // list, code and role holders.
                ContactAction action = new ContactAction(taskScope, preparing, context, pickedFiles, code, role, 1);
                composer.updateRememberedValue(action);
                rememberedFilesResult = action;
            }
            PickerLauncher filesLauncher = ContentProvider.provide(filesContract, (ResultCallback) rememberedFilesResult, composer, 0);
            ContentStubAlt mediaContract = new ContentStubAlt();
            boolean zChanged2 = composer.changedInstance(taskScope) | composer.changedInstance(context) | composer.changed(role);
            Object rememberedMediaResult = composer.rememberedValue();
            if (zChanged2 || rememberedMediaResult == emptyMarker) {
                ContactAction action = new ContactAction(taskScope, preparing, context, pickedFiles, code, role, 0);
                composer.updateRememberedValue(action);
                rememberedMediaResult = action;
            }
            PickerLauncher mediaLauncher = ContentProvider.provide(mediaContract, (ResultCallback) rememberedMediaResult, composer, 0);
            // Files arriving through connectionFlow feed an effect keyed on that list, so each new
            // list value restarts it with the same set of holders.
            List sharedFiles = (List) StateReader.observe(ConnectionStates.connectionFlow, composer).getValue();
            boolean zChanged3 = composer.changedInstance(taskScope) | composer.changedInstance(context) | composer.changed(role);
            Object rememberedShared = composer.rememberedValue();
            if (zChanged3 || rememberedShared == emptyMarker) {
                rememberedShared = new StateBundle(code, taskScope, preparing, context, pickedFiles, role, null);
                composer.updateRememberedValue(rememberedShared);
            }
            EffectHandler.effect((BinaryFunction) rememberedShared, composer, sharedFiles);
            Boolean expandedValue = (Boolean) detailsExpanded.getValue();
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedDispose = composer.rememberedValue();
            if (contextChanged || rememberedDispose == emptyMarker) {
                rememberedDispose = new EffectDispose(context, detailsExpanded, 1);
                composer.updateRememberedValue(rememberedDispose);
            }
            // The side effect is given the current expanded flag, and its callback is rebuilt only
            // when the Context instance changes.
            EffectHandler.sideEffect(expandedValue, (ResultCallback) rememberedDispose, composer);
            // The session counts as live only when a non-empty code is held and the observed role
            // is SEND. Both conditions are needed; a code left over from a receive role does not
            // count.
            boolean live = ((String) code.getValue()).length() > 0 && (SendRole) role.getValue() == sendRole;
            ArrayList files;
            // Files picked on this screen take precedence over files already hosted. Either source
            // is reduced to (name, size) pairs, so the rest of the screen does not care where a
            // file came from.
            if (!((List) pickedFiles.getValue()).isEmpty()) {
                Iterable picked = (List) pickedFiles.getValue();
                files = new ArrayList<>(ListUtils.sizedList(picked, 10));
                for (ContactEntry entry : (Iterable<ContactEntry>) picked) {
                    String name = entry.name;
                    Long size = entry.size;
                    files.add(new ValuePair(name, size));
                }
            } else {
                Iterable hosted = (List) hostFiles.getValue();
                files = new ArrayList<>(ListUtils.sizedList(hosted, 10));
                for (HostFileDto dto : (Iterable<HostFileDto>) hosted) {
                    String name = dto.getName();
                    Long size = dto.getSize();
                    files.add(new ValuePair(name, size));
                }
            }
            // Fills the screen with insets applied through the composer's scope, then adds
            // ThemeColorKey.screenPadding and 24 units of padding at the end through
            // paddingWithDefaults.
            ModifierChain columnModifier = PaddingModifier.paddingWithDefaults(PaddingModifier.paddingAll(ModifierTarget.wrap(ModifierScope.scopedModifier(ModifierTarget.insetPadding(SizeModifiers.BOTH_FILL), ModifierScope.scopeFor(composer))), ThemeColorKey.screenPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24.0f, 7);
            LayoutResult columnPolicy = ColumnPolicyFactory.create(LayoutAlignment.START, ColorRoles.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposeKey localMap = composer.currentCompositionLocalScope();
            ModifierChain materialized = ModifierMaterializer.materialize(composer, columnModifier);
            ComposeNodeApplier constructor = ComposeNodeFactory.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNodeFactory.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(ComposeNodeFactory.setCompositionLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(ComposeNodeFactory.setCompoundKeyHash, composer, keyHashValue);
            NodeUpdater.apply(composer, ComposeNodeFactory.applyCompoundKeyHash);
            NodeUpdater.set(ComposeNodeFactory.setModifier, composer, materialized);
            String string_resource = StringResourceLoader.getString(R.string.page_send_title, composer);
            // The subtitle shows the live-step text during a session and the pick-step text
            // otherwise.
            String string_resource2 = StringResourceLoader.getString(live ? R.string.mobile_send_step_live : R.string.mobile_send_step_pick, composer);
            ComposableLambda headerAction;
            // The header action is left out only when there is neither a file nor a live session.
            // Otherwise ListContent variant 19 is given the file launcher.
            if (files.isEmpty() && !live) {
                composer.startReplaceableGroup(-945583208);
                composer.endNode(false);
                headerAction = null;
            } else {
                composer.startReplaceableGroup(-945829565);
                headerAction = ComposableLambdaFactory.composableLambda(-964127348, new ListContent(19, filesLauncher), composer);
                composer.endNode(false);
            }
            DialogHelper.showLabelWithAction(string_resource, null, string_resource2, headerAction, composer, 0, 2);
            // Exactly one of three bodies is drawn. A live session always wins, even when files
            // are listed; otherwise an empty list shows the picker and a non-empty one shows the
            // review.
            if (live) {
                composer.startReplaceableGroup(-1970162210);
                TransferState state = (TransferState) transferState.getValue();
                String codeValue = (String) code.getValue();
                boolean lanValue = (Boolean) lanMode.getValue();
                boolean expandedFlag = (Boolean) detailsExpanded.getValue();
                // These callbacks are remembered once and capture the state holders, not their
                // values. They stay valid across compositions without being rebuilt.
                Object rememberedToggle = composer.rememberedValue();
                if (rememberedToggle == emptyMarker) {
                    rememberedToggle = new StateLambda(detailsExpanded, 4);
                    composer.updateRememberedValue(rememberedToggle);
                }
                Callback onToggleExpanded = (Callback) rememberedToggle;
                Object rememberedCancel = composer.rememberedValue();
                if (rememberedCancel == emptyMarker) {
                    // Cancel, done and retry all use SendCallback over the same four holders and
                    // differ only in the variant: 0, 1 and 2.
                    rememberedCancel = new SendCallback(code, detailsExpanded, showAllFiles, pickedFiles, 0);
                    composer.updateRememberedValue(rememberedCancel);
                }
                Callback onCancel = (Callback) rememberedCancel;
                Object rememberedDone = composer.rememberedValue();
                if (rememberedDone == emptyMarker) {
                    rememberedDone = new SendCallback(code, detailsExpanded, showAllFiles, pickedFiles, 1);
                    composer.updateRememberedValue(rememberedDone);
                }
                Callback onDone = (Callback) rememberedDone;
                Object rememberedRetry = composer.rememberedValue();
                if (rememberedRetry == emptyMarker) {
                    rememberedRetry = new SendCallback(code, detailsExpanded, showAllFiles, pickedFiles, 2);
                    composer.updateRememberedValue(rememberedRetry);
                }
                // 115015680 marks the four remembered callbacks as unchanged in TransferStatus's
                // skip test, so it can skip whenever the state, code, files, LAN flag and expanded
                // flag are all unchanged.
                TransferStatus(state, codeValue, files, lanValue, expandedFlag, onToggleExpanded, onCancel, onDone, (Callback) rememberedRetry, composer, 115015680);
                composer.endNode(false);
            } else if (files.isEmpty()) {
                composer.startReplaceableGroup(-1970146122);
                boolean preparingValue = (Boolean) preparing.getValue();
                boolean filesLauncherChanged = composer.changedInstance(filesLauncher);
                Object rememberedChooseFiles = composer.rememberedValue();
                if (filesLauncherChanged || rememberedChooseFiles == emptyMarker) {
                    rememberedChooseFiles = new ActionCallbackFactory(filesLauncher, 2);
                    composer.updateRememberedValue(rememberedChooseFiles);
                }
                Callback chooseFiles = (Callback) rememberedChooseFiles;
                boolean mediaLauncherChanged = composer.changedInstance(mediaLauncher);
                Object rememberedChooseMedia = composer.rememberedValue();
                if (mediaLauncherChanged || rememberedChooseMedia == emptyMarker) {
                    rememberedChooseMedia = new ActionCallbackFactory(mediaLauncher, 3);
                    composer.updateRememberedValue(rememberedChooseMedia);
                }
                // The picker's busy flag is the local preparing holder, so the buttons stay
                // disabled while a picked selection is being prepared.
                ChooseFilesScreen(preparingValue, chooseFiles, (Callback) rememberedChooseMedia, composer, 0);
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(-944450747);
                // The summary card comes first; the per-file rows follow, limited to three until
                // the list is expanded.
                FileList(files, composer, 0);
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(modifierCompanion, 12.0f));
                // Only the first three files are listed until the list is expanded.
                Iterable shownFiles = ((Boolean) showAllFiles.getValue()).booleanValue() ? files : ListSlicer.take(files, 3);
                composer.startReplaceableGroup(-1970126283);
                for (ValuePair file : (Iterable<ValuePair>) shownFiles) {
                    String fileName = (String) file.first;
                    long fileSizeBytes = ((Number) file.second).longValue();
                    // A linear search finds the first picked entry whose name equals the row's
                    // name. Hosted files that were not picked here have no match and get no
                    // trailing content. With duplicate names, only the first picked entry is used.
                    Iterator iterator = ((List) pickedFiles.getValue()).iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!((ContactEntry) match).name.equals(fileName));
                    ContactEntry contactEntry = (ContactEntry) match;
                    ModifierChain rowModifier = PaddingModifier.paddingWithDefaults(modifierCompanion, 0.0f, 0.0f, 0.0f, 7.0f, 7);
                    ComposableLambda trailing;
                    if (contactEntry != null) {
                        composer.startReplaceableGroup(-709406906);
                        // The trailing ContactRow receives the row's name, its picked entry, the
                        // task scope and the picked-file holder.
                        trailing = ComposableLambdaFactory.composableLambda(1619509776, new ContactRow(fileName, contactEntry, taskScope, pickedFiles), composer);
                        composer.endNode(false);
                    } else {
                        composer.startReplaceableGroup(-708818650);
                        composer.endNode(false);
                        trailing = null;
                    }
                    FileTypeClassifier.fileItem(fileName, fileSizeBytes, rowModifier, false, null, null, trailing, composer, 384, 248);
                }
                composer.endNode(false);
                // The "more" button appears only while the list is collapsed and holds more than
                // three files. With 7 files it shows a count of 4. Tapping it sets showAllFiles,
                // after which this branch is skipped and every row is drawn.
                if (!(Boolean) showAllFiles.getValue() && files.size() > 3) {
                    composer.startReplaceableGroup(-943314349);
                    String moreLabel = StringResourceLoader.getStringFormat(R.string.mobile_more_files, new Object[]{files.size() - 3}, composer);
                    Object rememberedExpandList = composer.rememberedValue();
                    if (rememberedExpandList == emptyMarker) {
                        rememberedExpandList = new StateLambda(showAllFiles, 6);
                        composer.updateRememberedValue(rememberedExpandList);
                    }
                    ButtonComposable.textButton(moreLabel, (Callback) rememberedExpandList, SizeModifiers.fillWeight(modifierCompanion, 1.0f), false, false, IconSet.expandIcon(), composer, 432, 24);
                    composer.endNode(false);
                } else {
                    composer.startReplaceableGroup(-942998180);
                    composer.endNode(false);
                }
                // The send-to button and its hint appear only when at least one contact is
                // TRUSTED; otherwise an empty keyed group is emitted.
                if (!trustedContacts.isEmpty()) {
                    CommonUtils.spacerWithKey(14.0f, -942639479, composer, composer, modifierCompanion);
                    String sendToLabel = StringResourceLoader.getString(R.string.mobile_tag_send_to, composer);
                    Object rememberedOpenTags = composer.rememberedValue();
                    if (rememberedOpenTags == emptyMarker) {
                        // StateLambda variant 7 is given tagSheetOpen; the sheet below is drawn
                        // only while that flag is true.
                        rememberedOpenTags = new StateLambda(tagSheetOpen, 7);
                        composer.updateRememberedValue(rememberedOpenTags);
                    }
                    ButtonComposable.textButton(sendToLabel, (Callback) rememberedOpenTags, SizeModifiers.fillWeight(modifierCompanion, 1.0f), false, false, (IconPainter) IconSet.tagIcon.getValue(), composer, 432, 24);
                    String hintText = StringResourceLoader.getString(R.string.mobile_tag_target_hint, composer);
                    ModifierChain hintModifier = PaddingModifier.paddingWithDefaults(SizeModifiers.fillWeight(modifierCompanion, 1.0f), 0.0f, 6.0f, 0.0f, 0.0f, 13);
                    CaptureOptions hintStyle = ((TypographyTheme) composer.consume(TypographyProvider.localTypography)).hintStyle;
                    TextComposable.text(hintText, hintModifier, colors.textMuted, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, hintStyle, composer, 48, 0, 130040);
                    composer.endNode(false);
                } else {
                    composer.startReplaceableGroup(-941944676);
                    composer.endNode(false);
                }
                SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(modifierCompanion, 14.0f));
                boolean lanValue = (Boolean) lanMode.getValue();
                Object rememberedLanToggle = composer.rememberedValue();
                if (rememberedLanToggle == emptyMarker) {
                    // The route selector reads and changes the local lanMode through this
                    // remembered ScopeCallback, leaving the stored LAN setting alone.
                    rememberedLanToggle = new ScopeCallback(lanMode, 16);
                    composer.updateRememberedValue(rememberedLanToggle);
                }
                DialogHelper.showRouteSelector(lanValue, (ResultCallback) rememberedLanToggle, null, composer, 48);
                SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(modifierCompanion, 12.0f));
                DialogHelper.showToggleRow(IconSet.infoIcon(), StringResourceLoader.getString(R.string.mobile_invite_note, composer), null, false, null, composer, 0, 28);
                String startLabel = CommonUtils.resourceText(10.0f, R.string.mobile_start_send, composer, composer, modifierCompanion);
                boolean contextChangedForStart = composer.changedInstance(context);
                Object rememberedStart = composer.rememberedValue();
                // The start callback is rebuilt only when the Context changes. It captures the
                // confirm-dialog flag, the picked list, lanMode and the code holder.
                if (contextChangedForStart || rememberedStart == emptyMarker) {
                    ContactAdder adder = new ContactAdder(confirmDialogOpen, context, pickedFiles, lanMode, code);
                    composer.updateRememberedValue(adder);
                    rememberedStart = adder;
                }
                Callback onStart = (Callback) rememberedStart;
                boolean startEnabled;
                // Starting is allowed only when nothing is being prepared locally and
                // SendStateKeys.isBusy() returns false; either condition alone disables the
                // button.
                if (!(Boolean) preparing.getValue()) {
                    SendStateKeys sendStateKeys = SendStateKeys.INSTANCE;
                    if (!SendStateKeys.isBusy()) {
                        startEnabled = true;
                    } else {
                        startEnabled = false;
                    }
                } else {
                    startEnabled = false;
                }
                ButtonComposable.primaryButton(startLabel, onStart, null, startEnabled, (IconPainter) IconSet.sendIcon.getValue(), composer, 0, 4);
                String footnote = CommonUtils.resourceText(9.0f, R.string.mobile_send_footnote, composer, composer, modifierCompanion);
                ModifierChain footnoteModifier = SizeModifiers.fillWeight(modifierCompanion, 1.0f);
                TypographyLocal typographyLocal = TypographyProvider.localTypography;
                CaptureOptions footnoteStyle = ((TypographyTheme) composer.consume(typographyLocal)).hintStyle;
                TextComposable.text(footnote, footnoteModifier, colors.textMuted, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, footnoteStyle, composer, 48, 0, 130040);
                // The preparing hint sits under the footnote and shows only while preparation is
                // running.
                if ((Boolean) preparing.getValue()) {
                    CommonUtils.spacerWithKey(10.0f, -940803225, composer, composer, modifierCompanion);
                    String preparingLabel = StringResourceLoader.getString(R.string.mobile_preparing, composer);
                    ModifierChain preparingModifier = SizeModifiers.fillWeight(modifierCompanion, 1.0f);
                    CaptureOptions preparingStyle = ((TypographyTheme) composer.consume(typographyLocal)).hintStyle;
                    TextComposable.text(preparingLabel, preparingModifier, colors.textSecondary, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, preparingStyle, composer, 48, 0, 130040);
                    composer.endNode(false);
                } else {
                    composer.startReplaceableGroup(-940414020);
                    composer.endNode(false);
                }
                composer.endNode(false);
            }
            // Closes the main column. The tag sheet and confirm dialog are emitted after it, so
            // they are not laid out as children of the column.
            composer.endNode(true);
            // The tag sheet's body receives the trusted contacts, the sheet flag and the
            // picked-file holder. Dismissing it goes through StateLambda variant 8 on the same
            // flag.
            if ((Boolean) tagSheetOpen.getValue()) {
                composer.startReplaceableGroup(2004554102);
                Object rememberedCloseSheet = composer.rememberedValue();
                if (rememberedCloseSheet == emptyMarker) {
                    rememberedCloseSheet = new StateLambda(tagSheetOpen, 8);
                    composer.updateRememberedValue(rememberedCloseSheet);
                }
                Callback onDismissSheet = (Callback) rememberedCloseSheet;
                ComposableLambda sheetTitle = ComposableLambdaFactory.composableLambda(356315555, new SpeedReportContent(tagSheetOpen, 7, (byte) 0), composer);
                ComposableLambda sheetBody = ComposableLambdaFactory.composableLambda(-15488834, new TagSheetContent(trustedContacts, tagSheetOpen, pickedFiles, 13), composer);
                ModalSheet.show(onDismissSheet, sheetTitle, null, null, HighlightColors.sheetIcon, sheetBody, null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(2005657330);
                composer.endNode(false);
            }
            // The confirm dialog's action is a TagPickerAction built from the navigator and the
            // dialog flag. It is rebuilt when a different navigator instance is passed in.
            if ((Boolean) confirmDialogOpen.getValue()) {
                composer.startReplaceableGroup(2005684765);
                Object rememberedCloseDialog = composer.rememberedValue();
                if (rememberedCloseDialog == emptyMarker) {
                    rememberedCloseDialog = new StateLambda(confirmDialogOpen, 3);
                    composer.updateRememberedValue(rememberedCloseDialog);
                }
                Callback onDismissDialog = (Callback) rememberedCloseDialog;
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object rememberedConfirmAction = composer.rememberedValue();
                if (navigatorChanged || rememberedConfirmAction == emptyMarker) {
                    rememberedConfirmAction = new TagPickerAction(navigator, confirmDialogOpen, 1);
                    composer.updateRememberedValue(rememberedConfirmAction);
                }
                ModalHost.show(onDismissDialog, (Callback) rememberedConfirmAction, composer, 6);
                composer.endNode(false);
            } else {
                composer.startReplaceableGroup(2005889458);
                composer.endNode(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the navigator, the caller's changed flags and variant 12.
            scope.block = new SendRequest(navigator, changed, 12);
        }
    }

    /**
     * Resets the shared send state first, then sets the first holder to an empty string and the
     * next two to false. The fourth holder is set to EmptyItems.INSTANCE only when the flag is
     * false; passing true keeps its current value.
     */
    public static final void resetSendState(MutableStateHolder mutableState, MutableStateHolder mutableState2, MutableStateHolder mutableState3, MutableStateHolder mutableState4, boolean z) {
        SendStateKeys sendStateKeys = SendStateKeys.INSTANCE;
        SendStateKeys.reset();
        mutableState.setValue("");
        mutableState2.setValue(false);
        mutableState3.setValue(false);
        if (z) {
            return;
        }
        mutableState4.setValue(EmptyItems.INSTANCE);
    }

    /**
     * Does nothing for an empty list, so the first holder is left unchanged. Otherwise it sets the
     * first holder to true and then launches a SendJob on the given scope with the Context, the
     * list and the remaining holders. Setting the flag before the launch means readers see true
     * before the job starts running.
     */
    public static final void startSendingFiles(TaskScope coroutineScope, MutableStateHolder mutableState, Context context, MutableStateHolder mutableState2, MutableStateHolder mutableState3, StateHolder state, List list) {
        if (list.isEmpty()) {
            return;
        }
        mutableState.setValue(Boolean.TRUE);

        CoroutineLauncher.launch(coroutineScope, null, null, new SendJob(context, list, mutableState2, mutableState, mutableState3, state, null), 3);
    }

    /**
     * Logs through ErrorLogger when the provider is null and then returns normally; it never
     * throws, and a non-null value does nothing.
     */
    public static void checkProvidesNonNull(Object provider) {
        if (provider == null) {
            ErrorLogger.log("Cannot return null from a non-@Nullable @Provides method");
        }

    }
}
