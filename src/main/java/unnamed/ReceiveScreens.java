/*
 * Draws the receive flow's screens through a composer: showReceiveScreen is the entry point. It
 * keeps remembered per-screen state (typed code, paste permission, dialog flag, suggested
 * transfer) and shows either the code-entry form (showReceiveCodeScreen, which embeds
 * showCodeEntry) or the progress view (showTransferState, which adds showFileSummary and
 * showVerticalGap). Each show function opens with startRestartGroup and, on its normal path,
 * closes with endRestartGroup. Each also folds per-argument change checks into an int bitmask that
 * is shifted into the slots its children expect. Transfer progress, speed, files, catalog, route
 * and pause state are read from SendStateKeys flows through StateReader.collectState.
 * computeExtent is a standalone arithmetic helper.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pro.norravan.app.R;

import uniffi.norravan_ffi.Norravan_ffiKt;
import uniffi.norravan_ffi.FileEntryDto;
import uniffi.norravan_ffi.ProgressDto;

/**
 * Holds only static members, and being abstract it is not instantiated directly; every member is
 * called as ReceiveScreens.name.
 */
public abstract class ReceiveScreens {

   /**
    * Draws the code-entry card: a full-width surface with 14-unit rounded corners on the theme
    * background, whose content lambda (variant 9) gets the colors, the code and both callbacks.
    * The code's change bit is always computed (4 if changed, else 2). onSubmit adds 32 or 16, and
    * onCancel adds 256 or 128, but each only when the caller left that bit range empty in flags. A
    * caller that already knows these states can pass them in, as showReceiveCodeScreen does.
    */
   public static final void showCodeEntry(int flags, ActionFunction onCancel, BooleanCallback onSubmit, Composer composer, String code) {
      composer.startRestartGroup(-1872606091);
      // The caller's flags are ORed over the locally computed code bits, so bits the caller set in
      // the low range stay set.
      int changed = (composer.changed(code) ? 4 : 2) | flags;
      if ((flags & 48) == 0) {
         changed |= composer.changedInstance(onSubmit) ? 32 : 16;
      }
      if ((flags & 384) == 0) {
         changed |= composer.changedInstance(onCancel) ? 256 : 128;
      }
      // Worked case: with flags 0 and nothing changed, changed is 2|16|128 = 146, and masking with
      // 147 (bits 1, 2, 16 and 128... precisely 1|2|16|128) gives 146, so the second argument is
      // false. Any changed argument or bit 0 from the caller makes it true.
      if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
         AppColors colors = (AppColors) composer.consume(ThemeColorKey.LOCAL_COLORS);
         ActionScope modifier = SizeModifiers.fillWeight(Spacing.instance, 1f);
         ShapeSpec shape = ShapeFactory.roundedCorners(14.0f);
         long background = colors.background;
         SurfaceBox.surface(modifier, shape, 0L, new ColorValue(background), 0.0f, null, ComposableLambdaFactory.create(799329977, new SettingsScreenContent(colors, code, onSubmit, onCancel, 9), composer), composer, 1572870, 52);
      } else {
         // When shouldExecute declines, the group's stored content is skipped as a whole rather
         // than redrawn.
         composer.skipToGroupEnd();
      }
      // A scope comes back only sometimes. When it does, its updater gets the same code, callbacks
      // and original flags, so the scope holds everything needed to run this function again.
      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updater = new CodeEntryUpdater(code, onSubmit, onCancel, flags);
      }
   }


    /**
     * Lays out the code-entry form top to bottom: a clickable card (onConnect), a title and code
     * label, the entry field, an optional validity hint, an optional card for the latest transfer,
     * a route selector, the primary button and a safety note. Each of code, codeValid, allowPaste,
     * latestTransfer, onConnect, onCodeScan and onCodeImport sets one of a pair of bits in flags4:
     * the higher bit when the composer reports a change, the lower one otherwise.
     */
    public static final void showReceiveCodeScreen(String code, boolean codeValid, boolean allowPaste, BooleanCallback onCodeChanged, Pair latestTransfer, BooleanCallback onLatestTransferClick, BooleanCallback onPaste, ActionFunction onConnect, ActionFunction onCodeScan, ActionFunction onCodeImport, Composer composer, int flags) {
        composer.startRestartGroup(1301557380);
        int flags4 = flags | (composer.changed(code) ? 4 : 2) | (composer.changed(codeValid) ? 32 : 16) | (composer.changed(allowPaste) ? 256 : 128) | (composer.changed(latestTransfer) ? 16384 : 8192) | (composer.changedInstance(onConnect) ? 8388608 : 4194304) | (composer.changedInstance(onCodeScan) ? 67108864 : 33554432) | (composer.changedInstance(onCodeImport) ? 536870912 : 268435456);
        if (composer.shouldExecute(flags4 & 1, (306783379 & flags4) != 306783378)) {
            AppColors colors = (AppColors) composer.consume(ThemeColorKey.LOCAL_COLORS);
            ActionScope spacing = Spacing.instance;
            ActionScope card = SizeModifiers.sizeWithDefaults(SizeModifiers.fillWeight(spacing, 1f), 0.0f, 88.0f, 1);
            // The card's click goes to onConnect. onConnect's bits (8388608 or 4194304) shifted
            // right by 6 become 131072 or 65536, which fall inside 0x70000, so surface receives
            // onConnect's change state in its own slot.
            SurfaceBox.surface(card, ShapeFactory.roundedCorners(18.0f), colors.container, new ColorValue(ColorValue.withAlpha(colors.outline, 0.36f)), 0.0f, onConnect, ComposableLambdaFactory.create(278287560, new ContentBlock(colors, 8), composer), composer, ((flags4 >> 6) & 0x70000) | 1572870, 16);
            ComposeComponents.showTitledText(StringResourceLoader.getString(R.string.mobile_or_enter_code, composer), null, composer, 0);
            TextComposable.text(StringResourceLoader.getString(R.string.web_recv_code_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((LayoutState) composer.consume(TypographyProvider.KEY)).codeStyle, composer, 0, 0, 131070);
            SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(spacing, 7.0f));
            // Argument order matters here: onCodeScan fills showCodeEntry's onCancel slot and
            // onLatestTransferClick fills its onSubmit slot. Worked bits: flags4 & 14 carries
            // code's bits unchanged. The constant 48 fills the onSubmit range, so showCodeEntry
            // skips its own onSubmit check. onCodeScan's bits (67108864 or 33554432) shifted right
            // by 18 become 256 or 128, inside 896, which also stops showCodeEntry from re-checking
            // onCancel.
            showCodeEntry((flags4 & 14) | 48 | ((flags4 >> 18) & 896), onCodeScan, onLatestTransferClick, composer, code);
            // The "not valid yet" hint appears only when something non-blank was typed and is not
            // valid. An empty field or a valid code both take the empty group, so a fresh field
            // shows no error.
            if (StringUtils.isBlank(code) || codeValid) {
                composer.startReplaceableGroup(-266307138);
                composer.endReplaceableGroup(false);
            } else {
                // Both branches end one replaceable group with distinct keys, so the composer can
                // tell the with-hint and without-hint layouts apart.
                StringFormatter.inlineSpacing(6.0f, -266517597, composer, composer, spacing);
                // The hint uses the theme error color and the hint text style, unlike the label
                // above, which uses the code style and default color.
                TextComposable.text(StringResourceLoader.getString(R.string.mobile_code_not_valid_yet, composer), null, colors.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((LayoutState) composer.consume(TypographyProvider.KEY)).hintStyle, composer, 0, 0, 131066);
                composer.endReplaceableGroup(false);
            }
            // The latest-transfer card is drawn only when a pair is supplied; showReceiveScreen
            // passes null unless its suggestion differs from the typed code.
            if (latestTransfer != null) {
                StringFormatter.inlineSpacing(12.0f, -266159764, composer, composer, spacing);
                ActionScope card2 = SizeModifiers.sizeWithDefaults(SizeModifiers.fillWeight(spacing, 1f), 0.0f, 64.0f, 1);
                ShapeSpec shape2 = ShapeFactory.roundedCorners(14.0f);
                // 57344 covers 8192, 16384 and 32768, so this is true exactly when latestTransfer
                // set its "changed" bit (16384) and neither neighbouring bit is set.
                boolean transferChanged = (flags4 & 57344) == 16384;
                Object key = composer.rememberedValue();
                // The click action (ActionRunner variant 29 over onPaste and latestTransfer) is
                // rebuilt when latestTransfer changed or no value has been stored yet; otherwise
                // the stored one is reused.
                if (transferChanged || key == UndefinedMarker.INSTANCE) {
                    key = new ActionRunner(29, onPaste, latestTransfer);
                    composer.updateRememberedValue(key);
                }
                SurfaceBox.surface(card2, shape2, 0L, null, 0.0f, (ActionFunction) key, ComposableLambdaFactory.create(-515377482, new ContentBlock(colors, 9), composer), composer, 1572870, 28);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-264912386);
                composer.endReplaceableGroup(false);
            }
            SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(spacing, 18.0f));
            // allowPaste's bits (256 or 128) shifted right by 6 become 4 or 2, which 0x7e keeps;
            // codeValid's bits shift to 0 and latestTransfer's land at 256 or 128, outside the
            // mask, so only allowPaste's state reaches the selector.
            ComposeComponents.showRouteSelector(allowPaste, onCodeChanged, null, composer, (flags4 >> 6) & 0x7e);
            // The button runs onCodeImport and is enabled only when the code is valid and
            // SendStateKeys.isReady() is false. onCodeImport's bits (536870912 or 268435456)
            // shifted right by 24 become 32 or 16, which 112 keeps for the button's second
            // argument.
            ActionButtons.primaryButton(StringFormatter.stringForKey(18.0f, R.string.client_connect, composer, composer, spacing), onCodeImport, null, codeValid && !SendStateKeys.isReady(), IconSet.transferIcon(), composer, (flags4 >> 24) & 112, 4);
            SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(spacing, 12.0f));
            // The note row uses the lazily loaded safeIcon and the secondary text color.
            ComposeComponents.showToggleRow((IconVector) IconSet.safeIcon.getValue(), StringResourceLoader.getString(R.string.mobile_receive_safe_note, composer), null, false, new ColorValue(colors.secondaryText), composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The updater keeps every argument, including the three callbacks that add no change
            // bits, so a re-run gets the full set.
            scope.updater = new ReceiveCodeScreenUpdater(code, codeValid, allowPaste, onCodeChanged, latestTransfer, onLatestTransferClick, onPaste, onConnect, onCodeScan, onCodeImport, flags);
        }
    }

    /**
     * Draws the receive-progress view for one TransferState. First comes a status banner chosen by
     * the state's subtype, then a file summary, a fixed-height card and, when files are known, one
     * row per file. Only the state adds change bits; onAction and onCancel are not compared here.
     * Progress, speed, files, catalog, route and pause are read from SendStateKeys each run, not
     * passed in.
     */
    public static final void showTransferState(TransferState state, ActionFunction onAction, ActionFunction onCancel, Composer composer, int flags) {
        composer.startRestartGroup(-1138891338);
        int flags2 = flags | (composer.changed(state) ? 4 : 2);
        if (composer.shouldExecute(flags2 & 1, (flags2 & 147) != 146)) {
           AppColors colors = (AppColors) composer.consume(ThemeColorKey.LOCAL_COLORS);
           BooleanState progress = StateReader.collectState(SendStateKeys.PROGRESS, composer);
           BooleanState speed = StateReader.collectState(SendStateKeys.SPEED, composer);
           BooleanState files = StateReader.collectState(SendStateKeys.FILES, composer);
           BooleanState catalog = StateReader.collectState(SendStateKeys.CATALOG, composer);
           BooleanState routeState = StateReader.collectState(SendStateKeys.ROUTE, composer);
           MutableValueState paused = StateReader.collectState(SendStateKeys.PAUSED, composer);
           String string = StringResourceLoader.getString(R.string.mobile_receiving, composer);
           ProgressDto progressDto = (ProgressDto) progress.getValue();
           // A missing progress value counts as zero bytes, both for the total here and for the
           // done count below.
           long total = progressDto != null ? progressDto.getTotalBytes() : 0L;
           ProgressDto progressDto2 = (ProgressDto) progress.getValue();
           long done = progressDto2 != null ? progressDto2.getDoneBytes() : 0L;
           // Guarding on total > 0 keeps an empty or unknown total from dividing by zero and gives
           // 0. Worked case: done 512 and total 2048 give 0.25.
           float progressRatio = total > 0 ? (((float) done) / ((float) total)) : 0.0f;
           Pair[] pairArr = new Pair[2];
           // The first metric pairs the "transferred" title with "done of total", both formatted
           // by ByteSizeFormatter.formatSize.
           pairArr[0] = new Pair(StringResourceLoader.getString(R.string.mobile_metric_transferred, composer), StringResourceLoader.getFormattedString(R.string.mobile_bytes_of, new Object[]{ByteSizeFormatter.formatSize(done), ByteSizeFormatter.formatSize(total)}, composer));
           String routeTitle = StringResourceLoader.getString(R.string.mobile_metric_route, composer);
           // No route yet shows "connecting"; a route with relay set shows the relay label; any
           // other route shows the peer-to-peer label.
           int routeLabel = (RouteInfo) routeState.getValue() == null ? R.string.status_connecting : (RouteInfo) routeState.getValue() != null && ((RouteInfo) routeState.getValue()).relay ? R.string.mobile_path_relay : R.string.mobile_path_p2p;
           pairArr[1] = new Pair(routeTitle, StringResourceLoader.getString(routeLabel, composer));
           List metrics = ListUtils.listOf(pairArr);

           // Connecting and Starting share one banner with no progress. Its only button is the
           // cancel label wired to onAction.
           if (state instanceof TransferStateConnecting || state instanceof TransferStateStarting) {
              composer.startReplaceableGroup(742125239);
              ComposeComponents.showStatusBanner(IconSet.waiting(), StatusTone.ACCENT, string, StringResourceLoader.getString(R.string.mobile_notif_connecting, composer), StringResourceLoader.getString(R.string.mobile_connecting_body, composer), null, null, false, false, null, null, null, StringResourceLoader.getString(R.string.mobile_cancel_transfer, composer), onAction, true, null, composer, 48, 27648, 36832);
              composer.endReplaceableGroup(false);
           } else if (state instanceof TransferStateIdle) {
              composer.startReplaceableGroup(742140017);
              IconVector icon = IconSet.transferIcon();
              String title = StringResourceLoader.getString(R.string.mobile_receiving_title, composer);
              String body = StringResourceLoader.getString(R.string.mobile_sending_body, composer);
              String status;
              // While paused, the status line is the paused label. Otherwise it is the current
              // speed passed to formatProgress, and the empty group keeps both paths at one group
              // each.
              if ((Boolean) paused.getValue()) {
                 status = StringFormatter.stringInGroup(composer, 742150204, R.string.client_paused, composer, false);
              } else {
                 composer.startReplaceableGroup(742151810);
                 composer.endReplaceableGroup(false);
                 status = ByteSizeFormatter.formatProgress(((Number) speed.getValue()).longValue());
              }
              ProgressData progressData = new ProgressData(progressRatio, status, metrics);
              // Label and icon follow the same paused flag: resume label with the transfer icon
              // when paused, pause label with the pause icon when running.
              String toggleLabel = StringResourceLoader.getString(((Boolean) paused.getValue()).booleanValue() ? R.string.client_resume : R.string.client_pause, composer);
              IconVector toggleIcon = ((Boolean) paused.getValue()).booleanValue() ? IconSet.transferIcon() : (IconVector) IconSet.pauseIcon.getValue();
              boolean pausedChanged = composer.changed(paused);
              Object toggle = composer.rememberedValue();
              // The toggle (StateAction variant 0 over the paused state) is rebuilt only when the
              // paused state object changes or nothing is stored yet.
              if (pausedChanged || toggle == UndefinedMarker.INSTANCE) {
                 toggle = new StateAction(paused, 0);
                 composer.updateRememberedValue(toggle);
              }
              ComposeComponents.showStatusBanner(icon, StatusTone.ACCENT, string, title, body, null, progressData, false, false, toggleLabel, toggleIcon, (ActionFunction) toggle, StringResourceLoader.getString(R.string.mobile_cancel_transfer, composer), onAction, true, null, composer, 2097200, 27648, 33184);
              composer.endReplaceableGroup(false);
           } else if (state instanceof TransferStatePaused) {
              composer.startReplaceableGroup(742170329);
              ComposeComponents.showStatusBanner((IconVector) IconSet.pausedIcon.getValue(), StatusTone.WARNING, string, StringResourceLoader.getString(R.string.mobile_peer_paused, composer), StringResourceLoader.getString(R.string.mobile_reconnect_body, composer), null, new ProgressData(progressRatio, StringResourceLoader.getString(R.string.mobile_progress_saved, composer), metrics), false, false, null, null, null, StringResourceLoader.getString(R.string.mobile_cancel_transfer, composer), onAction, true, null, composer, 2097200, 27648, 36768);
              composer.endReplaceableGroup(false);
           } else if (state instanceof TransferStateDone) {
              composer.startReplaceableGroup(742189935);
              ComposeComponents.showStatusBanner(IconSet.done(), StatusTone.SUCCESS, StringResourceLoader.getString(R.string.mobile_done, composer), StringResourceLoader.getString(R.string.mobile_received_title, composer), StringResourceLoader.getString(R.string.mobile_received_body, composer), null, null, true, false, StringResourceLoader.getString(R.string.mobile_done, composer), IconSet.done(), onCancel, StringResourceLoader.getString(R.string.mobile_receive_more, composer), onCancel, false, ComposableLambdaFactory.create(-839745391, new TransferStateLambda(state, colors, 0), composer), composer, 12582960, 199728, 16736);
              composer.endReplaceableGroup(false);
           } else if (state instanceof TransferStateFailed) {
              composer.startReplaceableGroup(742216108);
              ComposeComponents.showStatusBanner(IconSet.failed(), StatusTone.DANGER, string, StringResourceLoader.getString(R.string.mobile_transfer_failed, composer), StringResourceLoader.getString(R.string.mobile_receive_failed_body, composer), null, null, false, true, StringResourceLoader.getString(R.string.mobile_try_again, composer), IconSet.waiting(), onCancel, null, null, false, ComposableLambdaFactory.create(-1368110992, new TransferStateLambda(state, colors, 1), composer), composer, 100663344, 196656, 28896);
              composer.endReplaceableGroup(false);
           } else if (state instanceof TransferStateError) {
              composer.startReplaceableGroup(742237858);
              ComposeComponents.showMobileUpdateWarning((TransferStateError) state, string, onCancel, composer, flags2 & 910);
              composer.endReplaceableGroup(false);
           } else if (ObjectsEquality.equalValues(state, TransferStateNone.INSTANCE)) {
              composer.startReplaceableGroup(742239994);
              composer.endReplaceableGroup(false);
           } else {
              composer.startReplaceableGroup(742126447);
              composer.endReplaceableGroup(false);
              Failures.fail();
              return;
           }
           ActionScope spacing = Spacing.instance;
           SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(spacing, 14.0f));
           // The count and total size come from the same file list; an empty list gives 0 files
           // and 0 bytes. Sizes are summed in a long.
           int fileCount = ((List) files.getValue()).size();
            Iterator<FileEntryDto> entries = ((List) files.getValue()).iterator();
            long size = 0L;
            while (entries.hasNext()) {
               size += entries.next().getSize();
            }
            showFileSummary(fileCount, size, composer, 0);
           SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(spacing, 12.0f));
           // Called with flags 0 each time, so its change argument to shouldExecute is false.
           showVerticalGap(0, composer);
           // A non-empty list gets a heading and one row per file. An empty list shows the
           // "waiting for catalog" hint only when SendStateKeys.isCatalogWaiting(state) is true,
           // and shows nothing otherwise.
           if (!((List) files.getValue()).isEmpty()) {
              StringFormatter.inlineSpacing(14.0f, 1534915599, composer, composer, spacing);
              TextComposable.text(StringResourceLoader.getString(R.string.mobile_incoming_files, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((LayoutState) composer.consume(TypographyProvider.KEY)).bodyStyle, composer, 0, 0, 131070);
              SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(spacing, 8.0f));

               for (FileEntryDto dto : (List<FileEntryDto>) files.getValue()) {
                  // A file counts as saved when its name is in the catalog set, so entries sharing
                  // a name share that status.
                  boolean saved = ((Set) catalog.getValue()).contains(dto.getName());
                  String name = dto.getName();
                  long size2 = dto.getSize();
                  ActionScope rowModifier = PaddingModifiers.padding(spacing, 0.0f, 0.0f, 0.0f, 6.0f, 7);
                  ComposerHolder rowAction;
                  // Rows not yet saved get no trailing content. Saved rows get a ChatMenuContent
                  // lambda (variant 3), each path inside its own keyed group.
                  if (!saved) {
                     composer.startReplaceableGroup(-1491938083);
                     composer.endReplaceableGroup(false);
                     rowAction = null;
                  } else {
                     composer.startReplaceableGroup(-1492518155);
                     rowAction = ComposableLambdaFactory.create(655509097, new ChatMenuContent(colors, 3), composer);
                     composer.endReplaceableGroup(false);
                  }
                  FileTypeClassifier.fileRow(name, size2, rowModifier, false, null, null, rowAction, composer, 384, 248);
               }

              // Closes the group the heading section opened, after every row has been emitted.
              composer.endReplaceableGroup(false);
           } else {
              if (SendStateKeys.isCatalogWaiting(state)) {
                 StringFormatter.inlineSpacing(12.0f, 1536098156, composer, composer, spacing);
                 TextComposable.text(StringResourceLoader.getString(R.string.client_waiting_catalog, composer), null, colors.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((LayoutState) composer.consume(TypographyProvider.KEY)).hintStyle, composer, 0, 0, 131066);
                 composer.endReplaceableGroup(false);
              } else {
                 composer.startReplaceableGroup(1536313420);
                 composer.endReplaceableGroup(false);
              }
           }
        } else {
           composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
           return;
        }
        endRestartGroup.updater = new TransferStateUpdater(state, onAction, onCancel, flags, 11);
    }

    /**
     * Top-level receive screen. It remembers the typed code, the dialog flag, a local copy of the
     * paste setting and a suggested recent transfer, and launches effects that keep them in step
     * with the setting, pending links and activity state. It then builds a column showing either
     * showTransferState or showReceiveCodeScreen, with an optional confirm dialog after it. Each
     * remember step reads the next stored slot, so adding, removing or reordering these steps
     * shifts which value every later read returns.
     */
    public static final void showReceiveScreen(ScreenNavigator navigator, Composer composer, int flags) {
        composer.startRestartGroup(1740610202);
        int changed = (composer.changedInstance(navigator) ? 4 : 2) | flags;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            BooleanState transferState = StateReader.collectState(SendStateKeys.STATE, composer);
            BooleanState mode = StateReader.collectState(SendStateKeys.MODE, composer);
            EmptyValue empty = UndefinedMarker.INSTANCE;
            Object remembered = composer.rememberedValue();
            // On first run, the code field is seeded from the pending ReceiveRequest's code if one
            // exists; otherwise it starts as the empty string.
            if (remembered == empty) {
                ReceiveRequest request = (ReceiveRequest) ReceiveLinks.pending.state.getValue();
                String initialCode;
                if (request == null || (initialCode = request.code) == null) {
                    initialCode = "";
                }
                remembered = StateFactory.mutableStateOf(initialCode);
                composer.updateRememberedValue(remembered);
            }
            MutableValueState codeInput = (MutableValueState) remembered;
            Object dialogRemembered = composer.rememberedValue();
            if (dialogRemembered == empty) {
                dialogRemembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(dialogRemembered);
            }
            MutableValueState showDialog = (MutableValueState) dialogRemembered;
            // The code is trimmed before the acceptance check, so surrounding whitespace cannot
            // change the result.
            boolean codeIsAcceptable = Norravan_ffiKt.codeIsAcceptable(StringUtils.trim((String) codeInput.getValue()).toString());
            MutableValueState pasteSetting = StateReader.collectState(AppSettings.ALLOW_PASTE, composer);
            Object pasteRemembered = composer.rememberedValue();
            // The local allowPaste copy starts from the setting's value on first run; afterwards,
            // SettingSyncEffect over both states handles syncing.
            if (pasteRemembered == empty) {
                Boolean initialPaste = (Boolean) pasteSetting.getValue();
                pasteRemembered = StateFactory.mutableStateOf(initialPaste);
                composer.updateRememberedValue(pasteRemembered);
            }
            MutableValueState allowPaste = (MutableValueState) pasteRemembered;
            Boolean pasteValue = (Boolean) pasteSetting.getValue();
            boolean settingChanged = composer.changed(pasteSetting);
            Object settingEffect = composer.rememberedValue();
            // Effect objects are rebuilt when their source state object changes. The launched
            // effect itself is keyed by the current value, so each new setting value relaunches
            // it.
            if (settingChanged || settingEffect == empty) {
                settingEffect = new SettingSyncEffect(pasteSetting, allowPaste, null, 1);
                composer.updateRememberedValue(settingEffect);
            }
            Effects.launchedEffect((SuspendBlock) settingEffect, composer, pasteValue);
            MutableValueState linkState = StateReader.collectState(ReceiveLinks.pending, composer);
            ReceiveRequest linkValue = (ReceiveRequest) linkState.getValue();
            boolean linkChanged = composer.changed(linkState);
            Object linkEffect = composer.rememberedValue();
            Pair recentTransfer = null;
            // The link effect works the same way: keyed by the pending request, it can write to
            // both the code field and the paste copy.
            if (linkChanged || linkEffect == empty) {
                linkEffect = new LinkSyncEffect(linkState, codeInput, allowPaste, null, 4);
                composer.updateRememberedValue(linkEffect);
            }
            Effects.launchedEffect((SuspendBlock) linkEffect, composer, linkValue);
            Object disposeRemembered = composer.rememberedValue();
            // The dispose callback is created once and registered with EffectKeys.NONE, so its
            // registration does not follow any changing value.
            if (disposeRemembered == empty) {
                disposeRemembered = new DisposeCallback(25);
                composer.updateRememberedValue(disposeRemembered);
            }
            BooleanCallback onDispose = (BooleanCallback) disposeRemembered;
            Effects.disposableEffect(EffectKeys.NONE, onDispose, composer);
            boolean active = ((ActivityState) composer.consume(CompositionKeys.ACTIVITY_STATE)).isActive();
            Object suggestionRemembered = composer.rememberedValue();
            if (suggestionRemembered == empty) {
                suggestionRemembered = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(suggestionRemembered);
            }
            MutableValueState suggestion = (MutableValueState) suggestionRemembered;
            Boolean activeKey = active;
            // The suggestion effect is rebuilt when the activity's active flag or the context
            // instance changes, and relaunched whenever the active flag flips.
            boolean activeChanged = composer.changed(active) | composer.changedInstance(context);
            Object activeEffect = composer.rememberedValue();
            if (activeChanged || activeEffect == empty) {
                activeEffect = new ActiveSyncEffect(active, context, suggestion, null, 1);
                composer.updateRememberedValue(activeEffect);
            }
            Effects.launchedEffect((SuspendBlock) activeEffect, composer, activeKey);
            // The progress view replaces the form only when the mode is RECEIVE and the transfer
            // state is not None; any other mode always shows the code form.
            boolean showProgress = (TransferMode) mode.getValue() == TransferMode.RECEIVE && !((TransferState) transferState.getValue() instanceof TransferStateNone);
            // The column fills the size, scrolls with a remembered scroll state, respects top and
            // bottom insets, pads horizontally by SCREEN_PADDING and adds 24 units at the bottom.
            ActionScope layoutModifier = PaddingModifiers.padding(PaddingModifiers.paddingSymmetric(InsetModifiers.bottomInsets(ScrollModifiers.scroll(InsetModifiers.topInsets(SizeModifiers.FILL_SIZE), ScrollModifiers.rememberScroll(composer))), ThemeColorKey.SCREEN_PADDING, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24.0f, 7);
            ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            ActionScope materialized = ModifierFactory.materialize(composer, layoutModifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // A node is created only while inserting new content; otherwise the existing node is
            // reused, and the setters below then apply policy, locals, key hash and modifier to
            // it.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer hashKey = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashKey);
            NodeUpdater.applyKey(composer, NodeSetters.SET_COMPOSITE_KEY);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            ComposeComponents.showPageHeader(StringResourceLoader.getString(R.string.page_receive_title, composer), null, StringResourceLoader.getString(R.string.mobile_receive_eyebrow, composer), null, composer, 0, 10);
            if (showProgress) {
                composer.startReplaceableGroup(1831187332);
                TransferState state = (TransferState) transferState.getValue();
                Object actionRemembered = composer.rememberedValue();
                // Both progress actions capture codeInput and are created once, because nothing
                // they depend on can change.
                if (actionRemembered == empty) {
                    actionRemembered = new StateAction(codeInput, 1);
                    composer.updateRememberedValue(actionRemembered);
                }
                ActionFunction onAction = (ActionFunction) actionRemembered;
                Object cancelRemembered = composer.rememberedValue();
                if (cancelRemembered == empty) {
                    cancelRemembered = new StateAction(codeInput, 2);
                    composer.updateRememberedValue(cancelRemembered);
                }
                // onAction is StateAction variant 1 and onCancel is variant 2, both over
                // codeInput.
                showTransferState(state, onAction, (ActionFunction) cancelRemembered, composer, 432);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1831538345);
                String code = (String) codeInput.getValue();
                boolean pasteAllowed = (Boolean) allowPaste.getValue();
                Object pasteToggle = composer.rememberedValue();
                if (pasteToggle == empty) {
                    pasteToggle = new StateUpdate(allowPaste, 13);
                    composer.updateRememberedValue(pasteToggle);
                }
                BooleanCallback onPasteToggled = (BooleanCallback) pasteToggle;
                Pair candidate = (Pair) suggestion.getValue();
                // The suggestion is offered only when its first value differs from the trimmed
                // code. Worked case: with a suggestion of ("AB12", ...) and typed text " AB12 ",
                // the trimmed text equals it, so recentTransfer stays null and no card is shown.
                if (candidate != null && !ObjectsEquality.equalValues(candidate.first, StringUtils.trim((String) codeInput.getValue()).toString())) {
                    recentTransfer = candidate;
                }
                Object codeUpdate = composer.rememberedValue();
                if (codeUpdate == empty) {
                    codeUpdate = new StateUpdate(codeInput, 14);
                    composer.updateRememberedValue(codeUpdate);
                }
                BooleanCallback onCodeUpdate = (BooleanCallback) codeUpdate;
                Object pairedUpdate = composer.rememberedValue();
                if (pairedUpdate == empty) {
                    pairedUpdate = new PairedStateUpdate(codeInput, allowPaste, 1);
                    composer.updateRememberedValue(pairedUpdate);
                }
                BooleanCallback onPairedUpdate = (BooleanCallback) pairedUpdate;
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object navigatorAction = composer.rememberedValue();
                // The navigate action depends on the navigator instance and is rebuilt when that
                // instance changes.
                if (navigatorChanged || navigatorAction == empty) {
                    navigatorAction = new NavigatorAction(navigator, 18);
                    composer.updateRememberedValue(navigatorAction);
                }
                ActionFunction onNavigate = (ActionFunction) navigatorAction;
                boolean contextChanged = composer.changedInstance(context);
                Object contextAction = composer.rememberedValue();
                // The scan action and the submit action below each capture the context, so each is
                // rebuilt when the context instance changes; the submit action also holds
                // showDialog, which lets it raise the dialog.
                if (contextChanged || contextAction == empty) {
                    contextAction = new ActionRunner(28, context, codeInput);
                    composer.updateRememberedValue(contextAction);
                }
                ActionFunction onContextAction = (ActionFunction) contextAction;
                boolean contextChanged2 = composer.changedInstance(context);
                Object submitAction = composer.rememberedValue();
                if (contextChanged2 || submitAction == empty) {
                    submitAction = new CodeSubmitAction(showDialog, context, codeInput, allowPaste);
                    composer.updateRememberedValue(submitAction);
                }
                // Mapped by position: the paste toggle becomes onCodeChanged, the code-field
                // update becomes onLatestTransferClick (the entry field's submit), the paired
                // code-and-paste update becomes onPaste, and the submit action becomes
                // onCodeImport.
                showReceiveCodeScreen(code, codeIsAcceptable, pasteAllowed, onPasteToggled, recentTransfer, onCodeUpdate, onPairedUpdate, onNavigate, onContextAction, (ActionFunction) submitAction, composer, 1772544);
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(true);
            // The confirm dialog is drawn after the column while showDialog is true. Dismiss runs
            // a StateReset over showDialog; confirm runs a DialogNavigatorAction with the
            // navigator and showDialog.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceableGroup(1382045139);
                Object dismissRemembered = composer.rememberedValue();
                if (dismissRemembered == empty) {
                    dismissRemembered = new StateReset(showDialog, 29);
                    composer.updateRememberedValue(dismissRemembered);
                }
                ActionFunction onDismiss = (ActionFunction) dismissRemembered;
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object confirmRemembered = composer.rememberedValue();
                if (navigatorChanged || confirmRemembered == empty) {
                    confirmRemembered = new DialogNavigatorAction(navigator, showDialog, 0);
                    composer.updateRememberedValue(confirmRemembered);
                }
                ConfirmDialog.show(onDismiss, (ActionFunction) confirmRemembered, composer, 6);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1382249832);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The updater keeps only the navigator and flags, since every other value here is
            // remembered or collected.
            scope.updater = new NavigatorScreenUpdater(navigator, flags, 9);
        }
    }

    /**
     * Draws a full-width card 60 units tall with 14-unit corners, whose content is ContentBlock
     * variant 11 over the theme colors. The only input is flags, so whether it counts as changed
     * depends entirely on the caller's bits.
     */
    public static final void showVerticalGap(int flags, Composer composer) {
        composer.startRestartGroup(-2049243920);
        // A nonzero flags value is the only thing that makes the change argument true;
        // showTransferState passes 0.
        if (composer.shouldExecute(flags & 1, flags != 0)) {
            AppColors colors = (AppColors) composer.consume(ThemeColorKey.LOCAL_COLORS);
            ActionScope modifier = SizeModifiers.sizeWithDefaults(SizeModifiers.fillWeight(Spacing.instance, 1f), 0.0f, 60.0f, 1);
            ShapeSpec shape = ShapeFactory.roundedCorners(14.0f);
            SurfaceBox.surface(modifier, shape, 0L, null, 0.0f, null, ComposableLambdaFactory.create(2031767860, new ContentBlock(colors, 11), composer), composer, 1572870, 60);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updater = new ZeroUpdater(flags, 26);
    }

    /**
     * Draws the file-count and total-size card: a full-width surface with 15-unit corners on the
     * track color, with an outline of the progress-track color at 25% alpha. FileSummaryContent
     * receives the count, the byte total and the colors.
     */
    public static final void showFileSummary(int fileCount, long totalBytes, Composer composer, int flags) {
        composer.startRestartGroup(-1193499376);
        // fileCount adds 4 or 2 and totalBytes adds 32 or 16. With flags 0 and neither changed,
        // the value is 18, which masked with 19 equals 18, so the second argument is false.
        int changed2 = (composer.changedInt(fileCount) ? 4 : 2) | flags | (composer.changedLong(totalBytes) ? 32 : 16);
        if (composer.shouldExecute(changed2 & 1, (changed2 & 19) != 18)) {
            AppColors colors = (AppColors) composer.consume(ThemeColorKey.LOCAL_COLORS);
            ActionScope modifier = SizeModifiers.fillWeight(Spacing.instance, 1f);
            ShapeSpec shape = ShapeFactory.roundedCorners(15.0f);
            long track = colors.track;
            long tinted = ColorValue.withAlpha(colors.progressTrack, 0.25f);
            SurfaceBox.surface(modifier, shape, track, new ColorValue(tinted), 0.0f, null, ComposableLambdaFactory.create(-1410809268, new FileSummaryContent(fileCount, totalBytes, colors), composer), composer, 1572870, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The updater keeps the original flags, not changed2, so a re-run starts its change checks
        // over.
        endRestartGroup.updater = new FileSummaryUpdater(fileCount, flags, totalBytes);
    }

    /**
     * Adds the width times the scale to the height times the scale. The width is cast to long
     * before multiplying, and only the height product is rounded. Worked case: width 3, height 2.5
     * and scale 2 give 6 + round(5.0) = 11.
     */
    public static final long computeExtent(ExtentSource extent) {
        long scaled = (long) extent.width() * extent.scale();
        return FloatMath.roundToLong(extent.height() * extent.scale()) + scaled;
    }
}
