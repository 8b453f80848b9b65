/*
 * Composable content for a SAS verification sheet, run in one of two modes chosen by kind. Mode 0
 * builds the full sheet: a header with icon and title, body text, optional first-contact and relay
 * notes, a code card, a compare hint, and accept and reject buttons. Any other kind draws only the
 * grouped code card, and mode 0 embeds that card by creating a second instance with kind 1. Both
 * modes read SasInfoDto from the shared SasDialogState, and mode 0 picks labels and warning colors
 * from the peer tag's keyChanged, keyMissing and firstContact flags. Each layout node is started
 * as a reusable node, created or reused, configured, filled with children and closed with
 * endGroup(true).
 */
package unnamed;

import java.util.ArrayList;

import pro.norravan.app.R;

import uniffi.norravan_ffi.SasInfoDto;
import uniffi.norravan_ffi.TagSasDto;

public final class SasVerificationContent implements ComposableContent3 {
    /**
     * 0 selects the full verification sheet; any other value draws only the code card, which mode
     * 0 itself requests with kind 1.
     */
    public final int kind;
    /**
     * Supplies the SasInfoDto read on each invocation and serves as the change key for the
     * remembered button callbacks.
     */
    public final SasDialogState state;
    public final ColorPalette colors;

    public SasVerificationContent(SasDialogState stateRef, ColorPalette colors, int kind) {
        this.kind = kind;
        this.state = stateRef;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int mode = kind;
        Unit unit = Unit.INSTANCE;
        ArrangementSpec top = LayoutAlignment.top;
        // Split cursor used only by the code-card branch; each invocation starts it at 0.
        int start = 0;
        ColorPalette colors = this.colors;
        SasDialogState stateRef = state;
        Spacing spacing = Spacing.INSTANCE;
        switch (mode) {
            case 0: {
                SasInfoDto info = stateRef.info;
                long warningColor = colors.warning;
                ColumnContentScope column = (ColumnContentScope) scopeArg;
                ComposerHandle composer = (ComposerHandle) composerArg;
                int flags = (Integer) changedArg;
                column.getClass();
                // The body runs only if the composer agrees; its second argument is false exactly
                // when bits 0 and 4 of flags read 16, e.g. flags 0x10 gives false and 0x11 gives
                // true. When skipped, skipToGroupEnd keeps what was emitted before.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    TagSasDto tag = info.getTag();
                    // && binds before ||, so warn is true only for a present tag whose key changed
                    // or is missing, and a null tag gives false. It selects the warning color for
                    // title and body and the abort label.
                    boolean warn = tag != null && tag.getKeyChanged() || tag != null && tag.getKeyMissing();
                    UiModifier padded = PaddingModifier.padding(ModifierScope.combine(ModifierTarget.adjust(SizeModifiers.fillMaxWidth(spacing, 1.0F)), ModifierScope.rememberState(composer)), 20.0F, 4.0F);
                    HorizontalAlign startAlign = ColorRoles.start;
                    ColumnPolicy columnPolicy = MeasurePolicy.column(top, startAlign, composer, 0);
                    // Long.hashCode folds the 64-bit key hash into an int as high word XOR low
                    // word; a hash of 0x100000002 gives 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValueMap locals = composer.currentCompositionContext();
                    UiModifier materialized = ComposedModifier.materialize(composer, padded);
                    ComposeCompanion.INSTANCE.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.constructor;
                    // Opens the outer column node: a new node is created while inserting,
                    // otherwise the current one is reused, and in both cases measure policy,
                    // locals, key hash and modifier are then set on it before its children are
                    // emitted.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
                    ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater setLocals = ComposeNodeFactory.setLocals;
                    ComposeNodeOps.set(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater setKeyHash = ComposeNodeFactory.setKeyHash;
                    ComposeNodeOps.set(setKeyHash, composer, keyHashValue);
                    NodeHook keyHashHook = ComposeNodeFactory.keyHashHook;
                    ComposeNodeOps.reconcile(composer, keyHashHook);
                    NodeUpdater setModifier = ComposeNodeFactory.setModifier;
                    ComposeNodeOps.set(setModifier, composer, materialized);
                    // Header row, full width with vertically centered children: a 38-unit accent
                    // verify icon, an 11-unit spacer and a weighted text column.
                    UiModifier rowModifier = SizeModifiers.fillMaxWidth(spacing, 1.0F);
                    VerticalAlign centerVertically = ColorRoles.centerVertically;
                    RowPolicy rowPolicy = RowPolicies.row(LayoutAlignment.start, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValueMap rowLocals = composer.currentCompositionContext();
                    UiModifier rowMaterialized = ComposedModifier.materialize(composer, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                    ComposeNodeOps.set(setLocals, composer, rowLocals);
                    // Here the key-hash setter and hook are applied through
                    // StringFormatter.applyKeyHash with the row's own hash rather than inline.
                    StringFormatter.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashHook);
                    ComposeNodeOps.set(setModifier, composer, rowMaterialized);
                    ComponentsKt.toneIcon(IconSet.verifyIcon(), StatusTone.ACCENT, null, 38.0F, composer, 3120, 4);
                    SpacerHelper.spacer(composer, SizeModifiers.width(11.0F));
                    // Weight 1.0 with fill true makes the text column take the row space left
                    // after the icon and spacer.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    ColumnPolicy textColumnPolicy = MeasurePolicy.column(top, startAlign, composer, 0);
                    int textKeyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValueMap textLocals = composer.currentCompositionContext();
                    UiModifier textMaterialized = ComposedModifier.materialize(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, composer, textColumnPolicy);
                    ComposeNodeOps.set(setLocals, composer, textLocals);
                    StringFormatter.applyKeyHash(textKeyHash, composer, setKeyHash, composer, keyHashHook);
                    ComposeNodeOps.set(setModifier, composer, textMaterialized);
                    SurfaceBox.eyebrow(StringResourceLoader.load(R.string.mobile_sas_eyebrow, composer), null, composer, 0, 2);
                    SpacerHelper.spacer(composer, SizeModifiers.height(spacing, 3.0F));
                    String title;
                    // keyChanged is tested before keyMissing, so a tag with both flags gets the
                    // key-changed title, and with no tag the plain title is used. The peer tag
                    // gets a leading "@" only when it lacks one: "peer" becomes "@peer", while
                    // "@peer" stays as it is.
                    if (tag == null) {
                        title = StringFormatter.groupString(composer, -1429911932, R.string.sas_title, composer, false);
                    } else if (tag.getKeyChanged()) {
                        // Each branch sits in its own replaceable group with a distinct key, so
                        // moving between branches across recompositions swaps the content instead
                        // of reusing slots, and every start is closed by endGroup(false).
                        composer.startReplaceableGroup(-1429908287);
                        String peerTag = tag.getPeerTag();
                        title = StringResourceLoader.loadFormatted(R.string.sas_key_changed_title,
                                new Object[]{!StringUtils.startsWith(peerTag, "@", false) ? "@".concat(peerTag) : peerTag}, composer);
                        composer.endGroup(false);
                    } else if (tag.getKeyMissing()) {
                        composer.startReplaceableGroup(-1429903743);
                        String peerTag = tag.getPeerTag();
                        title = StringResourceLoader.loadFormatted(R.string.sas_key_missing_title,
                                new Object[]{!StringUtils.startsWith(peerTag, "@", false) ? "@".concat(peerTag) : peerTag}, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1429900551);
                        String peerTag = tag.getPeerTag();
                        title = StringResourceLoader.loadFormatted(R.string.sas_with_peer,
                                new Object[]{!StringUtils.startsWith(peerTag, "@", false) ? "@".concat(peerTag) : peerTag}, composer);
                        composer.endGroup(false);
                    }
                    LocalKey typographyKey = TypographyProvider.localTypography;
                    // The title style comes from the typography provided through the composition
                    // locals.
                    TextStyleSpec titleStyle = ((TypeScale) composer.consume(typographyKey)).title;
                    long titleColor;
                    if (warn) {
                        titleColor = warningColor;
                    } else {
                        titleColor = colors.primaryText;
                    }
                    SheetHelper.text(title, null, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                    // Closes the text column and then the header row, in reverse order of opening.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    SpacerHelper.spacer(composer, SizeModifiers.height(spacing, 12.0F));
                    int bodyGroup;
                    int bodyRes;
                    // Same precedence as the title: changed key, then missing key, otherwise the
                    // comparison instructions, each choice with its own group key.
                    if (tag != null && tag.getKeyChanged()) {
                        bodyGroup = 960279081;
                        bodyRes = R.string.sas_key_changed_body;
                    } else if (tag != null && tag.getKeyMissing()) {
                        bodyGroup = 960282057;
                        bodyRes = R.string.sas_key_missing_body;
                    } else {
                        bodyGroup = 960284423;
                        bodyRes = R.string.mobile_sas_compare;
                    }
                    String body = StringFormatter.groupString(composer, bodyGroup, bodyRes, composer, false);
                    TextStyleSpec bodyStyle = ((TypeScale) composer.consume(typographyKey)).body;
                    // The body uses the warning color when warn holds, and secondary text color
                    // otherwise.
                    SheetHelper.text(body, null, warn ? warningColor : colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0,
                            131066);
                    // The first-contact caption appears only for a tag flagged firstContact; the
                    // else branch opens and closes an empty group so both paths leave a group in
                    // the same slot.
                    if (tag != null && tag.getFirstContact()) {
                        StringFormatter.groupSpacer(8.0F, -295541006, composer, composer, spacing);
                        String note = StringResourceLoader.load(R.string.sas_first_time_note, composer);
                        TextStyleSpec noteStyle = ((TypeScale) composer.consume(typographyKey)).caption;
                        SheetHelper.text(note, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-295275770);
                        composer.endGroup(false);
                    }
                    // Relayed sessions get an extra card with the warning background and a border
                    // of the warning color at 35% alpha, its content supplied by ContentBlock.
                    if (info.getRelayed()) {
                        StringFormatter.groupSpacer(12.0F, -295059948, composer, composer, spacing);
                        UiModifier relayModifier = SizeModifiers.fillMaxWidth(spacing, 1.0F);
                        CornerShape relayShape = RoundedShapes.rounded(14.0F);
                        long relayBackground = colors.warningBackground;
                        long relayBorder = ColorValue.withAlpha(warningColor, 0.35F);
                        SurfaceBox.card(relayModifier, relayShape, relayBackground, new ColorValue(relayBorder), 0.0F, null,
                                ComposableLambdas.remember(-86304402, new ContentBlock(colors, 12), composer), composer, 1572870, 48);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-293997082);
                        composer.endGroup(false);
                    }
                    SpacerHelper.spacer(composer, SizeModifiers.height(spacing, 18.0F));
                    UiModifier codeModifier = SizeModifiers.fillMaxWidth(spacing, 1.0F);
                    CornerShape codeShape = ShapeDefaults.card;
                    long codeBackground = colors.cardBackground;
                    long codeBorder = ColorValue.withAlpha(colors.border, 0.36F);
                    // The code card's content is this same class with kind 1, remembered under a
                    // fixed key, so the default branch below draws the grouped code.
                    SurfaceBox.card(codeModifier, codeShape, codeBackground, new ColorValue(codeBorder), 0.0F, null,
                            ComposableLambdas.remember(-544273408, new SasVerificationContent(stateRef, colors, 1), composer), composer, 1572870, 48);
                    SpacerHelper.spacer(composer, SizeModifiers.height(spacing, 14.0F));
                    VectorIcon compareIcon = (VectorIcon) IconSet.compareIcon.getValue();
                    String hint = StringResourceLoader.load(R.string.sas_compare_hint, composer);
                    long hintTint = colors.hintTint;
                    // Compare icon with the compare hint string and the hint tint.
                    ComposeComponents.icon(compareIcon, hint, null, false, new ColorValue(hintTint), composer, 0, 12);
                    SpacerHelper.spacer(composer, SizeModifiers.height(spacing, 18.0F));
                    int acceptGroup;
                    int acceptRes;
                    // Only a changed key relabels accept as trusting the new key; a missing key or
                    // no tag keeps the plain accept label.
                    if (tag != null && tag.getKeyChanged()) {
                        acceptGroup = -291787340;
                        acceptRes = R.string.sas_trust_new_key;
                    } else {
                        acceptGroup = -291700261;
                        acceptRes = R.string.sas_accept;
                    }
                    String acceptLabel = StringFormatter.groupString(composer, acceptGroup, acceptRes, composer, false);
                    // A new SasDialogAction is built only when stateRef changed or the slot is
                    // still empty; otherwise the remembered instance is reused, so the button sees
                    // the same callback across recompositions.
                    boolean acceptChanged = composer.changed(stateRef);
                    Object onAccept = composer.rememberedValue();
                    EmptyMarker empty = ComposerDefaults.EMPTY;
                    if (acceptChanged || onAccept == empty) {
                        // Action kind 1 is wired to the accept button, and kind 2 below to the
                        // reject button.
                        onAccept = new SasDialogAction(stateRef, 1);
                        composer.updateRememberedValue(onAccept);
                    }
                    ButtonComposable.primary(acceptLabel, (Callback) onAccept, null, false, IconSet.checkIcon(), composer, 0, 12);
                    SpacerHelper.spacer(composer, SizeModifiers.height(spacing, 9.0F));
                    int rejectGroup;
                    int rejectRes;
                    // Warning cases offer abort instead of reject.
                    if (warn) {
                        rejectGroup = 960430974;
                        rejectRes = R.string.sas_abort;
                    } else {
                        rejectGroup = 960432767;
                        rejectRes = R.string.sas_reject;
                    }
                    String rejectLabel = StringFormatter.groupString(composer, rejectGroup, rejectRes, composer, false);
                    boolean rejectChanged = composer.changed(stateRef);
                    Object onReject = composer.rememberedValue();
                    if (rejectChanged || onReject == empty) {
                        onReject = new SasDialogAction(stateRef, 2);
                        composer.updateRememberedValue(onReject);
                    }
                    ButtonComposable.secondary(rejectLabel, (Callback) onReject, null, false, (VectorIcon) IconSet.closeIcon.getValue(), composer, 0, 12);
                    SpacerHelper.spacer(composer, SizeModifiers.height(spacing, 24.0F));
                    // Closes the outer column opened at the top of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SasInfoDto info = stateRef.info;
                CardContentScope card = (CardContentScope) scopeArg;
                ComposerHandle composer = (ComposerHandle) composerArg;
                int flags = (Integer) changedArg;
                card.getClass();
                // Same skip rule as mode 0: the body runs unless bits 0 and 4 of flags read 16.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    UiModifier padded = PaddingModifier.padding(SizeModifiers.fillMaxWidth(spacing, 1.0F), 12.0F, 20.0F);
                    // A single horizontally centered column holds the code and the role caption.
                    ColumnPolicy columnPolicy = MeasurePolicy.column(top, ColorRoles.centerHorizontally, composer, 48);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValueMap locals = composer.currentCompositionContext();
                    UiModifier materialized = ComposedModifier.materialize(composer, padded);
                    ComposeCompanion.INSTANCE.getClass();
                    NodeConstructor constructor = ComposeNodeFactory.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(ComposeNodeFactory.setMeasurePolicy, composer, columnPolicy);
                    ComposeNodeOps.set(ComposeNodeFactory.setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    ComposeNodeOps.set(ComposeNodeFactory.setKeyHash, composer, keyHashValue);
                    ComposeNodeOps.reconcile(composer, ComposeNodeFactory.keyHashHook);
                    ComposeNodeOps.set(ComposeNodeFactory.setModifier, composer, materialized);
                    String sas = info.getSas();
                    // A null code throws a NullPointerException here.
                    sas.getClass();
                    // Split the code into groups of three characters
                    int length = sas.length();
                    // Capacity is the group count rounded up: length 7 gives 2 full groups plus 1
                    // partial, so 3.
                    int fullGroups = length / 3;
                    int partialGroup = length % 3 == 0 ? 0 : 1;
                    ArrayList groups = new ArrayList<>(fullGroups + partialGroup);
                    int end;
                    // start advances by 3 each pass and end is clamped to length, so the last
                    // group can be shorter: "1234567" yields "123", "456" and "7". An empty code
                    // runs no pass and shows an empty string.
                    for (; start >= 0 && start < length; start = end) {
                        end = start + 3;
                        CharSequence group = sas.subSequence(start, end >= 0 && end <= length ? end : length);
                        group.getClass();
                        groups.add(group.toString());
                    }
                    // Groups are joined with single spaces, e.g. "123 456 7".
                    String grouped = CollectionText.joinToString(groups, " ", null, null, null, 62);
                    long fontSize = TextUnits.sp(42);
                    long lineHeight = TextUnits.sp(50);
                    FontWeightSpec fontWeight = FontWeightSpec.BOLD;
                    long codeColor = colors.primaryText;
                    TextOptions align = new TextOptions(3);
                    // The code is drawn bold in the monospace family at 42 sp on a 50 sp line, in
                    // the primary text color.
                    SheetHelper.text(grouped, null, codeColor, fontSize, fontWeight, FontFamilies.monospace, 0L, align, lineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 258858);
                    SpacerHelper.spacer(composer, SizeModifiers.height(spacing, 6.0F));
                    // Only a role label equal to "sending" shows the sending caption; any other
                    // value shows the receiving one.
                    String role = StringResourceLoader.load(ObjectsEquality.areEqual(info.getRoleLabel(), "sending") ? R.string.sas_you_are_sending
                            : R.string.sas_you_are_receiving, composer);
                    TextStyleSpec roleStyle = ((TypeScale) composer.consume(TypographyProvider.localTypography)).caption;
                    SheetHelper.text(role, null, colors.secondaryText, 0L, null, null, 0L, new TextOptions(3), 0L, 0, false, 0, 0, roleStyle, composer, 0, 0, 130042);
                    // Closes the code column.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
