/*
 * Draws the storage screen and its connection editor as Compose UI, and builds edited connection
 * settings. StorageScreen collects the S3Store flows as state and lists the saved configs. It also
 * shows a file browser while a config is active, and opens renderStorageItem whenever the
 * remembered editing state holds a config. renderStorageItem keeps one remembered state per form
 * field and shares those states with three composable lambdas shown in a modal sheet;
 * buildStorageConfig turns such states back into a StorageConfig. Remembered slots are read in
 * call order, so each composable's sequence of remember calls must stay fixed.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import pro.norravan.app.R;

import uniffi.norravan_ffi.S3EntryDto;

public abstract class StorageScreens {
    /**
     * Shows the editor for one StorageConfig in a modal sheet. The field states are seeded from
     * config only when their slots are first filled. A later config with different values
     * therefore does not overwrite what was typed while this group stays in the composition.
     */
    public static final void renderStorageItem(StorageConfig config, ActionFunction onDismiss, ComposeFunction content, ActionFunction onRemove, Composer composer, int changed) {
        // The restart group lets the runtime rerun only this function; its key must stay unique
        // and constant.
        composer.startRestartGroup(885168993);
        // The change bits for config and onRemove are merged into the caller's flags, so the body
        // can be skipped when none of its inputs changed.
        int dirty = changed | (composer.changed(config) ? 4 : 2) | (composer.changedInstance(onRemove) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            AppColors colors = (AppColors) composer.consume(ThemeColorKey.localColors);
            // Each rememberedValue call reads the next slot in order, so the eight field states
            // below must keep their sequence. The EMPTY sentinel marks a slot that has not been
            // filled yet.
            Object rememberedValue = composer.rememberedValue();
            EmptySentinel empty = UndefinedMarker.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = MutableStateFactory.mutableStateOf(config.name);
                composer.updateRememberedValue(rememberedValue);
            }
            BooleanState nameValue = (BooleanState) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = MutableStateFactory.mutableStateOf(config.bucket);
                composer.updateRememberedValue(rememberedValue2);
            }
            BooleanState bucket = (BooleanState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = MutableStateFactory.mutableStateOf(config.region);
                composer.updateRememberedValue(rememberedValue3);
            }
            BooleanState region = (BooleanState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                rememberedValue4 = MutableStateFactory.mutableStateOf(config.endpoint);
                composer.updateRememberedValue(rememberedValue4);
            }
            BooleanState endpoint = (BooleanState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == empty) {
                rememberedValue5 = MutableStateFactory.mutableStateOf(config.accessKey);
                composer.updateRememberedValue(rememberedValue5);
            }
            BooleanState accessKey = (BooleanState) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == empty) {
                // Unlike the other text fields, the secret key is not read from config and starts
                // as an empty string.
                rememberedValue6 = MutableStateFactory.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue6);
            }
            BooleanState secretKey = (BooleanState) rememberedValue6;
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == empty) {
                rememberedValue7 = MutableStateFactory.mutableStateOf(config.writable);
                composer.updateRememberedValue(rememberedValue7);
            }
            BooleanState writable = (BooleanState) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == empty) {
                // The key error starts as null and is shared by the form and the secondary
                // content.
                rememberedValue8 = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue8);
            }
            BooleanState keyError = (BooleanState) rememberedValue8;
            // Both action lambdas receive this busy state, which tracks the store's busy flow.
            BooleanState busy = StateReader.collectAsState(S3Store.busy, composer);
            // All three lambdas share the same state objects, so values entered in the form are
            // what the other two see when they run. Only the primary lambda gets content. Only the
            // secondary lambda also gets onDismiss, and it shares keyError with the form.
            ComposableLambda primaryContent = ComposableLambdaFactory.composableLambda(783483817, new EditorPrimaryLambda(content, config, onRemove, nameValue, endpoint, bucket, region, accessKey, writable, secretKey, busy), composer);
            ComposableLambda secondaryContent = ComposableLambdaFactory.composableLambda(-498688469, new EditorSecondaryLambda(onRemove, config, onDismiss, keyError, nameValue, endpoint, bucket, region, accessKey, writable, secretKey, busy), composer);
            ComposableLambda formContent = ComposableLambdaFactory.composableLambda(1873020398, new EditorFormLambda(nameValue, bucket, endpoint, region, accessKey, secretKey, colors, writable, keyError), composer);
            // The sheet receives onDismiss first, then the primary, secondary and form lambdas
            // together with the dialog icon.
            ModalSheet.show(onDismiss, primaryContent, null, secondaryContent, ComposableIcons.dialogIcon, formContent, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            // When skipped, the previously emitted sheet stays as it was.
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        // A null scope means no restart block needs to be stored. Otherwise the block is built
        // from the same arguments and the original changed flags, so the scope can rerun this
        // function.
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ContactRow(config, onDismiss, content, onRemove, changed);
        }
    }

    /**
     * Builds the StorageConfig to save from the editor's field states and keeps editing's id.
     * Bucket, region, endpoint and access key are trimmed. The name is used as typed unless it is
     * blank, in which case the untrimmed endpoint text replaces it. Example: name "  ", endpoint "
     * host " and region "" give name " host ", endpoint "host" and region "us-east-1". The secret
     * key and key error are not part of the result.
     */
    public static final StorageConfig buildStorageConfig(StorageConfig editing, BooleanState nameValue, BooleanState endpoint, BooleanState bucket, BooleanState region, BooleanState accessKey, BooleanState writable) {
        String value = (String) nameValue.getValue();
        String name = StringUtils.isBlank(value) ? (String) endpoint.getValue() : value;
        String trimmedBucket = StringUtils.trim((String) bucket.getValue()).toString();
        String trimmedRegion = StringUtils.trim((String) region.getValue()).toString();
        String regionOrDefault = StringUtils.isBlank(trimmedRegion) ? "us-east-1" : trimmedRegion;
        String trimmedEndpoint = StringUtils.trim((String) endpoint.getValue()).toString();
        String trimmedAccessKey = StringUtils.trim((String) accessKey.getValue()).toString();
        boolean writableValue = (Boolean) writable.getValue();
        String id = editing.id;
        return new StorageConfig(id, name, trimmedBucket, regionOrDefault, trimmedEndpoint, trimmedAccessKey, writableValue);
    }

    /**
     * Top-level storage screen. navigateHome is its only callback; everything else comes from
     * S3Store flows and remembered state.
     */
    public static final void StorageScreen(Navigator navigateHome, Composer composer, int changed) {
        composer.startRestartGroup(6332144);
        int dirty = changed | (composer.changedInstance(navigateHome) ? 4 : 2);
        // As in renderStorageItem, the body is skipped when the composer reports that no input
        // changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppColors colors = (AppColors) composer.consume(ThemeColorKey.localColors);
            Context ctx = (Context) composer.consume(ContextLocalKey.localContext);
            Object rememberedValue = composer.rememberedValue();
            EmptySentinel empty = UndefinedMarker.EMPTY;
            if (rememberedValue == empty) {
                // The coroutine scope is created once and kept across recompositions. Because it
                // stays the same instance, the upload callback below is rebuilt only when the
                // scope or the context changes.
                rememberedValue = EffectHandler.createScope(composer);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineScope scope = (CoroutineScope) rememberedValue;
            Modifier modifier = PaddingModifiers.padding(PaddingModifiers.symmetricPadding(ModifierTarget.applyOuterInsets(ModifierScope.scrollable(ModifierTarget.applyInsets(SizeModifiers.fillSize), ModifierScope.rememberScroll(composer))), ThemeColorKey.screenPadding, 0.0F, 2), 0.0F, 48.0F, 0.0F, 28.0F, 5);
            LayoutResult columnPolicy = MeasurePolicy.columnPolicy(LayoutAlignment.top, ColorRoles.start, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifier.materialize(composer, modifier);
            ComposeNodeApplier constructor = ComposeNodeFactory.constructor;
            // The column node is created on first insertion and reused afterwards. Its measure
            // policy, composition locals, key hash, init hook and modifier must be set before any
            // children are emitted. The composer.end(true) at the bottom closes this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(ComposeNodeFactory.setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.set(ComposeNodeFactory.setLocalMap, composer, currentCompositionLocalMap);
            Integer keyHash = currentCompositeKeyHash;
            ComposeNodeOps.set(ComposeNodeFactory.setKeyHash, composer, keyHash);
            ComposeNodeOps.runInit(composer, ComposeNodeFactory.onInit);
            ComposeNodeOps.set(ComposeNodeFactory.setModifier, composer, materializedModifier);
            SelectionHelper.screenHeader(StringResourceLoader.stringResource(R.string.mobile_storages_title, composer), null, StringResourceLoader.stringResource(R.string.cloud_title, composer), composer, 0, 10);
            EmptyModifier base = EmptyModifier.INSTANCE;
            SurfaceBox.surface(SizeModifiers.fillWidth(base, 1.0F), ShapeDefaults.cardShape, colors.surface, null, 0.0F, null, ComposableLambdaFactory.composableLambda(-1992533342, new ContentBlock(colors, 14), composer), composer, 1575942, 48);
            // Every store value used by the screen is collected as state, so any emission
            // recomposes it.
            ObservedState configs = StateReader.collectAsState(S3Store.configs, composer);
            ObservedState entries = StateReader.collectAsState(S3Store.entries, composer);
            ObservedState activeId = StateReader.collectAsState(S3Store.activeId, composer);
            ObservedState busy = StateReader.collectAsState(S3Store.busy, composer);
            ObservedState error = StateReader.collectAsState(S3Store.error, composer);
            BooleanState path = StateReader.collectAsState(S3Store.currentPath, composer);
            ObservedState usage = StateReader.collectAsState(S3Store.usage, composer);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue2);
            }
            // editing is local to this screen: a null value means no editor is shown, and a config
            // means the sheet is open for it.
            BooleanState editing = (BooleanState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = new EffectLambda(2, null, 11);
                composer.updateRememberedValue(rememberedValue3);
            }
            // The effect is keyed on Unit, so it starts once when the screen enters composition
            // and recomposition does not restart it.
            EffectHandler.launchedEffect((ComposeFunction) rememberedValue3, composer, Unit.INSTANCE);
            ContentContract contract = new ContentContract(0);
            boolean invalid = composer.changedInstance(scope) | composer.changedInstance(ctx);
            Object uploadCallback = composer.rememberedValue();
            // The upload result callback is rebuilt when the scope or the context instance
            // changes. It is then registered with a launcher for the content contract.
            if (invalid || uploadCallback == empty) {
                uploadCallback = new ScopeContextLambda(6, scope, ctx);
                composer.updateRememberedValue(uploadCallback);
            }
            Launcher upload = ResultLauncher.remember(contract, (ResultCallback) uploadCallback, composer, 0);
            // Replace groups with distinct keys let the empty state and the list swap places
            // without mixing up their remembered slots.
            if (((List) configs.getValue()).isEmpty()) {
                composer.startReplaceGroup(848741540);
                SurfaceBox.emptyState((VectorIcon) IconSet.emptyStorage.getValue(), StringResourceLoader.stringResource(R.string.mobile_storages_empty_title, composer), StringResourceLoader.stringResource(R.string.mobile_storages_empty_body, composer), null, false, null, null, composer, 24576, 104);
                composer.end(false);
            } else {
                composer.startReplaceGroup(842694557);
                for (StorageConfig cfg : (List<StorageConfig>) configs.getValue()) {
                    String title = cfg.name;
                    // Each row shows the name with "endpoint · bucket" beneath it; for example,
                    // endpoint s3 and bucket docs give "s3 · docs".
                    String supportingText = Strings.concat(cfg.endpoint, " \u00b7 ", cfg.bucket);
                    // The row's click lambda captures the config and the activeId state, and is
                    // rebuilt when either changes.
                    boolean invalid2 = composer.changed(activeId) | composer.changedInstance(cfg);
                    Object onOpen = composer.rememberedValue();
                    if (invalid2 || onOpen == empty) {
                        onOpen = new ItemLambda(6, cfg, activeId);
                        composer.updateRememberedValue(onOpen);
                    }
                    SelectionHelper.listItem(title, (ActionFunction) onOpen, null, supportingText, ComposableIcons.storageIcon, composer, 24576);
                    SpacerHelper.spacer(composer, SizeModifiers.height(base, 6.0F));
                }
                composer.end(false);
            }
            String addLabel = LayoutShortcuts.spaceThenString(8.0F, R.string.mobile_s3_add, composer, composer, base);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == empty) {
                // The add action is remembered once because it only captures the editing state,
                // which never changes identity.
                rememberedValue4 = new StateLambda(editing, 26);
                composer.updateRememberedValue(rememberedValue4);
            }
            ButtonComposable.button(addLabel, (ActionFunction) rememberedValue4, null, false, null, composer, 48, 28);
            String errorText = (String) error.getValue();
            // The error text is shown only while the store's error is non-null. The empty replace
            // group in the null branch keeps the slot layout consistent between the two cases.
            if (errorText == null) {
                composer.startReplaceGroup(849942479);
                composer.end(false);
            } else {
                LayoutShortcuts.startGroupWithSpace(8.0F, 849942480, composer, composer, base);
                LayoutState errorStyle = ((TypeScale) composer.consume(TypographyProvider.localTypography)).small;
                SheetHelper.text(errorText, null, colors.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 131066);
                composer.end(false);
            }
            Pair usageValue = (Pair) usage.getValue();
            if (usageValue == null) {
                composer.startReplaceGroup(850101571);
                composer.end(false);
            } else {
                composer.startReplaceGroup(850101572);
                long used = ((Number) usageValue.first).longValue();
                long total = ((Number) usageValue.second).longValue();
                SpacerHelper.spacer(composer, SizeModifiers.height(base, 8.0F));
                String usedText = ByteSizeFormatter.format(used);
                // The total is appended only when it is positive. For example, with total 0 just
                // the formatted used size is shown, while with total 4096 the text becomes "used /
                // total".
                String usageText = total > 0L ? Strings.concat(usedText, " / ", ByteSizeFormatter.format(total)) : usedText;
                LayoutState usageStyle = ((TypeScale) composer.consume(TypographyProvider.localTypography)).small;
                SheetHelper.text(usageText, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, usageStyle, composer, 0, 0, 131066);
                composer.end(false);
            }
            // The browser section, with the path label, the entries and the upload button, appears
            // only while some config is active.
            if ((String) activeId.getValue() != null) {
                LayoutShortcuts.startGroupWithSpace(12.0F, 850519638, composer, composer, base);
                // An empty path is labelled "/"; otherwise the label is the result of join with
                // "/" on the path.
                SurfaceBox.sectionLabel(((String) path.getValue()).length() != 0 ? LayoutShortcuts.join("/", (String) path.getValue()) : "/", null, null, null, composer, 0, 14);
                // The ".." row is offered only when the path is non-empty. Its lambda captures the
                // path state and is rebuilt when that state changes.
                if (((String) path.getValue()).length() > 0) {
                    composer.startReplaceGroup(850649280);
                    String closeDesc = StringResourceLoader.stringResource(R.string.common_close, composer);
                    boolean invalid3 = composer.changed(path);
                    Object onUp = composer.rememberedValue();
                    if (invalid3 || onUp == empty) {
                        onUp = new StateLambda(path, 27);
                        composer.updateRememberedValue(onUp);
                    }
                    SelectionHelper.listItem("..", (ActionFunction) onUp, null, closeDesc, ComposableIcons.parentIcon, composer, 24582);
                    SpacerHelper.spacer(composer, SizeModifiers.height(base, 6.0F));
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(851106716);
                    composer.end(false);
                }
                composer.startReplaceGroup(-1358017369);
                for (S3EntryDto entry : (List<S3EntryDto>) entries.getValue()) {
                    String entryName = entry.getName();
                    // Directories show no size text; files show their size formatted as bytes.
                    String entrySize = entry.isDir() ? "" : ByteSizeFormatter.format(entry.getSize_s_VKNKU());
                    // Each entry's click lambda captures the entry and the context, and is rebuilt
                    // when either instance changes.
                    boolean invalid4 = composer.changedInstance(entry) | composer.changedInstance(ctx);
                    Object onEntry = composer.rememberedValue();
                    if (invalid4 || onEntry == empty) {
                        onEntry = new ItemLambda(4, entry, ctx);
                        composer.updateRememberedValue(onEntry);
                    }
                    SelectionHelper.listItem(entryName, (ActionFunction) onEntry, null, entrySize, ComposableLambdaFactory.composableLambda(1755867794, new ListContent(24, entry), composer), composer, 24576);
                    SpacerHelper.spacer(composer, SizeModifiers.height(base, 6.0F));
                }
                composer.end(false);
                SpacerHelper.spacer(composer, SizeModifiers.height(base, 4.0F));
                String uploadLabel = StringResourceLoader.stringResource(R.string.cloud_st_upload, composer);
                boolean invalid5 = composer.changedInstance(upload);
                Object onUpload = composer.rememberedValue();
                if (invalid5 || onUpload == empty) {
                    onUpload = new ActionCallbackFactory(upload, 6);
                    composer.updateRememberedValue(onUpload);
                }
                // The upload button is enabled only while the store is not busy, and its action is
                // rebuilt whenever the launcher instance changes.
                ButtonComposable.button(uploadLabel, (ActionFunction) onUpload, null, !(Boolean) busy.getValue(), null, composer, 0, 20);
                composer.end(false);
            } else {
                composer.startReplaceGroup(851847740);
                composer.end(false);
            }
            StorageConfig sel = (StorageConfig) editing.getValue();
            // The editor sheet is shown while editing holds a config. Its dismiss and status
            // callbacks are remembered once, because they only capture editing.
            if (sel == null) {
                composer.startReplaceGroup(851881560);
                composer.end(false);
            } else {
                composer.startReplaceGroup(851881561);
                Object rememberedOnSelect = composer.rememberedValue();
                if (rememberedOnSelect == empty) {
                    rememberedOnSelect = new StateLambda(editing, 25);
                    composer.updateRememberedValue(rememberedOnSelect);
                }
                ActionFunction onSelect = (ActionFunction) rememberedOnSelect;
                Object rememberedOnStatus = composer.rememberedValue();
                if (rememberedOnStatus == empty) {
                    rememberedOnStatus = new CaseLambda(editing, 13, (byte) 0);
                    composer.updateRememberedValue(rememberedOnStatus);
                }
                ComposeFunction onStatus = (ComposeFunction) rememberedOnStatus;
                // A remove action is offered only for configs that are already saved.
                List savedConfigs = (List) configs.getValue();
                // The loop sets saved on the first stored config whose id equals the edited
                // config's id, then stops.
                boolean saved = false;
                if (!savedConfigs.isEmpty()) {
                    for (Object item : savedConfigs) {
                        if (((StorageConfig) item).id.equals(sel.id)) {
                            saved = true;
                            break;
                        }
                    }
                }
                ActionFunction onRemove;
                if (saved) {
                    composer.startReplaceGroup(1142932370);
                    boolean invalid6 = composer.changedInstance(sel);
                    Object rememberedOnRemove = composer.rememberedValue();
                    if (invalid6 || rememberedOnRemove == empty) {
                        rememberedOnRemove = new ItemLambda(5, sel, editing);
                        composer.updateRememberedValue(rememberedOnRemove);
                    }
                    onRemove = (ActionFunction) rememberedOnRemove;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1143021371);
                    composer.end(false);
                    // For a config that is not yet stored, renderStorageItem receives null for
                    // onRemove and passes it to both action lambdas.
                    onRemove = null;
                }
                // sel, onSelect, onStatus and onRemove become the editor's config, onDismiss,
                // content and onRemove, in that order.
                renderStorageItem(sel, onSelect, onStatus, onRemove, composer, 432);
                composer.end(false);
            }
            // The available-storage section lists a cloud entry whose action captures
            // navigateHome. It also has a desktop button whose action is built from the context.
            SurfaceBox.sectionLabel(LayoutShortcuts.spaceThenString(12.0F, R.string.mobile_storages_available, composer, composer, base), null, null, null, composer, 0, 14);
            String cloudTitle = LayoutShortcuts.spaceThenString(4.0F, R.string.cloud_title, composer, composer, base);
            String cloudSubtitle = StringResourceLoader.stringResource(R.string.mobile_storages_bcloud_sub, composer);
            boolean invalid7 = composer.changedInstance(navigateHome);
            Object onCloud = composer.rememberedValue();
            if (invalid7 || onCloud == empty) {
                onCloud = new NavigateAction(navigateHome, 22);
                composer.updateRememberedValue(onCloud);
            }
            SelectionHelper.listItem(cloudTitle, (ActionFunction) onCloud, null, cloudSubtitle, ComposableIcons.cloudIcon, composer, 24576);
            String desktopCta = LayoutShortcuts.spaceThenString(12.0F, R.string.mobile_storages_desktop_cta, composer, composer, base);
            boolean invalid8 = composer.changedInstance(ctx);
            Object onDesktop = composer.rememberedValue();
            if (invalid8 || onDesktop == empty) {
                onDesktop = new SettingsLauncher(ctx, 12);
                composer.updateRememberedValue(onDesktop);
            }
            ButtonComposable.button(desktopCta, (ActionFunction) onDesktop, null, false, null, composer, 0, 28);
            SelectionHelper.hint(0, 14, 0L, composer, null, null, LayoutShortcuts.spaceThenString(10.0F, R.string.mobile_storages_hint, composer, composer, base));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block captures navigateHome and the original flags, so the scope can rerun
        // this screen.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SendRequest(navigateHome, changed, 17);
        }
    }

    // Points the recompose scope stored at each anchor's group to the given owner.
    public static void assignNodeOwners(SlotWriter slots, List nodes, RecomposeOwner owner) {
        // An empty list leaves the slot table unchanged.
        if (!nodes.isEmpty()) {
            int size = nodes.size();
            for (int i = 0; i < size; i++) {
                // Each anchor is resolved to its current group index, so a group that has moved
                // since its anchor was created is still found.
                int slotIndex = slots.anchorIndex((Anchor) nodes.get(i));
                int address = slots.groupAddress(slotIndex);
                int dataStart = slots.slotsStart(slots.groups, address);
                Object obj;
                // The group's first data slot is read only when the group has data. This is
                // checked by comparing its slot start with the slot end at the next group's
                // address; otherwise the EMPTY sentinel stands in.
                if (dataStart < slots.slotsEnd(slots.groups, slots.groupAddress(slotIndex + 1))) {
                    int dataIndex = slots.dataAddress(dataStart);
                    obj = slots.slots[dataIndex];
                } else {
                    obj = UndefinedMarker.EMPTY;
                }
                RecomposeScope scope;
                // A group whose first slot is not a recompose scope is left unchanged.
                if (obj instanceof RecomposeScope) {
                    scope = (RecomposeScope) obj;
                } else {
                    scope = null;
                }
                if (scope != null) {
                    scope.owner = owner;
                }
            }
        }
    }
}
