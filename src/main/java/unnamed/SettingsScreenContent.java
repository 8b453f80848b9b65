/*
 * Builds several settings, sharing and cloud screen pieces in one composable-lambda class. The
 * kind field picks which body invoke runs, and four untyped captured values are cast differently
 * for each kind. Kinds 0 to 7 run inline in invoke, kinds 8 to 12 call private builder methods,
 * and every other kind draws a text cursor and returns a modifier instead of the unit result. Each
 * layout body checks the changed flags to run or skip, opens each layout node, sets its policy,
 * locals, hash and modifier, emits the children, and closes nodes and keyed groups in reverse
 * order. Callbacks and derived values live in the composer's remembered slots and are rebuilt only
 * when a slot is still empty or a key reports a change.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pro.norravan.app.R;

import uniffi.norravan_ffi.Norravan_ffiKt;
import uniffi.norravan_ffi.PlanLimitDto;
import uniffi.norravan_ffi.ShareInfoDto;
import uniffi.norravan_ffi.TagProfileDto;

/**
 * Implements ComposeAction2, so the composer calls invoke with a scope, itself and the changed bit
 * flags. One instance carries one kind and up to four captured values. The casts applied to those
 * values must match the kind, or invoke fails with a ClassCastException.
 */
public final class SettingsScreenContent implements ComposeAction2 {
    /**
     * Selects the body that invoke runs. Kinds 0 to 7 run inline, 8 to 12 run the private
     * builders, and any other value, negative ones included, runs the cursor-drawing default
     * branch.
     */
    public final int kind;
    /**
     * The captured values are typed as Object so one class can serve every kind, and their
     * required type changes with kind. For example, first is an AppColors for kinds 5, 6, 8 and 9
     * but a ShareInfoDto for kind 12.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind at 7, the labeled-field body, and stores the label provider, form context, field
     * content and click handler in the slots that body reads.
     */
    public SettingsScreenContent(ComposeFunction labelProvider, FormContext formContext, ComposeAction2 fieldContent,
            ActionFunction onClick) {
        this.kind = 7;
        this.first = labelProvider;
        this.second = formContext;
        this.third = fieldContent;
        this.fourth = onClick;
    }

