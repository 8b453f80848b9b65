/*
 * Packs four Compose content bodies into one three-argument function object. The integer tag fixed
 * at construction picks the body, and three captured values are cast to that body's types. Tag 0
 * sends a captured value to a store's handler unless it is the NONE marker. Tag 1 draws a primary
 * and a secondary button, and tag 2 renders one formatted account line. Tag 3 draws a pinned-tag
 * row with a verification badge, timestamps and a forget button, and every other tag draws the
 * settings section for verification, auto-resume and the download folder. The composable bodies
 * keep handlers in the composer's remembered slots, so a handler is rebuilt only when its inputs
 * change.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateUtils;

import pro.norravan.app.R;

import uniffi.norravan_ffi.AccountDto;
import uniffi.norravan_ffi.TagPinDto;

public final class ComposeContentLambda implements ComposeAction2 {
    /**
     * Values 0 to 3 select a case, and every other value falls to the settings section.
     */
    public final int tag;
    /**
     * The three captures hold different types for each tag and are cast on every call, so a tag
     * paired with captures in the wrong order fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeContentLambda(Object first, Object second, Object third, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second; 
        this.third = third;
    }

    @Override
    public final Object invoke(Object composable, Object param1, Object param2) {
        switch(this.tag) {
            case 0: {
                Store store = (Store)second;
                Request request = (Request)third;
                Throwable error = (Throwable)composable;
                CoroutineContext context = (CoroutineContext)param2;
                // NONE means there is no value to deliver, so nothing is dispatched, and the
                // result is Unit either way.
                if (first != NullMarkers.NONE) {
                    Dispatcher.dispatch(store.handler, first, request.target);
                }
                return Unit.INSTANCE;
            }
                
            case 1: {
                ActionFunction onCancel = (ActionFunction)first;
                ActionFunction onConfirm = (ActionFunction)second;
                BooleanState isValidState = (BooleanState)third;
                ComposeScope scope = (ComposeScope)composable;
                Composer composer = (Composer)param1;
                // The boxed flags are unboxed here, so a null flags argument would throw before
                // any composition work.
                int flags = (Integer)param2;
                
                // getClass serves only as a null check on the scope.
                scope.getClass();
                // The second argument is false only when flags & 0x11 equals 16: flags 0x10 gives
                // false and 0x11 gives true. When shouldExecute returns false the whole group is
                // skipped below.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The cancel handler sits in the composer's remembered slot. It is rebuilt as
                    // ActionHandler variant 0, which also captures isValidState, only when
                    // onCancel changed or the slot is still empty, so later recompositions reuse
                    // the same object.
                    boolean composed = composer.changed(onCancel);
                    Object value = composer.rememberedValue();
                    if (composed || value == UndefinedMarker.EMPTY) {
                        value = new ActionHandler(onCancel, isValidState, 0);
                        composer.updateRememberedValue(value);
                    }
                    ActionFunction handler = (ActionFunction)value;
                    // Remembered slots are matched by call order, so the cancel lookup must stay
                    // ahead of the confirm lookup for each handler to find its own slot again.
                    ButtonHelper.button(ButtonStyles.PRIMARY, handler, null, false, null, null, composer, 6);
                    
                    // The confirm handler is cached the same way in the next slot, as variant 1.
                    composed = composer.changed(onConfirm);
                    value = composer.rememberedValue();
                    if (composed || value == UndefinedMarker.EMPTY) {
                        value = new ActionHandler(onConfirm, isValidState, 1);
                        composer.updateRememberedValue(value);
                    }
                    handler = (ActionFunction)value;
                    ButtonHelper.button(ButtonStyles.SECONDARY, handler, null, false, null, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
                
            case 2: {
                AppColors colors = (AppColors)first;
                SettingValue username = (SettingValue)second; 
                SettingValue email = (SettingValue)third;
                ModifierBuilder scope = (ModifierBuilder)composable;
                Composer composer = (Composer)param1;
                int flags = (Integer)param2;
                
                scope.getClass();
                // When bits 1 and 2 (mask 6) are clear, the scope's change state is folded in: 4
                // if the composer reports it changed, otherwise 2.
                if ((flags & 6) == 0) {
                    flags |= (!composer.changed(scope)) ? 2 : 4;
                }
                // With mask 0x13, execution is declined only for the value 18. For example, flags
                // 2|16 gives false, while 4|16 or 2|16|1 gives true.
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    // The account comes from username's value, and a null AccountDto yields a null
                    // username string.
                    AccountDto usernameDto = (AccountDto)username.getValue();
                    String usernameStr = usernameDto != null ? usernameDto.getUsername() : null;
                    
                    // The email is also taken from the account held by username. The third capture
                    // supplies only the Boolean passed on to AccountFormatter.
                    AccountDto emailDto = (AccountDto)username.getValue();
                    String emailStr = emailDto != null ? emailDto.getEmail() : null;
                    
                    String formattedName = AccountFormatter.format(usernameStr, emailStr, (Boolean)email.getValue());
                    
                    ComposedModifier modifier = ModifierBuilder.build(Spacing.NONE, ColorRoles.CENTER);
                    // Typography comes from a composition local, and only its body style is used
                    // for the name.
                    LayoutState layoutState = (LayoutState)composer.consume(TypographyProvider.INSTANCE);
                    CaptureOptions options = layoutState.bodyStyle;
                    
                    SheetHelper.text(formattedName, modifier, colors.textColor, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, options, composer, 0, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
                
            case 3: {
                TagPinDto pin = (TagPinDto)first;
                AppColors colors = (AppColors)second;
                ActionFunction onForget = (ActionFunction)third;
                ComposeScope scope = (ComposeScope)composable;
                Composer composer = (Composer)param1;
                int flags = (Integer)param2;
                
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Main row container
                    ComposedModifier rowModifier = SizeModifiers.fillWeight(Spacing.NONE, 1.0f);
                    MeasurePolicy rowMeasure = LayoutHelper.rowMeasurePolicy(
                        LayoutAlignment.START,
                        ColorRoles.CENTER_VERTICALLY,
                        composer,
                        48);
                    
                    // The node is set up in a fixed order. First the compound key hash and current
                    // locals are captured and the modifier is materialized, then a reusable node
                    // is started.
                    int compositeHash = Long.hashCode(composer.compoundKeyHash);
                    PersistentMap compositionLocals = composer.currentCompositionLocalMap();
                    ComposedModifier resolvedModifier = ModifierMaterializer.materialize(composer, rowModifier);
                    
                    ComposeCompanion.INSTANCE.getClass();
                    ComposeNodeApplier constructor = ComposeNodeFactory.nodeConstructor;
                    
                    composer.startReusableNode();
                    // While inserting, a fresh layout node is built from the constructor.
                    // Otherwise the existing node is reused and only the setters below refresh it.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    
                    NodeSetter setMeasurePolicy = ComposeNodeFactory.measurePolicySetter;
                    // The measure policy, locals, key hash and modifier are written onto the node
                    // in this order, and the hash updater runs right after the hash is set.
                    ComposeNodeOps.set(setMeasurePolicy, composer, rowMeasure);
                    
                    NodeSetter setCompositionLocals = ComposeNodeFactory.localsSetter;
                    ComposeNodeOps.set(setCompositionLocals, composer, compositionLocals);
                    
                    NodeSetter setCompositeHash = ComposeNodeFactory.compositeHashSetter;
                    ComposeNodeOps.set(setCompositeHash, composer, compositeHash);
                    
                    NodeUpdater updateCompositeHash = ComposeNodeFactory.compositeHashUpdater;
                    ComposeNodeOps.updateNode(composer, updateCompositeHash);
                    
                    NodeSetter setModifier = ComposeNodeFactory.modifierSetter;
                    ComposeNodeOps.set(setModifier, composer, resolvedModifier);
                    
                    // Tag text
                    String tagText = pin.getTag();
                    // The tag always shows a single leading @: "abc" becomes "@abc", and "@abc"
                    // stays unchanged.
                    if (!StringUtils.startsWith(tagText, "@", false)) {
                        tagText = "@" + tagText;
                    }
                    ModifierElement tagModifier = new ModifierElement(1.0f, true);
                    
                    LayoutState layoutState = (LayoutState)composer.consume(TypographyProvider.INSTANCE);
                    CaptureOptions options = layoutState.bodyStyle;
                    
                    SheetHelper.text(tagText, tagModifier, 0L, 0L, null, null, 0L, null, 0L,
                        2, false, 1, 0, options, composer, 0, 24960, 110588);
                    
                    // A spacer padded 8 units at the start separates the tag text from its badge.
                    SpacerHelper.spacer(composer, SizeModifiers.paddingStart(8.0f));
                    
                    // Each branch opens a replace group with its own key, so the composer treats
                    // the verified and unverified badges as different content when the flag flips.
                    if (pin.getVerified()) {
                        composer.startReplaceGroup(-1446757855);
                        String verifiedText = StringResourceLoader.load(R.string.tag_pins_verified, composer);
                        IconPainter icon = StatusIcons.verifiedIcon();
                        // A verified pin gets the success tone with an icon. An unverified pin
                        // gets the neutral tone with no icon.
                        ComponentsKt.StyledLabel(verifiedText, StatusTone.SUCCESS, null, icon, composer, 48, 4);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1446542095);
                        String unverifiedText = StringResourceLoader.load(R.string.tag_pins_unverified, composer);
                        ComponentsKt.StyledLabel(unverifiedText, StatusTone.NEUTRAL, null, null, composer, 48, 12);
                        composer.end(false);
                    }
                    // end(true) closes the row node opened above, so the timestamp text and
                    // buttons that follow sit outside that row.
                    composer.end(true);
                    
                    String firstSeenText = null;
                    // Timestamps are stored in seconds and multiplied by 1000 for DateUtils:
                    // firstSeen 120 becomes 120000 ms, shown relative to now with minute
                    // resolution (60000 ms). Zero or negative values mean there is no time, so no
                    // text is produced and only an empty group is emitted.
                    if (pin.getFirstSeen() > 0) {
                        composer.startReplaceGroup(-808636178);
                        String firstSeenTime = DateUtils.getRelativeTimeSpanString(
                            pin.getFirstSeen() * 1000L,
                            System.currentTimeMillis(),
                            (long)60000).toString();
                        firstSeenText = StringResourceLoader.loadFormatted(
                            R.string.tag_pins_first_seen,
                            new Object[]{firstSeenTime},
                            composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-808528453);
                        composer.end(false);
                    }
                    
                    String verifyText = null;
                    // The last-verified time appears only for verified pins with a positive
                    // timestamp, using the same seconds-to-milliseconds conversion.
                    if (pin.getVerified() && pin.getLastVerified() > 0) {
                        composer.startReplaceGroup(-808428664);
                        String verifyTime = DateUtils.getRelativeTimeSpanString(
                            pin.getLastVerified() * 1000L,
                            System.currentTimeMillis(),
                            (long)60000).toString();
                        verifyText = StringResourceLoader.loadFormatted(
                            R.string.tag_pins_last_verified,
                            new Object[]{verifyTime},
                            composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-808315173);
                        composer.end(false);
                    }
                    
                    // Null parts are dropped and the rest are joined with a spaced middle dot. One
                    // part stands alone, two give "A · B", and none gives an empty string.
                    String combinedText = ListSlicer.joinToString(
                        ByteUtils.filterNotNull(new String[]{firstSeenText, verifyText}),
                        " \u00b7 ",
                        null,
                        null, 
                        null,
                        62);
                    
                    // A caption is emitted only for non-empty text, drawn in the muted colour with
                    // the caption style. The else branch opens and closes an empty group so that
                    // both paths keep the same group structure.
                    if (combinedText.length() > 0) {
                        StringFormatter.startSpacedGroup(6.0f, -808170682, composer, composer, Spacing.NONE);
                        
                        LayoutState styleState = (LayoutState)composer.consume(TypographyProvider.INSTANCE);
                        CaptureOptions styleOptions = styleState.captionStyle;
                        
                        SheetHelper.text(combinedText, null, colors.mutedTextColor, 0L, null, null, 0L, null, 0L,
                            0, false, 0, 0, styleOptions, composer, 0, 0, 131066);
                        
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-807969833);
                        composer.end(false);
                    }
                    
                    // A 10-unit vertical padding spacer separates the text block from the button
                    // row.
                    SpacerHelper.spacer(composer, SizeModifiers.paddingVertical(Spacing.NONE, 10.0f));
                    
                    // Action button container
                    ComposedModifier buttonModifier = SizeModifiers.fillWeight(Spacing.NONE, 1.0f);
                    // The button container also takes weight 1, aligns its children to the end and
                    // the top, and reuses the node constructor and setters fetched for the first
                    // row.
                    MeasurePolicy buttonMeasure = LayoutHelper.rowMeasurePolicy(
                        LayoutAlignment.END,
                        ColorRoles.TOP,
                        composer,
                        6);
                    
                    int buttonHash = Long.hashCode(composer.compoundKeyHash);
                    PersistentMap buttonLocals = composer.currentCompositionLocalMap();
                    ComposedModifier buttonComposedModifier = ModifierMaterializer.materialize(composer, buttonModifier);
                    
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    
                    ComposeNodeOps.set(setMeasurePolicy, composer, buttonMeasure);
                    ComposeNodeOps.set(setCompositionLocals, composer, buttonLocals);
                    // Here the key hash is applied through one helper call, where the first row
                    // used separate set and update calls.
                    StringFormatter.applyCompositeHash(buttonHash, composer, setCompositeHash, composer, updateCompositeHash);
                    ComposeNodeOps.set(setModifier, composer, buttonComposedModifier);
                    
                    // Forget button
                    String forgetText = StringResourceLoader.load(R.string.tag_pins_forget, composer);
                    // The forget button receives onForget directly, with no remembered wrapper.
                    ButtonComposable.textButton(forgetText, onForget, null, false, true, null, composer, 24576, 44);
                    
                    // Closes the button row node.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
                
            default: {
                Context context = (Context)first;
                SettingValue destTreeUri = (SettingValue)second;
                AppColors colors = (AppColors)third;
                ComposeScope scope = (ComposeScope)composable;
                Composer composer = (Composer)param1;
                int flags = (Integer)param2;
                
                scope.getClass();
                // The scope's change state is folded into bits 1 and 2 as in case 2. Later,
                // scopeFlags equal to 4 means the scope changed.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    String enforceVerifyTitle = StringResourceLoader.load(R.string.settings_enforce_verification, composer);
                    String enforceVerifyDesc = StringResourceLoader.load(R.string.mobile_enforce_sas_hint, composer) + "\n\n" + 
                        StringResourceLoader.load(R.string.mobile_enforce_sas_note, composer);
                    
                    // The toggle callback captures nothing, so it is created once while the slot
                    // is empty and reused on every later pass.
                    Object toggleCallback = composer.rememberedValue();
                    if (toggleCallback == UndefinedMarker.EMPTY) {
                        toggleCallback = new ToggleAction(0);
                        composer.updateRememberedValue(toggleCallback);
                    }
                    // The switch state is the Boolean held by destTreeUri.
                    SettingsRows.toggleRow(enforceVerifyTitle, (Boolean)destTreeUri.getValue(), (BooleanCallback)toggleCallback, 
                        null, enforceVerifyDesc, composer, 384);
                        
                    SettingsRows.divider(0, composer);
                    
                    String autoResumeTitle = StringResourceLoader.load(R.string.mobile_auto_resume, composer);
                    String autoResumeDesc = StringResourceLoader.load(R.string.mobile_auto_resume_hint, composer);
                    
                    SettingsRows.row(autoResumeTitle, null, null, autoResumeDesc, null, Icons.RESUME, composer, 196608, 22);
                    
                    SettingsRows.divider(0, composer);
                    
                    // destTree reads AppSettings.destTreeFlow as state. Its value is the stored
                    // folder URI string, or null when no folder is set.
                    SettingValue destTree = StateReader.collectAsState(AppSettings.destTreeFlow, composer);
                    
                    ContentStub contentStub = new ContentStub(1);
                    // scopeFlags keeps bits 1 to 3. The non-short-circuit | always calls
                    // changedInstance, and a changed scope or context makes a new FolderPicker.
                    int scopeFlags = flags & 0xe;
                    boolean folderPermChanged = scopeFlags == 4 | composer.changedInstance(context);
                    Object folderPermLambda = composer.rememberedValue();
                    
                    if (folderPermChanged || folderPermLambda == UndefinedMarker.EMPTY) {
                        folderPermLambda = new FolderPicker(scope, context);
                        composer.updateRememberedValue(folderPermLambda);
                    }
                    
                    // The launcher is remembered with the picker callback as its result handler,
                    // and the slot it returns feeds the browse action below.
                    ContentSlot slot = ContentProvider.rememberLauncher(contentStub, (BooleanCallback)folderPermLambda, composer, 0);
                    
                    String downloadFolderTitle = StringResourceLoader.load(R.string.mobile_download_folder, composer);
                    String downloadFolderValue = (String)destTree.getValue();
                    String folderPath = null;
                    
                    // With no stored folder, an empty group is still opened and closed so that
                    // both branches keep the same group calls.
                    if (downloadFolderValue == null) {
                        composer.startReplaceGroup(-502544091);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-502544090);
                        String uriString = Uri.decode(downloadFolderValue);
                        uriString.getClass();
                        
                        int treePos = uriString.lastIndexOf("/tree/", uriString.length() - 1);
                        String pathPart = treePos == -1 ? uriString : uriString.substring(treePos + 6, uriString.length());
                        
                        int colonPos = StringSearch.indexOf(pathPart, ':');
                        if (colonPos != -1) {
                            pathPart = pathPart.substring(colonPos + 1, pathPart.length());
                        }
                        
                        // An empty remainder, such as a URI ending in a colon, falls back to the
                        // full decoded string.
                        folderPath = pathPart.length() == 0 ? uriString : pathPart;
                        composer.end(false);
                    }
                    
                    // With no folder chosen, the fixed "Downloads/norravan" path is shown.
                    String finalFolderPath = folderPath != null ? folderPath : "Downloads/norravan";
                    String downloadFolderHint = StringResourceLoader.load(R.string.mobile_download_folder_hint, composer);
                    
                    // The browse action is rebuilt when the launcher slot instance or the scope
                    // changes, and as above both sides are always evaluated.
                    boolean selectionChanged = composer.changedInstance(slot) | scopeFlags == 4;
                    Object selectionLambda = composer.rememberedValue();
                    
                    if (selectionChanged || selectionLambda == UndefinedMarker.EMPTY) {
                        selectionLambda = new ActionCallbackFactory(scope, slot);
                        composer.updateRememberedValue(selectionLambda);
                    }
                    
                    ActionFunction browseAction = (ActionFunction)selectionLambda;
                    ComposerHolder buttonSlot = null;
                    
                    // A trailing composable slot built from ChatMenuContent with the theme colours
                    // is provided only when a folder is stored. Otherwise the row receives null.
                    if ((String)destTree.getValue() != null) {
                        composer.startReplaceGroup(-502292711);
                        buttonSlot = ComposableLambdaFactory.composableLambda(1835845155, new ChatMenuContent(colors, 6), composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-501913488);
                        composer.end(false);
                    }
                    
                    // The row shows the folder path as its value and receives browseAction and the
                    // optional trailing slot.
                    SettingsRows.row(downloadFolderTitle, null, finalFolderPath, downloadFolderHint, browseAction, buttonSlot, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
