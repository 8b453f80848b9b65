/*
 * Supplies the per-item body for two lazy lists and picks which one at construction: the first
 * constructor sets variant 0 for chat messages, the second sets variant 1 for contact rows. The
 * fields are shared slots whose meaning depends on the variant, and invoke casts them back to
 * match. A field must therefore only be read in the branch whose constructor filled it, or a
 * ClassCastException follows. Each invoke decides from the incoming change flags whether to render
 * the item at index, reads selection and star state from holders, remembers its callbacks in
 * composer slots, and calls the bubble or contact row composable.
 */
package unnamed;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uniffi.norravan_ffi.ChatMessageDto;
import uniffi.norravan_ffi.ContactDto;

/**
 * Lazy list item content: variant 0 renders a chat message, variant 1 a contact row.
 */
public final class MessageListContent implements ComposeAction4 {
    /**
     * 0 for chat messages and 1 for contact rows; only the constructors set it.
     */
    public final int variant;
    public final List items;
    /**
     * In variant 0 formatter, context and query hold a DateFormat, a Context and a String; in
     * variant 1 they hold the tag-to-Boolean group map, the Modifier2 navigator and a LayoutPoint.
     */
    public final Object formatter;
    public final Object context;
    public final Object query;
    public final BooleanState selectedId;
    /**
     * In variant 0, selectedIds and contactIds both hold sets of message ids. In variant 1,
     * selectedIds holds a map from contact tag to ContactEntry and contactIds holds a
     * BooleanState.
     */
    public final SettingValue selectedIds;
    public final SettingValue contactIds;

    public MessageListContent(List items, DateFormat formatter, Context context, String query, BooleanState selectedId, SettingValue selectedIds, SettingValue contactIds) {
        this.variant = 0;
        this.items = items;
        this.formatter = formatter;
        this.context = context;
        this.query = query;
        this.selectedId = selectedId;
        this.selectedIds = selectedIds;
        this.contactIds = contactIds;
    }