    /**
     * Kind 8 body: a full-width padded row holding an icon of size 20 tinted with the icon color,
     * a gap of 8, and a weighted column with the title above the subtitle. The scope argument is
     * not used. Colors, icon, title and subtitle come from first to fourth in that order.
     */
    private final Object buildLabelsSection(Object scope, Object composerArg, Object changedArg) {
        AppColors colors = (AppColors) first;
        IconPainter icon = (IconPainter) second;
        String title = (String) third;
        String subtitle = (String) fourth;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute receives bit 0 of changed and whether bits 0 and 4 together differ from
        // 16. So changed 16 passes false and lets the composer skip, while 17 or 0 pass true. The
        // else branch calls skipToGroupEnd so the composer moves past this group when nothing is
        // emitted.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            EmptyActionScope root = EmptyActionScope.INSTANCE;
            // Row modifier: fill the whole width, apply heightIn with 0 as the minimum and an
            // unspecified maximum, then pad every side by 10.
            ActionScope rowModifier = Paddings.all(
                    SizeModifiers.heightIn(SizeModifiers.fillWidth(root, 1.0F), 0.0F, DpValues.UNSPECIFIED, 1), 10.0F);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            // Row with start arrangement and vertically centered children. The policy becomes the
            // node's measure policy just below.
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            // The compound key hash and current locals are captured before the node exists because
            // both are written into the new or reused node right after it is started.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocals();
            ActionScope resolvedRow = ModifierResolver.resolve(composer, rowModifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            // Every layout in this file is set up the same way. Start a reusable node, create it
            // when the composer is inserting or reuse the existing one, then set measure policy,
            // locals, composite hash and modifier before any child is emitted. The matching
            // endGroup(true) after the children closes the node.
            composer.startReusableNode();
            // inserting is true when this part of the tree is composed for the first time.
            // createNode then builds a fresh node from the shared constructor, while useNode
            // continues with the node already in place.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeNodeOps.setNodeValue(setLocals, composer, locals);
            Integer hash = hashCode;
            NodeSetter setCompositeHash = NodeSetters.SET_COMPOSITE_HASH;
            ComposeNodeOps.setNodeValue(setCompositeHash, composer, hash);
            HashSetter applyCompositeHash = NodeSetters.APPLY_COMPOSITE_HASH;
            ComposeNodeOps.updateNode(composer, applyCompositeHash);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeNodeOps.setNodeValue(setModifier, composer, resolvedRow);
            // The icon from second is drawn at size 20 in colors.ICON, followed by a gap of 8
            // before the text column.
            TintedIcon.show(432, 0, colors.ICON, composer, icon, SizeModifiers.size(root, 20.0F), null);
            Spacers.add(composer, SizeModifiers.width(8.0F));
            // Weight 1 with fill set to true lets the column take all width left after the icon
            // and the gap.
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues columnLocals = composer.currentCompositionLocals();
            ActionScope resolvedColumn = ModifierResolver.resolve(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.setNodeValue(setLocals, composer, columnLocals);
            // The column passes its own hash together with the same two hash setters the row used
            // above.
            ComposeHelpers.setCompositeHash(columnHash, composer, setCompositeHash, composer, applyCompositeHash);
            ComposeNodeOps.setNodeValue(setModifier, composer, resolvedColumn);
            TypographyKey typographyKey = TypographyLocals.LOCAL;
            // The title style is read from the typography local through consume, so the text
            // follows the current theme's labelLarge.
            CoreText.styledText(title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    ((TypographyTheme) composer.consume(typographyKey)).labelLarge, composer, 0, 24960, 110590);
            TextStyleSpec subtitleStyle = ((TypographyTheme) composer.consume(typographyKey)).bodySmall;
            // The subtitle sits directly under the title, in colors.MUTED with bodySmall.
            CoreText.styledText(subtitle, null, colors.MUTED, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    subtitleStyle, composer, 0, 24960, 110586);
            // Closes the column node first and then the row node. Dropping or reordering either
            // call unbalances every group that follows in the caller.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Returns the shared unit result, as every kind except the default cursor branch does.
        return UnitResult.INSTANCE;
    }

    /**
     * Kind 9 body: a row with a weighted box holding a text input, then, after a gap of 6, a
     * surface-colored box with a centered outlined Paste button. The field's text comes from
     * second, edits go to the handler in third, and the button calls the action in fourth.
     */
    private final Object buildPasteSection(Object scope, Object composerArg, Object changedArg) {
        AppColors colors = (AppColors) first;
        String text = (String) second;
        ClickHandler onValueChange = (ClickHandler) third;
        ActionFunction onPaste = (ActionFunction) fourth;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Same run-or-skip test as the other bodies: changed 16 lets the composer skip, while 0 or
        // 17 run the body.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            EmptyActionScope root = EmptyActionScope.INSTANCE;
            // Full-width row padded through Paddings.each, with 13 as the first side value and 5
            // for the other three.
            ActionScope rowModifier = Paddings.each(SizeModifiers.fillWidth(root, 1.0F), 13.0F, 5.0F, 5.0F, 5.0F);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocals();
            ActionScope resolvedRow = ModifierResolver.resolve(composer, rowModifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeNodeOps.setNodeValue(setLocals, composer, locals);
            Integer hash = hashCode;
            NodeSetter setCompositeHash = NodeSetters.SET_COMPOSITE_HASH;
            ComposeNodeOps.setNodeValue(setCompositeHash, composer, hash);
            HashSetter applyCompositeHash = NodeSetters.APPLY_COMPOSITE_HASH;
            ComposeNodeOps.updateNode(composer, applyCompositeHash);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeNodeOps.setNodeValue(setModifier, composer, resolvedRow);
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            // The field box aligns its content to center-start, so the input and its decoration
            // sit on the leading edge, vertically centered.
            BoxPolicy fieldBoxPolicy = Boxes.boxPolicy(Alignments.CENTER_START, false);
            int fieldBoxHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues fieldBoxLocals = composer.currentCompositionLocals();
            // Weight 1 makes the field box stretch over the free width, while the button box after
            // it keeps its own minimum size.
            ActionScope resolvedFieldBox = ModifierResolver.resolve(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, fieldBoxPolicy);
            ComposeNodeOps.setNodeValue(setLocals, composer, fieldBoxLocals);
            ComposeHelpers.setCompositeHash(fieldBoxHash, composer, setCompositeHash, composer, applyCompositeHash);
            ComposeNodeOps.setNodeValue(setModifier, composer, resolvedFieldBox);
            ActionScope fullWidth = SizeModifiers.fillWidth(root, 1.0F);
            float unspecified = DpValues.UNSPECIFIED;
            // The input fills the box width, with a minimum height of 0 and an unspecified
            // maximum.
            ActionScope fieldModifier = SizeModifiers.heightIn(fullWidth, 0.0F, unspecified, 1);
            // The field style starts from the default text style, with its color taken from
            // colors.TEXT.
            TextStyleSpec fieldStyle = TextStyleSpec.merge(TextStyles.DEFAULT, colors.TEXT, 0L, null, null, 0L, 0L,
                    null, 16777214);
            // The cursor is painted as a solid fill in the accent color.
            SolidFill cursorFill = new SolidFill(colors.ACCENT);
            // The decoration lambda is created through rememberLambda under a fixed key. It
            // captures the current text and colors in a HintContent, so it is drawn from the same
            // value the field shows.
            BasicInput.field(text, onValueChange, fieldModifier, false, fieldStyle, new InputOptions(118), null, true,
                    0, 0, null, null, null, cursorFill,
                    LambdaHolder.rememberLambda(-1925971360, new HintContent(text, colors, 1), composer), composer,
                    102236160, 16024);
            // Closes the field box before the spacer, so the spacer and the button box become
            // siblings inside the row rather than children of the field box.
            composer.endGroup(true);
            Spacers.add(composer, SizeModifiers.width(6.0F));
            // Button box: given a minimum size of 64 and an unspecified second value, clipped to
            // the default button shape, then filled with colors.SURFACE. Clipping before the
            // background keeps the fill inside the shape.
            ActionScope buttonBoxModifier = Backgrounds.background(
                    Clips.clip(SizeModifiers.minSize(root, 64.0F, unspecified), ButtonShapes.DEFAULT), colors.SURFACE,
                    RectShape.INSTANCE);
            // The box itself aligns children top-start; the button inside overrides that through
            // BoxContentScope.align with center.
            BoxPolicy buttonBoxPolicy = Boxes.boxPolicy(Alignments.TOP_START, false);
            int buttonBoxHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues buttonBoxLocals = composer.currentCompositionLocals();
            ActionScope resolvedButtonBox = ModifierResolver.resolve(composer, buttonBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, buttonBoxPolicy);
            ComposeNodeOps.setNodeValue(setLocals, composer, buttonBoxLocals);
            ComposeHelpers.setCompositeHash(buttonBoxHash, composer, setCompositeHash, composer, applyCompositeHash);
            ComposeNodeOps.setNodeValue(setModifier, composer, resolvedButtonBox);
            // The outlined button shows the form_paste string and calls the onPaste action from
            // fourth.
            Buttons.outlinedButton(StringResourceLoader.stringRes(R.string.form_paste, composer), onPaste,
                    BoxContentScope.align(root, Alignments.CENTER), false, false, null, composer, 0, 56);
            // Closes the button box and then the row, in reverse order of opening.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Kind 10 body: force relay switch, transport row, multi-connect switch and LAN discovery
     * switch, separated by dividers. Each switch reads its Boolean from the snapshot state in
     * first, third or fourth. The transport row's content works on the state in second.
     */
    private final Object buildRelaySettings(Object scope, Object composerArg, Object changedArg) {
        SnapshotState forceRelay = (SnapshotState) first;
        SnapshotState transport = (SnapshotState) second;
        SnapshotState multiConnect = (SnapshotState) third;
        SnapshotState lanDiscovery = (SnapshotState) fourth;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Runs the rows only when shouldExecute agrees; otherwise skipToGroupEnd keeps every row
        // and remembered handler as it was.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            String relayTitle = StringResourceLoader.stringRes(R.string.settings_force_relay, composer);
            String relayHint = StringResourceLoader.stringRes(R.string.mobile_force_relay_hint, composer);
            // Reading the state value here ties the row to that state, so a change to it
            // recomposes this body. The state must hold a Boolean, because a null value fails when
            // unboxed.
            boolean relayEnabled = (Boolean) forceRelay.getValue();
            // Remembered slots are read in call order. The three toggle reads in this method must
            // keep their order so each gets back its own SettingToggle across recompositions.
            Object relayToggle = composer.rememberedValue();
            UndefinedMarker empty = ComposerDefaults.EMPTY;
            if (relayToggle == empty) {
                // The handler is created only on first composition. The three toggles use variant
                // numbers 24, 25 and 26 and are never rebuilt afterwards.
                relayToggle = new SettingToggle(24);
                composer.updateRememberedValue(relayToggle);
            }
            // Each switch row gets its title, current value, remembered handler and hint text.
            SettingsRows.switchRow(relayTitle, relayEnabled, (ClickHandler) relayToggle, null, relayHint, composer, 384);
            SettingsRows.divider(0, composer);
            // The transport row has no switch. Its trailing content is a TransportContent over the
            // transport state, built through rememberLambda under a fixed key.
            SettingsRows.row(StringResourceLoader.stringRes(R.string.settings_transport, composer), null, null,
                    StringResourceLoader.stringRes(R.string.mobile_transport_note, composer),
                    LambdaHolder.rememberLambda(29508837, new TransportContent(transport, 3), composer), composer,
                    24576, 6);
            SettingsRows.divider(0, composer);
            String multiConnectTitle = StringResourceLoader.stringRes(R.string.settings_multiconnect, composer);
            String multiConnectTip = StringResourceLoader.stringRes(R.string.settings_multiconnect_tip, composer);
            boolean multiConnectEnabled = (Boolean) multiConnect.getValue();
            Object multiConnectToggle = composer.rememberedValue();
            if (multiConnectToggle == empty) {
                multiConnectToggle = new SettingToggle(25);
                composer.updateRememberedValue(multiConnectToggle);
            }
            SettingsRows.switchRow(multiConnectTitle, multiConnectEnabled, (ClickHandler) multiConnectToggle, null,
                    multiConnectTip, composer, 384);
            SettingsRows.divider(0, composer);
            String lanTitle = StringResourceLoader.stringRes(R.string.settings_lan, composer);
            String lanTip = StringResourceLoader.stringRes(R.string.settings_lan_tip, composer);
            boolean lanEnabled = (Boolean) lanDiscovery.getValue();
            Object lanToggle = composer.rememberedValue();
            if (lanToggle == empty) {
                lanToggle = new SettingToggle(26);
                composer.updateRememberedValue(lanToggle);
            }
            SettingsRows.switchRow(lanTitle, lanEnabled, (ClickHandler) lanToggle, null, lanTip, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Kind 11 body: tag settings. It shows a row titled with the tag and the contacts hint, then
     * the enable switch and pins link for a claimed profile only. A warning row follows when
     * identityReady is false, and a reset row opening the dialog in fourth appears again only for
     * a claimed profile. Both branches of each condition open a keyed group, so switching branches
     * swaps groups instead of shifting the slots that follow.
     */
    private final Object buildTagSettings(Object scope, Object composerArg, Object changedArg) {
        Navigator navigator = (Navigator) first;
        SnapshotState profileState = (SnapshotState) second;
        SnapshotState identityReady = (SnapshotState) third;
        MutableValue resetDialog = (MutableValue) fourth;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The whole tag block is skipped, together with its remembered toggle and pins action,
        // when shouldExecute returns false.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TagProfileDto profile = (TagProfileDto) profileState.getValue();
            String tag;
            String tagTitle;
            // Builds the title as "@" plus the tag, so a tag of "sky" gives "@sky". A null profile
            // or a null tag leaves tagTitle null, and the unclaimed string is used instead.
            if (profile != null && (tag = profile.getTag()) != null) {
                tagTitle = "@".concat(tag);
            } else {
                tagTitle = null;
            }
            if (tagTitle == null) {
                // The fallback comes from stringResourceOr under its own key. The else branch
                // opens and closes a distinct empty group, so the slot layout reflects which
                // branch ran.
                tagTitle = ComposeHelpers.stringResourceOr(composer, 1989300985, R.string.tag_settings_unclaimed,
                        composer, false);
            } else {
                composer.startReplaceableGroup(1989299094);
                composer.endGroup(false);
            }
            // The row's trailing content is a NavigationContent on the navigator, built through
            // rememberLambda under a fixed key.
            SettingsRows.row(tagTitle, null, null, StringResourceLoader.stringRes(R.string.mobile_contacts_hint, composer),
                    LambdaHolder.rememberLambda(41508040, new NavigationContent(navigator, 3), composer), composer,
                    24576, 6);
            TagProfileDto claimedProfile = (TagProfileDto) profileState.getValue();
            // The profile is read again here. A null or unclaimed profile skips the divider,
            // enable switch and pins link and only opens an empty group.
            if (claimedProfile != null && claimedProfile.getClaimed()) {
                composer.startReplaceableGroup(1539217588);
                SettingsRows.divider(0, composer);
                String enableTitle = StringResourceLoader.stringRes(R.string.tag_settings_enable, composer);
                String enableHint = StringResourceLoader.stringRes(R.string.tag_settings_enable_hint, composer);
                TagProfileDto currentProfile = (TagProfileDto) profileState.getValue();
                // A claimed profile still shows the switch off when getEnabled is false, and a
                // null profile at this point also gives false.
                boolean enabled = currentProfile != null && currentProfile.getEnabled();
                Object enableToggle = composer.rememberedValue();
                UndefinedMarker empty = ComposerDefaults.EMPTY;
                if (enableToggle == empty) {
                    enableToggle = new SettingToggle(23);
                    composer.updateRememberedValue(enableToggle);
                }
                SettingsRows.switchRow(enableTitle, enabled, (ClickHandler) enableToggle, null, enableHint, composer,
                        384);
                SettingsRows.divider(0, composer);
                IconPainter pinsIcon = AppIcons.badgeIcon();
                String pinsTitle = StringResourceLoader.stringRes(R.string.tag_pins_group, composer);
                String pinsHint = StringResourceLoader.stringRes(R.string.tag_pins_hint, composer);
                // changedInstance compares the navigator by identity, so a new navigator object
                // rebuilds the pins action. The empty-slot check builds it on first composition.
                boolean navigatorChanged = composer.changedInstance(navigator);
                Object openPins = composer.rememberedValue();
                if (navigatorChanged || openPins == empty) {
                    openPins = new NavigateAction(navigator, 20);
                    composer.updateRememberedValue(openPins);
                }
                // The pins link row uses the badge icon and the pins title and hint, and passes
                // the remembered NavigateAction as its action.
                SettingsRows.linkRow(pinsIcon, pinsTitle, (ActionFunction) openPins, null, pinsHint, composer, 0, 8);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1539959480);
                composer.endGroup(false);
            }
            // A false identityReady adds a divider and a row with the missing-identity title and
            // the shared MISSING_IDENTITY_CONTENT. The state must hold a Boolean, since it is
            // unboxed here.
            if (!(Boolean) identityReady.getValue()) {
                composer.startReplaceableGroup(1540233892);
                SettingsRows.divider(0, composer);
                SettingsRows.row(StringResourceLoader.stringRes(R.string.mobile_tag_identity_missing, composer), null,
                        null, null, SettingsLambdas.MISSING_IDENTITY_CONTENT, composer, 27648, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1540468376);
                composer.endGroup(false);
            }
            TagProfileDto resetProfile = (TagProfileDto) profileState.getValue();
            // The reset row appears only for a claimed profile. It shows the reset body as its
            // hint, and its content is a DialogTriggerContent on the mutable value from fourth.
            if (resetProfile != null && resetProfile.getClaimed()) {
                composer.startReplaceableGroup(1540535553);
                SettingsRows.divider(0, composer);
                SettingsRows.row(StringResourceLoader.stringRes(R.string.mobile_tag_identity_reset, composer), null,
                        null, StringResourceLoader.stringRes(R.string.mobile_tag_identity_reset_body, composer),
                        LambdaHolder.rememberLambda(-401697131, new DialogTriggerContent(resetDialog, 3), composer),
                        composer, 24576, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1541080440);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Kind 12 body: one share entry. A header row shows a folder or file icon, the path, and a
     * revoked badge when revoked. Below it, one muted line joins the share's details, and a final
     * row holds a copy-link button and, for active shares, a revoke button. The copy and revoke
     * actions come from third and fourth.
     */
    private final Object buildShareInfo(Object scope, Object composerArg, Object changedArg) {
        ShareInfoDto share = (ShareInfoDto) first;
        AppColors colors = (AppColors) second;
        ActionFunction onCopyLink = (ActionFunction) third;
        ActionFunction onRevoke = (ActionFunction) fourth;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The share block runs only when shouldExecute agrees; skipping leaves the previous
        // header, details and buttons in place.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            EmptyActionScope root = EmptyActionScope.INSTANCE;
            ActionScope rowModifier = SizeModifiers.fillWidth(root, 1.0F);
            VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
            HorizontalArrangement start = Arrangements.START;
            RowPolicy rowPolicy = Rows.rowPolicy(start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentCompositionLocals();
            ActionScope resolvedRow = ModifierResolver.resolve(composer, rowModifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeNodeOps.setNodeValue(setLocals, composer, locals);
            Integer hash = hashCode;
            NodeSetter setCompositeHash = NodeSetters.SET_COMPOSITE_HASH;
            ComposeNodeOps.setNodeValue(setCompositeHash, composer, hash);
            HashSetter applyCompositeHash = NodeSetters.APPLY_COMPOSITE_HASH;
            ComposeNodeOps.updateNode(composer, applyCompositeHash);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeNodeOps.setNodeValue(setModifier, composer, resolvedRow);
            // Directories get the folder icon and all other shares the file icon, both read
            // through getValue on their holders.
            IconPainter icon = share.isDir() ? (IconPainter) AppIcons.FOLDER_ICON.getValue()
                    : (IconPainter) CloudIcons.FILE_ICON.getValue();
            TintedIcon.show(432, 0, colors.ICON, composer, icon, SizeModifiers.size(root, 18.0F), null);
            Spacers.add(composer, SizeModifiers.width(8.0F));
            String path = share.getPath();
            // An empty path is displayed as "/"; any other path is shown unchanged.
            String displayPath = path.length() == 0 ? "/" : path;
            // Weight 1 lets the path take the remaining header width, leaving room after it for
            // the revoked badge.
            ActionScope pathWeight = RowWeights.weight(1.0F);
            TypographyKey typographyKey = TypographyLocals.LOCAL;
            CoreText.styledText(displayPath, pathWeight, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    ((TypographyTheme) composer.consume(typographyKey)).labelLarge, composer, 0, 24960, 110588);
            // Revoked shares get a gap of 8 and a danger-toned revoked badge. Active shares open
            // an empty group under a different key.
            if (share.getRevoked()) {
                composer.startReplaceableGroup(-2008784795);
                Spacers.add(composer, SizeModifiers.width(8.0F));
                Badges.badge(StringResourceLoader.stringRes(R.string.cloud_revoked, composer), BadgeTone.DANGER, null,
                        null, composer, 48, 12);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-2008650255);
                composer.endGroup(false);
            }
            // Closes the header row node. The detail text and the actions row that follow are
            // siblings of the header row in the caller's layout.
            composer.endGroup(true);
            Spacers.add(composer, SizeModifiers.height(root, 6.0F));
            ShareInfoDto.Companion companion = ShareInfoDto.Companion;
            // The details list ends up with four or five entries, in this order: kind (folder or
            // file), expiry, an optional password note, the download count, and the creation time.
            ArrayList details = new ArrayList<>();
            details.add(StringResourceLoader.stringRes(share.isDir() ? R.string.mobile_folder : R.string.mobile_file,
                    composer));
            // expiresAt is nullable and treated as seconds. It is multiplied by 1000 because
            // getRelativeTimeSpanString takes milliseconds, so 90 becomes 90000.
            Number expiresAt = share.getExpiresAt();
            // downloadsLine starts null and is set only when a maximum exists; the fallback
            // further down fills it otherwise.
            String downloadsLine = null;
            String expiryLine;
            if (expiresAt == null) {
                composer.startReplaceableGroup(-207239898);
                composer.endGroup(false);
                expiryLine = null;
            } else {
                composer.startReplaceableGroup(-207239897);
                Object[] expiryArgs = new Object[1];
                expiryArgs[0] = DateUtils.getRelativeTimeSpanString(expiresAt.longValue() * 1000L);
                expiryLine = StringResourceLoader.formatRes(R.string.cloud_share_expires_in, expiryArgs, composer);
                composer.endGroup(false);
            }
            // With no expiry the never-expires string is used, so the expiry entry is always
            // present in the list.
            if (expiryLine == null) {
                expiryLine = ComposeHelpers.stringResourceOr(composer, 1101698353, R.string.mobile_never_expires,
                        composer, false);
            } else {
                composer.startReplaceableGroup(1101693021);
                composer.endGroup(false);
            }
            details.add(expiryLine);
            // Both branches start a keyed group and share the single endGroup after the if, so the
            // group count stays balanced either way.
            if (share.getHasPassword()) {
                composer.startReplaceableGroup(1101700703);
                details.add(StringResourceLoader.stringRes(R.string.mobile_password_protected, composer));
            } else {
                composer.startReplaceableGroup(-206959874);
            }
            composer.endGroup(false);
            // With a maximum, both the count and the limit are formatted: 3 downloads with a
            // maximum of 10 pass 3 and 10 to cloud_share_downloads_max. Without one,
            // cloud_share_downloads gets the count alone.
            Number maxDownloads = share.getMaxDownloads();
            if (maxDownloads == null) {
                composer.startReplaceableGroup(-206923326);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-206923325);
                Object[] downloadArgs = new Object[2];
                // The maximum is unboxed to a long before formatting; the download count is passed
                // as getDownloads returns it.
                long maxCount = maxDownloads.longValue();
                downloadArgs[0] = share.getDownloads();
                downloadArgs[1] = maxCount;
                downloadsLine = StringResourceLoader.formatRes(R.string.cloud_share_downloads_max, downloadArgs,
                        composer);
                composer.endGroup(false);
            }
            // As with the password entry, both branches open a keyed group closed by the one
            // endGroup after the if.
            if (downloadsLine == null) {
                composer.startReplaceableGroup(1101706723);
                downloadsLine = StringResourceLoader.formatRes(R.string.cloud_share_downloads,
                        new Object[]{share.getDownloads()}, composer);
            } else {
                composer.startReplaceableGroup(1101703158);
            }
            composer.endGroup(false);
            details.add(downloadsLine);
            Object[] createdArgs = new Object[1];
            // The creation time is also scaled from seconds to milliseconds and shown relative to
            // the current time.
            createdArgs[0] = DateUtils.getRelativeTimeSpanString(share.getCreatedAt() * 1000L);
            details.add(StringResourceLoader.formatRes(R.string.cloud_share_created_on, createdArgs, composer));
            // The entries are joined with a space, a middle dot and a space. A folder with no
            // expiry, no password and 3 downloads therefore reads as four parts separated by " ·
            // ".
            String detailLine = Joiner.joinToString(details, " \u00b7 ", null, null, null, 62);
            TextStyleSpec detailStyle = ((TypographyTheme) composer.consume(typographyKey)).bodySmall;
            // The detail line uses colors.MUTED with bodySmall under the header row.
            CoreText.styledText(detailLine, null, colors.MUTED, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    detailStyle, composer, 0, 0, 131066);
            Spacers.add(composer, SizeModifiers.height(root, 10.0F));
            ActionScope actionsModifier = SizeModifiers.fillWidth(root, 1.0F);
            // The actions row reuses the start arrangement and vertical centering of the header
            // row, and is set up through the same node sequence.
            RowPolicy actionsPolicy = Rows.rowPolicy(start, centerVertically, composer, 48);
            int actionsHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues actionsLocals = composer.currentCompositionLocals();
            ActionScope resolvedActions = ModifierResolver.resolve(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, actionsPolicy);
            ComposeNodeOps.setNodeValue(setLocals, composer, actionsLocals);
            ComposeHelpers.setCompositeHash(actionsHash, composer, setCompositeHash, composer, applyCompositeHash);
            ComposeNodeOps.setNodeValue(setModifier, composer, resolvedActions);
            String copyLabel = StringResourceLoader.stringRes(R.string.mobile_copy_link, composer);
            // Copy-link is disabled for revoked shares. Its weight of 1 makes it fill the row
            // alone, or share the row with the revoke button when that is shown.
            boolean active = !share.getRevoked();
            Buttons.textButton(copyLabel, onCopyLink, RowWeights.weight(1.0F), active, null, composer, 0, 16);
            // The revoke button appears only while the share is active, after a gap of 8.
            if (!share.getRevoked()) {
                composer.startReplaceableGroup(-988205935);
                Spacers.add(composer, SizeModifiers.width(8.0F));
                Buttons.outlinedButton(StringResourceLoader.stringRes(R.string.cloud_share_revoke, composer), onRevoke,
                        null, false, true, null, composer, 24576, 44);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-987968568);
                composer.endGroup(false);
            }
            // Closes the actions row node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    // Runs the composable body selected by kind.
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The captured fields are copied into locals once; each case below casts them to the types
        // its body needs.
        int selectedKind = kind;
        VerticalArrangement top = Arrangements.TOP;
        EmptyActionScope root = EmptyActionScope.INSTANCE;
        // modifier starts as the empty root scope. The default branch may replace it with a
        // cursor-drawing modifier and return it, while the other cases only use it as the base for
        // size and padding modifiers.
        ActionScope modifier = root;
        // footerAction is set only by kind 2 when the page shows a footer label. pending is reused
        // by kind 6 to hold an AvailableState.
        ActionFunction footerAction = null;
        Object pending = null;
        UndefinedMarker empty = ComposerDefaults.EMPTY;
        UnitResult done = UnitResult.INSTANCE;
        Object captured4 = fourth;
        Object captured3 = third;
        Object captured2 = second;
        Object captured1 = first;
        switch (selectedKind) {
            // Kind 0: a lazy list. The scope argument is a StateHolder. first is a nullable
            // PrefetchState, second the base modifier, third the measure block and fourth the
            // mutable items state. This body runs on every call, with no changed-flag test before
            // emitting.
            case 0:
                {
                    PrefetchState prefetchState = (PrefetchState) captured1;
                    ActionScope layoutModifier = (ActionScope) captured2;
                    LayoutMeasureBlock measureBlock = (LayoutMeasureBlock) captured3;
                    MutableValue itemsState = (MutableValue) captured4;
                    StateHolder stateHolder = (StateHolder) scopeArg;
                    Composer composer = (Composer) composerArg;
                    // The item provider and item flow are remembered without keys, so both are
                    // created on first composition and kept after that. The flow wraps a loader
                    // over that same provider.
                    Object rememberedProvider = composer.rememberedValue();
                    if (rememberedProvider == empty) {
                        // The provider is built from the state holder and a StateUpdateAction of
                        // variant 23 on the items state.
                        rememberedProvider = new ItemProvider(stateHolder, new StateUpdateAction(itemsState, 23));
                        composer.updateRememberedValue(rememberedProvider);
                    }
                    ItemProvider itemProvider = (ItemProvider) rememberedProvider;
                    Object rememberedFlow = composer.rememberedValue();
                    if (rememberedFlow == empty) {
                        rememberedFlow = new ItemFlow(new ItemLoader(itemProvider));
                        composer.updateRememberedValue(rememberedFlow);
                    }
                    ItemFlow itemFlow = (ItemFlow) rememberedFlow;
                    // Prefetch setup runs only when a prefetch state exists. Both branches open
                    // groups with different keys, so turning prefetch on or off does not shift the
                    // slots that follow.
                    if (prefetchState != null) {
                        composer.startReplaceableGroup(1743490539);
                        composer.startReplaceableGroup(887527095);
                        // A scheduler set in PrefetchSchedulers takes precedence; otherwise one is
                        // taken from the hosting view.
                        PrefetchScheduler scheduler = PrefetchSchedulers.SCHEDULER;
                        if (scheduler != null) {
                            composer.startReplaceableGroup(1345554384);
                        } else {
                            composer.startReplaceableGroup(1345603457);
                            View view = (View) composer.consume(ContextLocalKey.VIEW);
                            // A different view instance reruns the lookup, so the scheduler always
                            // belongs to the current view.
                            boolean viewChanged = composer.changed(view);
                            Object rememberedScheduler = composer.rememberedValue();
                            if (viewChanged || rememberedScheduler == empty) {
                                // Reuse the scheduler stored on the view, or attach a new one.
                                Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                PrefetchScheduler existing;
                                if (tag instanceof PrefetchScheduler) {
                                    existing = (PrefetchScheduler) tag;
                                } else {
                                    existing = null;
                                }
                                // Storing a new scheduler in the view tag lets later lists hosted
                                // by the same view find and share it instead of creating another.
                                if (existing == null) {
                                    rememberedScheduler = new ViewPrefetchScheduler(view);
                                    view.setTag(R.id.compose_prefetch_scheduler, rememberedScheduler);
                                } else {
                                    rememberedScheduler = existing;
                                }
                                composer.updateRememberedValue(rememberedScheduler);
                            }
                            scheduler = (PrefetchScheduler) rememberedScheduler;
                        }
                        // These two calls close the scheduler branch group and the group around
                        // it. The outer prefetch group stays open until after the effect is
                        // remembered.
                        composer.endGroup(false);
                        composer.endGroup(false);
                        // The keys array holds the four inputs again for the second change check
                        // below.
                        Object[] keys = {prefetchState, itemProvider, itemFlow, scheduler};
                        // The FlowAction is rebuilt when the prefetch state changes by equality or
                        // the provider, flow or scheduler changes by identity. The
                        // non-short-circuit OR makes all four checks run, so each keeps its own
                        // slot.
                        boolean inputsChanged = composer.changed(prefetchState) | composer.changedInstance(itemProvider)
                                | composer.changedInstance(itemFlow) | composer.changedInstance(scheduler);
                        Object rememberedAction = composer.rememberedValue();
                        if (inputsChanged || rememberedAction == empty) {
                            FlowAction action = new FlowAction(prefetchState, itemProvider, itemFlow, scheduler, 4);
                            composer.updateRememberedValue(action);
                            rememberedAction = action;
                        }
                        ClickHandler effect = (ClickHandler) rememberedAction;
                        // The same four keys are checked again with changed to decide whether to
                        // store a new RememberedAction wrapping the effect. These checks use their
                        // own slots after the ones above.
                        Object[] keysCopy = Arrays.copyOf(keys, 4);
                        boolean keysChanged = false;
                        for (Object key : keysCopy) {
                            keysChanged |= composer.changed(key);
                        }
                        Object rememberedEffect = composer.rememberedValue();
                        if (keysChanged || rememberedEffect == empty) {
                            composer.updateRememberedValue(new RememberedAction(effect));
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(1744076749);
                        composer.endGroup(false);
                    }
                    int flags = ContentFlags.VALUE;
                    if (prefetchState != null) {
                        // With prefetching, a PrefetchElement for the state is appended to the
                        // caller's modifier. The null check keeps the original modifier if then
                        // returns null.
                        ActionScope withPrefetch = layoutModifier.then(new PrefetchElement(prefetchState));
                        if (withPrefetch != null) {
                            layoutModifier = withPrefetch;
                        }
                    }
                    // The item binding depends on the provider and the measure block, and is
                    // rebuilt when either changes.
                    boolean bindingChanged = composer.changed(itemProvider) | composer.changed(measureBlock);
                    Object rememberedBinding = composer.rememberedValue();
                    if (bindingChanged || rememberedBinding == empty) {
                        rememberedBinding = new ItemBinding(17, itemProvider, measureBlock);
                        composer.updateRememberedValue(rememberedBinding);
                    }
                    // Lays out the remembered flow with the final modifier, using the binding as
                    // its content.
                    LazyListLayout.layout(itemFlow, layoutModifier, (ComposeFunction) rememberedBinding, composer, 8);
                    return done;
                }
            // Kind 1: account header. first is the plan name, second the colors, third the account
            // name and fourth an account detail line; any of the three strings may be null.
            case 1:
                {
                    String planName = (String) captured1;
                    AppColors colors = (AppColors) captured2;
                    String accountName = (String) captured3;
                    String accountDetail = (String) captured4;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The header, avatar and plan badge are skipped together when shouldExecute
                    // returns false.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        ActionScope rowModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                        VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
                        RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.START, centerVertically, composer, 48);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentCompositionLocals();
                        ActionScope resolvedRow = ModifierResolver.resolve(composer, rowModifier);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, rowPolicy);
                        NodeSetter setLocals = NodeSetters.SET_LOCALS;
                        ComposeNodeOps.setNodeValue(setLocals, composer, locals);
                        Integer hash = hashCode;
                        NodeSetter setCompositeHash = NodeSetters.SET_COMPOSITE_HASH;
                        ComposeNodeOps.setNodeValue(setCompositeHash, composer, hash);
                        HashSetter applyCompositeHash = NodeSetters.APPLY_COMPOSITE_HASH;
                        ComposeNodeOps.updateNode(composer, applyCompositeHash);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        ComposeNodeOps.setNodeValue(setModifier, composer, resolvedRow);
                        // Avatar box of size 46, clipped to corners rounded by 15, then filled
                        // with the accent color. Clipping before the background keeps the fill
                        // inside the rounded shape.
                        ActionScope avatarModifier = Backgrounds.background(
                                Clips.clip(SizeModifiers.size(modifier, 46.0F), CornerShape.rounded(15.0F)),
                                colors.ACCENT, RectShape.INSTANCE);
                        BoxPolicy avatarPolicy = Boxes.boxPolicy(Alignments.CENTER, false);
                        int avatarHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues avatarLocals = composer.currentCompositionLocals();
                        ActionScope resolvedAvatar = ModifierResolver.resolve(composer, avatarModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, avatarPolicy);
                        ComposeNodeOps.setNodeValue(setLocals, composer, avatarLocals);
                        ComposeHelpers.setCompositeHash(avatarHash, composer, setCompositeHash, composer,
                                applyCompositeHash);
                        ComposeNodeOps.setNodeValue(setModifier, composer, resolvedAvatar);
                        // Initials are computed from the account name and detail and drawn in
                        // ON_ACCENT over the accent fill.
                        String initials = NameInitials.of(accountName, accountDetail, true);
                        TypographyKey typographyKey = TypographyLocals.LOCAL;
                        TextStyleSpec initialsStyle = ((TypographyTheme) composer.consume(typographyKey)).labelLarge;
                        CoreText.styledText(initials, null, colors.ON_ACCENT, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, initialsStyle, composer, 0, 0, 131066);
                        composer.endGroup(true);
                        Spacers.add(composer, SizeModifiers.width(12.0F));
                        LayoutWeight weight = new LayoutWeight(1.0F, true);
                        // The text column to the right of the avatar gets weight 1 and sits after
                        // a gap of 12.
                        ColumnPolicy columnPolicy = Columns.columnPolicy(top, Alignments.START, composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues columnLocals = composer.currentCompositionLocals();
                        ActionScope resolvedColumn = ModifierResolver.resolve(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, columnPolicy);
                        ComposeNodeOps.setNodeValue(setLocals, composer, columnLocals);
                        ComposeHelpers.setCompositeHash(columnHash, composer, setCompositeHash, composer,
                                applyCompositeHash);
                        ComposeNodeOps.setNodeValue(setModifier, composer, resolvedColumn);
                        // A missing account name shows the signed-in string instead. The detail
                        // line below appears only when it is non-null, after a spacer of 2.
                        if (accountName == null) {
                            accountName = ComposeHelpers.stringResourceOr(composer, -2112877485,
                                    R.string.mobile_signed_in, composer, false);
                        } else {
                            composer.startReplaceableGroup(-2112877857);
                            composer.endGroup(false);
                        }
                        CoreText.styledText(accountName, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                                ((TypographyTheme) composer.consume(typographyKey)).titleMedium, composer, 0, 24960,
                                110590);
                        if (accountDetail == null) {
                            composer.startReplaceableGroup(-1074446547);
                            composer.endGroup(false);
                        } else {
                            // This spacer helper call pairs with the endGroup at the end of this
                            // branch, so keep the two together when editing.
                            ComposeHelpers.spacerWithKey(2.0F, -1074446546, composer, composer, root);
                            TextStyleSpec detailStyle = ((TypographyTheme) composer.consume(typographyKey)).bodySmall;
                            CoreText.styledText(accountDetail, null, colors.MUTED, 0L, null, null, 0L, null, 0L, 2,
                                    false, 1, 0, detailStyle, composer, 0, 24960, 110586);
                            composer.endGroup(false);
                        }
                        // Closes the text column and then the header row, before the spacer of 14
                        // that separates the plan badge.
                        composer.endGroup(true);
                        composer.endGroup(true);
                        Spacers.add(composer, SizeModifiers.height(modifier, 14.0F));
                        // Opens the group that holds the plan computation; it is closed after
                        // every plan branch has run.
                        composer.startReplaceableGroup(-974435065);
                        // planLimit is fetched through the FFI only on first composition or when
                        // the plan name changes. The result, which may be null, is kept in the
                        // slot between recompositions.
                        boolean planChanged = composer.changed(planName);
                        Object rememberedLimit = composer.rememberedValue();
                        if (planChanged || rememberedLimit == empty) {
                            rememberedLimit = Norravan_ffiKt.planLimit();
                            composer.updateRememberedValue(rememberedLimit);
                        }
                        PlanLimitDto limit = (PlanLimitDto) rememberedLimit;
                        String planLine;
                        if (limit != null) {
                            composer.startReplaceableGroup(289058049);
                            String quota;
                            // A maximum of 0 bytes selects the plan_unlimited string. Any other
                            // value is formatted by ByteSizeFormatter as the quota text.
                            if (limit.getMaxBytes_s_VKNKU() == 0L) {
                                quota = ComposeHelpers.stringResourceOr(composer, 289098876, R.string.plan_unlimited,
                                        composer, false);
                            } else {
                                composer.startReplaceableGroup(289167262);
                                composer.endGroup(false);
                                quota = ByteSizeFormatter.format(limit.getMaxBytes_s_VKNKU());
                            }
                            // With a limit, the plan name from the limit and the quota are
                            // formatted into plan_line; the planName from first is not used on
                            // this path.
                            planLine = StringResourceLoader.formatRes(R.string.plan_line,
                                    new Object[]{limit.getPlan(), quota}, composer);
                            composer.endGroup(false);
                        } else {
                            // Without a limit, a non-null plan name is shown through
                            // cloud_plan_line, and a null one falls back to the plan-pending
                            // string.
                            composer.startReplaceableGroup(289298299);
                            composer.endGroup(false);
                            if (planName == null) {
                                composer.startReplaceableGroup(289322726);
                                composer.endGroup(false);
                                planLine = null;
                            } else {
                                composer.startReplaceableGroup(289322727);
                                planLine = StringResourceLoader.formatRes(R.string.cloud_plan_line,
                                        new Object[]{planName}, composer);
                                composer.endGroup(false);
                            }
                            if (planLine == null) {
                                planLine = ComposeHelpers.stringResourceOr(composer, -129212301,
                                        R.string.mobile_plan_pending, composer, false);
                            } else {
                                composer.startReplaceableGroup(-129214626);
                                composer.endGroup(false);
                            }
                        }
                        composer.endGroup(false);
                        IconPainter badgeIcon = AppIcons.badgeIcon();
                        // The final line is shown in an accent-toned badge with the badge icon.
                        Badges.badge(planLine, BadgeTone.ACCENT, null, badgeIcon, composer, 48, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            // Kind 2: share page. first is the page state, whose phase decides what appears.
            // second is the event handler, third the navigator and fourth a snapshot state holding
            // the transfer list.
            case 2:
                {
                    SharePageState pageState = (SharePageState) captured1;
                    // The phase is read once from the page state each time the lambda runs.
                    SharePhase phase = pageState.phase;
                    ClickHandler onEvent = (ClickHandler) captured2;
                    Navigator navigator = (Navigator) captured3;
                    SnapshotState transfers = (SnapshotState) captured4;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        SharePhase emptyPhase = SharePhase.EMPTY;
                        // Three outcomes are possible. An EMPTY phase with no transfers shows the
                        // send card and receive button, and any other phase shows the share panel.
                        // An EMPTY phase with transfers present emits only an empty group.
                        if (phase == emptyPhase && ((List) transfers.getValue()).isEmpty()) {
                            composer.startReplaceableGroup(1337190239);
                            ActionScope columnModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                            ColumnPolicy columnPolicy = Columns.columnPolicy(top, Alignments.START, composer, 0);
                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            LocalValues locals = composer.currentCompositionLocals();
                            ActionScope resolvedColumn = ModifierResolver.resolve(composer, columnModifier);
                            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeOps.setNodeValue(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                            ComposeNodeOps.setNodeValue(NodeSetters.SET_LOCALS, composer, locals);
                            Integer hash = hashCode;
                            ComposeNodeOps.setNodeValue(NodeSetters.SET_COMPOSITE_HASH, composer, hash);
                            ComposeNodeOps.updateNode(composer, NodeSetters.APPLY_COMPOSITE_HASH);
                            ComposeNodeOps.setNodeValue(NodeSetters.SET_MODIFIER, composer, resolvedColumn);
                            IconPainter sendIcon = (IconPainter) AppIcons.SEND_ICON.getValue();
                            String title = pageState.title;
                            String subtitle = pageState.subtitle;
                            String sendLabel = StringResourceLoader.stringRes(R.string.page_send_title, composer);
                            // The send and receive actions are NavigateAction variants 0 and 1,
                            // each rebuilt when the navigator instance changes.
                            boolean sendChanged = composer.changedInstance(navigator);
                            Object rememberedSend = composer.rememberedValue();
                            if (sendChanged || rememberedSend == empty) {
                                rememberedSend = new NavigateAction(navigator, 0);
                                composer.updateRememberedValue(rememberedSend);
                            }
                            // The send card shows the send icon, the page title and subtitle, and
                            // the send label as its action text.
                            SurfaceBox.card(sendIcon, title, subtitle, null, false, sendLabel,
                                    (ActionFunction) rememberedSend, composer, 0, 24);
                            String receiveLabel = StringResourceLoader.stringRes(R.string.page_receive_title, composer);
                            boolean receiveChanged = composer.changedInstance(navigator);
                            Object rememberedReceive = composer.rememberedValue();
                            if (receiveChanged || rememberedReceive == empty) {
                                rememberedReceive = new NavigateAction(navigator, 1);
                                composer.updateRememberedValue(rememberedReceive);
                            }
                            ActionFunction onReceive = (ActionFunction) rememberedReceive;
                            HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                            // The receive button is centered horizontally inside the column
                            // through a HorizontalAlignModifier.
                            Buttons.outlinedButton(receiveLabel, onReceive,
                                    new HorizontalAlignModifier(centerHorizontally), false, false, null, composer, 0,
                                    56);
                            // Closes the column node, then the replaceable group for this branch.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else if (phase != emptyPhase) {
                            composer.startReplaceableGroup(1337908571);
                            // The footer action is created only when the page state asks for a
                            // footer label; otherwise footerAction stays null and SharePanel gets
                            // no footer action.
                            if (pageState.showFooterLabel) {
                                composer.startReplaceableGroup(1338128237);
                                boolean footerChanged = composer.changedInstance(navigator);
                                Object rememberedFooter = composer.rememberedValue();
                                if (footerChanged || rememberedFooter == empty) {
                                    rememberedFooter = new NavigateAction(navigator, 2);
                                    composer.updateRememberedValue(rememberedFooter);
                                }
                                footerAction = (ActionFunction) rememberedFooter;
                                pending = footerAction;
                            } else {
                                composer.startReplaceableGroup(1338172783);
                            }
                            composer.endGroup(false);
                            // The panel receives the page state, the event handler from second and
                            // the optional footer action.
                            SharePanel.show(pageState, onEvent, null, footerAction, false, composer, 0, 20);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(1338209364);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            // Kind 3: a navigation row with optional leading content, a title with optional
            // subtitle, and a trailing chevron. first may be null to omit the leading content, and
            // fourth may be null to omit the subtitle.
            case 3:
                {
                    ComposeFunction leading = (ComposeFunction) captured1;
                    AppColors colors = (AppColors) captured2;
                    String title = (String) captured3;
                    String subtitle = (String) captured4;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Full-width row padded symmetrically with 12 and 11.
                        ActionScope rowModifier = Paddings.symmetric(SizeModifiers.fillWidth(modifier, 1.0F), 12.0F,
                                11.0F);
                        VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
                        RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.START, centerVertically, composer, 48);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentCompositionLocals();
                        ActionScope resolvedRow = ModifierResolver.resolve(composer, rowModifier);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, rowPolicy);
                        NodeSetter setLocals = NodeSetters.SET_LOCALS;
                        ComposeNodeOps.setNodeValue(setLocals, composer, locals);
                        Integer hash = hashCode;
                        NodeSetter setCompositeHash = NodeSetters.SET_COMPOSITE_HASH;
                        ComposeNodeOps.setNodeValue(setCompositeHash, composer, hash);
                        HashSetter applyCompositeHash = NodeSetters.APPLY_COMPOSITE_HASH;
                        ComposeNodeOps.updateNode(composer, applyCompositeHash);
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        ComposeNodeOps.setNodeValue(setModifier, composer, resolvedRow);
                        if (leading != null) {
                            composer.startReplaceableGroup(502927394);
                            // The leading content is invoked inline with changed flags of 0 and
                            // followed by a gap of 10, both inside this branch's group.
                            leading.invoke(composer, 0);
                            Spacers.add(composer, SizeModifiers.width(10.0F));
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(503011001);
                            composer.endGroup(false);
                        }
                        // Weight 1 lets the text column take the free width, which pushes the
                        // chevron to the row's end.
                        LayoutWeight weight = new LayoutWeight(1.0F, true);
                        ColumnPolicy columnPolicy = Columns.columnPolicy(top, Alignments.START, composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValues columnLocals = composer.currentCompositionLocals();
                        ActionScope resolvedColumn = ModifierResolver.resolve(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.setNodeValue(setMeasurePolicy, composer, columnPolicy);
                        ComposeNodeOps.setNodeValue(setLocals, composer, columnLocals);
                        ComposeHelpers.setCompositeHash(columnHash, composer, setCompositeHash, composer,
                                applyCompositeHash);
                        ComposeNodeOps.setNodeValue(setModifier, composer, resolvedColumn);
                        TypographyKey typographyKey = TypographyLocals.LOCAL;
                        CoreText.styledText(title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                                ((TypographyTheme) composer.consume(typographyKey)).labelLarge, composer, 0, 24960,
                                110590);
                        if (subtitle != null) {
                            // Subtitle branch: a spacer of 4, then the subtitle in muted
                            // bodySmall. The endGroup after the text pairs with this spacer helper
                            // call.
                            ComposeHelpers.spacerWithKey(4.0F, 664122583, composer, composer, root);
                            TextStyleSpec subtitleStyle = ((TypographyTheme) composer.consume(typographyKey)).bodySmall;
                            CoreText.styledText(subtitle, null, colors.MUTED, 0L, null, null, 0L, null, 0L, 2, false,
                                    2, 0, subtitleStyle, composer, 0, 24960, 110586);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(664472387);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                        Spacers.add(composer, SizeModifiers.width(8.0F));
                        // The chevron has size 19, is tinted with MUTED2 and follows a gap of 8.
                        IconPainter chevron = AppIcons.chevronIcon();
                        TintedIcon.show(432, 0, colors.MUTED2, composer, chevron, SizeModifiers.size(modifier, 19.0F),
                                null);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            // Kind 4: cloud action menu with three entries, upload, folder and links. first is the
            // upload launcher, second the navigator, third a snapshot state with the active
            // transfer, and fourth the mutable value used for the folder dialog.
            case 4:
                {
                    UploadLauncher uploadLauncher = (UploadLauncher) captured1;
                    Navigator navigator = (Navigator) captured2;
                    SnapshotState activeTransfer = (SnapshotState) captured3;
                    MutableValue folderDialog = (MutableValue) captured4;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        String uploadLabel = StringResourceLoader.stringRes(R.string.cloud_st_upload, composer);
                        IconPainter uploadIcon = (IconPainter) CloudIcons.UPLOAD_ICON.getValue();
                        // Upload is enabled only while no transfer is active; any non-null
                        // Transfer in the state disables it.
                        boolean idle = (Transfer) activeTransfer.getValue() == null;
                        // The upload action is an ActionCallbackFactory rebuilt when the launcher
                        // instance changes.
                        boolean launcherChanged = composer.changedInstance(uploadLauncher);
                        Object rememberedUpload = composer.rememberedValue();
                        if (launcherChanged || rememberedUpload == empty) {
                            rememberedUpload = new ActionCallbackFactory(uploadLauncher, 0);
                            composer.updateRememberedValue(rememberedUpload);
                        }
                        ActionFunction onUpload = (ActionFunction) rememberedUpload;
                        // Each MenuEntry takes a label, an icon, an enabled flag and an action.
                        MenuEntry uploadEntry = new MenuEntry(uploadLabel, uploadIcon, idle, onUpload);
                        String folderLabel = StringResourceLoader.stringRes(R.string.mobile_folder, composer);
                        IconPainter folderIcon = (IconPainter) AppIcons.FOLDER_ICON.getValue();
                        // The folder action is remembered with no key, so it is created once as a
                        // StateUpdateAction of variant 17 on the dialog value.
                        Object rememberedFolder = composer.rememberedValue();
                        if (rememberedFolder == empty) {
                            rememberedFolder = new StateUpdateAction(folderDialog, 17);
                            composer.updateRememberedValue(rememberedFolder);
                        }
                        ActionFunction onFolder = (ActionFunction) rememberedFolder;
                        MenuEntry folderEntry = new MenuEntry(folderLabel, folderIcon, true, onFolder);
                        String linksLabel = StringResourceLoader.stringRes(R.string.mobile_cloud_links, composer);
                        IconPainter linksIcon = (IconPainter) CloudIcons.FILE_ICON.getValue();
                        boolean navigatorChanged = composer.changedInstance(navigator);
                        Object rememberedLinks = composer.rememberedValue();
                        // The links action is NavigateAction variant 6, rebuilt when the navigator
                        // instance changes.
                        if (navigatorChanged || rememberedLinks == empty) {
                            rememberedLinks = new NavigateAction(navigator, 6);
                            composer.updateRememberedValue(rememberedLinks);
                        }
                        // Entries keep the fixed order upload, folder, links; folder and links are
                        // always enabled.
                        MenuEntry[] entries = new MenuEntry[3];
                        entries[0] = uploadEntry;
                        entries[1] = folderEntry;
                        ActionFunction onLinks = (ActionFunction) rememberedLinks;
                        entries[2] = new MenuEntry(linksLabel, linksIcon, true, onLinks);
                        // The array is wrapped into a list and handed to the selection list with
                        // no modifier.
                        CloudPanel.selectionList(Lists.listOf(entries), null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            // Kind 5: a muted message with an optional filled action button below it. The button
            // and its spacer of 14 appear only when both the label in third and the action in
            // fourth are non-null.
            case 5:
                {
                    AppColors colors = (AppColors) captured1;
                    String message = (String) captured2;
                    String actionLabel = (String) captured3;
                    ActionFunction onAction = (ActionFunction) captured4;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The message uses bodyMedium in colors.MUTED.
                        TextStyleSpec bodyStyle = ((TypographyTheme) composer.consume(TypographyLocals.LOCAL)).bodyMedium;
                        CoreText.styledText(message, null, colors.MUTED, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                bodyStyle, composer, 0, 0, 131066);
                        if (actionLabel != null && onAction != null) {
                            composer.startReplaceableGroup(-57255447);
                            Spacers.add(composer, SizeModifiers.height(modifier, 14.0F));
                            Buttons.filledButton(actionLabel, onAction, null, false, null, composer, 0, 28);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(-57152620);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            // Kind 6: tag claim sheet. first is the colors, second the claim state with the check
            // result and suggestions, third the later action, and fourth the mutable value holding
            // the typed tag.
            case 6:
                {
                    AppColors colors = (AppColors) captured1;
                    SettingValue claimState = (SettingValue) captured2;
                    ActionFunction onLater = (ActionFunction) captured3;
                    MutableValue tagInput = (MutableValue) captured4;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // Column modifier: full width, then status bar and navigation bar padding,
                        // then the current insets, then symmetric padding of 20 and 4.
                        ActionScope columnModifier = Paddings.symmetric(
                                Insets.pad(
                                        SystemBars.navigationPadding(
                                                SystemBars.statusPadding(SizeModifiers.fillWidth(modifier, 1.0F))),
                                        Insets.current(composer)),
                                20.0F, 4.0F);
                        ColumnPolicy columnPolicy = Columns.columnPolicy(top, Alignments.START, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValues locals = composer.currentCompositionLocals();
                        ActionScope resolvedColumn = ModifierResolver.resolve(composer, columnModifier);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeOps.setNodeValue(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                        ComposeNodeOps.setNodeValue(NodeSetters.SET_LOCALS, composer, locals);
                        Integer hash = hashCode;
                        ComposeNodeOps.setNodeValue(NodeSetters.SET_COMPOSITE_HASH, composer, hash);
                        ComposeNodeOps.updateNode(composer, NodeSetters.APPLY_COMPOSITE_HASH);
                        ComposeNodeOps.setNodeValue(NodeSetters.SET_MODIFIER, composer, resolvedColumn);
                        // The title uses headlineSmall, and the body text below it uses muted
                        // bodyMedium.
                        String claimTitle = StringResourceLoader.stringRes(R.string.tag_claim_title, composer);
                        TypographyKey typographyKey = TypographyLocals.LOCAL;
                        CoreText.styledText(claimTitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypographyTheme) composer.consume(typographyKey)).headlineSmall, composer, 0, 0,
                                131070);
                        String claimBody = ComposeHelpers.spacedStringResource(8.0F, R.string.tag_claim_body, composer,
                                composer, root);
                        TextStyleSpec bodyStyle = ((TypographyTheme) composer.consume(typographyKey)).bodyMedium;
                        // Muted and danger are read once up front; danger is shared by the taken
                        // and error statuses.
                        long muted = colors.MUTED;
                        long danger = colors.DANGER;
                        CoreText.styledText(claimBody, null, muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                bodyStyle, composer, 0, 0, 131066);
                        Spacers.add(composer, SizeModifiers.height(modifier, 16.0F));
                        // The field text is read from tagInput on every run. The ScopeCallback
                        // remembered once below writes edits back to it.
                        String tagValue = (String) tagInput.getValue();
                        ActionScope fieldModifier = SizeModifiers.fillWidth(modifier, 1.0F);
                        TextStyleSpec fieldStyle = TextStyles.DEFAULT;
                        Object rememberedSetter = composer.rememberedValue();
                        if (rememberedSetter == empty) {
                            rememberedSetter = new ScopeCallback(tagInput, 8);
                            composer.updateRememberedValue(rememberedSetter);
                        }
                        // The leading decoration is a PrefixContent built with the colors through
                        // rememberLambda under a fixed key.
                        InputHelper.inputField(tagValue, (ClickHandler) rememberedSetter, fieldModifier, false,
                                fieldStyle, null, null,
                                LambdaHolder.rememberLambda(-702450585, new PrefixContent(colors, 2), composer), null,
                                null, null, true, 0, 0, null, null, composer, 432, 12582918, 0, 8256472);
                        String formatHint = ComposeHelpers.spacedStringResource(6.0F, R.string.tag_format_hint,
                                composer, composer, root);
                        TextStyleSpec hintStyle = ((TypographyTheme) composer.consume(typographyKey)).bodySmall;
                        CoreText.styledText(formatHint, null, colors.MUTED2, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, hintStyle, composer, 0, 0, 131066);
                        // Maps the check state to a status line and color. Checking uses MUTED and
                        // available uses STATUS_ONLINE, while taken and error both use DANGER. The
                        // error text formats the state's message into tag_claim_error. Any other
                        // state, null included, yields no status line.
                        TagCheckState checkState = claimState.checkState;
                        ValuePair status;
                        if (checkState instanceof CheckingState) {
                            composer.startReplaceableGroup(-72835498);
                            String statusText = StringResourceLoader.stringRes(R.string.tag_checking, composer);
                            long checkingColor = colors.MUTED;
                            ColorValue color = new ColorValue(checkingColor);
                            status = new ValuePair(statusText, color);
                            composer.endGroup(false);
                        } else if (checkState instanceof AvailableState) {
                            composer.startReplaceableGroup(-72831311);
                            String statusText = StringResourceLoader.stringRes(R.string.tag_available, composer);
                            long availableColor = colors.STATUS_ONLINE;
                            ColorValue color = new ColorValue(availableColor);
                            status = new ValuePair(statusText, color);
                            composer.endGroup(false);
                        } else if (checkState instanceof TakenState) {
                            composer.startReplaceableGroup(-72827412);
                            String statusText = StringResourceLoader.stringRes(R.string.tag_taken, composer);
                            ColorValue color = new ColorValue(danger);
                            status = new ValuePair(statusText, color);
                            composer.endGroup(false);
                        } else if (checkState instanceof ErrorState) {
                            composer.startReplaceableGroup(-72823619);
                            String statusText = StringResourceLoader.formatRes(R.string.tag_claim_error,
                                    new Object[]{((ErrorState) checkState).message}, composer);
                            ColorValue color = new ColorValue(danger);
                            status = new ValuePair(statusText, color);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(2037520575);
                            composer.endGroup(false);
                            status = null;
                        }
                        // A status line gets a spacer of 8 and is drawn in labelLarge with its
                        // chosen color.
                        if (status == null) {
                            composer.startReplaceableGroup(2037564316);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(2037564317);
                            // status.second is the ColorValue wrapper, and its value is the color
                            // passed to the text.
                            String statusText = (String) status.first;
                            long statusColor = ((ColorValue) status.second).value;
                            Spacers.add(composer, SizeModifiers.height(modifier, 8.0F));
                            CoreText.styledText(statusText, null, statusColor, 0L, null, null, 0L, null, 0L, 0, false,
                                    0, 0, ((TypographyTheme) composer.consume(typographyKey)).labelLarge, composer, 0,
                                    0, 131066);
                            composer.endGroup(false);
                        }
                        // Suggestions appear only when the list is non-empty: a spacer of 16, a
                        // label, a spacer of 8, then a flow row. The endGroup at the end of this
                        // branch pairs with the spacer helper call.
                        if (!claimState.suggestions.isEmpty()) {
                            ComposeHelpers.spacerWithKey(16.0F, 2037806799, composer, composer, root);
                            String suggestionsLabel = StringResourceLoader.stringRes(R.string.tag_suggestions_label,
                                    composer);
                            TextStyleSpec labelStyle = ((TypographyTheme) composer.consume(typographyKey)).labelMedium;
                            CoreText.styledText(suggestionsLabel, null, colors.MUTED, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, labelStyle, composer, 0, 0, 131066);
                            Spacers.add(composer, SizeModifiers.height(modifier, 8.0F));
                            // The flow row spaces items by 6 in both directions. Its items come
                            // from a PathContent over the claim state and tagInput.
                            FlowRowHelper.flowRow(null, new SpacedArrangement(6.0F, true, new ArrangementAlignment(0)),
                                    new SpacedArrangement(6.0F, true, new ArrangementAlignment(0)), null, 0, 0,
                                    LambdaHolder.rememberLambda(-1416427330, new PathContent(5, claimState, tagInput),
                                            composer),
                                    composer, 1573296);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceableGroup(2038811044);
                            composer.endGroup(false);
                        }
                        // The current check is read again. Only an AvailableState is kept in
                        // pending; every other state leaves it null.
                        TagCheckState currentCheck = claimState.checkState;
                        if (currentCheck instanceof AvailableState) {
                            pending = (AvailableState) currentCheck;
                        }
                        String claimLabel = ComposeHelpers.spacedStringResource(20.0F, R.string.tag_claim_cta,
                                composer, composer, root);
                        // The claim handler is rebuilt whenever the AvailableState instance
                        // changes, so it always holds the latest result. An ItemHandler is built
                        // even when pending is null.
                        boolean claimChanged = composer.changedInstance(pending);
                        Object rememberedClaim = composer.rememberedValue();
                        if (claimChanged || rememberedClaim == empty) {
                            rememberedClaim = new ItemHandler(11, pending);
                            composer.updateRememberedValue(rememberedClaim);
                        }
                        // The claim button is enabled only while pending holds an AvailableState.
                        Buttons.filledButton(claimLabel, (ActionFunction) rememberedClaim, null, pending != null, null,
                                composer, 0, 20);
                        Buttons.textButton(ComposeHelpers.spacedStringResource(8.0F, R.string.tag_later, composer,
                                composer, root), onLater, null, false, null, composer, 0, 28);
                        Spacers.add(composer, SizeModifiers.height(modifier, 12.0F));
                        // Closes the sheet column node after the final spacer of 12.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            // Kind 7: a labeled field. first supplies the label when invoked, third the field
            // content and fourth the click handler; the scope argument is a FieldScope.
            case 7:
                {
                    ComposeFunction labelProvider = (ComposeFunction) captured1;
                    ComposeAction2 fieldContent = (ComposeAction2) captured3;
                    ActionFunction onClick = (ActionFunction) captured4;
                    FieldScope fieldScope = (FieldScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // When bits 1 and 2 are both clear, the composer is asked whether the scope
                    // changed and 4 or 2 is ORed in. Changed 16 with an unchanged scope becomes
                    // 18, which masks with 0x13 to 18, so the body may be skipped. A changed scope
                    // gives 20, which masks to 16, so the body runs.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(fieldScope) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The label is computed each time the body runs, and a blank label is
                        // rejected before anything is rendered.
                        String label = (String) labelProvider.invoke(composer, 0);
                        if (TextChecks.isBlank(label)) {
                            Checks.illegalArgument("Label must not be blank");
                        }
                        Boolean enabled = Boolean.TRUE;
                        // Moves bits 1 to 3 of changed up to bits 10 to 12 and drops the rest. For
                        // example, changed 4 gives 2048 and changed 2 gives 1024.
                        Integer flags = changed << 9 & 0x1c00;
                        // The renderer gets the label, enabled set to true, the scope, the field
                        // content and the click handler.
                        LabeledFieldRenderer.INSTANCE.render(label, enabled, fieldScope, fieldContent, onClick,
                                composer, flags);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return done;
                }
            // Kinds 8 to 12 call the private builders, which cast first to fourth for their own
            // layout.
            case 8:
                return buildLabelsSection(scopeArg, composerArg, changedArg);
            case 9:
                return buildPasteSection(scopeArg, composerArg, changedArg);
            case 10:
                return buildRelaySettings(scopeArg, composerArg, changedArg);
            case 11:
                return buildTagSettings(scopeArg, composerArg, changedArg);
            case 12:
                return buildShareInfo(scopeArg, composerArg, changedArg);
            // Any other kind builds a cursor modifier. first is the SolidFill cursor brush, second
            // the content model, third the text field state and fourth the layout result holder,
            // and the scope argument is the modifier to extend. Unlike the other cases, this one
            // returns a modifier and does no changed-flag check.
            default:
                {
                    SolidFill cursorFill = (SolidFill) captured1;
                    ContentModel contentModel = (ContentModel) captured2;
                    TextFieldState fieldState = (TextFieldState) captured3;
                    long selection = fieldState.selection;
                    LayoutResultHolder layoutHolder = (LayoutResultHolder) captured4;
                    ActionScope receiver = (ActionScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    // Opens the group that wraps this whole branch; it is closed just before the
                    // modifier is returned.
                    composer.startReplaceableGroup(-84507373);
                    // The blink setting is read from a composition local and wrapped in a
                    // remembered FlagHolder, which is replaced whenever that Boolean changes.
                    boolean blinkEnabled = (Boolean) composer.consume(CompositionLocals.CURSOR_BLINK);
                    boolean blinkChanged = composer.changedBoolean(blinkEnabled);
                    Object rememberedFlag = composer.rememberedValue();
                    if (blinkChanged || rememberedFlag == empty) {
                        rememberedFlag = new FlagHolder(blinkEnabled);
                        composer.updateRememberedValue(rememberedFlag);
                    }
                    FlagHolder flagHolder = (FlagHolder) rememberedFlag;
                    // A fill whose color field equals 16 sets hasColor to 0, and the cursor is
                    // then not drawn.
                    int hasColor = cursorFill.color == 16L ? 0 : 1;
                    // The cursor is drawn only in a focused window with a collapsed selection.
                    if (((WindowState) (WindowInfo) composer.consume(CompositionLocals.WINDOW_INFO)).isFocused()
                            && contentModel.hasContent() && SelectionRange.isCollapsed(selection) && hasColor != 0) {
                        composer.startReplaceableGroup(-707487962);
                        // The blink block is launched with the text and the selection range as
                        // keys, so each edit or caret move restarts it.
                        AnnotatedText text = fieldState.text;
                        SelectionRange range = new SelectionRange(selection);
                        boolean flagChanged = composer.changedInstance(flagHolder);
                        Object rememberedBlink = composer.rememberedValue();
                        if (flagChanged || rememberedBlink == empty) {
                            rememberedBlink = new CoroutineBlock(flagHolder, null, 21);
                            composer.updateRememberedValue(rememberedBlink);
                        }
                        Effects.launched(text, range, (ComposeFunction) rememberedBlink, composer);
                        // The draw callback is rebuilt when any of its five inputs changes. The
                        // flag holder, layout holder and content model are compared by identity,
                        // and the field state and cursor fill by equality.
                        boolean drawChanged = composer.changedInstance(flagHolder)
                                | composer.changedInstance(layoutHolder) | composer.changed(fieldState)
                                | composer.changedInstance(contentModel) | composer.changed(cursorFill);
                        Object rememberedDraw = composer.rememberedValue();
                        if (drawChanged || rememberedDraw == empty) {
                            rememberedDraw = new CursorDrawer(flagHolder, layoutHolder, fieldState, contentModel,
                                    cursorFill, 4);
                            composer.updateRememberedValue(rememberedDraw);
                        }
                        // The cursor drawing is layered over the receiver's content through
                        // drawWithContent, and the result replaces modifier for the return below.
                        modifier = DrawModifiers.drawWithContent(receiver, (ClickHandler) rememberedDraw);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-705473241);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    // Returns the receiver-based draw modifier when the cursor branch ran, and
                    // otherwise the empty root scope rather than the receiver.
                    return modifier;
                }
        }
    }

    /**
     * Takes the captured values in the order the chosen kind's body casts them, with kind as the
     * last argument.
     */
    public SettingsScreenContent(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
