/*
 * Builds the contacts screen and its pieces from composable functions that all follow one pattern.
 * Each opens a restart group, folds per-argument change bits into a $dirty mask, and either emits
 * content or skips the group. Each then stores a restart block holding its arguments.
 * showContactsScreen reads the session and contact flows into state and remembers derived lists
 * and effects in a fixed slot order. It then picks exactly one body state (loading, sign-in,
 * unsupported, claim prompt, profile error or the list) and adds the claim sheet and contact
 * dialog on top. The smaller functions render rows, badges, banners and indicators. Two plain
 * helpers at the end build strategies and prefix handles.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pro.norravan.app.R;

import uniffi.norravan_ffi.ContactDto;
import uniffi.norravan_ffi.ContactStateDto;
import uniffi.norravan_ffi.IncomingOfferDto;
import uniffi.norravan_ffi.TagProfileDto;

/**
 * Holds only static members; the abstract modifier keeps the holder from being instantiated.
 */
public abstract class ContactsComposablesKt {
    /**
     * Renders a full-width surface whose content lambda gets onSend and a remembered text state.
     * The text state is created once as an empty string and then reused, so typed text survives
     * recomposition of this function.
     */
    public static final void showTextEntry(final BooleanCallback onSend, Composer $composer, final int $changed) {
        $composer.startRestartGroup(354137968);
        // The caller's $changed is used directly because onSend is not checked. With $changed & 3
        // equal to 2 (argument unchanged, bit 0 clear) the body is skipped.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Object value$iv = $composer.rememberedValue();
            // The EMPTY sentinel only comes back on the first composition at this slot. Afterwards
            // the stored state object is returned, which is why creation is guarded here.
            if (value$iv == ComposerDefaults.EMPTY) {
                value$iv = SnapshotStateKt.mutableStateOf("");
                $composer.updateRememberedValue(value$iv);
            }
            final BooleanState message = (BooleanState) value$iv;
            SurfaceBox.show(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), null, 0L, null, null,
                    ComposableLambdaFactory.composableLambda(148308313, new PathContent(4, onSend, message), $composer),
                    $composer, 12582918, 126);
        } else {
            $composer.skipToGroupEnd();
        }
        // A non-null scope means the composer may need to run this function again later. The block
        // captures the original arguments and $changed for that.
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            TextEntryBlock block = new TextEntryBlock($changed, onSend);
            endRestartGroup.block = block;
        }
    }

    /**
     * Shows the modal sheet with theme surface and content colors. The sheet body receives
     * showSheet, onDismiss and a remembered text state, and onDismiss is also handed straight to
     * the sheet host.
     */
    public static final void showBottomSheet(final MarmotConfig showSheet, final ActionFunction onDismiss, Composer $composer, final int $changed) {
        $composer.startRestartGroup(766201190);
        // Only showSheet is compared here: changed gives 4, unchanged gives 2. Bits for onDismiss
        // come only from the caller's $changed, so mask 19 (bit 0 plus the low codes of both
        // slots) decides the skip.
        int $dirty = $changed | ($composer.changed(showSheet) ? 4 : 2);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            AppColors colors = (AppColors) $composer.consume(ThemeColorKey.KEY);
            // Two rememberedValue calls follow in sequence and return different objects (a text
            // state, then an effect holder). Inserting or reordering remembered blocks shifts
            // every later slot.
            Object value$iv = $composer.rememberedValue();
            EmptySlot empty = ComposerDefaults.EMPTY;
            if (value$iv == empty) {
                value$iv = SnapshotStateKt.mutableStateOf("");
                $composer.updateRememberedValue(value$iv);
            }
            final BooleanState message = (BooleanState) value$iv;
            Object value$iv2 = $composer.rememberedValue();
            if (value$iv2 == empty) {
                value$iv2 = new EffectHolder(2, null, 5);
                $composer.updateRememberedValue(value$iv2);
            }
            // Keyed on Unit.INSTANCE, so the effect is started once when this call enters
            // composition and is not restarted by later recompositions.
            EffectHandler.effect((ComposeFunction) value$iv2, $composer, Unit.INSTANCE);
            ComposerHolder sheetContent = ComposableLambdaFactory.composableLambda(948482120, new SettingsScreenContent(colors, showSheet, onDismiss, message, 6), $composer);
            StateHandler.showSheetContent(onDismiss, null, null, 0.0F, false, null, colors.surface, colors.contentColor, 0L, null,
                    new CompleteFunction(4), null, sheetContent, $composer, 6, 5950);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            BottomSheetBlock block = new BottomSheetBlock($changed, 5, showSheet, onDismiss);
            endRestartGroup.block = block;
        }
    }

    /**
     * Draws one contact card. A remembered listener derived from the contact's trust state handles
     * selection toggling, and onClick goes to the same clickable modifier. The card content lambda
     * receives every display flag and callback except onClick and onToggleSelected.
     */
    public static final void showContactRow(final ContactDto contact, final int count, final boolean claimed, final boolean selectMode, final ActionFunction onToggleSelected, final ActionFunction onClick, final ActionFunction onAccept, final ActionFunction onDecline, final ActionFunction onMessage, final ActionFunction onInstallApp, final ActionFunction onShareNpub, final ActionFunction onCopyNpub, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-1015868156);
        int $dirty;
        // Each argument owns a three-bit slot in $dirty. If the caller already filled a slot, that
        // value is kept; otherwise the composer is asked and writes the higher code when changed,
        // the lower when equal. For contact, bit 8 picks identity comparison over equality.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(contact) : $composer.changedInstance(contact)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInt(count) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedBoolean(claimed) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedBoolean(selectMode) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(onToggleSelected) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty |= $composer.changedInstance(onAccept) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty |= $composer.changedInstance(onDecline) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            $dirty |= $composer.changedInstance(onMessage) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            $dirty |= $composer.changedInstance(onInstallApp) ? 536870912 : 268435456;
        }
        // The last two callbacks do not fit in the first int, so they get a second mask. That mask
        // ignores $changed and always asks the composer.
        int $dirty1 = ($composer.changedInstance(onShareNpub) ? 4 : 2) | ($composer.changedInstance(onCopyNpub) ? 32 : 16);
        // 306783379 is bit 0 plus the low code of all ten slots (2, 16, 128, …, 268435456). The
        // body is skipped only when every slot reads unchanged, bit 0 is clear, and both slots in
        // $dirty1 also read unchanged (masked value 18).
        if ($composer.shouldExecute($dirty & 1, ($dirty & 306783379) != 306783378 || ($dirty1 & 19) != 18)) {
            AppColors colors = (AppColors) $composer.consume(ThemeColorKey.KEY);
            // Only the TRUSTED state counts as trusted; every other ContactStateDto value gives
            // false.
            boolean trusted = contact.getState() == ContactStateDto.TRUSTED;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier cardModifier = ClipKt.clip(SizeModifiers.fillMaxWidth(companion, 1.0F), AppShapes.CARD);
            // 57344 masks the onToggleSelected slot and 16384 is its changed code. For example,
            // $dirty containing 24576 for that slot reads as 16384, so the listener is rebuilt. It
            // is also rebuilt whenever trusted flips.
            boolean clickChanged = (57344 & $dirty) == 16384 | $composer.changedBoolean(trusted);
            Object it$iv = $composer.rememberedValue();
            if (clickChanged || it$iv == ComposerDefaults.EMPTY) {
                it$iv = new AvailabilityListener(trusted, onToggleSelected, 0);
                $composer.updateRememberedValue(it$iv);
            }
            Modifier clickableModifier = ClickableKt.combinedClickable(cardModifier, null, onClick, (ActionFunction) it$iv, 239);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
            // The composition id hash and current key are written onto the node below. The
            // modifier is materialized against this composer before the node starts.
            int compositeKeyHashCode = Long.hashCode($composer.compositionId);
            ComposeKey key = $composer.currentKey();
            Modifier materialized = MeasureDebugCheck.materializeModifier($composer, clickableModifier);
            ComposeCompanion.Companion.getClass();
            ComposeNodeApplier constructor = ComposeNodeFactory.CONSTRUCTOR;
            // A new layout node is created while inserting for the first time; otherwise the
            // existing node at this position is reused and only its properties are reapplied.
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeOps.set(ComposeNodeFactory.SET_TOGGLE, $composer, measurePolicy);
            ComposeNodeOps.set(ComposeNodeFactory.SET_KEY, $composer, key);
            Integer hash = compositeKeyHashCode;
            ComposeNodeOps.set(ComposeNodeFactory.SET_ID, $composer, hash);
            ComposeNodeOps.init($composer, ComposeNodeFactory.UPDATE_NODE);
            ComposeNodeOps.set(ComposeNodeFactory.SET_MODIFIER, $composer, materialized);
            SurfaceBox.show(SizeModifiers.fillMaxWidth(companion, 1.0F), null, 0L, null, null,
                    ComposableLambdaFactory.composableLambda(-1695916363, new ContactRowContent(contact, colors, trusted, count, claimed, selectMode, onAccept, onDecline, onMessage, onInstallApp, onCopyNpub, onShareNpub), $composer),
                    $composer, 12582918, 126);
            // Closes the box node opened above; the surface emitted inside becomes its only child.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the raw $changed rather than $dirty, so a restart recomputes
            // change bits from scratch.
            ContactRowRecompose block = new ContactRowRecompose(contact, count, claimed, selectMode, onToggleSelected, onClick, onAccept, onDecline, onMessage, onInstallApp, onShareNpub, onCopyNpub, $changed);
            endRestartGroup.block = block;
        }
    }

    /**
     * Top-level contacts screen. It collects about a dozen flows into state, remembers local UI
     * state and derived collections, starts keyed effects, then renders a column whose body
     * depends on readiness, sign-in, chat support and the tag profile. The claim sheet and a
     * contact dialog sit outside the column.
     */
    public static final void showContactsScreen(final Navigator navigator, Composer $composer, final int $changed) {
        // getClass() on navigator throws NullPointerException for a null argument before anything
        // is composed.
        navigator.getClass();
        $composer.startRestartGroup(-2103041990);
        int $dirty = $changed | ($composer.changedInstance(navigator) ? 4 : 2);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            AppColors colors = (AppColors) $composer.consume(ThemeColorKey.KEY);
            Context context = (Context) $composer.consume(ContextLocalKey.LOCAL);
            EmptySlot empty = ComposerDefaults.EMPTY;
            // The coroutine scope is remembered so the same scope instance is handed to the list
            // content on every recomposition.
            Object scopeValue = $composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectHandler.createScope($composer);
                $composer.updateRememberedValue(scopeValue);
            }
            final CoroutineScope scope = (CoroutineScope) scopeValue;
            // Each readState call subscribes this composition to one flow; reading .getValue()
            // later makes this function recompose when that flow emits.
            final SnapshotState ready$delegate = StateReader.readState(SessionFlows.READY, $composer);
            final SnapshotState signedIn$delegate = StateReader.readState(SessionFlows.SIGNED_IN, $composer);
            final SnapshotState chatSupported$delegate = StateReader.readState(TagManager.CHAT_SUPPORTED, $composer);
            final BooleanState tagProfile$delegate = StateReader.readState(TagManager.TAG_PROFILE, $composer);
            final SnapshotState noticeSeen$delegate = StateReader.readState(TagManager.NOTICE_SEEN, $composer);
            final SnapshotState contacts$delegate = StateReader.readState(TagManager.CONTACTS, $composer);
            final BooleanState contactListState = StateReader.readState(TagManager.CONTACT_LIST_STATE, $composer);
            final SnapshotState incomingOffers$delegate = StateReader.readState(TagManager.INCOMING_OFFERS, $composer);
            final BooleanState offerListState = StateReader.readState(TagManager.OFFER_LIST_STATE, $composer);
            final SnapshotState profileChatSupported$delegate = StateReader.readState(TagManager.PROFILE_CHAT_SUPPORTED, $composer);
            final SnapshotState error$delegate = StateReader.readState(TagManager.ERROR, $composer);
            final SnapshotState profileError$delegate = StateReader.readState(TagManager.PROFILE_ERROR, $composer);
            final SnapshotState marmotConfig$delegate = StateReader.readState(TagManager.MARMOT_CONFIG, $composer);
            // Local UI state, each created once: claim sheet visibility (false), profile request
            // flag (false), pending action (null), dialog contact (null), dismissed offer ids (an
            // empty set) and a revision counter starting at 0. Their slot order must not change.
            Object value$iv$iv = $composer.rememberedValue();
            if (value$iv$iv == empty) {
                value$iv$iv = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(value$iv$iv);
            }
            final BooleanState showClaimSheet$delegate = (BooleanState) value$iv$iv;
            Object value$iv$iv2 = $composer.rememberedValue();
            if (value$iv$iv2 == empty) {
                value$iv$iv2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(value$iv$iv2);
            }
            final BooleanState profileRequested$delegate = (BooleanState) value$iv$iv2;
            Object value$iv$iv3 = $composer.rememberedValue();
            if (value$iv$iv3 == empty) {
                value$iv$iv3 = SnapshotStateKt.mutableStateOf(null);
                $composer.updateRememberedValue(value$iv$iv3);
            }
            final BooleanState pendingAction$delegate = (BooleanState) value$iv$iv3;
            Object value$iv$iv4 = $composer.rememberedValue();
            if (value$iv$iv4 == empty) {
                value$iv$iv4 = SnapshotStateKt.mutableStateOf(null);
                $composer.updateRememberedValue(value$iv$iv4);
            }
            final BooleanState dialogContact$delegate = (BooleanState) value$iv$iv4;
            Object value$iv$iv5 = $composer.rememberedValue();
            if (value$iv$iv5 == empty) {
                value$iv$iv5 = SnapshotStateKt.mutableStateOf(Placeholders.EMPTY);
                $composer.updateRememberedValue(value$iv$iv5);
            }
            final BooleanState dismissedOfferIds$delegate = (BooleanState) value$iv$iv5;
            Object value$iv$iv6 = $composer.rememberedValue();
            if (value$iv$iv6 == empty) {
                value$iv$iv6 = new LayoutPoint(0);
                $composer.updateRememberedValue(value$iv$iv6);
            }
            LayoutPoint allowedRevision = (LayoutPoint) value$iv$iv6;
            Object value$iv$iv7 = $composer.rememberedValue();
            if (value$iv$iv7 == empty) {
                value$iv$iv7 = new CloudBridge(25);
                $composer.updateRememberedValue(value$iv$iv7);
            }
            // The 390 passed here is the $changed value for this call. The remembered callback is
            // built once and reused.
            ScreenActions.bind(null, (BooleanCallback) value$iv$iv7, $composer, 390);
            boolean contextChanged = $composer.changedInstance(context);
            Object value$iv$iv8 = $composer.rememberedValue();
            // The context effect is rebuilt only when the Context instance changes. Its effect is
            // keyed on Unit, so it starts once per composition entry.
            if (contextChanged || value$iv$iv8 == empty) {
                value$iv$iv8 = new ContextEffect(context, null, 3);
                $composer.updateRememberedValue(value$iv$iv8);
            }
            EffectHandler.effect((ComposeFunction) value$iv$iv8, $composer, Unit.INSTANCE);
            Object value$iv$iv9 = $composer.rememberedValue();
            if (value$iv$iv9 == empty) {
                value$iv$iv9 = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(value$iv$iv9);
            }
            final BooleanState profileChecked$delegate = (BooleanState) value$iv$iv9;
            // The profile loader effect is keyed on the current profile value, so every new
            // profile object restarts it. The profileChecked state it receives lets the body tell
            // "not loaded yet" from "loaded, none".
            TagProfileDto currentProfile = (TagProfileDto) tagProfile$delegate.getValue();
            boolean profileChanged = $composer.changed(tagProfile$delegate);
            Object profileEffectValue = $composer.rememberedValue();
            if (profileChanged || profileEffectValue == empty) {
                profileEffectValue = new TagProfileLoader(profileChecked$delegate, tagProfile$delegate, null, 1);
                $composer.updateRememberedValue(profileEffectValue);
            }
            ComposeFunction profileRefreshEffect = (ComposeFunction) profileEffectValue;
            TagProfileDto.Companion companion = TagProfileDto.Companion;
            EffectHandler.effect(profileRefreshEffect, $composer, currentProfile);
            // The launched effect restarts when any of these four values changes: signed-in, chat
            // support, tag profile or profile error. The keys are compared one by one in the loop
            // below.
            Object[] effectKeys = new Object[4];
            effectKeys[0] = (Boolean) signedIn$delegate.getValue();
            effectKeys[1] = (Boolean) chatSupported$delegate.getValue();
            effectKeys[2] = (TagProfileDto) tagProfile$delegate.getValue();
            effectKeys[3] = (String) profileError$delegate.getValue();
            // Compares the state holders themselves, which decides whether the effect body is
            // recreated with fresh references. The later loop compares the values read from them.
            boolean stateChanged = $composer.changed(tagProfile$delegate) | $composer.changed(signedIn$delegate)
                    | $composer.changed(chatSupported$delegate) | $composer.changed(profileError$delegate);
            Object stateEffectValue = $composer.rememberedValue();
            if (stateChanged || stateEffectValue == empty) {
                stateEffectValue = new StateBundle(tagProfile$delegate, profileRequested$delegate, signedIn$delegate, chatSupported$delegate, profileError$delegate, showClaimSheet$delegate, null, 0);
                $composer.updateRememberedValue(stateEffectValue);
            }
            ComposeFunction stateEffect = (ComposeFunction) stateEffectValue;
            CoroutineContext coroutineContext = $composer.coroutineContext;
            Object[] effectKeysCopy = Arrays.copyOf(effectKeys, 4);
            boolean keysChanged = false;
            for (Object effectKey : effectKeysCopy) {
                keysChanged |= $composer.changed(effectKey);
            }
            Object launchedValue = $composer.rememberedValue();
            // A new remembered effect is stored only when a key changed or the slot is new;
            // otherwise the running one keeps going.
            if (keysChanged || launchedValue == empty) {
                $composer.updateRememberedValue(new RememberedEffect(coroutineContext, stateEffect));
            }
            TagProfileDto currentTagProfile = (TagProfileDto) tagProfile$delegate.getValue();
            // claimed is null when no profile is loaded, so the effect below sees three distinct
            // keys: null, false and true.
            Boolean claimed = currentTagProfile != null ? Boolean.valueOf(currentTagProfile.getClaimed()) : null;
            boolean claimedChanged = $composer.changed(tagProfile$delegate);
            Object claimedEffectValue = $composer.rememberedValue();
            if (claimedChanged || claimedEffectValue == empty) {
                claimedEffectValue = new EffectCoroutine(tagProfile$delegate, showClaimSheet$delegate, null, 0);
                $composer.updateRememberedValue(claimedEffectValue);
            }
            EffectHandler.effect((ComposeFunction) claimedEffectValue, $composer, claimed);
            boolean contactsChanged = $composer.changed((List) contacts$delegate.getValue());
            Object orderedValue = $composer.rememberedValue();
            // The filtered list is recomputed only when the contacts list changes. The two
            // selectors are wrapped in one matcher and passed to the list filter.
            if (contactsChanged || orderedValue == empty) {
                List contactList = (List) contacts$delegate.getValue();
                BooleanCallback[] selectors = {new CloudBridge(26), new CloudBridge(27)};
                orderedValue = ListSlicer.filterBy(contactList, new PredicateMatcher(0, selectors));
                $composer.updateRememberedValue(orderedValue);
            }
            List orderedContacts = (List) orderedValue;
            // Reading the revision counter makes the allowed map depend on it. Changing the
            // counter forces a rebuild even when the contact list itself is the same.
            int revision = allowedRevision.count();
            List currentContacts = (List) contacts$delegate.getValue();
            boolean allowedChanged = $composer.changedInt(revision) | $composer.changed(currentContacts);
            Object allowedValue = $composer.rememberedValue();
            if (allowedChanged || allowedValue == empty) {
                Iterable contactItems = (List) contacts$delegate.getValue();
                int capacity = ResultKt.mapCapacity(ListUtils.transform(contactItems, 10));
                // Initial capacity is floored at 16; for example, a computed capacity of 4 becomes
                // 16, while 40 stays 40.
                int initialCapacity = capacity < 16 ? 16 : capacity;
                // LinkedHashMap keeps contacts in list order. Two contacts with the same tag share
                // one entry, and both write the same value because the lookup depends only on the
                // tag.
                Map allowedByTag = new LinkedHashMap<>(initialCapacity);
                for (ContactDto contact : (Iterable<ContactDto>) contactItems) {
                    String tag = contact.getTag();
                    TagManager tagManager = TagManager.INSTANCE;
                    String tagId = contact.getTag();
                    // getClass() throws NullPointerException for a contact without a tag. The loop
                    // stops before that contact's entry is written.
                    tagId.getClass();
                    allowedByTag.put(tag, TagCatalog.allowedTags.contains(tagId));
                }
                $composer.updateRememberedValue(allowedByTag);
                allowedValue = allowedByTag;
            }
            Map allowedByTag = (Map) allowedValue;
            List currentOffers = (List) incomingOffers$delegate.getValue();
            Set dismissedIds = (Set) dismissedOfferIds$delegate.getValue();
            boolean offersChanged = $composer.changed(currentOffers) | $composer.changed(dismissedIds);
            Object offersValue = $composer.rememberedValue();
            // Rebuilt when the offer list or the dismissed-id set changes. Offers keep their
            // incoming order, and any offer whose id is in the dismissed set is dropped; an empty
            // offer list yields an empty result.
            if (offersChanged || offersValue == empty) {
                Iterable offerItems = (List) incomingOffers$delegate.getValue();
                ArrayList filteredOffers = new ArrayList<>();
                offersValue = filteredOffers;
                for (Object element : offerItems) {
                    IncomingOfferDto offer = (IncomingOfferDto) element;
                    if (!((Set) dismissedOfferIds$delegate.getValue()).contains(offer.getId())) {
                        filteredOffers.add(element);
                    }
                }
                $composer.updateRememberedValue(offersValue);
            }
            List visibleOffers = (List) offersValue;
            FillModifier fill = SizeModifiers.BOTH_FILL;
            // The column fills the screen inside both inset paddings, uses the theme's horizontal
            // screen padding, and adds 48 of top padding.
            Modifier columnModifier = PaddingKt.paddingWithDefaults(PaddingKt.symmetricPaddingWithDefaults(WindowInsetModifiers.outerInsetsPadding(WindowInsetModifiers.innerInsetsPadding(fill)), ThemeColorKey.SCREEN_PADDING, 0.0F, 2), 0.0F, 48.0F, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, $composer, 0);
            int compositeKeyHashCode = Long.hashCode($composer.compositionId);
            ComposeKey key = $composer.currentKey();
            Modifier materialized = MeasureDebugCheck.materializeModifier($composer, columnModifier);
            ComposeCompanion.Companion.getClass();
            ComposeNodeApplier constructor = ComposeNodeFactory.CONSTRUCTOR;
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeOps.set(ComposeNodeFactory.SET_TOGGLE, $composer, measurePolicy);
            ComposeNodeOps.set(ComposeNodeFactory.SET_KEY, $composer, key);
            Integer hash = compositeKeyHashCode;
            ComposeNodeOps.set(ComposeNodeFactory.SET_ID, $composer, hash);
            ComposeNodeOps.init($composer, ComposeNodeFactory.UPDATE_NODE);
            ComposeNodeOps.set(ComposeNodeFactory.SET_MODIFIER, $composer, materialized);
            // Each optional block below opens a replace group with its own key, so switching a
            // branch discards the old content instead of trying to reuse its slots.
            $composer.startReplaceGroup(148365171);
            String title = StringResourceLoader.load(R.string.mobile_contacts_title, $composer);
            String eyebrow = StringResourceLoader.load(R.string.mobile_contacts_eyebrow, $composer);
            SelectionHelper.section(title, null, eyebrow, $composer, 0, 10);
            String errorMessage = (String) error$delegate.getValue();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // A null error shows nothing. Any non-null message shows a banner with a remembered
            // click handler and a 10-high spacer below it.
            if (errorMessage == null) {
                $composer.startReplaceGroup(148447970);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(148447971);
                Object errorClickValue = $composer.rememberedValue();
                if (errorClickValue == empty) {
                    errorClickValue = new IconSource(26);
                    $composer.updateRememberedValue(errorClickValue);
                }
                showClickableText(errorMessage, (ActionFunction) errorClickValue, $composer, 48);
                SpacerHelper.spacer($composer, SizeModifiers.height(modifierCompanion, 10.0F));
                $composer.end(false);
            }
            // The notice card appears until the notice-seen flow reports true.
            if (!(Boolean) noticeSeen$delegate.getValue()) {
                $composer.startReplaceGroup(148583038);
                showPlaceholder(0, $composer);
                SpacerHelper.spacer($composer, SizeModifiers.height(modifierCompanion, 10.0F));
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(148663762);
                $composer.end(false);
            }
            // While not ready, only a spinner is shown. The second end closes the group opened
            // before the section title, because nothing else goes inside the column on this path.
            if (!(Boolean) ready$delegate.getValue()) {
                $composer.startReplaceGroup(148932439);
                showLoadingIndicator(0, $composer);
                $composer.end(false);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(148989138);
                $composer.end(false);
                if (!(Boolean) signedIn$delegate.getValue()) {
                    $composer.startReplaceGroup(149021068);
                    String signInRequired = StringResourceLoader.load(R.string.chat_signin, $composer);
                    String signInLabel = StringResourceLoader.load(R.string.settings_sign_in, $composer);
                    // The sign-in action is rebuilt only when the navigator instance changes, so
                    // recompositions keep the same callback.
                    boolean navigatorChanged = $composer.changedInstance(navigator);
                    Object signInValue = $composer.rememberedValue();
                    if (navigatorChanged || signInValue == empty) {
                        signInValue = new NavigateAction(navigator, 7);
                        $composer.updateRememberedValue(signInValue);
                    }
                    showMessageWithAction(signInRequired, signInLabel, (ActionFunction) signInValue, $composer, 0, 0);
                    $composer.end(false);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(149272850);
                    $composer.end(false);
                    Boolean chatSupported = (Boolean) chatSupported$delegate.getValue();
                    Boolean notSupported = Boolean.FALSE;
                    // Only an explicit FALSE counts as unsupported. A null value (support unknown)
                    // falls through to the profile checks.
                    if (Intrinsics.areEqual(chatSupported, notSupported)) {
                        $composer.startReplaceGroup(149467654);
                        showMessageWithAction(StringResourceLoader.load(R.string.chat_unsupported, $composer), null, null, $composer, 0, 6);
                        $composer.end(false);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(149571442);
                        $composer.end(false);
                        // A spinner is shown only while all three hold: no profile, not yet
                        // checked, and no profile error. For example, after a check returns no
                        // profile, profileChecked is true and this branch is left.
                        if ((TagProfileDto) tagProfile$delegate.getValue() == null && !(Boolean) profileChecked$delegate.getValue()
                                && (String) profileError$delegate.getValue() == null) {
                            $composer.startReplaceGroup(149724055);
                            showLoadingIndicator(0, $composer);
                            $composer.end(false);
                            $composer.end(false);
                        } else {
                            $composer.startReplaceGroup(149780754);
                            $composer.end(false);
                            // Taken when a profile exists or no error is set. For example, profile
                            // null, checked true, error null: the test passes, profile is null,
                            // and the claim prompt is shown.
                            if ((TagProfileDto) tagProfile$delegate.getValue() != null || (String) profileError$delegate.getValue() == null) {
                                $composer.startReplaceGroup(150320402);
                                $composer.end(false);
                                TagProfileDto profile = (TagProfileDto) tagProfile$delegate.getValue();
                                // Only a claimed profile reaches the list. A null or unclaimed
                                // profile goes to the claim prompt.
                                if (profile != null && profile.getClaimed()) {
                                    $composer.startReplaceGroup(150610066);
                                    $composer.end(false);
                                    // A per-profile FALSE overrides the list with the unsupported
                                    // message, just like the global flag; null lets the list show.
                                    if (Intrinsics.areEqual((Boolean) profileChatSupported$delegate.getValue(), notSupported)) {
                                        $composer.startReplaceGroup(150791974);
                                        showMessageWithAction(StringResourceLoader.load(R.string.chat_unsupported, $composer), null, null, $composer, 0, 6);
                                        $composer.end(false);
                                        $composer.end(false);
                                    } else {
                                        $composer.startReplaceGroup(150895762);
                                        $composer.end(false);
                                        PaddingValues contentPadding = PaddingKt.paddingValuesWithDefaults(0.0F, 0.0F, 28.0F, 7);
                                        ButtonStyle buttonStyle = new ButtonStyle(8.0F, true, new Failures(0));
                                        // The list content holder is rebuilt when any input it
                                        // captures changes: colors, offers, context, scope,
                                        // navigator, contacts, the allowed map or either list
                                        // state. The mutable states it also captures are stable
                                        // holders and are not compared.
                                        boolean listChanged = $composer.changed(colors) | $composer.changedInstance(visibleOffers)
                                                | $composer.changedInstance(context) | $composer.changedInstance(scope)
                                                | $composer.changedInstance(navigator) | $composer.changedInstance(orderedContacts)
                                                | $composer.changed(offerListState) | $composer.changedInstance(allowedByTag)
                                                | $composer.changed(contactListState);
                                        Object listContentValue = $composer.rememberedValue();
                                        if (listChanged || listContentValue == empty) {
                                            listContentValue = new ProfileClickHandler(visibleOffers, orderedContacts, colors, context, scope, navigator,
                                                    dismissedOfferIds$delegate, allowedByTag, offerListState, pendingAction$delegate, allowedRevision,
                                                    dialogContact$delegate, contactListState);
                                            $composer.updateRememberedValue(listContentValue);
                                        }
                                        BooleanCallback listContent = (BooleanCallback) listContentValue;
                                        // fill and the bottom content padding of 28 are passed to
                                        // the row host along with the remembered list content.
                                        ButtonRow.show(24966, 490, null, null, buttonStyle, null, listContent, $composer, null, fill, contentPadding, false, false);
                                        $composer.end(false);
                                    }
                                } else {
                                    $composer.startReplaceGroup(150366933);
                                    String claimFirst = StringResourceLoader.load(R.string.chat_claim_first, $composer);
                                    String claimLabel = StringResourceLoader.load(R.string.tag_claim_cta, $composer);
                                    Object claimValue = $composer.rememberedValue();
                                    if (claimValue == empty) {
                                        // The claim callback works on the claim-sheet state and is
                                        // built once. $changed 384 tells showMessageWithAction not
                                        // to compare it.
                                        claimValue = new StateUpdateAction(showClaimSheet$delegate, 18);
                                        $composer.updateRememberedValue(claimValue);
                                    }
                                    showMessageWithAction(claimFirst, claimLabel, (ActionFunction) claimValue, $composer, 384, 0);
                                    $composer.end(false);
                                    $composer.end(false);
                                }
                            } else {
                                $composer.startReplaceGroup(150075347);
                                String profileError = (String) profileError$delegate.getValue();
                                // This branch means no profile and a non-null error, but the value
                                // is read again here, so the empty-string fallback covers a reset
                                // between reads.
                                if (profileError == null) {
                                    profileError = "";
                                }
                                String tryAgain = StringResourceLoader.load(R.string.mobile_try_again, $composer);
                                Object retryValue = $composer.rememberedValue();
                                if (retryValue == empty) {
                                    retryValue = new IconSource(27);
                                    $composer.updateRememberedValue(retryValue);
                                }
                                showMessageWithAction(profileError, tryAgain, (ActionFunction) retryValue, $composer, 384, 0);
                                $composer.end(false);
                                $composer.end(false);
                            }
                        }
                    }
                }
            }
            $composer.end(true);
            // The claim sheet is drawn after the column closes, so it sits outside the column's
            // layout. It shows whenever the showClaimSheet state is true.
            if ((Boolean) showClaimSheet$delegate.getValue()) {
                $composer.startReplaceGroup(-1023867372);
                MarmotConfig showSheet = (MarmotConfig) marmotConfig$delegate.getValue();
                Object dismissValue = $composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateUpdateAction(showClaimSheet$delegate, 19);
                    $composer.updateRememberedValue(dismissValue);
                }
                showBottomSheet(showSheet, (ActionFunction) dismissValue, $composer, 48);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1023694392);
                $composer.end(false);
            }
            ContactDto dialogContact = (ContactDto) dialogContact$delegate.getValue();
            // The dialog exists only while a contact is held in dialogContact. Confirm, dismiss
            // and title lambdas all capture that contact or its state.
            if (dialogContact == null) {
                $composer.startReplaceGroup(-1023440472);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1023440471);
                Object dialogDismissValue = $composer.rememberedValue();
                if (dialogDismissValue == empty) {
                    dialogDismissValue = new StateUpdateAction(dialogContact$delegate, 20);
                    $composer.updateRememberedValue(dialogDismissValue);
                }
                ActionFunction onDismiss = (ActionFunction) dialogDismissValue;
                ComposerHolder confirmButton = ComposableLambdaFactory.composableLambda(-1001869422, new ContactDialogConfirm(dialogContact, colors, dialogContact$delegate), $composer);
                ComposerHolder dismissButton = ComposableLambdaFactory.composableLambda(-657041260, new DialogDismissButton(dialogContact$delegate, 5, (byte) 0), $composer);
                ComposerHolder title2 = ComposableLambdaFactory.composableLambda(-139799017, new ContactDialogTitle(3, dialogContact), $composer);
                // The onDismiss callback given to the dialog host is remembered once and works on
                // the dialogContact state.
                ModalSheet.show(onDismiss, confirmButton, null, dismissButton, DialogSlots.ICON, title2, null, 0L, 0L, 0L, 0L, null, $composer, 1772598, 16276);
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            SendRequest block = new SendRequest(navigator, $changed, 3);
            endRestartGroup.block = block;
        }
    }

    /**
     * Full-width banner in the theme's error background and border colors. The text and onClick go
     * into its content lambda.
     */
    public static final void showClickableText(final String text, final ActionFunction onClick, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1335547378);
        // Only text is compared; onClick's slot comes from the caller. Mask 19 means the banner is
        // skipped only when both slots read unchanged and bit 0 is clear.
        int $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            AppColors colors = (AppColors) $composer.consume(ThemeColorKey.KEY);
            Modifier modifierFillMaxWidth = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            long background = colors.errorBackground;
            long border = colors.errorBorder;
            SurfaceBox.show(modifierFillMaxWidth, null, background, new SizeSpecValue(border), null,
                    ComposableLambdaFactory.composableLambda(-750204631, new TextBlock(colors, text, onClick, 1), $composer),
                    $composer, 12582918, 114);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            PeerLabel block = new PeerLabel(text, onClick, $changed, 1);
            endRestartGroup.block = block;
        }
    }

    /**
     * Message card whose action label and callback are optional. $default bit 2 drops actionLabel
     * and bit 4 drops onAction, each becoming null. For example, $default 6, as used for the
     * unsupported message, gives a card with text only.
     */
    public static final void showMessageWithAction(final String message, String actionLabel, ActionFunction onAction, Composer $composer, final int $changed, final int $default) {
        $composer.startRestartGroup(-700615131);
        int $dirty = ($composer.changed(message) ? 4 : 2) | $changed;
        int actionLabelDefault = $default & 2;
        if (actionLabelDefault != 0) {
            // An omitted argument is marked as unchanged (48 or 384) without asking the composer,
            // because its value is fixed.
            $dirty |= 48;
        } else {
            $dirty |= $composer.changed(actionLabel) ? 32 : 16;
        }
        int onActionDefault = $default & 4;
        if (onActionDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onAction) ? 256 : 128;
        }
        String actionLabel2;
        ActionFunction onAction2;
        // 147 covers bit 0 and the low codes of the three argument slots (2, 16, 128). The card is
        // skipped only when all three read unchanged.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            if (actionLabelDefault != 0) {
                actionLabel2 = null;
            } else {
                actionLabel2 = actionLabel;
            }
            if (onActionDefault != 0) {
                onAction2 = null;
            } else {
                onAction2 = onAction;
            }
            AppColors colors = (AppColors) $composer.consume(ThemeColorKey.KEY);
            SurfaceBox.show(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), null, colors.messageBackground, null, null,
                    ComposableLambdaFactory.composableLambda(1424541454, new SettingsScreenContent(colors, message, actionLabel2, onAction2, 5), $composer),
                    $composer, 12582918, 122);
        } else {
            $composer.skipToGroupEnd();
            // On the skip path the passed values are kept, so the restart block still holds what
            // the caller gave, including nulls for defaulted arguments.
            actionLabel2 = actionLabel;
            onAction2 = onAction;
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            MessageRecompose block = new MessageRecompose(message, actionLabel2, onAction2, $changed, $default);
            endRestartGroup.block = block;
        }
    }

    /**
     * Notice card with its own background and border colors and fixed content, with no arguments.
     * It re-executes whenever $changed is nonzero.
     */
    public static final void showPlaceholder(final int $changed, Composer $composer) {
        $composer.startRestartGroup(989726982);
        if ($composer.shouldExecute($changed & 1, $changed != 0)) {
            AppColors colors = (AppColors) $composer.consume(ThemeColorKey.KEY);
            Modifier modifierFillMaxWidth = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            long background = colors.noticeBackground;
            long border = colors.noticeBorder;
            SurfaceBox.show(modifierFillMaxWidth, null, background, new SizeSpecValue(border), null,
                    ComposableLambdaFactory.composableLambda(-1412281361, new ContentBlock(colors, 3), $composer),
                    $composer, 12582918, 114);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            CompleteFunction block = new CompleteFunction($changed, 5);
            endRestartGroup.block = block;
        }
    }

    /**
     * One incoming offer row. Accept and decline callbacks and the message callback go into its
     * content lambda together with a local contact flag.
     */
    public static final void showOfferRow(final IncomingOfferDto offer, final ActionFunction onAccept, final ActionFunction onDecline, final BooleanCallback onMessage, Composer $composer, final int $changed) {
        $composer.startRestartGroup(-1303393882);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(offer) : $composer.changedInstance(offer)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onAccept) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onDecline) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(onMessage) ? 2048 : 1024;
        }
        // 1171 masks bit 0 and the low codes of the four slots. The row is skipped only when
        // offer, onAccept, onDecline and onMessage all read unchanged.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            AppColors colors = (AppColors) $composer.consume(ThemeColorKey.KEY);
            // The contact flag is seeded from offer.isContact() and kept while the offer id stays
            // the same. A new offer object with the same id keeps the local value, while a
            // different id resets it.
            boolean idChanged = $composer.changed(offer.getId());
            Object value$iv$iv = $composer.rememberedValue();
            if (idChanged || value$iv$iv == ComposerDefaults.EMPTY) {
                value$iv$iv = SnapshotStateKt.mutableStateOf(offer.isContact());
                $composer.updateRememberedValue(value$iv$iv);
            }
            BooleanState isContact = (BooleanState) value$iv$iv;
            SurfaceBox.show(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), null, 0L, null, null,
                    ComposableLambdaFactory.composableLambda(134295439, new OfferBenchContent(offer, colors, onMessage, isContact, onAccept, onDecline), $composer),
                    $composer, 12582918, 126);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            OfferRowRecompose block = new OfferRowRecompose(offer, onAccept, onDecline, onMessage, $changed);
            endRestartGroup.block = block;
        }
    }

    /**
     * 9-wide circular status dot. The clip applies the circle to both variants.
     */
    public static final void showStatusIndicator(final boolean isTrusted, Composer $composer, final int $changed) {
        $composer.startRestartGroup(1754943966);
        int $dirty = ($composer.changedBoolean(isTrusted) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            AppColors colors = (AppColors) $composer.consume(ThemeColorKey.KEY);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifierSize = SizeModifiers.size(companion, 9.0F);
            ShapeSpec circle = ShapeHelper.CIRCLE;
            Modifier modifierClip = ClipKt.clip(modifierSize, circle);
            Modifier indicator;
            // Trusted gets a solid success-colored fill; otherwise a 1.5-wide muted border is
            // drawn on the same circle with no fill.
            if (isTrusted) {
                indicator = BackgroundModifiers.background(companion, colors.success, RectangleShapes.RECTANGLE);
            } else {
                long muted = colors.muted;
                SolidColor brush = new SolidColor(muted);
                indicator = new BorderElement(1.5F, brush, circle);
            }
            BoxLayout.box(modifierClip.then(indicator), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            StatusIndicatorRecompose block = new StatusIndicatorRecompose($changed, isTrusted);
            endRestartGroup.block = block;
        }
    }

    /**
     * Pill badge showing a count. count's slot uses codes 4 and 2 and selectMode's slot uses 32
     * and 16 even though selectMode is the last parameter.
     */
    public static final void showCountBadge(final int count, final int $changed, Composer $composer, boolean selectMode) {
        $composer.startRestartGroup(534500341);
        int $dirty = ($composer.changedInt(count) ? 4 : 2) | $changed | ($composer.changedBoolean(selectMode) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            AppColors colors = (AppColors) $composer.consume(ThemeColorKey.KEY);
            // In select mode the badge takes the accent background and muted text; otherwise the
            // badge background and badge text colors. The padding is 7 horizontal and 2 vertical
            // inside the clipped shape.
            Modifier badgeModifier = PaddingKt.symmetricPadding(BackgroundModifiers.background(ClipKt.clip(ModifierCompanion.INSTANCE, AppShapes.BADGE), selectMode ? colors.accent : colors.badge, RectangleShapes.RECTANGLE), 7.0F, 2.0F);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
            int compositeKeyHashCode = Long.hashCode($composer.compositionId);
            ComposeKey key = $composer.currentKey();
            Modifier materialized = MeasureDebugCheck.materializeModifier($composer, badgeModifier);
            ComposeCompanion.Companion.getClass();
            ComposeNodeApplier constructor = ComposeNodeFactory.CONSTRUCTOR;
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeOps.set(ComposeNodeFactory.SET_TOGGLE, $composer, measurePolicy);
            ComposeNodeOps.set(ComposeNodeFactory.SET_KEY, $composer, key);
            Integer hash = compositeKeyHashCode;
            ComposeNodeOps.set(ComposeNodeFactory.SET_ID, $composer, hash);
            ComposeNodeOps.init($composer, ComposeNodeFactory.UPDATE_NODE);
            ComposeNodeOps.set(ComposeNodeFactory.SET_MODIFIER, $composer, materialized);
            // Counts above 9 collapse into a fixed label: 12 shows "9+" and 9 shows "9". Values at
            // or below 9, including negatives, are printed as they are.
            String label = count > 9 ? "9+" : String.valueOf(count);
            TextStyle labelStyle = ((LayoutState) $composer.consume(TypographyProvider.LOCAL)).labelStyle;
            SheetHelper.text(label, null, selectMode ? colors.muted : colors.badgeText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, 0, 0, 131066);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            CountBadgeRecompose block = new CountBadgeRecompose(count, $changed, selectMode);
            endRestartGroup.block = block;
        }
    }

    /**
     * Horizontally filled box with 28 of vertical padding that centers a progress indicator with
     * default settings. The screen uses it for both loading states.
     */
    public static final void showLoadingIndicator(final int $changed, Composer $composer) {
        $composer.startRestartGroup(781294229);
        if ($composer.shouldExecute($changed & 1, $changed != 0)) {
            Modifier spinnerModifier = PaddingKt.symmetricPaddingWithDefaults(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 28.0F, 1);
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
            int compositeKeyHashCode = Long.hashCode($composer.compositionId);
            ComposeKey key = $composer.currentKey();
            Modifier materialized = MeasureDebugCheck.materializeModifier($composer, spinnerModifier);
            ComposeCompanion.Companion.getClass();
            ComposeNodeApplier constructor = ComposeNodeFactory.CONSTRUCTOR;
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeOps.set(ComposeNodeFactory.SET_TOGGLE, $composer, measurePolicy);
            ComposeNodeOps.set(ComposeNodeFactory.SET_KEY, $composer, key);
            Integer hash = compositeKeyHashCode;
            ComposeNodeOps.set(ComposeNodeFactory.SET_ID, $composer, hash);
            ComposeNodeOps.init($composer, ComposeNodeFactory.UPDATE_NODE);
            ComposeNodeOps.set(ComposeNodeFactory.SET_MODIFIER, $composer, materialized);
            ProgressIndicator.show(null, 0L, 0.0F, 0L, 0, 0.0F, $composer, 0, 63);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            CompleteFunction block = new CompleteFunction($changed, 3);
            endRestartGroup.block = block;
        }
    }

    public static final String ensureAtPrefix(String $this$ensureAtPrefix) {
        if (StringUtils.startsWith($this$ensureAtPrefix, "@", false)) {
            return $this$ensureAtPrefix;
        }
        return "@".concat($this$ensureAtPrefix);
    }

    /**
     * Chooses a strategy by the enum's declaration position, so reordering StrategyType constants
     * changes which class is built. Position 0 wraps the callback directly; positions 1 and 2 get
     * the callback plus DEFAULT options set as fields.
     */
    public static Strategy createStrategy(StrategyType strategyType, ActionFunction callback) {
        StrategyOptions options = StrategyOptions.DEFAULT;
        switch (strategyType.ordinal()) {
            case 0:
                return new CallbackStrategy(callback);
            case 1:
                SyncStrategy syncStrategy = new SyncStrategy();
                syncStrategy.callback = callback;
                syncStrategy.options = options;
                return syncStrategy;
            case 2:
                TransferStrategy transferStrategy = new TransferStrategy();
                transferStrategy.callback = callback;
                transferStrategy.options = options;
                return transferStrategy;
            default:
                // Any other ordinal goes to the unreachable handler. The null return only runs if
                // that handler returns normally.
                Failures.unreachable();
                return null;
        }
    }

    /**
     * getClass() makes a null callback fail immediately with NullPointerException instead of
     * inside the strategy later.
     */
    public static CallbackStrategy fromCallback(ActionFunction callback) {
        callback.getClass();
        return new CallbackStrategy(callback);
    }
}
