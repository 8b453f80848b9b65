/*
 * Builds the chat screen for one contact with a Compose-style composer. chatThread reads shared
 * state from TagManager and finds the contact and its message group by tag. It removes messages
 * with repeated ids, then lays out chatHeader, a lazy list of messages, and then either sendBar or
 * a notice. It can also show a dialog through sheetContainer. messageBubble draws one message with
 * a dropdown menu. Each composable follows the same protocol: open a restart group, fold
 * per-parameter change bits into $dirty, run the body or skip it, and register a block that
 * re-invokes itself with the same arguments.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pro.norravan.app.R;

import uniffi.norravan_ffi.ChatMessageDto;
import uniffi.norravan_ffi.ContactDto;
import uniffi.norravan_ffi.ContactStateDto;
import uniffi.norravan_ffi.TagPinDto;

/**
 * Компоненты экрана переписки с контактом.
 */
public abstract class ChatComposables {

    /** Скругление для баблов сообщений. */
    public static final ShapeSpec cornerRadius = RoundedCornerProvider.forCorner(10.0F);

    /**
     * Draws the header row: "@" plus the tag and an online/offline label on the left, and the
     * attach button on the right. A verified badge sits next to the status when the contact's pin
     * is verified. A null contact is allowed and reads as offline and unverified.
     */
    public static final void chatHeader(String contactTag, ContactDto contact, ActionCallback onAttach, Composer $composer, int $changed) {
        $composer.startRestartGroup(406369576);
        int $dirty;
        // $changed gives each parameter a 3-bit slot: mask 6 for contactTag, 0x30 for contact and
        // 0x180 for onAttach. When a caller leaves a slot empty, the composer is asked, and the
        // slot gets the higher bit (4, 32, 256) for changed or the lower one (2, 16, 128) for
        // same.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(contactTag) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // Bit 0x40 of the incoming $changed picks changedInstance over changed as the
            // comparison used for contact.
            $dirty |= (($changed & 0x40) == 0 ? $composer.changed(contact) : $composer.changedInstance(contact)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onAttach) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low "same" bit of each slot, and 146 is 2|16|128 with bit 0
        // clear. The body is therefore skipped only when all three parameters read as same.
        // Example: if only contactTag changed, $dirty is 4|16|128 = 148, and 148 & 0x93 = 144,
        // which is not 146, so the body runs.
        if ($composer.shouldRecompose($dirty & 1, ($dirty & 0x93) != 146)) {
            final ThemeColors colors = (ThemeColors) $composer.consume(AppTheme.localColors);
            // A missing contact counts as offline instead of failing on getOnline.
            boolean online = contact != null && contact.getOnline();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier rowModifier = Paddings.padding(Sizes.heightIn(Sizes.fillMaxWidth(base, 1.0F), 0.0F, 68.0F, 1), 0.0F, 8.0F, 0.0F, 10.0F, 5);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // spaceBetween pushes the tag column to the start and the attach button to the end of
            // the row.
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.spaceBetween, centerVertically, $composer, 54);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValues locals = $composer.compositionLocals();
            Modifier materialized = ComposedModifier.materialize($composer, rowModifier);
            NodeConstructor constructor = ComposeNodeFactory.constructor;
            // Node emission sequence used throughout: create a node while inserting, reuse the
            // existing one otherwise, then set measure policy, locals and key hash, initialise it,
            // and set the modifier. The order matches every other node in this class.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            ComposeNodeOps.set(setMeasurePolicy, $composer, rowPolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocals;
            ComposeNodeOps.set(setLocals, $composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
            ComposeNodeOps.set(setKeyHash, $composer, keyHashValue);
            NodeInitializer initNode = ComposeNodeFactory.initNode;
            ComposeNodeOps.init($composer, initNode);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            ComposeNodeOps.set(setModifier, $composer, materialized);

            /* Колонка с тегом и статусом контакта. */
            WeightModifier weight = new WeightModifier(1.0F, true);
            // The weight of 1 with fill lets the text column take all width left over after the
            // spacer and attach button.
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, $composer, 0);
            int columnKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValues columnLocals = $composer.compositionLocals();
            Modifier columnModifier = ComposedModifier.materialize($composer, weight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, $composer, columnPolicy);
            ComposeNodeOps.set(setLocals, $composer, columnLocals);
            // applyKeyHash is the same key-hash set and init step as the outer row, done in one
            // helper call.
            NodeHelpers.applyKeyHash(columnKeyHash, $composer, setKeyHash, $composer, initNode);
            ComposeNodeOps.set(setModifier, $composer, columnModifier);
            String title = "@".concat(contactTag);
            LocalKey typographyKey = TypographyLocals.typography;
            Texts.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    ((Typography) $composer.consume(typographyKey)).title, $composer, 0, 24960, 110590);
            Spacers.spacer($composer, Sizes.height(base, 4.0F));