    /**
     * Fills the same fields with the contact row's inputs; contactIds receives a BooleanState,
     * which the status request action later reads back.
     */
    public MessageListContent(List items, Map groups, Modifier2 navigator, SettingValue selectedIds, BooleanState selectedId, LayoutPoint query, BooleanState contactIds) {
        this.variant = 1;
        this.items = items;
        this.formatter = groups;
        this.context = navigator;
        this.selectedIds = selectedIds;
        this.selectedId = selectedId;
        this.query = query;
        this.contactIds = contactIds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                CoordinatePair scope = (CoordinatePair) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                String query = (String) this.query;
                Context context = (Context) this.context;
                int flags;
                // Bits 1-2 carry the scope's change state. When the caller left them at 0
                // (unknown), the composer is asked and 4 (changed) or 2 (same) is recorded. Bits
                // 4-5 do the same for index, using 32 or 16.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(scope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                // Example: changedFlags 0 with scope and index both unchanged gives flags 18; 18 &
                // 147 is 18, not 146, so the second argument is true. Only when the caller also
                // sets 128 does the value become 146, which lets the composer skip the item.
                if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    // index must be within items; an out-of-range index throws from List.get
                    // before any group is started.
                    ChatMessageDto item = (ChatMessageDto) this.items.get(index);
                    composer.startReplaceGroup(-2045385319);
                    // Message timestamps are in seconds
                    String formatted = ((DateFormat) this.formatter).format(new Date(item.getTs() * 1000L));
                    // Selection and star state are both looked up by message id, in the
                    // selectedIds and contactIds sets respectively.
                    boolean selected = ((Set) this.selectedIds.getValue()).contains(item.getId());
                    boolean starred = ((Set) this.contactIds.getValue()).contains(item.getId());
                    // Each rememberedValue call reads the next slot in turn, so the two remember
                    // blocks must keep this order. The save callback is rebuilt only when the
                    // context or the message instance changes.
                    boolean saveChanged = composer.changedInstance(context) | composer.changedInstance(item);
                    Object onSave = composer.rememberedValue();
                    if (saveChanged || onSave == ComposerSlots.EMPTY) {
                        onSave = new ArgLambda(1, context, item);
                        composer.updateRememberedValue(onSave);
                    }
                    // The action callback also depends on the query text and the selectedId
                    // holder, so a new query rebuilds it.
                    boolean actionChanged = composer.changedInstance(item) | composer.changed(query) | composer.changed(this.selectedId);
                    Object onAction = composer.rememberedValue();
                    if (actionChanged || onAction == ComposerSlots.EMPTY) {
                        onAction = new AsyncContactAction(item, query, this.selectedId, 0);
                        composer.updateRememberedValue(onAction);
                    }
                    ChatComposables.messageBubble(item, formatted, selected, starred, (ActionCallback) onSave, (ActionCallback) onAction, composer, ChatMessageDto.$stable);
                    composer.end(false);
                } else {
                    // When execution is skipped, the composer keeps what this item emitted before.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                CoordinatePair scope = (CoordinatePair) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                Modifier2 navigator = (Modifier2) this.context;
                Map groups = (Map) this.formatter;
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(scope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= composer.changedInt(index) ? 32 : 16;
                }
                // Uses the same change-flag handling as the message branch, keyed on scope and
                // index.
                if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    ContactDto item = (ContactDto) this.items.get(index);
                    composer.startReplaceGroup(-2055836387);
                    // A tag absent from the map gives a count of 0.
                    ContactEntry entry = (ContactEntry) ((Map) this.selectedIds.getValue()).get(item.getTag());
                    int count = entry != null ? entry.count : 0;
                    // Only an explicit Boolean.TRUE stored for the tag stars the row; null and
                    // false do not.
                    boolean starred = ObjectsEquality.areEqual(groups.get(item.getTag()), Boolean.TRUE);
                    // The row is selected when selectedId's current string equals the contact's
                    // tag.
                    boolean selected = ObjectsEquality.areEqual((String) this.selectedId.getValue(), item.getTag());
                    boolean openChanged = composer.changedInstance(navigator) | composer.changedInstance(item);
                    Object onOpen = composer.rememberedValue();
                    if (openChanged || onOpen == ComposerSlots.EMPTY) {
                        onOpen = new ArgLambda(3, navigator, item);
                        composer.updateRememberedValue(onOpen);
                    }
                    boolean editChanged = composer.changedInstance(item);
                    Object onEdit = composer.rememberedValue();
                    if (editChanged || onEdit == ComposerSlots.EMPTY) {
                        onEdit = new ContactActionLambda(item, this.selectedId, 0);
                        composer.updateRememberedValue(onEdit);
                    }
                    // The call callback captures only the selectedId holder. It is created on the
                    // first composition and then reused with no change check.
                    Object onCall = composer.rememberedValue();
                    if (onCall == ComposerSlots.EMPTY) {
                        onCall = new ToggleLambda(this.selectedId, 1);
                        composer.updateRememberedValue(onCall);
                    }
                    // The message callback also captures the groups map, so a different map
                    // instance rebuilds it.
                    boolean messageChanged = composer.changedInstance(item) | composer.changedInstance(groups);
                    Object onMessage = composer.rememberedValue();
                    if (messageChanged || onMessage == ComposerSlots.EMPTY) {
                        onMessage = new ContactDetailLambda(item, groups, this.selectedId, (LayoutPoint) this.query);
                        composer.updateRememberedValue(onMessage);
                    }
                    boolean filesChanged = composer.changedInstance(item);
                    Object onFiles = composer.rememberedValue();
                    if (filesChanged || onFiles == ComposerSlots.EMPTY) {
                        onFiles = new ContactActionLambda(item, this.selectedId, 1);
                        composer.updateRememberedValue(onFiles);
                    }
                    boolean requestChanged = composer.changedInstance(item);
                    Object statusRequest = composer.rememberedValue();
                    if (requestChanged || statusRequest == ComposerSlots.EMPTY) {
                        // Unlike the message branch, this action is built from the selectedId
                        // holder and the BooleanState kept in contactIds.
                        statusRequest = new AsyncContactAction(item, this.selectedId, (BooleanState) this.contactIds);
                        composer.updateRememberedValue(statusRequest);
                    }
                    boolean restoreChanged = composer.changedInstance(item);
                    Object onRestore = composer.rememberedValue();
                    if (restoreChanged || onRestore == ComposerSlots.EMPTY) {
                        // Restore and remove share ContactLambda, with modes 0 and 1, and depend
                        // only on the item.
                        onRestore = new ContactLambda(item, 0);
                        composer.updateRememberedValue(onRestore);
                    }
                    boolean removeChanged = composer.changedInstance(item);
                    Object onRemove = composer.rememberedValue();
                    if (removeChanged || onRemove == ComposerSlots.EMPTY) {
                        onRemove = new ContactLambda(item, 1);
                        composer.updateRememberedValue(onRemove);
                    }
                    // The eight callbacks are passed in a fixed order: open, edit, call, message,
                    // files, status request, restore, remove.
                    ContactComposables.showContactRow(item, count, starred, selected, (ActionCallback) onOpen, (ActionCallback) onEdit, (ActionCallback) onCall, (ActionCallback) onMessage, (ActionCallback) onFiles, (ActionCallback) statusRequest, (ActionCallback) onRestore, (ActionCallback) onRemove, composer, ContactDto.$stable | 0x180000);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
