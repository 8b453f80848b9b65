/*
 * Builds the cloud storage screen and its parts. CloudScreen reads the view model's status,
 * entries, path, copy and move sources, busy flag and share results into states, lays out a
 * full-screen column, and after it draws whichever dialog its remembered entry or flag selects.
 * Rows, banners, cards, progress bars and the status card each follow one pattern: compare each
 * argument with the last call to build a dirty mask, skip the body when nothing changed, and
 * register a restarter that carries the same arguments. formatBytes turns byte counts into
 * decimal-unit strings for the progress text.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import pro.norravan.app.R;

import uniffi.norravan_ffi.CloudEntryDto;
import uniffi.norravan_ffi.CloudStatusDto;
import uniffi.norravan_ffi.ShareCreatedDto;

public abstract class CloudScreenKt {

    // Share expiry choices: label resource and lifetime in seconds (null means no expiry).
    public static final List expiryOptions;

    static {
        // Five entries in display order, each pairing a string resource id with a BoxedULong of
        // seconds; for example the 24h entry carries 86400 = 24 × 3600, and the last carries null.
        ValuePair[] options = new ValuePair[5];
        Integer label = R.string.cloud_expiry_1h;
        BoxedULong seconds = new BoxedULong(3600L);
        options[0] = new ValuePair(label, seconds);
        Integer label2 = R.string.cloud_expiry_24h;
        BoxedULong seconds2 = new BoxedULong(86400L);
        options[1] = new ValuePair(label2, seconds2);
        Integer label3 = R.string.cloud_expiry_7d;
        BoxedULong seconds3 = new BoxedULong(604800L);
        options[2] = new ValuePair(label3, seconds3);
        Integer label4 = R.string.cloud_expiry_30d;
        BoxedULong seconds4 = new BoxedULong(2592000L);
        options[3] = new ValuePair(label4, seconds4);
        Integer label5 = R.string.cloud_expiry_never;
        options[4] = new ValuePair(label5, null);
        expiryOptions = ListUtils.listOf(options);
    }

    /**
     * Runs inside a restart group. When nothing changed it skips to the group end; otherwise it
     * rebuilds states, effects, the main column and any open dialog. In both cases it then
     * re-registers a restarter.
     */
    public static final void CloudScreen(ScreenHost host, UiComposer composer, int $changed) {
        composer.startRestartGroup(84218714);
        // Bit flags recording which parameters changed since the last composition.
        int dirty = $changed | (composer.changedInstance(host) ? 4 : 2);
        // The host's slot sits in bits 1-2, where 4 means changed and 2 means the same. The test
        // is false only when the slot reads exactly 2 with bit 0 clear; a changed host gives dirty
        // & 3 = 0, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.readLocal(ContextLocalKey.localContext);
            // Nine view-model values are read into states here; their current values are used
            // below or handed to the content lambda and the effects.
            SnapshotState statusState = StateReader.collect(CloudViewModel.StorageStatus, composer);
            SnapshotState entriesState = StateReader.collect(CloudViewModel.Entries, composer);
            SnapshotState pathState = StateReader.collect(CloudViewModel.CurrentPath, composer);
            SnapshotState copySourceState = StateReader.collect(CloudViewModel.CopySource, composer);
            SnapshotState busyState = StateReader.collect(CloudViewModel.Busy, composer);
            SnapshotState moveSourceState = StateReader.collect(CloudViewModel.MoveSource, composer);
            SnapshotState pickerState = StateReader.collect(CloudViewModel.ShowDownloadsPicker, composer);
            StateValue shareState = StateReader.collect(CloudViewModel.LastShare, composer);
            StateValue shareLinkState = StateReader.collect(CloudViewModel.LastShareLink, composer);
            // Each rememberedValue call takes the next slot in order, so adding, removing or
            // reordering these blocks shifts every later cached value. A slot equal to the empty
            // marker means first composition, and the state is created and stored once.
            Object cachedMenu = composer.rememberedValue();
            UndefinedMarker undefinedMarker = RememberConstants.empty;
            if (cachedMenu == undefinedMarker) {
                cachedMenu = MutableStateFactory.create(null);
                composer.updateRememberedValue(cachedMenu);
            }
            // The menu, rename, delete and share slots hold the CloudEntryDto an action targets,
            // or null when nothing is pending. The rename, delete and share states are read after
            // the column to choose a dialog.
            SnapshotState menuEntryState = (SnapshotState) cachedMenu;
            Object cachedRename = composer.rememberedValue();
            if (cachedRename == undefinedMarker) {
                cachedRename = MutableStateFactory.create(null);
                composer.updateRememberedValue(cachedRename);
            }
            SnapshotState renameEntryState = (SnapshotState) cachedRename;
            Object cachedDelete = composer.rememberedValue();
            if (cachedDelete == undefinedMarker) {
                cachedDelete = MutableStateFactory.create(null);
                composer.updateRememberedValue(cachedDelete);
            }
            SnapshotState deleteEntryState = (SnapshotState) cachedDelete;
            Object cachedShare = composer.rememberedValue();
            if (cachedShare == undefinedMarker) {
                cachedShare = MutableStateFactory.create(null);
                composer.updateRememberedValue(cachedShare);
            }
            SnapshotState shareEntryState = (SnapshotState) cachedShare;
            Object cachedNewFolder = composer.rememberedValue();
            if (cachedNewFolder == undefinedMarker) {
                cachedNewFolder = MutableStateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(cachedNewFolder);
            }
            // Starts false; while it reads true, the new-folder dialog is drawn after the column.
            SnapshotState newFolderState = (SnapshotState) cachedNewFolder;
            Object cachedEffect = composer.rememberedValue();
            if (cachedEffect == undefinedMarker) {
                cachedEffect = new EffectHolder(2, null, 3);
                composer.updateRememberedValue(cachedEffect);
            }
            // Launched with the constant Unit key, so no key change restarts this effect while the
            // screen stays composed.
            EffectHandler.launch((ComposeFunction) cachedEffect, composer, UnitValue.INSTANCE);
            String shareLink = (String) shareLinkState.getValue();
            // The link and share effects are rebuilt when the context instance changes so they
            // capture the current context. They are relaunched when their key, the latest share
            // link or share result, changes.
            boolean contextChanged = composer.changedInstance(context);
            Object cachedLinkEffect = composer.rememberedValue();
            if (contextChanged || cachedLinkEffect == undefinedMarker) {
                cachedLinkEffect = new ContextEffect(context, null, 1);
                composer.updateRememberedValue(cachedLinkEffect);
            }
            EffectHandler.launch((ComposeFunction) cachedLinkEffect, composer, shareLink);
            ShareCreatedDto shareCreatedDto = (ShareCreatedDto) shareState.getValue();
            boolean contextChanged2 = composer.changedInstance(context);
            Object cachedShareEffect = composer.rememberedValue();
            if (contextChanged2 || cachedShareEffect == undefinedMarker) {
                cachedShareEffect = new ContextEffect(context, null, 2);
                composer.updateRememberedValue(cachedShareEffect);
            }
            ComposeFunction shareEffect = (ComposeFunction) cachedShareEffect;
            ShareCreatedDto.Companion companion = ShareCreatedDto.Companion;
            EffectHandler.launch(shareEffect, composer, shareCreatedDto);
            // The result callback is likewise rebuilt for a new context, and the launcher
            // remembered from it is passed into the content lambda.
            ResultContract contract = new ResultContract(0);
            boolean contextChanged3 = composer.changedInstance(context);
            Object cachedResult = composer.rememberedValue();
            if (contextChanged3 || cachedResult == undefinedMarker) {
                cachedResult = new ContextResultCallback(context, 0);
                composer.updateRememberedValue(cachedResult);
            }
            ResultLauncher launcher = ResultLauncherFactory.remember(contract, (BooleanCallback) cachedResult, composer, 0);
            FillModifier fill = SizeModifiers.BOTH_FILL;
            // The column fills the screen and is padded first for the system bars, then for the
            // on-screen keyboard.
            UiModifier columnModifier = WindowInsetsModifiers.imePadding(WindowInsetsModifiers.systemBarsPadding(fill));
            ColumnMeasurePolicy columnPolicy = ColumnLayout.policy(Arrangements.top, Alignments.startAlign, composer, 0);
            // Node emission: the key hash, current locals and materialized modifier are gathered
            // before the node starts. The setters then apply policy, locals, hash, initializer and
            // modifier, and the matching endGroup(true) below closes the node.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            // On the first composition at this position a node is created from the factory; later
            // passes reuse the existing node.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.setLocals, composer, locals);
            Integer hash = hashCode;
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, hash);
            NodeUpdater.apply(composer, NodeSetters.initializer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // Read on every pass, so the panel sees the latest busy flag.
            boolean busy = (Boolean) busyState.getValue();
            Object cachedRefresh = composer.rememberedValue();
            if (cachedRefresh == undefinedMarker) {
                cachedRefresh = new IndexedAction(22);
                composer.updateRememberedValue(cachedRefresh);
            }
            // The content lambda receives the collected states, the launcher, the context and the
            // five dialog states. These are the same state objects that are read below to choose a
            // dialog.
            ModalPanel.show(busy, (ActionFunction) cachedRefresh, fill, null, null, null,
                    ComposableLambdaFactory.create(767125802,
                    new CloudScreenContent(statusState, host, entriesState, moveSourceState, launcher, pickerState,
                    pathState, copySourceState, context, busyState, newFolderState, menuEntryState, shareEntryState,
                    renameEntryState, deleteEntryState),
                    composer), composer, 1573296);
            // Closes the column node, so the dialogs that follow are emitted after it, outside the
            // column.
            composer.endGroup(true);
            // Each dialog branch opens a replace group with its own key even when it draws
            // nothing. Showing or hiding a dialog then swaps one group instead of shifting the
            // groups after it.
            if ((Boolean) newFolderState.getValue()) {
                composer.startReplaceGroup(705725717);
                String title = StringResourceLoader.load(R.string.mobile_new_folder, composer);
                String confirmLabel = StringResourceLoader.load(R.string.common_create, composer);
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == undefinedMarker) {
                    // The dismiss action depends only on the state object, which never changes, so
                    // it is remembered without a key.
                    cachedDismiss = new StateUpdateAction(newFolderState, 13);
                    composer.updateRememberedValue(cachedDismiss);
                }
                ActionFunction actionFunction = (ActionFunction) cachedDismiss;
                Object cachedConfirm = composer.rememberedValue();
                if (cachedConfirm == undefinedMarker) {
                    cachedConfirm = new ScopeCallback(newFolderState, 4);
                    composer.updateRememberedValue(cachedConfirm);
                }
                // 27696 = 0x6C30 fills the slots of initialText (0x30), onDismiss (0xC00) and
                // onConfirm (0x6000). Those slots are not compared, so only the title and label
                // are checked; the field starts empty.
                TextInputDialog(title, "", confirmLabel, actionFunction, (BooleanCallback) cachedConfirm, composer, 27696);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(706020744);
                composer.endGroup(false);
            }
            // The rename dialog is open exactly when the state holds an entry.
            CloudEntryDto cloudEntryDto = (CloudEntryDto) renameEntryState.getValue();
            if (cloudEntryDto == null) {
                composer.startReplaceGroup(706045605);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(706045606);
                String title = StringResourceLoader.load(R.string.web_rename, composer);
                String name = cloudEntryDto.getName();
                String confirmLabel = StringResourceLoader.load(R.string.web_rename, composer);
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == undefinedMarker) {
                    cachedDismiss = new StateUpdateAction(renameEntryState, 14);
                    composer.updateRememberedValue(cachedDismiss);
                }
                ActionFunction actionFunction2 = (ActionFunction) cachedDismiss;
                // The confirm callback is constructed with the entry, so it is rebuilt whenever a
                // different entry instance is being renamed; otherwise it would still hold the
                // earlier entry.
                boolean entryChanged = composer.changedInstance(cloudEntryDto);
                Object cachedConfirm = composer.rememberedValue();
                if (entryChanged || cachedConfirm == undefinedMarker) {
                    cachedConfirm = new EntryNameCallback(cloudEntryDto, renameEntryState, 1);
                    composer.updateRememberedValue(cachedConfirm);
                }
                // The field starts from the entry's name, and one resource supplies both the title
                // and the button label. 3072 fills the onDismiss slot (bits 10-11), which
                // TextInputDialog never compares itself.
                TextInputDialog(title, name, confirmLabel, actionFunction2, (BooleanCallback) cachedConfirm, composer, 3072);
                composer.endGroup(false);
            }
            CloudEntryDto cloudEntryDto2 = (CloudEntryDto) deleteEntryState.getValue();
            if (cloudEntryDto2 == null) {
                composer.startReplaceGroup(706399656);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(706399657);
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == undefinedMarker) {
                    cachedDismiss = new StateUpdateAction(deleteEntryState, 15);
                    composer.updateRememberedValue(cachedDismiss);
                }
                // The sheet takes the dismiss action first, then its slot lambdas. The two
                // ItemAction slots wrap the same entry and differ only by selector, 0 and 1.
                ModalSheet.show((ActionFunction) cachedDismiss,
                        ComposableLambdaFactory.create(895172230, new TaggedEntryLambda(4, cloudEntryDto2, deleteEntryState), composer), null,
                        ComposableLambdaFactory.create(1876127044, new CaseLambda(deleteEntryState, 3, (byte) 0), composer),
                        ComposableLambdaFactory.create(-1437885438, new ItemAction(cloudEntryDto2, 0), composer),
                        ComposableLambdaFactory.create(1200075617, new ItemAction(cloudEntryDto2, 1), composer), null,
                        0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endGroup(false);
            }
            CloudEntryDto cloudEntryDto3 = (CloudEntryDto) shareEntryState.getValue();
            if (cloudEntryDto3 == null) {
                composer.startReplaceGroup(707341560);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(707341561);
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == undefinedMarker) {
                    cachedDismiss = new StateUpdateAction(shareEntryState, 12);
                    composer.updateRememberedValue(cachedDismiss);
                }
                ActionFunction actionFunction3 = (ActionFunction) cachedDismiss;
                // Rebuilt per entry instance for the same reason as the rename callback.
                boolean entryChanged = composer.changedInstance(cloudEntryDto3);
                Object cachedConfirm = composer.rememberedValue();
                if (entryChanged || cachedConfirm == undefinedMarker) {
                    cachedConfirm = new EntryNameCallback(cloudEntryDto3, shareEntryState, 0);
                    composer.updateRememberedValue(cachedConfirm);
                }
                // The 48 fills onDismiss's slot (0x30), so ShareDialog skips comparing it and
                // counts it as unchanged; the remembered dismiss action is the same object on each
                // pass.
                ShareDialog(cloudEntryDto3, actionFunction3, (BooleanCallback) cachedConfirm, composer, CloudEntryDto.$stable | 48);
                composer.endGroup(false);
            }
        } else {
            // Nothing changed, so the previous output is kept and no state or dialog is touched.
            composer.skipToGroupEnd();
        }
        // A returned scope gets a restarter built from host and the original $changed, not dirty,
        // so a rerun recomputes the change bits itself.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new HostRestarter(host, $changed, 2);
        }
    }

    /**
     * Draws one entry as a full-width row that handles click and long click. Its subtitle is built
     * from the entry's type, size and modified time, and an actions lambda holds the colors, the
     * selected flag and the rename, share, copy, move and delete callbacks.
     */
    public static final void CloudEntryRow(CloudEntryDto dto, boolean selected, ActionFunction onClick,
            ActionFunction onLongClick, ActionFunction onRename, ActionFunction onShare, ActionFunction onCopy,
            ActionFunction onMove, ActionFunction onDelete, UiComposer composer, int $changed) {
        composer.startRestartGroup(1025285936);
        int dirty;
        // Each of the nine parameters owns a three-bit slot starting at bits 1, 4, 7 and so on up
        // to 25. A slot is compared here only when the caller left it zero. For the entry, bit 3
        // set means compare by identity instead of equals.
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composer.changed(dto) : composer.changedInstance(dto)) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onLongClick) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onRename) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            dirty |= composer.changedInstance(onShare) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            dirty |= composer.changedInstance(onCopy) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            dirty |= composer.changedInstance(onMove) ? 8388608 : 4194304;
        }
        if ((0x6000000 & $changed) == 0) {
            dirty |= composer.changedInstance(onDelete) ? 67108864 : 33554432;
        }
        // 0x2492493 keeps bit 0 and the "unchanged" bit of every slot. It equals 0x2492492
        // (38347922) only when all nine arguments read unchanged and bit 0 is clear, the one case
        // that allows skipping.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            AppColors appColors = (AppColors) composer.readLocal(ThemeColorKey.colors);
            UiModifier rowModifier = ClickModifiers.combinedClickable(
                    SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F), null, onLongClick, onClick, 239);
            BoxMeasurePolicy boxPolicy = BoxLayout.policy(Alignments.topStartAlign, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(NodeSetters.setLocals, composer, locals);
            Integer hash = hashCode;
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, hash);
            NodeUpdater.apply(composer, NodeSetters.initializer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            // Name, size and directory flag go to the row directly, apart from the subtitle.
            String name = dto.getName();
            long size = dto.getSize_s_VKNKU();
            boolean dir = dto.isDir();
            CloudEntryDto.Companion companion = CloudEntryDto.Companion;
            Number modified = dto.getModified();
            String relativeTime;
            if (modified != null) {
                // modified is treated as seconds and scaled to milliseconds for DateUtils, so 60
                // becomes 60000. A null modified time leaves no relative text.
                relativeTime = DateUtils.getRelativeTimeSpanString(modified.longValue() * 1000L).toString();
            } else {
                relativeTime = null;
            }
            // The subtitle has four cases. A folder with a time gives folder label · time, and a
            // folder without one keeps the bare label. A file gives size · time, or just the size
            // when there is no time.
            String subtitle = StringResourceLoader.load(R.string.mobile_folder, composer);
            if (dto.isDir() && relativeTime != null) {
                subtitle = subtitle + " \u00b7 " + relativeTime;
            } else if (!dto.isDir()) {
                if (relativeTime != null) {
                    subtitle = TextFormat.join(SizeFormatter.format(dto.getSize_s_VKNKU()), " \u00b7 ", relativeTime);
                } else {
                    subtitle = SizeFormatter.format(dto.getSize_s_VKNKU());
                }
            }
            FileRow.render(name, size, null, dir, null, subtitle,
                    ComposableLambdaFactory.create(569856575,
                    new EntryRowActions(appColors, onLongClick, selected, onRename, dto, onShare, onCopy, onMove, onDelete),
                    composer), composer, 100663296, 212);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Carries every argument plus the original $changed so the scope can call the row
            // again.
            restartScope.block = new EntryRowRestarter(dto, selected, onClick, onLongClick, onRename, onShare, onCopy,
                    onMove, onDelete, $changed);
        }
    }

    /**
     * Full-width surface filled and bordered with the banner theme colors; BannerContent receives
     * the colors, the message and onAction.
     */
    public static final void MessageBanner(String message, ActionFunction onAction, UiComposer composer, int $changed) {
        composer.startRestartGroup(1056868363);
        int dirty = (composer.changed(message) ? 4 : 2) | $changed;
        // onAction is never compared, so its slot (bits 4-6) comes only from $changed. Skipping
        // needs (dirty & 0x13) == 18: an unchanged message (2) plus bit 4 from the caller.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppColors appColors = (AppColors) composer.readLocal(ThemeColorKey.colors);
            UiModifier widthModifier = SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F);
            long fillColor = appColors.bannerFill;
            long borderColor = appColors.bannerBorder;
            SurfaceBox.show(widthModifier, null, fillColor, new BorderColor(borderColor), null,
                    ComposableLambdaFactory.create(-1859265278, new BannerContent(appColors, message, onAction, 0), composer),
                    composer, 12582918, 114);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TextActionRestarter(message, onAction, $changed, 0);
        }
    }

    /**
     * Modal sheet with a title, a text field seeded from initialText, a confirm button labelled
     * confirmLabel that holds onConfirm and the text state, and a dismiss button bound to
     * onDismiss.
     */
    public static final void TextInputDialog(String title, String initialText, String confirmLabel,
            ActionFunction onDismiss, BooleanCallback onConfirm, UiComposer composer, int $changed) {
        composer.startRestartGroup(2058784449);
        int dirty = (composer.changed(title) ? 4 : 2) | $changed;
        // initialText is compared only when the caller left its slot empty, while confirmLabel is
        // always compared. onDismiss (bits 10-11) is never compared, so its bits must come from
        // $changed.
        int dirty2 = (($changed & 0x30) == 0 ? dirty | (composer.changed(initialText) ? 32 : 16) : dirty)
                | (composer.changed(confirmLabel) ? 256 : 128);
        if (($changed & 0x6000) == 0) {
            dirty2 |= composer.changedInstance(onConfirm) ? 16384 : 8192;
        }
        // 9362 = 0x2492, so the body is skipped only when title, initialText, confirmLabel,
        // onDismiss and onConfirm all read unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2493) != 9362)) {
            Object cachedText = composer.rememberedValue();
            // Created once, on the dialog's first composition and with no key, so a later change
            // to initialText does not reset text already in the field.
            if (cachedText == RememberConstants.empty) {
                cachedText = MutableStateFactory.create(initialText);
                composer.updateRememberedValue(cachedText);
            }
            SnapshotState textState = (SnapshotState) cachedText;
            ModalSheet.show(onDismiss,
                    ComposableLambdaFactory.create(-1093456007, new ConfirmButton(onConfirm, textState, confirmLabel, 5), composer), null,
                    ComposableLambdaFactory.create(2108876087, new ActionLambda(onDismiss, 2), composer),
                    ComposableLambdaFactory.create(1016240885, new TitleText(title, 0), composer),
                    ComposableLambdaFactory.create(-1677560364, new CaseLambda(textState, 4, (byte) 0), composer), null,
                    0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DialogRestarter(title, initialText, confirmLabel, onDismiss, onConfirm, $changed);
        }
    }

    /**
     * Share form for one entry in a modal sheet. It keeps an expiry selection starting at 1 and
     * empty password and message texts, and hands them to two ShareFormLambda slots, one with
     * onCreate and one with the theme colors.
     */
    public static final void ShareDialog(CloudEntryDto dto, ActionFunction onDismiss, BooleanCallback onCreate,
            UiComposer composer, int $changed) {
        composer.startRestartGroup(2125329212);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composer.changed(dto) : composer.changedInstance(dto)) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onCreate) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the unchanged bits of the dto, onDismiss and onCreate slots; 146 =
        // 0x92 means all three read unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors appColors = (AppColors) composer.readLocal(ThemeColorKey.colors);
            Object cachedExpiry = composer.rememberedValue();
            UndefinedMarker undefinedMarker = RememberConstants.empty;
            if (cachedExpiry == undefinedMarker) {
                cachedExpiry = MutableStateFactory.create(1);
                composer.updateRememberedValue(cachedExpiry);
            }
            SnapshotState expiryState = (SnapshotState) cachedExpiry;
            Object cachedPassword = composer.rememberedValue();
            if (cachedPassword == undefinedMarker) {
                cachedPassword = MutableStateFactory.create("");
                composer.updateRememberedValue(cachedPassword);
            }
            SnapshotState passwordState = (SnapshotState) cachedPassword;
            Object cachedMessage = composer.rememberedValue();
            if (cachedMessage == undefinedMarker) {
                cachedMessage = MutableStateFactory.create("");
                composer.updateRememberedValue(cachedMessage);
            }
            SnapshotState messageState = (SnapshotState) cachedMessage;
            // The last-but-one argument uses dirty >> 3 & 0xe to move onDismiss's slot from bits
            // 4-6 down to bits 1-3, the first-argument slot of ModalSheet.show. A changed
            // onDismiss (32) becomes 4.
            ModalSheet.show(onDismiss,
                    ComposableLambdaFactory.create(-1172341260, new ShareFormLambda(onCreate, passwordState, expiryState, messageState, 1), composer), null,
                    ComposableLambdaFactory.create(829545010, new ActionLambda(onDismiss, 3), composer),
                    ComposableLambdaFactory.create(-1463536016, new ItemAction(dto, 2), composer),
                    ComposableLambdaFactory.create(1684890767, new ShareFormLambda(appColors, expiryState, passwordState, messageState, 2), composer), null,
                    0L, 0L, 0L, 0L, null, composer, dirty >> 3 & 0xe | 0x1b0c30, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new EntryDialogRestarter(dto, onDismiss, onCreate, $changed, 5);
        }
    }

    /**
     * Full-width card on the card background color; its content lambda holds the colors and
     * onClick.
     */
    public static final void ActionCard(ActionFunction onClick, UiComposer composer, int $changed) {
        composer.startRestartGroup(688913563);
        int dirty = (composer.changedInstance(onClick) ? 4 : 2) | $changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors appColors = (AppColors) composer.readLocal(ThemeColorKey.colors);
            SurfaceBox.show(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F), null, appColors.cardBackground, null, null,
                    ComposableLambdaFactory.create(-758901038, new PairLambda(3, appColors, onClick), composer), composer,
                    12582918, 122);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ActionLambda(onClick, $changed, 1);
        }
    }

    /**
     * Full-width surface whose content lambda draws the task with the theme colors; it reruns when
     * task is not equal to the last one.
     */
    public static final void TaskCard(CloudTask task, UiComposer composer, int $changed) {
        composer.startRestartGroup(41718998);
        int dirty = (composer.changed(task) ? 4 : 2) | $changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors appColors = (AppColors) composer.readLocal(ThemeColorKey.colors);
            SurfaceBox.show(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F), null, 0L, null, null,
                    ComposableLambdaFactory.create(-1890860673, new PairLambda(2, task, appColors), composer), composer,
                    12582918, 126);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new CardRestarter($changed, 1, task);
        }
    }

    /**
     * A column with a row of label and amount text, then a 4-unit spacer and a linear progress
     * bar. done and total are byte counts that formatBytes turns into text.
     */
    public static final void TransferProgress(String label, long done, long total, UiComposer composer, int $changed) {
        composer.startRestartGroup(-2071166551);
        int dirty = $changed | (composer.changed(label) ? 4 : 2) | (composer.changedLong(done) ? 32 : 16)
                | (composer.changedLong(total) ? 256 : 128);
        // All three arguments are always compared; 146 = 0x92 means label, done and total all read
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors appColors = (AppColors) composer.readLocal(ThemeColorKey.colors);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.policy(Arrangements.top, Alignments.startAlign, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            EmptyModifier empty = EmptyModifier.INSTANCE;
            UiModifier materialized = ModifierMaterializer.materialize(composer, empty);
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer hash = hashCode;
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(setCompositeKeyHash, composer, hash);
            NodeInitializer initializer = NodeSetters.initializer;
            NodeUpdater.apply(composer, initializer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            // A row node nested in the column. Its endGroup(true) comes before the spacer, so the
            // spacer and the bar sit in the column below the row.
            RowMeasurePolicy rowPolicy = RowLayout.policy(Arrangements.start, Alignments.topAlign, composer, 0);
            int rowHashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, empty);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            StringFormatter.setHashAndInit(rowHashCode, composer, setCompositeKeyHash, composer, initializer);
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            // Weight 1 lets the label take the row's free width, and the amount text follows it.
            WeightModifier weight = new WeightModifier(1.0F, true);
            LocalKey typographyKey = TypographyLocals.typography;
            TextStyleSpec labelStyle = ((TypeScale) composer.readLocal(typographyKey)).small;
            TextLabel.show(label, weight, appColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                    composer, dirty & 0xe, 0, 131064);
            // With a positive total the text is done / total: done 1,500,000 and total 3,000,000
            // give "1.5 MB / 3.0 MB". When total is 0 or less only done is shown.
            String amount = total > 0L ? TextFormat.join(formatBytes(done), " / ", formatBytes(total)) : formatBytes(done);
            TextStyleSpec amountStyle = ((TypeScale) composer.readLocal(typographyKey)).small;
            TextLabel.show(amount, null, appColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, amountStyle,
                    composer, 0, 0, 131066);
            composer.endGroup(true);
            SpacerLayout.place(composer, SizeModifiers.height(empty, 4.0F));
            // 256 in bits 7-9 means total changed, and 32 in bits 4-6 means done changed. Either
            // one rebuilds the remembered ProgressFraction so it holds the current numbers.
            int progressChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object cachedProgress = composer.rememberedValue();
            if (progressChanged != 0 || cachedProgress == RememberConstants.empty) {
                cachedProgress = new ProgressFraction(total, done);
                composer.updateRememberedValue(cachedProgress);
            }
            // The bar receives the remembered ProgressFraction as its ActionFunction, not a plain
            // number.
            LinearProgress.show((ActionFunction) cachedProgress, SizeModifiers.fillWidth(empty, 1.0F), 0L, 0L, 0, 0.0F, null,
                    composer, 48);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ProgressRestarter(label, done, total, $changed);
        }
    }

    /**
     * Card for a CloudStatusDto. Storage, ingress and egress usage and limits are read out once
     * and handed to StorageBarDraw with the status, the colors and an expanded flag.
     */
    public static final void StorageStatusCard(CloudStatusDto status, UiComposer composer, int $changed) {
        composer.startRestartGroup(1346015408);
        int dirty;
        // Bit 3 of $changed selects identity comparison for status, and a nonzero slot skips the
        // comparison entirely.
        if (($changed & 6) == 0) {
            dirty = $changed | ((($changed & 8) == 0 ? composer.changed(status) : composer.changedInstance(status)) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors appColors = (AppColors) composer.readLocal(ThemeColorKey.colors);
            Object cachedExpanded = composer.rememberedValue();
            // Starts false and is remembered without a key, so a new status does not collapse or
            // expand the card.
            if (cachedExpanded == RememberConstants.empty) {
                cachedExpanded = MutableStateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(cachedExpanded);
            }
            SnapshotState expandedState = (SnapshotState) cachedExpanded;
            long storageUsed = status.getStorageUsed_s_VKNKU();
            long storageLimit = status.getStorageLimit_s_VKNKU();
            long ingressUsed = status.getIngressUsed_s_VKNKU();
            long ingressLimit = status.getIngressLimit_s_VKNKU();
            long egressUsed = status.getEgressUsed_s_VKNKU();
            long egressLimit = status.getEgressLimit_s_VKNKU();
            SurfaceBox.show(null, null, 0L, null, null,
                    ComposableLambdaFactory.create(-1570118233,
                    new StorageBarDraw(ingressLimit, ingressUsed, egressLimit, egressUsed, status, storageLimit,
                    storageUsed, appColors, expandedState), composer), composer, 12582912, 127);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StatusRestarter($changed, 1, status);
        }
    }

    /**
     * Uses decimal units (powers of 1000) with Locale.US, so the separator is always a dot.
     * Thresholds are checked from the largest down.
     */
    public static final String formatBytes(long bytes) {
        // 1,500,000,000,000 gives "1.50 TB".
        if (bytes >= 1000000000000L) {
            return String.format(Locale.US, "%.2f TB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1E12)}, 1));
        }
        if (bytes >= 1000000000L) {
            return String.format(Locale.US, "%.2f GB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1E09)}, 1));
        }
        // In this range one decimal is shown: 2,500,000 gives "2.5 MB".
        if (bytes >= 1000000L) {
            return String.format(Locale.US, "%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1E06)}, 1));
        }
        // Below one million bytes the value stays in MB with two decimals: 250,000 gives "0.25
        // MB".
        return String.format(Locale.US, "%.2f MB", Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1E06)}, 1));
    }
}
