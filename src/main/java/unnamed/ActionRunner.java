/*
 * Packs many small zero-argument actions into one class. kind picks a branch in invoke, and first
 * and second hold the two operands that the branch casts to its own types. Most branches act for
 * their side effect and return the shared q53.a value. Kinds 12, 15, 21 and 22 return a built
 * object, and kinds 6 and 23 return Boolean.TRUE. A wrong operand type for the chosen kind shows
 * up as a ClassCastException only when invoke runs.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import uniffi.norravan_ffi.Norravan_ffiKt;
import uniffi.norravan_ffi.CloudEntryDto;
import uniffi.norravan_ffi.ContactDto;
import uniffi.norravan_ffi.DeepLinkDto;

public final class ActionRunner implements ActionFunction {
    /**
     * Branch selector read by invoke. Values 0 through 28 have their own case, and any other
     * value, including a negative one, goes to the default branch.
     */
    public final int kind;
    /**
     * First operand; its expected type depends on kind, for example a Context for kinds 18 and 28,
     * or a CameraManager for kinds 8 and 10.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes kind at 24, the registry-trimming branch; the boolean argument is ignored.
     */
    public ActionRunner(SessionRegistry registry, SessionEntry entry, boolean unused) {
        this.kind = 24;
        this.first = registry;
        this.second = entry;
    }

    public ActionRunner(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs the branch chosen by kind against the stored operands; the operands are read into
     * locals once, before the switch.
     */
    @Override // unnamed.ActionFunction
    public final Object invoke() {
        List list;
        int i = this.kind;
        q53 unit = q53.a;
        Object first = this.first;
        Object second = this.second;
        Object result = null;
        switch (i) {
            // Forwards the second operand to the handler held in the first.
            case 0:
                ((ValueHandler) first).invoke((HandlerArg) second);
                return unit;
            case 1:
                // Sets the state to the value of the item that firstOrNull returns from the
                // setting's list, or to null when it returns null.
                SettingValue settingValue = (SettingValue) first;
                BooleanState booleanState = (BooleanState) second;
                SettingItem settingItem = (SettingItem) ListSlicer.firstOrNull((List) settingValue.getValue());
                booleanState.setValue(settingItem != null ? settingItem.value : null);
                return unit;
            // Invokes the second action and stores its result in the holder's kind field.
            case 2:
                ((ValueHolder) first).kind = ((ActionFunction) second).invoke();
                return unit;
            case 3:
                Dispatcher dispatcher = (Dispatcher) first;
                dispatcher.dispatch(second);
                return unit;
            // Recomputes the outline from the shape, using the draw scope's current size and the
            // layout direction.
            case 4:
                ComposeKeyHolder composeKeyHolder = (ComposeKeyHolder) first;
                LayoutHolder layoutHolder = (LayoutHolder) second;
                composeKeyHolder.outline = composeKeyHolder.shape.createOutline(layoutHolder.drawScope.size(), layoutHolder.getLayoutDirection(), layoutHolder);
                return unit;
            case 5:
                CaptureListener captureListener = (CaptureListener) first;
                BooleanState booleanState2 = (BooleanState) second;
                // Writes captureListener into the state only when its selection (compared through
                // c03.b) or its composition differs from the current value. When both match, no
                // write happens.
                if (!c03.b(captureListener.selection, ((CaptureListener) booleanState2.getValue()).selection) || !ObjectsEquality.areEqual(captureListener.composition, ((CaptureListener) booleanState2.getValue()).composition)) {
                    booleanState2.setValue(captureListener);
                }
                return unit;
            case 6:
                // Launches a SuspendAction for the token on the given scope and answers
                // Boolean.TRUE instead of the unit value.
                jc0 scope = (jc0) first;
                SessionToken sessionToken = (SessionToken) second;
                CoroutineLaunchers.launch(scope, null, null, new SuspendAction(sessionToken, null, 0), 3);
                return Boolean.TRUE;
            case 7:
                ((BooleanCallback) first).invoke(((CaptureChange) second).value);
                return unit;
            // Cases 8 to 10 unregister a camera availability callback, either from a CameraManager
            // passed directly or from the one that CameraHolder holds.
            case 8:
                ((CameraManager) first).unregisterAvailabilityCallback((CameraCallbackA) second);
                return unit;
            case 9:
                ((CameraHolder) first).cameraManager.unregisterAvailabilityCallback((CameraCallbackB) second);
                return unit;
            case 10:
                ((CameraManager) first).unregisterAvailabilityCallback((CameraCallbackB) second);
                return unit;
            case 11:
                // Clears the state before launching the cloud coroutine for this entry.
                CloudEntryDto cloudEntryDto = (CloudEntryDto) first;
                ((BooleanState) second).setValue(null);
                ScopeHandle scopeHandle = CloudScreenKt.scope;
                CloudScreenKt.launch(new CloudSuspendLambda(cloudEntryDto, null, 1));
                return unit;
            case 12:
                // Searches the composer's slot table for target. The result is a SearchResult of
                // composer.C and the path to the match, or an empty list when target is not found.
                SearchRequest searchRequest = (SearchRequest) first;
                Object target = second;
                uw0 composer = searchRequest.composer;
                rm2 slotTable = composer.c;
                qm2 reader = slotTable.c();
                // Find the first group whose node, or one of whose slots, holds the target.
                try {
                    search:
                    for (int group = 0; group < slotTable.U; group++) {
                        // A match on a group's node yields a ScopeRef with no slot index, and it
                        // is checked before that group's slots.
                        if (reader.l(group)) {
                            Object node = reader.n(group);
                            ScopeRef0 nodeRef = node instanceof ScopeRef0 ? (ScopeRef0) node : null;
                            if (node == target || (nodeRef != null ? nodeRef.value : null) == target) {
                                result = new ScopeRef(group, null);
                                break;
                            }
                        }
                        // The slot count is an end offset minus this group's data start. For the
                        // last group, where nextGroup is not below reader.c, the end is reader.e.
                        int[] groups = reader.b;
                        int start = TreeUtils.dataIndex(groups, group);
                        int nextGroup = group + 1;
                        int slotCount = (nextGroup < reader.c ? groups[(nextGroup * 5) + 4] : reader.e) - start;
                        for (int slot = 0; slot < slotCount; slot++) {
                            Object slotValue = reader.h(group, slot);
                            ScopeRef0 slotRef = slotValue instanceof ScopeRef0 ? (ScopeRef0) slotValue : null;
                            // A slot match records both the group and the slot index, then leaves
                            // both loops through the search label.
                            if (slotValue == target || (slotRef != null ? slotRef.value : null) == target) {
                                result = new ScopeRef(group, Integer.valueOf(slot));
                                break search;
                            }
                        }
                    }
                } finally {
                    // The reader is closed in finally, so it is released even when a read throws.
                    reader.c();
                }
                if (result != null) {
                    ScopeRef found = (ScopeRef) result;
                    int foundGroup = found.group;
                    Integer foundSlot = found.slot;
                    // A second reader is opened to build the path, because the first one has
                    // already been closed.
                    qm2 pathReader = slotTable.c();
                    ArrayList path;
                    try {
                        path = SlotPaths.pathTo(pathReader, foundGroup, foundSlot);
                    } finally {
                        pathReader.c();
                    }
                    // Appends the result of composer.F() after the slot path.
                    list = ListSlicer.plus(path, composer.F());
                } else {
                    list = EmptyString.INSTANCE;
                }
                return new SearchResult(composer.C, list);
            case 13:
                String str = (String) first;
                ((BooleanState) second).setValue(str);
                // Updates the state first, then passes the same string to TagManager.
                TagManager manager = TagManager.INSTANCE;
                TagManager.onTagSelected(str);
                return unit;
            case 14:
                ContactDto contactDto = (ContactDto) first;
                ((BooleanState) second).setValue(null);
                TagManager tagManager = TagManager.INSTANCE;
                String tag = contactDto.getTag();
                // getClass makes a null tag throw NullPointerException before anything is posted.
                tag.getClass();
                TagManager.post(new FlowAction(tag, null, 8), false);
                return unit;
            case 15:
                // Resolves the second action's value through the counter, then wraps the packed
                // result.
                return new PackedIntOffset(ModifierUtils.pack(((CloudCounter) first).resolve((NonNullValue) ((ActionFunction) second).invoke())));
            case 16:
                ((CloudEntryHolder) first).handler.invoke((CloudCallback) second);
                return unit;
            case 17:
                ((CloudRequester) first).remove((SessionEntry) second, false);
                return unit;
            case 18:
                Context context = (Context) first;
                ActionFunction actionFunction = (ActionFunction) second;
                // Opens the updater first, then runs the follow-up action.
                AppUpdater.open(context);
                actionFunction.invoke();
                return unit;
            case 19:
                ((ValueHolder) first).kind = CommonHelpers.currentValueOf((ValueConsumer) second, ValueKeys.current);
                return unit;
            case 20:
                String str2 = (String) first;
                Modifier2 modifier2 = (Modifier2) second;
                // Submits the code with false, then navigates to the "receive" route.
                ReceiveRequests.submit(str2, false);
                Modifier2.navigate(modifier2, "receive");
                return unit;
            case 21:
                OwnerState ownerState = (OwnerState) first;
                SessionSetup sessionSetup = (SessionSetup) second;
                // Reads the owner's current UiState once and shares it between the holder and the
                // ValueCapture.
                UiState uiState = (UiState) ownerState.getValue();
                return new UiStateHolder(sessionSetup, uiState, new ValueCapture((ValueSource) ((ValueHolder2) sessionSetup.container.lazyValue).getValue(), uiState));
            case 22:
                return new HeaderElement((HeaderSource) first, hn0.T, (HeaderItem) second);
            case 23:
                am2 sheetState = (am2) first;
                jc0 sheetScope = (jc0) second;
                // Launches the sheet coroutine only when the callback accepts PartiallyExpanded;
                // Boolean.TRUE is returned either way.
                if (((Boolean) ((BooleanCallback) sheetState.c.d).invoke(bm2.PartiallyExpanded)).booleanValue()) {
                    CoroutineLaunchers.launch(sheetScope, null, null, new SheetSuspendLambda(sheetState, null, 7), 3);
                }
                return Boolean.TRUE;
            case 24:
                SessionRegistry registry = (SessionRegistry) first;
                SessionEntry entry = (SessionEntry) second;
                // Forces a NullPointerException for a null entry before the lock is taken.
                entry.getClass();
                // Reading entries and writing back the new list both happen under registry.lock.
                synchronized (registry.lock) {
                    qp2 entries = registry.entries;
                    Iterable iterable = (Iterable) entries.getValue();
                    ArrayList arrayList = new ArrayList();
                    // Copies items until it reaches the first one equal to entry, so that item and
                    // every later one are dropped. For example, [a, b, c] with entry b becomes
                    // [a]. With no match, the whole list is written back.
                    for (Object item : iterable) {
                        if (ObjectsEquality.areEqual((SessionEntry) item, entry)) {
                            break;
                        }
                        arrayList.add(item);
                    }
                    entries.m(null, arrayList);
                }
                return unit;
            case 25:
                CounterHolder counterHolder = (CounterHolder) first;
                Callback callback = (Callback) second;
                // The callback runs only when the counter reads exactly zero at this moment.
                if (((AtomicCounter) counterHolder.counter).get() == 0) {
                    callback.run();
                }
                return unit;
            case 26:
                NotificationHolder notificationHolder = (NotificationHolder) first;
                BooleanState booleanState3 = (BooleanState) second;
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older
                // releases the state is set to TRUE directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    notificationHolder.request("android.permission.POST_NOTIFICATIONS");
                } else {
                    booleanState3.setValue(Boolean.TRUE);
                }
                return unit;
            case 27:
                ((ComposeHolder) first).content = (ComposeFunction) second;
                return unit;
            case 28:
                Context context2 = (Context) first;
                BooleanState booleanState4 = (BooleanState) second;
                Object systemService = context2.getSystemService("clipboard");
                // getClass turns a missing clipboard service into a NullPointerException.
                systemService.getClass();
                ClipData primaryClip = ((ClipboardManager) systemService).getPrimaryClip();
                String str3 = null;
                if (primaryClip != null) {
                    // Only the first clip item is read, coerced to text and trimmed. A null at any
                    // step leaves str3 null.
                    ClipData.Item itemAt = primaryClip.getItemAt(0);
                    if (itemAt != null) {
                        CharSequence coerceToText = itemAt.coerceToText(context2);
                        if (coerceToText != null) {
                            String clipText = coerceToText.toString();
                            if (clipText != null) {
                                str3 = StringUtils.trim(clipText).toString();
                            }
                        }
                    }
                }
                // Absent or empty text leaves result null, and then the state is not touched. A
                // parsed deep link gives its code. The trimmed text is used instead when the link
                // has no code or the text does not parse.
                if (str3 != null && str3.length() != 0) {
                    DeepLinkDto parseDeepLink = Norravan_ffiKt.parseDeepLink(str3);
                    if (parseDeepLink != null) {
                        String code = parseDeepLink.getCode();
                        if (code == null) {
                            code = str3;
                        }
                        result = code;
                    } else {
                        result = str3;
                    }
                }
                if (result != null) {
                    booleanState4.setValue(result);
                }
                return unit;
            // Covers every kind that has no case of its own.
            default:
                ((BooleanCallback) first).invoke((EventArg) second);
                return unit;
        }
    }
}