            /* Строка статуса: в сети / не в сети и отметка о проверенном пине. */
            RowMeasurePolicy statusPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, $composer, 48);
            int statusKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValues statusLocals = $composer.compositionLocals();
            Modifier statusModifier = ComposedModifier.materialize($composer, base);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, $composer, statusPolicy);
            ComposeNodeOps.set(setLocals, $composer, statusLocals);
            NodeHelpers.applyKeyHash(statusKeyHash, $composer, setKeyHash, $composer, initNode);
            ComposeNodeOps.set(setModifier, $composer, statusModifier);
            // One resource is chosen from the online flag, and its colour is chosen the same way
            // below: success when online, muted otherwise.
            String status = StringResources.stringResource(online ? R.string.chat_online : R.string.chat_offline, $composer);
            TextStyle labelStyle = ((Typography) $composer.consume(typographyKey)).label;
            Texts.text(status, null, online ? colors.success : colors.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, $composer, 0, 0, 131066);
            TagPinDto pin;
            // The condition both null-checks and assigns pin, so getVerified is only called on a
            // non-null pin of a non-null contact.
            if (contact != null && (pin = contact.getPin()) != null && pin.getVerified()) {
                // Each branch opens a group with its own key, even the empty one, so the composer
                // can tell which branch ran on each pass.
                $composer.startReplaceableGroup(1139659073);
                Spacers.spacer($composer, Sizes.width(8.0F));
                String verified = StringResources.stringResource(R.string.tag_pins_verified, $composer);
                IconSpec icon = IconSet.verified();
                Badges.statusBadge(verified, StatusTone.SUCCESS, null, icon, $composer, 48, 4);
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(1139931036);
                $composer.end(false);
            }
            // The first end closes the status row and the second closes the tag column, so the
            // spacer and button that follow belong to the outer row.
            $composer.end(true);
            $composer.end(true);
            Spacers.spacer($composer, Sizes.width(8.0F));
            IconButtons.iconButton(StringResources.stringResource(R.string.chat_attach, $composer), onAttach, null, false, false,
                    (IconSpec) ChatIcons.attach.getValue(), $composer, $dirty >> 3 & 0x70, 28);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        // The restart block stores the original $changed, not $dirty, so a standalone re-run
        // recomputes change bits the same way.
        RecomposeScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ComposableRestarter(contactTag, contact, onAttach, $changed, 3);
        }
    }

    /**
     * Screen for one contact's conversation. It gathers state, remembers callbacks and effects
     * keyed on what they capture, and then emits a column with header, message list and input
     * area, followed by an optional reply dialog.
     */
    public static final void chatThread(HostHandle host, String contactTag, Composer $composer, int $changed) {
        $composer.startRestartGroup(-378893339);
        // Here host and contactTag are always compared, with no check of whether the caller
        // already filled their slots; 0x13 against 18 then skips only when both read as same and
        // bit 0 is clear.
        int $dirty = $changed | ($composer.changedInstance(host) ? 4 : 2) | ($composer.changed(contactTag) ? 32 : 16);
        if ($composer.shouldRecompose($dirty & 1, ($dirty & 0x13) != 18)) {
            final ThemeColors colors = (ThemeColors) $composer.consume(AppTheme.localColors);
            final Context context = (Context) $composer.consume(AndroidLocals.context);
            // The coroutine scope is created on first composition only and reused afterwards,
            // since nothing resets this slot.
            Object scopeValue = $composer.rememberedValue();
            final ComposerSentinel empty = EmptyMarker.EMPTY;
            if (scopeValue == empty) {
                scopeValue = EffectHandler.createScope($composer);
                $composer.updateRememberedValue(scopeValue);
            }
            final CoroutineScope scope = (CoroutineScope) scopeValue;
            final SnapshotState contacts$delegate = StateReader.collect(TagManager.contacts, $composer);
            final SnapshotState connected$delegate = StateReader.collect(TagManager.connected, $composer);
            final SnapshotState groups$delegate = StateReader.collect(TagManager.groups, $composer);
            final SnapshotState inboxOnline$delegate = StateReader.collect(TagManager.inboxOnline, $composer);
            final MutableState currentTag$delegate = StateReader.collect(TagManager.currentTag, $composer);
            final SnapshotState statusMessage$delegate = StateReader.collect(TagManager.statusMessage, $composer);

            // Linear search for the first contact whose tag equals contactTag; found stays null
            // when the list has no match or is empty.
            Iterator iterator = ((List) contacts$delegate.getValue()).iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Equality.areEqual(((ContactDto) found).getTag(), contactTag));
            final ContactDto contact = (ContactDto) found;

            // When groups has no entry for this tag, a fresh ContactGroup built from contactTag is
            // used. This way messages is always read from a real object.
            ContactGroup group = (ContactGroup) ((Map) groups$delegate.getValue()).get(contactTag);
            if (group == null) {
                group = new ContactGroup(contactTag, 126);
            }
            Iterable messages = group.messages;
            boolean trusted = (contact != null ? contact.getState() : null) == ContactStateDto.TRUSTED;
            // The not-trusted notice shows when the contact is known, or when the connection is
            // down. With no contact while connected, the input area stays empty.
            boolean showNotTrusted = contact != null || !(Boolean) connected$delegate.getValue();

            // This value equals 32 only when contactTag's slot reads as changed. Several
            // remembered values below use it to rebuild on a switch to another contact.
            int tagChanged = $dirty & 0x70;
            Object textValue = $composer.rememberedValue();
            // The draft text resets to "" whenever the tag changes, so a draft does not carry over
            // to another contact.
            if (tagChanged == 32 || textValue == empty) {
                textValue = MutableStateFactory.create("");
                $composer.updateRememberedValue(textValue);
            }
            MutableState composerText$delegate = (MutableState) textValue;

            Object replyValue = $composer.rememberedValue();
            // The reply target is likewise cleared to null on a tag change.
            if (tagChanged == 32 || replyValue == empty) {
                replyValue = MutableStateFactory.create(null);
                $composer.updateRememberedValue(replyValue);
            }
            MutableState replyingTo$delegate = (MutableState) replyValue;

            final ListState listState = ListStates.remember($composer);

            Object bufferValue = $composer.rememberedValue();
            // The buffer is created once and kept across tag changes. Its size is read below as
            // the pending count for the sync effect.
            if (bufferValue == empty) {
                bufferValue = new MessageBuffer();
                $composer.updateRememberedValue(bufferValue);
            }
            final MessageBuffer deferred = (MessageBuffer) bufferValue;

            final ConnectivityState connectivity = (ConnectivityState) $composer.consume(LocalConnectivity.key);
            boolean connectivityChanged = tagChanged == 32 | $composer.changedInstance(connectivity);
            Object connectionValue = $composer.rememberedValue();
            // The connection action captures connectivity and contactTag, so it is rebuilt when
            // either changes; the effect is registered with both as inputs.
            if (connectivityChanged || connectionValue == empty) {
                connectionValue = new ConnectionAction(6, connectivity, contactTag);
                $composer.updateRememberedValue(connectionValue);
            }
            EffectHandler.registerEffect(connectivity, contactTag, (ClickHandler) connectionValue, $composer);

            Object holderValue = $composer.rememberedValue();
            if (holderValue == empty) {
                holderValue = new EffectHolder(2, null, 2);
                $composer.updateRememberedValue(holderValue);
            }
            BinaryFunction holder = (BinaryFunction) holderValue;
            // Moves contactTag's bits from slot 0x70 into slot 0xe. This is the first-parameter
            // slot of chatHeader and sheetContainer, where the tag is passed. Example: 32 >> 3 =
            // 4.
            int tagDirty = $dirty >> 3 & 0xe;
            EffectHandler.launchEffect(holder, $composer, contactTag);

            String statusMessage = (String) statusMessage$delegate.getValue();
            boolean messageChanged = $composer.changed(statusMessage$delegate) | $composer.changedInstance(context);
            Object messageTask = $composer.rememberedValue();
            // The task is rebuilt when the status message state or context changes. The effect is
            // launched with the current message string.
            if (messageChanged || messageTask == empty) {
                messageTask = new TaskCoroutine(context, statusMessage$delegate, null, 5);
                $composer.updateRememberedValue(messageTask);
            }
            EffectHandler.launchEffect((BinaryFunction) messageTask, $composer, statusMessage);

            ContentStub contract = new ContentStub(2);
            // The pick callback captures scope, tag, context and the deferred buffer, so it is
            // rebuilt when any of the first three change. The buffer itself never changes
            // identity.
            boolean launcherChanged = $composer.changedInstance(scope) | $composer.changedInstance(context) | tagChanged == 32;
            Object pickValue = $composer.rememberedValue();
            if (launcherChanged || pickValue == empty) {
                pickValue = new FlowAction(scope, contactTag, context, deferred, 1);
                $composer.updateRememberedValue(pickValue);
            }
            final ResultLauncher launcher = ResultLaunchers.remember(contract, (ClickHandler) pickValue, $composer, 0);

            MutableState syncState$delegate = StateReader.collect(TagManager.syncState, $composer);
            SyncState syncState = (SyncState) syncState$delegate.getValue();
            // The buffer size is read at composition time. The sync effect therefore sees the
            // count as of this pass, together with the sync state.
            Integer pending = deferred.size();
            boolean syncChanged = $composer.changed(syncState$delegate) | $composer.changedInstance(context) | $composer.changedInstance(host);
            Object syncValue = $composer.rememberedValue();
            if (syncChanged || syncValue == empty) {
                syncValue = new ContactsSync(deferred, context, host, syncState$delegate, null);
                $composer.updateRememberedValue(syncValue);
            }
            EffectHandler.animateEffect(syncState, pending, (BinaryFunction) syncValue, $composer);

            /* Убираем повторы сообщений с одинаковым id. */
            boolean messagesChanged = $composer.changed(messages);
            // Keeps the first message for each id and preserves order. It is recomputed only when
            // messages changes. Example: ids [a, b, a, c] become [a, b, c], because HashSet.add
            // returns false for the second a.
            Object distinctValue = $composer.rememberedValue();
            if (messagesChanged || distinctValue == empty) {
                HashSet seen = new HashSet<>();
                ArrayList list = new ArrayList<>();
                for (Object item : messages) {
                    if (seen.add(((ChatMessageDto) item).getId())) {
                        list.add(item);
                    }
                }
                DistinctMessages distinct = new DistinctMessages(list);
                $composer.updateRememberedValue(distinct);
                distinctValue = distinct;
            }
            List distinctMessages = (List) distinctValue;

            boolean contextChanged = $composer.changed(context);
            Object formatValue = $composer.rememberedValue();
            // The time format follows the device's 12/24-hour setting via Android's
            // DateFormat.getTimeFormat. It is cached until context changes.
            if (contextChanged || formatValue == empty) {
                formatValue = DateFormat.getTimeFormat(context);
                $composer.updateRememberedValue(formatValue);
            }
            java.text.DateFormat timeFormat = (java.text.DateFormat) formatValue;

            final MutableState onCall$delegate = StateReader.collect(TagManager.onCall, $composer);
            final MutableState onCallName$delegate = StateReader.collect(TagManager.onCallName, $composer);

            // The screen column fills the window and is padded in turn for status bars, navigation
            // bars and the keyboard, then horizontally by the theme's screen padding.
            Modifier screenModifier = Paddings.padding(
                    Paddings.symmetricPadding(
                            Insets.imePadding(Insets.navigationBarsPadding(Insets.statusBarsPadding(Sizes.fillMaxSize))),
                            AppTheme.screenPadding, 0.0F, 2),
                    0.0F, 48.0F, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValues locals = $composer.compositionLocals();
            Modifier materialized = ComposedModifier.materialize($composer, screenModifier);
            NodeConstructor constructor = ComposeNodeFactory.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeOps.set(ComposeNodeFactory.setMeasurePolicy, $composer, columnPolicy);
            ComposeNodeOps.set(ComposeNodeFactory.setLocals, $composer, locals);
            Integer keyHashValue = keyHash;
            ComposeNodeOps.set(ComposeNodeFactory.setKeyHash, $composer, keyHashValue);
            ComposeNodeOps.init($composer, ComposeNodeFactory.initNode);
            ComposeNodeOps.set(ComposeNodeFactory.setModifier, $composer, materialized);

            // The attach callback handed to chatHeader is what opens the launcher. It is rebuilt
            // when the launcher, context, current-tag state or tag changes.
            boolean attachChanged = $composer.changedInstance(context) | $composer.changed(currentTag$delegate) | tagChanged == 32
                    | $composer.changedInstance(launcher);
            Object attachValue = $composer.rememberedValue();
            if (attachChanged || attachValue == empty) {
                attachValue = new ChatAction(context, launcher, currentTag$delegate, contactTag, 2);
                $composer.updateRememberedValue(attachValue);
            }
            // ContactDto.$stable shifted by 3 fills the contact slot, and tagDirty fills the tag
            // slot. onAttach's slot is left for chatHeader to compute.
            chatHeader(contactTag, contact, (ActionCallback) attachValue, $composer, tagDirty | ContactDto.$stable << 3);

            Modifier listModifier = Sizes.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F);
            PaddingSpec contentPadding = Paddings.paddingValues(1);
            SpacedArrangement spacing = new SpacedArrangement(6.0F, true, new SpacingAlignment(0));
            // The list content lambda captures eight values and is rebuilt when any of them
            // changes identity or reports a change.
            boolean listChanged = $composer.changedInstance(distinctMessages) | $composer.changedInstance(timeFormat)
                    | $composer.changed(onCall$delegate) | $composer.changed(onCallName$delegate) | $composer.changedInstance(context)
                    | tagChanged == 32 | $composer.changed(replyingTo$delegate) | $composer.changedInstance(group);
            Object listContent = $composer.rememberedValue();
            if (listChanged || listContent == empty) {
                listContent = new MessageListContent(distinctMessages, group, timeFormat, context, contactTag, replyingTo$delegate,
                        onCall$delegate, onCallName$delegate);
                $composer.updateRememberedValue(listContent);
            }
            // Messages are spaced 6 apart. The weight of 1 makes the list take all height not used
            // by the header and input area.
            LazyLists.lazyColumn(28032, 480, null, null, spacing, null, (ClickHandler) listContent, $composer, listState,
                    listModifier, contentPadding, true, false);

            EmptyModifier base = EmptyModifier.INSTANCE;
            // Only a trusted contact gets the input bar. Otherwise, the notice or an empty group
            // is used, as decided by showNotTrusted.
            if (trusted) {
                $composer.startReplaceableGroup(1408405621);
                String text = (String) composerText$delegate.getValue();
                boolean textChanged = $composer.changed(composerText$delegate);
                Object changeValue = $composer.rememberedValue();
                if (textChanged || changeValue == empty) {
                    changeValue = new TextChangeAction(composerText$delegate, 3);
                    $composer.updateRememberedValue(changeValue);
                }
                ClickHandler onChange = (ClickHandler) changeValue;
                // The send callback captures the tag, scope, text state and list state, so any of
                // them changing rebuilds it.
                boolean sendChanged = $composer.changed(composerText$delegate) | tagChanged == 32 | $composer.changedInstance(scope)
                        | $composer.changed(listState);
                Object sendValue = $composer.rememberedValue();
                if (sendChanged || sendValue == empty) {
                    sendValue = new ChatAction(contactTag, scope, composerText$delegate, listState, 3);
                    $composer.updateRememberedValue(sendValue);
                }
                // $changed of 0 leaves every slot empty, so sendBar compares all its parameters
                // itself.
                sendBar(0, (ActionCallback) sendValue, onChange, $composer, text);
                $composer.end(false);
            } else if (showNotTrusted) {
                NodeHelpers.startGroupWithSpacer(4.0F, 711231536, $composer, $composer, base);
                String notice = StringResources.stringResource(R.string.chat_not_trusted_yet, $composer);
                IconSpec icon = (IconSpec) ChatIcons.untrusted.getValue();
                Notices.noticeRow(0, 2, colors.warning, $composer, icon, null, notice);
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(711490355);
                $composer.end(false);
            }
            // The offline label is independent of trust and shows whenever the inbox is reported
            // offline.
            if (!(Boolean) inboxOnline$delegate.getValue()) {
                NodeHelpers.startGroupWithSpacer(6.0F, 711521758, $composer, $composer, base);
                String offline = StringResources.stringResource(R.string.tag_inbox_offline, $composer);
                TextStyle labelStyle = ((Typography) $composer.consume(TypographyLocals.typography)).label;
                Texts.text(offline, null, colors.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, 0, 0,
                        131066);
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(711757203);
                $composer.end(false);
            }
            Spacers.spacer($composer, Sizes.height(base, 10.0F));
            // Closes the screen column. The reply dialog below is emitted after it, not inside it.
            $composer.end(true);

            String replyingTo = (String) replyingTo$delegate.getValue();
            // A non-null reply target is what opens the dialog; the dismiss action works on the
            // same state.
            if (replyingTo == null) {
                $composer.startReplaceableGroup(-426085200);
                $composer.end(false);
            } else {
                $composer.startReplaceableGroup(-426085199);
                boolean replyChanged = $composer.changed(replyingTo$delegate);
                Object dismissValue = $composer.rememberedValue();
                if (replyChanged || dismissValue == empty) {
                    dismissValue = new StateAction(replyingTo$delegate, 10);
                    $composer.updateRememberedValue(dismissValue);
                }
                ActionCallback onDismiss = (ActionCallback) dismissValue;
                // The reply-send action captures the current replyingTo string, so it is rebuilt
                // when that value changes as well as when the tag changes.
                boolean replySendChanged = $composer.changed(replyingTo$delegate) | tagChanged == 32 | $composer.changed(replyingTo);
                Object replySendValue = $composer.rememberedValue();
                if (replySendChanged || replySendValue == empty) {
                    replySendValue = new ReplySendAction(contactTag, replyingTo, replyingTo$delegate, 3);
                    $composer.updateRememberedValue(replySendValue);
                }
                // contactTag is passed as the dialog's text parameter, and tagDirty carries its
                // change bits into that slot.
                sheetContainer(tagDirty, onDismiss, (ClickHandler) replySendValue, $composer, contactTag);
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TagLambda(host, contactTag, $changed);
        }
    }

    /**
     * Input row with an outlined text field and a send button that is enabled only while text is
     * not blank. Both are bottom-aligned so the button stays at the bottom edge as the field
     * grows.
     */
    public static final void sendBar(int $changed, ActionCallback onSend, ClickHandler onChange, Composer $composer, String text) {
        $composer.startRestartGroup(-2055304811);
        // Slots: text 0xe, onChange 0x70, onSend 0x380. All three are always compared, whatever
        // the caller passed.
        int $dirty = $changed | ($composer.changed(text) ? 4 : 2) | ($composer.changedInstance(onChange) ? 32 : 16)
                | ($composer.changedInstance(onSend) ? 256 : 128);
        if ($composer.shouldRecompose($dirty & 1, ($dirty & 0x93) != 146)) {
            Modifier rowModifier = Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
            VerticalAlignment bottom = Alignments.bottom;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, bottom, $composer, 48);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValues locals = $composer.compositionLocals();
            Modifier materialized = ComposedModifier.materialize($composer, rowModifier);
            NodeConstructor constructor = ComposeNodeFactory.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeOps.set(ComposeNodeFactory.setMeasurePolicy, $composer, rowPolicy);
            ComposeNodeOps.set(ComposeNodeFactory.setLocals, $composer, locals);
            Integer keyHashValue = keyHash;
            ComposeNodeOps.set(ComposeNodeFactory.setKeyHash, $composer, keyHashValue);
            ComposeNodeOps.init($composer, ComposeNodeFactory.initNode);
            ComposeNodeOps.set(ComposeNodeFactory.setModifier, $composer, materialized);
            // Only text's and onChange's bits are forwarded into the field's first two slots,
            // because those are the field's first two arguments. The field takes a weight of 1 so
            // the button keeps its own width.
            TextFields.outlinedTextField(text, onChange, new WeightModifier(1.0F, true), false, null, null, ChatSingletons.placeholder,
                    null, null, null, null, false, 4, 0, cornerRadius, null,
                    $composer, $dirty & 0xe | 0xc00000 | $dirty & 0x70, 100663296, 48, 6029176);
            Spacers.spacer($composer, Sizes.width(6.0F));
            IconButtons.iconButton(StringResources.stringResource(R.string.chat_send, $composer), onSend, null,
                    !StringChecks.isBlank(text), false, (IconSpec) IconSet.send.getValue(), $composer, $dirty >> 3 & 0x70, 20);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ComposerLambda(text, onChange, onSend, $changed, 3);
        }
    }

    /**
     * Alert dialog built from three remembered lambdas: a confirm button wired to onSend, a
     * dismiss button wired to onDismiss, and content showing text.
     */
    public static final void sheetContainer(int $changed, ActionCallback onDismiss, ClickHandler onSend, Composer $composer, String text) {
        $composer.startRestartGroup(-1086164643);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedInstance(onSend) ? 256 : 128;
        }
        if ($composer.shouldRecompose($dirty & 1, ($dirty & 0x93) != 146)) {
            final ThemeColors colors = (ThemeColors) $composer.consume(AppTheme.localColors);
            Object enabledValue = $composer.rememberedValue();
            // The enabled flag starts as true and is created once. The same state object goes to
            // the confirm button and the content lambdas, so both read one value.
            if (enabledValue == EmptyMarker.EMPTY) {
                enabledValue = MutableStateFactory.create(Boolean.TRUE);
                $composer.updateRememberedValue(enabledValue);
            }
            MutableState enabled$delegate = (MutableState) enabledValue;
            ComposableLambda confirmButton = ComposableLambdas.remember(-88867819, new ComposerLambda(onSend, enabled$delegate, colors, 2), $composer);
            ComposableLambda dismissButton = ComposableLambdas.remember(1913018451, new DismissLambda(onDismiss, 0), $composer);
            ComposableLambda content = ComposableLambdas.remember(-1526603088, new TagLambda(3, text, enabled$delegate), $composer);
            Dialogs.alertDialog(onDismiss, confirmButton, null, dismissButton, ChatSingletons.title, content, null, 0L, 0L, 0L, 0L, null,
                    $composer, $dirty >> 3 & 0xe | 0x1b0c30, 16276);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SheetRestarter(text, onDismiss, onSend, $changed);
        }
    }

    /**
     * One message row, aligned to the end for outgoing messages and to the start for incoming
     * ones. A rounded, clickable bubble sits next to a spacer, and a dropdown menu offers reply
     * and copy.
     */
    public static final void messageBubble(ChatMessageDto msg, String text, boolean isReading, boolean streamError, ActionCallback onReply,
            ActionCallback onCopy, Composer $composer, int $changed) {
        $composer.startRestartGroup(127937439);
        int $dirty;
        // Six slots of 3 bits each, from 0x6 for msg to 0x30000 for onCopy. For msg, bit 8 of
        // $changed picks changedInstance over changed.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(msg) : $composer.changedInstance(msg)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(text) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(isReading) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.changed(streamError) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changedInstance(onReply) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.changedInstance(onCopy) ? 131072 : 65536;
        }
        // 74898 is the sum of each slot's "same" bit (2 + 16 + 128 + 1024 + 8192 + 65536). The
        // body is skipped only when all six parameters read as same and bit 0 is clear.
        if ($composer.shouldRecompose($dirty & 1, (0x12493 & $dirty) != 74898)) {
            final ThemeColors colors = (ThemeColors) $composer.consume(AppTheme.localColors);
            Object menuValue = $composer.rememberedValue();
            final ComposerSentinel empty = EmptyMarker.EMPTY;
            // Each bubble has its own menu flag, which starts as false and is kept for the life of
            // this row.
            if (menuValue == empty) {
                menuValue = MutableStateFactory.create(Boolean.FALSE);
                $composer.updateRememberedValue(menuValue);
            }
            MutableState showMenu$delegate = (MutableState) menuValue;
            // An error wins over reading. For example, streamError true with isReading true still
            // gives the error colour.
            long textColor = streamError ? colors.error : isReading ? colors.muted : colors.text;
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier rowModifier = Sizes.fillMaxWidth(base, 1.0F);
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(msg.getOutgoing() ? Arrangements.end : Arrangements.start, Alignments.top, $composer, 0);
            int keyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValues locals = $composer.compositionLocals();
            Modifier materialized = ComposedModifier.materialize($composer, rowModifier);
            NodeConstructor constructor = ComposeNodeFactory.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            ComposeNodeOps.set(setMeasurePolicy, $composer, rowPolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocals;
            ComposeNodeOps.set(setLocals, $composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setKeyHash;
            ComposeNodeOps.set(setKeyHash, $composer, keyHashValue);
            NodeInitializer initNode = ComposeNodeFactory.initNode;
            ComposeNodeOps.init($composer, initNode);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            ComposeNodeOps.set(setModifier, $composer, materialized);

            /* Исходящие сообщения прижаты вправо, входящие — влево. */
            if (msg.getOutgoing()) {
                $composer.startReplaceableGroup(-759993767);
                Spacers.spacer($composer, RowWeights.weight(0.22F));
            } else {
                $composer.startReplaceableGroup(-2084941465);
            }
            $composer.end(false);
            float bubbleWeight = 0.78F;
            // The weight must be above zero; values above Float.MAX_VALUE are clamped before the
            // modifier is built.
            if (!(0.78F > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero");
            }
            // Fill is false, so a short message can leave its box narrower than its weight share.
            WeightModifier weight = new WeightModifier(0.78F > Float.MAX_VALUE ? Float.MAX_VALUE : bubbleWeight, false);
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
            int boxKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValues boxLocals = $composer.compositionLocals();
            Modifier boxModifier = ComposedModifier.materialize($composer, weight);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, $composer, boxPolicy);
            ComposeNodeOps.set(setLocals, $composer, boxLocals);
            NodeHelpers.applyKeyHash(boxKeyHash, $composer, setKeyHash, $composer, initNode);
            ComposeNodeOps.set(setModifier, $composer, boxModifier);
            ShapeSpec shape = ChatComposables.cornerRadius;
            Modifier clipped = Clips.clip(base, shape);
            String moreLabel = StringResources.stringResource(R.string.mobile_more, $composer);
            // Both click actions only capture the remembered menu state, so each is created once
            // and never rebuilt.
            Object openValue = $composer.rememberedValue();
            if (openValue == empty) {
                openValue = new StateAction(showMenu$delegate, 8);
                $composer.updateRememberedValue(openValue);
            }
            ActionCallback openMenu = (ActionCallback) openValue;
            Object ignoreValue = $composer.rememberedValue();
            if (ignoreValue == empty) {
                ignoreValue = new NoOpAction(12);
                $composer.updateRememberedValue(ignoreValue);
            }
            // The bubble is clipped to cornerRadius before being made clickable, so the touch area
            // follows the rounded shape. The fill colour is picked by direction.
            Surfaces.surface(Clickables.combinedClickable(clipped, moreLabel, openMenu, (ActionCallback) ignoreValue, 231), shape,
                    msg.getOutgoing() ? colors.bubbleOutgoing : colors.bubbleIncoming, null, 0.0F, null,
                    ComposableLambdas.remember(-1176459335, new BubbleContent(msg, textColor, colors, text, streamError), $composer),
                    $composer, 1575984, 48);
            boolean menuVisible = (Boolean) showMenu$delegate.getValue();
            Object hideValue = $composer.rememberedValue();
            if (hideValue == empty) {
                hideValue = new StateAction(showMenu$delegate, 9);
                $composer.updateRememberedValue(hideValue);
            }
            // The menu is shown while the flag is true. The hide action and the menu items share
            // the same flag as the open action.
            Menus.dropdownMenu(menuVisible, (ActionCallback) hideValue, null, 0L, null, null, null, 0L, 0.0F,
                    ComposableLambdas.remember(1425178928, new MenuItems(onReply, onCopy, showMenu$delegate, 1), $composer),
                    $composer, 48);
            // Closes the bubble box, so the trailing spacer for incoming messages lands in the
            // row, not in the box.
            $composer.end(true);
            if (!msg.getOutgoing()) {
                $composer.startReplaceableGroup(-759911751);
                Spacers.spacer($composer, RowWeights.weight(0.22F));
            } else {
                $composer.startReplaceableGroup(-2082398969);
            }
            $composer.end(false);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new BubbleRestarter(msg, text, isReading, streamError, onReply, onCopy, $changed);
        }
    }
}
