/*
 * One callback object whose single-argument invoke takes one of seven paths chosen by
 * switching_field, each casting the argument and the inherited receiver to that path's types. The
 * paths start or stop a task owner, route reset and update events, forward an error, normalise a
 * mutable list of operations in place, launch a timer callback, register a connection callback,
 * and turn a key event into typed text or an editing action. The key path returns whether the
 * event was handled; all the others return UnitValue.INSTANCE. Several paths start work through
 * CoroutineLauncher.launch instead of running it directly.
 */
package unnamed;

import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * One class serves many callbacks: receiver and argument are cast by switching_field, so a
 * mismatched pairing fails with ClassCastException only when invoke runs.
 */
public final class MultiCaseLambda extends FunctionReferenceBase implements ConnectionCallback {
    /**
     * Selects the invoke path: values 0 to 5 have their own cases, and every other value takes the
     * key-event path.
     */
    public final int switching_field;

    /**
     * All arguments but the last go to FunctionReferenceBase in a different order; the last
     * becomes switching_field.
     */
    public MultiCaseLambda(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.switching_field = i3;
    }

    /**
     * The type expected for obj differs per path: Boolean, List, Throwable, PackedLong,
     * ConnectionCallback or KeyEventHolder.
     */
    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.switching_field) {
            // A true value only calls onStart. A false value cancels outstanding work when a task
            // is active, and then always resets and stops the owner.
            case 0: {
                boolean started = (Boolean) obj;
                TaskOwner taskOwner = (TaskOwner) this.receiver;
                TaskRegistry taskRegistry = taskOwner.registry;
                if (started) {
                    taskOwner.onStart();
                } else {
                    // Cancellations are launched only while activeTask is set; the clearing and
                    // onStop below run either way.
                    if (taskOwner.activeTask != null) {
                        // The entries are read as a group table: control word i describes eight
                        // slots, and slot j of group i is entries[(i << 3) + j].
                        Object[] snapshot = taskRegistry.entries;
                        long[] controlsSnapshot = taskRegistry.controlBytes;
                        // The scan covers groups 0 through length - 2. With fewer than two control
                        // words, last is negative and no group is visited.
                        int last = controlsSnapshot.length - 2;
                        if (last >= 0) {
                            int i = 0;
                            while (true) {
                                long control = controlsSnapshot[i];
                                // Only groups that hold at least one full slot are visited
                                if ((~control << 7 & control & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // This is 8 for every group before the last and 7 for the
                                    // last. For i < last, ~(i - last) is non-negative and the
                                    // shift gives 0. For i == last, ~0 is -1 and the shift gives
                                    // 1.
                                    int bitCount = 8 - (~(i - last) >>> 31);
                                    for (int j = 0; j < bitCount; j++) {
                                        // A control byte below 0x80 marks a full slot
                                        if ((control & 0xffL) < 128L) {
                                            // For example, group 2, slot 3 reads entries[19].
                                            PendingTask executable = (PendingTask) snapshot[(i << 3) + j];
                                            // Each full slot gets its own launched TaskCancel with
                                            // last argument 0, and the launch is not awaited here.
                                            CoroutineLauncher.launch(taskOwner.getScope(), null, null, new TaskCancel(taskOwner, executable, null, 0), 3);
                                        }
                                        control >>= 8;
                                    }
                                    // Only the last group has fewer than eight slots, so this
                                    // stops the scan right after it.
                                    if (bitCount != 8) {
                                        break;
                                    }
                                }
                                // Groups whose test found no full slot also come here, then move
                                // on or stop at the last group.
                                if (i == last) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // The pending task is cancelled apart from the registry entries, with
                        // TaskCancel's last argument 1 instead of 0.
                        PendingTask activeRun = taskOwner.pendingTask;
                        if (activeRun != null) {
                            CoroutineLauncher.launch(taskOwner.getScope(), null, null, new TaskCancel(taskOwner, activeRun, null, 1), 3);
                        }
                    }
                    // Clearing comes after the loop has handed each launched TaskCancel its own
                    // PendingTask reference taken from the snapshot.
                    taskRegistry.clear();
                    taskOwner.pendingTask = null;
                    taskOwner.onStop();
                }
                return unit;
            }
            // ResetEvent resets the sink, UpdateEvent launches an UpdateTask, and any other event
            // type is skipped.
            case 1: {
                List events = (List) obj;
                EventSink eventSink = (EventSink) this.receiver;
                // Events are handled one at a time in list order.
                for (Event event : (List<Event>) events) {
                    if (event instanceof ResetEvent) {
                        eventSink.reset(null);
                        continue;
                    }
                    if (event instanceof UpdateEvent) {
                        LaunchScope scope = eventSink.scope;
                        UpdateTask task = new UpdateTask((UpdateEvent) event, null, 10);
                        // Each update is launched into the sink's scope with
                        // StartMode.UNDISPATCHED.
                        CoroutineLauncher.launch(scope, null, StartMode.UNDISPATCHED, task, 1);
                    }
                }
                return unit;
            }
            // The Throwable is passed to the receiver's onError unchanged.
            case 2:
                ((ErrorSink) this.receiver).onError((Throwable) obj);
                return unit;
            // Normalises the operation list in place in four passes. Prefix operations move to the
            // front, everything before the last SetOp is dropped, operations covered by a later
            // one are pruned, and removed RemoveOps are completed. The list must be mutable, and
            // the caller sees the changed list.
            case 3: {
                List events = (List) obj;

                // Move prefix operations to the front, keeping their order
                final ArrayList prefix = new ArrayList();
                Iterator iterator = events.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    Operation it = (Operation) element;
                    if (it instanceof PrefixOp) {
                        prefix.add(element);
                    }
                }
                // removeAll drops every element equal to a collected prefix op; the loop below
                // inserts them again.
                events.removeAll(prefix);
                // Inserting the reversed list one element at a time at index 0 keeps the original
                // order. For prefix [a, b], the reversed list is [b, a]; adding b and then a at
                // index 0 gives [a, b, ...].
                Iterator iterator2 = ListSlicer.reversed(prefix).iterator();
                while (iterator2.hasNext()) {
                    events.add(0, (Operation) iterator2.next());
                }

                // This stays -1 when the list holds no SetOp, which skips the cut.
                int cutIndex = -1;
                ListIterator listIterator = events.listIterator(events.size());
                while (listIterator.hasPrevious()) {
                    Operation it2 = (Operation) listIterator.previous();
                    if (it2 instanceof SetOp) {
                        // After previous(), nextIndex() is the index of the element just returned,
                        // so cutIndex is the position of the last SetOp.
                        cutIndex = listIterator.nextIndex();
                        break;
                    }
                }

                // Everything before the last set operation is superseded by it
                if (cutIndex > 0) {
                    // Removing index 0 cutIndex times leaves this SetOp at the head. For example,
                    // with the last SetOp at index 3, the elements at 0, 1 and 2 are removed. A
                    // SetOp already at index 0 has nothing to supersede.
                    Object obj3 = events.get(cutIndex);
                    SetOp setOp = (SetOp) obj3;

                    for (int it3 = 0; it3 < cutIndex; it3++) {
                        Operation superseded = (Operation) events.remove(0);
                        // Superseded ItemOps and SetOps are reported to the surviving SetOp's sink
                        // as a message with code 27 carrying their own sink. Other operation types
                        // carry no sink and send nothing.
                        Sink associatedItem = superseded instanceof ItemOp ? ((ItemOp) superseded).sink : superseded instanceof SetOp ? ((SetOp) superseded).sink : null;
                        if (associatedItem != null) {
                            setOp.sink.send(new Message(27, associatedItem));
                        }
                        // A dropped RemoveOp still has its target completed with null.
                        if (superseded instanceof RemoveOp) {
                            ((RemoveOp) superseded).target.complete(null);
                        }
                    }
                }

                // Collects the indices to prune. Because i2 only grows, they are added in
                // ascending order.
                final LinkedHashSet prunedSet = new LinkedHashSet();
                Iterator indexedBounds = events.iterator();
                int i2 = 0;
                while (indexedBounds.hasNext()) {
                    // i3 is the index just after op, where the search for a covering operation
                    // begins.
                    int i3 = i2 + 1;
                    Operation op = (Operation) indexedBounds.next();
                    int coveringIndex = -1;
                    // A RemoveOp is covered by the first later ItemOp whose id is among its
                    // related ids. It is also covered by a later RemoveOp with the same target id
                    // or a different related set.
                    if (op instanceof RemoveOp) {
                        RemoveOp removeOp = (RemoveOp) op;
                        final String id = removeOp.target.id;
                        // The related ids are filtered with a predicate built from the target id,
                        // then turned into a set for lookups.
                        Set descendants = ListSlicer.toSet(ListSlicer.filter(removeOp.related, new CameraId(id)));
                        int size = events.size();
                        int j = i3;
                        while (true) {
                            if (j >= size) {
                                break;
                            }
                            // Only ItemOp and RemoveOp entries are examined; any other operation
                            // after op is stepped over.
                            Operation next = (Operation) events.get(j);
                            if (next instanceof ItemOp) {
                                String id2 = ((ItemOp) next).id;
                                if (descendants.contains(new CameraId(id2))) {
                                    coveringIndex = j;
                                    break;
                                }
                            } else if (next instanceof RemoveOp) {
                                RemoveOp removeOp2 = (RemoveOp) next;
                                String id3 = removeOp2.target.id;
                                Set descendants2 = ListSlicer.toSet(ListSlicer.filter(removeOp2.related, new CameraId(id3)));
                                if (Objects.equal(id, id3) || !descendants.equals(descendants2)) {
                                    coveringIndex = j;
                                    break;
                                }
                            }
                            j++;
                        }
                    } else if (op instanceof ItemOp) {
                        int size2 = events.size();
                        int j2 = i3;
                        while (true) {
                            if (j2 >= size2) {
                                break;
                            }
                            Operation next2 = (Operation) events.get(j2);
                            if ((next2 instanceof ItemOp) && Objects.equal(((ItemOp) next2).id, ((ItemOp) op).id)) {
                                coveringIndex = j2;
                                break;
                            }
                            j2++;
                        }
                    }
                    // Pruning is decided against the unchanged list. Nothing is removed until
                    // every index has been checked, so the collected indices stay valid.
                    if (coveringIndex != -1) {
                        Operation replacement = (Operation) events.get(coveringIndex);
                        Log.d("CXCP", op + " is pruned by " + replacement);
                        prunedSet.add(Integer.valueOf(i2));
                        // When one ItemOp is replaced by another, the replacement's sink gets a
                        // message with code 28 carrying the replaced op.
                        if ((op instanceof ItemOp) && (replacement instanceof ItemOp)) {
                            ((ItemOp) replacement).sink.send(new Message(28, (ItemOp) op));
                        }
                    }
                    i2 = i3;
                }

                final ArrayList pruned = new ArrayList();
                List sortedIndices;
                // Zero or one index needs no sort; otherwise the indices are boxed as Comparable
                // and sorted ascending.
                if (prunedSet.size() <= 1) {
                    sortedIndices = ListSlicer.toList(prunedSet);
                } else {
                    Object[] indices = prunedSet.toArray(new Comparable[0]);
                    Comparable[] comparables = (Comparable[]) indices;
                    if (comparables.length > 1) {
                        Arrays.sort(comparables);
                    }
                    sortedIndices = ByteUtils.asList(indices);
                }
                // Each removal shifts the later indices down by one
                for (Number n : (List<Number>) sortedIndices) {
                    // For example, pruning [1, 3] removes index 1 and then index 3 - 1 = 2, which
                    // holds the element that was first at 3.
                    pruned.add(events.remove(n.intValue() - pruned.size()));
                }

                // Pruned RemoveOps are completed only after all removals, in the same way as the
                // superseded ones above.
                Iterator iterator3 = pruned.iterator();
                while (iterator3.hasNext()) {
                    Operation it5 = (Operation) iterator3.next();
                    if (it5 instanceof RemoveOp) {
                        ((RemoveOp) it5).target.complete(null);
                    }
                }
                return unit;
            }
            // On this path obj carries the position as a packed long.
            case 4: {
                long position = ((PackedLong) obj).value;
                TimerHost timerHost = (TimerHost) this.receiver;
                // The handler comes from a node-local lookup on the receiver; when none is found,
                // nothing is launched.
                TimerHandler handler = (TimerHandler) NodeLocals.current(timerHost, TimerHandlerLocal.LOCAL);
                if (handler != null) {
                    // The DueCallback and the launched TimerLaunch share the same host and
                    // position.
                    DueCallback callback = new DueCallback(timerHost, position);
                    CoroutineLauncher.launch(timerHost.getScope(), null, null, new TimerLaunch(timerHost, position, handler, callback, null), 3);
                }
                return unit;
            }
            // Adds obj to the receiver's listener collection.
            case 5:
                ((ListenerRegistry) this.receiver).listeners.register((ConnectionCallback) obj);
                return unit;
            // First tries to turn the event into typed text, and looks for an editing action only
            // when no text results. It returns whether the event was handled.
            default: {
                KeyEvent event = ((KeyEventHolder) obj).event;
                TextFieldController p02 = (TextFieldController) this.receiver;
                StateSlot targetHolder = p02.holder;
                // This is read once and gates both text commits and text-editing actions.
                boolean currentEditable = p02.enabled;

                TextCommit commit;
                // Text is produced only for action 0 (KeyEvent.ACTION_DOWN) with a Unicode
                // character that is not an ISO control character.
                if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    DeadKeyState deadKeyState = p02.deadKeys;
                    int codePoint = event.getUnicodeChar();
                    Integer resolved;
                    if ((Integer.MIN_VALUE & codePoint) != 0) {
                        // Dead key: keep the accent for the next key press
                        deadKeyState.pending = codePoint & Integer.MAX_VALUE;
                        resolved = null;
                    } else {
                        // A stored accent is used only once: it is cleared and combined with this
                        // code point. getDeadChar returns 0 when the two have no composed form,
                        // and then the plain code point is typed instead.
                        Integer num = deadKeyState.pending;
                        if (num != null) {
                            deadKeyState.pending = null;
                            int deadChar = KeyCharacterMap.getDeadChar(num, codePoint);
                            resolved = deadChar != 0 ? deadChar : codePoint;
                        } else {
                            resolved = codePoint;
                        }
                    }
                    if (resolved != null) {
                        int codePoint2 = resolved;
                        // The resolved code point becomes a one-code-point string, so
                        // supplementary characters stay whole.
                        String text = new StringBuilder().appendCodePoint(codePoint2).toString();
                        commit = new TextCommit(text, 1);
                    } else {
                        commit = null;
                    }
                } else {
                    commit = null;
                }

                boolean handled;
                // A typed character on a field that is not editable is reported as unhandled and
                // does not fall through to the action tables.
                if (commit != null) {
                    if (currentEditable) {
                        p02.commit(ListUtils.singleton(commit));
                        targetHolder.value = null;
                        handled = true;
                    } else {
                        handled = false;
                    }
                } else if (KeyTypes.classify(event) == 2) {
                    TextAction action = null;
                    int meta = KeyModifiers.metaState(event);
                    // The tables are tried in order and the first match wins. The order is this
                    // meta-state table, then the shared delete and enter rules, then the word and
                    // paragraph table, then the general table. Each later stage runs only while
                    // action is still null.
                    if (meta == 9) {
                        long keyId = KeyIds.toKeyId(event.getKeyCode());
                        if (KeyBindings.matches(keyId, KeyBindings.keyLeft)) {
                            action = TextAction.SELECT_LINE_LEFT;
                        } else if (KeyBindings.matches(keyId, KeyBindings.keyRight)) {
                            action = TextAction.SELECT_LINE_RIGHT;
                        } else if (KeyBindings.matches(keyId, KeyBindings.keyUp)) {
                            action = TextAction.SELECT_HOME;
                        } else if (KeyBindings.matches(keyId, KeyBindings.keyDown)) {
                            action = TextAction.SELECT_END;
                        }
                    } else if (meta == 1) {
                        long keyId2 = KeyIds.toKeyId(event.getKeyCode());
                        if (KeyBindings.matches(keyId2, KeyBindings.keyLeft)) {
                            action = TextAction.LINE_LEFT;
                        } else if (KeyBindings.matches(keyId2, KeyBindings.keyRight)) {
                            action = TextAction.LINE_RIGHT;
                        } else if (KeyBindings.matches(keyId2, KeyBindings.keyUp)) {
                            action = TextAction.HOME;
                        } else if (KeyBindings.matches(keyId2, KeyBindings.keyDown)) {
                            action = TextAction.END;
                        } else if (KeyBindings.matches(keyId2, KeyBindings.keyDelete)) {
                            action = TextAction.DELETE_FROM_LINE_START;
                        }
                    }
                    // The meta state is read again at each stage, and each stage compares it to
                    // its own fixed values.
                    if (action == null) {
                        int meta2 = KeyModifiers.metaState(event);
                        long keyId3 = KeyIds.toKeyId(event.getKeyCode());
                        if (KeyBindings.matches(keyId3, KeyBindings.keyDelete)) {
                            // Delete maps to DELETE_PREV_CHAR for three meta states and to
                            // DELETE_PREV_WORD for two others. Enter yields NEW_LINE for four
                            // states.
                            if (meta2 == 0 || meta2 == 8 || meta2 == 12) {
                                action = TextAction.DELETE_PREV_CHAR;
                            } else if (meta2 == 2 || meta2 == 10) {
                                action = TextAction.DELETE_PREV_WORD;
                            }
                        } else if ((KeyBindings.matches(keyId3, KeyBindings.keyEnter) || KeyBindings.matches(keyId3, KeyBindings.keyEnterAlt)) && (meta2 == 0 || meta2 == 8 || meta2 == 2 || meta2 == 10)) {
                            action = TextAction.NEW_LINE;
                        }
                        if (action == null) {
                            int meta3 = KeyModifiers.metaState(event);
                            if (meta3 == 10) {
                                long keyId4 = KeyIds.toKeyId(event.getKeyCode());
                                if (KeyBindings.matches(keyId4, KeyBindings.keyLeft) || KeyBindings.matches(keyId4, KeyBindings.keyLeftAlt)) {
                                    action = TextAction.SELECT_LEFT_WORD;
                                } else if (KeyBindings.matches(keyId4, KeyBindings.keyRight) || KeyBindings.matches(keyId4, KeyBindings.keyRightAlt)) {
                                    action = TextAction.SELECT_RIGHT_WORD;
                                } else if (KeyBindings.matches(keyId4, KeyBindings.keyUp) || KeyBindings.matches(keyId4, KeyBindings.keyUpAlt)) {
                                    action = TextAction.SELECT_PREV_PARAGRAPH;
                                } else if (KeyBindings.matches(keyId4, KeyBindings.keyDown) || KeyBindings.matches(keyId4, KeyBindings.keyDownAlt)) {
                                    action = TextAction.SELECT_NEXT_PARAGRAPH;
                                }
                            } else if (meta3 == 2) {
                                long keyId5 = KeyIds.toKeyId(event.getKeyCode());
                                if (KeyBindings.matches(keyId5, KeyBindings.keyLeft) || KeyBindings.matches(keyId5, KeyBindings.keyLeftAlt)) {
                                    action = TextAction.LEFT_WORD;
                                } else if (KeyBindings.matches(keyId5, KeyBindings.keyRight) || KeyBindings.matches(keyId5, KeyBindings.keyRightAlt)) {
                                    action = TextAction.RIGHT_WORD;
                                } else if (KeyBindings.matches(keyId5, KeyBindings.keyUp) || KeyBindings.matches(keyId5, KeyBindings.keyUpAlt)) {
                                    action = TextAction.PREV_PARAGRAPH;
                                } else if (KeyBindings.matches(keyId5, KeyBindings.keyDown) || KeyBindings.matches(keyId5, KeyBindings.keyDownAlt)) {
                                    action = TextAction.NEXT_PARAGRAPH;
                                } else if (KeyBindings.matches(keyId5, KeyBindings.keyBackspace)) {
                                    action = TextAction.DELETE_PREV_CHAR;
                                } else if (KeyBindings.matches(keyId5, KeyBindings.keyForwardDelete)) {
                                    action = TextAction.DELETE_NEXT_WORD;
                                } else if (KeyBindings.matches(keyId5, KeyBindings.keyEscape)) {
                                    action = TextAction.DESELECT;
                                }
                            } else if (meta3 == 8) {
                                long keyId6 = KeyIds.toKeyId(event.getKeyCode());
                                if (KeyBindings.matches(keyId6, KeyBindings.keyHome) || KeyBindings.matches(keyId6, KeyBindings.keyHomeAlt)) {
                                    action = TextAction.SELECT_LINE_START;
                                } else if (KeyBindings.matches(keyId6, KeyBindings.keyEnd) || KeyBindings.matches(keyId6, KeyBindings.keyEndAlt)) {
                                    action = TextAction.SELECT_LINE_END;
                                }
                            } else if (meta3 == 1 && KeyBindings.matches(KeyIds.toKeyId(event.getKeyCode()), KeyBindings.keyForwardDelete)) {
                                action = TextAction.DELETE_TO_LINE_END;
                            }
                            // In the last stage, the general table is keyed on meta states 2, 8
                            // and 0, and meta state 10 is handled separately below.
                            if (action == null) {
                                Object obj4 = EditorHost.INSTANCE.editor;
                                int meta4 = KeyModifiers.metaState(event);
                                // Meta states other than 10, 2, 8 and 0 leave action null and the
                                // event unhandled.
                                if (meta4 != 10) {
                                    if (meta4 == 2) {
                                        long keyId8 = KeyIds.toKeyId(event.getKeyCode());
                                        if (KeyBindings.matches(keyId8, KeyBindings.keyCopy) || KeyBindings.matches(keyId8, KeyBindings.keyInsert) || KeyBindings.matches(keyId8, KeyBindings.keyInsertAlt)) {
                                            action = TextAction.COPY;
                                        } else if (KeyBindings.matches(keyId8, KeyBindings.keyPaste)) {
                                            action = TextAction.PASTE;
                                        } else if (KeyBindings.matches(keyId8, KeyBindings.keyCut)) {
                                            action = TextAction.CUT;
                                        } else if (KeyBindings.matches(keyId8, KeyBindings.keySelectAll)) {
                                            action = TextAction.SELECT_ALL;
                                        } else if (KeyBindings.matches(keyId8, KeyBindings.keyRedo)) {
                                            action = TextAction.REDO;
                                        } else if (KeyBindings.matches(keyId8, KeyBindings.keyUndo)) {
                                            action = TextAction.UNDO;
                                        }
                                    } else if (meta4 == 8) {
                                        long keyId9 = KeyIds.toKeyId(event.getKeyCode());
                                        if (KeyBindings.matches(keyId9, KeyBindings.keyLeft) || KeyBindings.matches(keyId9, KeyBindings.keyLeftAlt)) {
                                            action = TextAction.SELECT_LEFT_CHAR;
                                        } else if (KeyBindings.matches(keyId9, KeyBindings.keyRight) || KeyBindings.matches(keyId9, KeyBindings.keyRightAlt)) {
                                            action = TextAction.SELECT_RIGHT_CHAR;
                                        } else if (KeyBindings.matches(keyId9, KeyBindings.keyUp) || KeyBindings.matches(keyId9, KeyBindings.keyUpAlt)) {
                                            action = TextAction.SELECT_UP;
                                        } else if (KeyBindings.matches(keyId9, KeyBindings.keyDown) || KeyBindings.matches(keyId9, KeyBindings.keyDownAlt)) {
                                            action = TextAction.SELECT_DOWN;
                                        } else if (KeyBindings.matches(keyId9, KeyBindings.keyPageUp) || KeyBindings.matches(keyId9, KeyBindings.keyPageUpAlt)) {
                                            action = TextAction.SELECT_PAGE_UP;
                                        } else if (KeyBindings.matches(keyId9, KeyBindings.keyPageDown) || KeyBindings.matches(keyId9, KeyBindings.keyPageDownAlt)) {
                                            action = TextAction.SELECT_PAGE_DOWN;
                                        } else if (KeyBindings.matches(keyId9, KeyBindings.keyHome) || KeyBindings.matches(keyId9, KeyBindings.keyHomeAlt)) {
                                            action = TextAction.SELECT_LINE_START;
                                        } else if (KeyBindings.matches(keyId9, KeyBindings.keyEnd) || KeyBindings.matches(keyId9, KeyBindings.keyEndAlt)) {
                                            action = TextAction.SELECT_LINE_END;
                                        } else if (KeyBindings.matches(keyId9, KeyBindings.keyInsert) || KeyBindings.matches(keyId9, KeyBindings.keyInsertAlt)) {
                                            // Under meta state 8, the insert keys map to PASTE.
                                            action = TextAction.PASTE;
                                        }
                                    } else if (meta4 == 0) {
                                        long keyId7 = KeyIds.toKeyId(event.getKeyCode());
                                        if (KeyBindings.matches(keyId7, KeyBindings.keyLeft) || KeyBindings.matches(keyId7, KeyBindings.keyLeftAlt)) {
                                            action = TextAction.LEFT_CHAR;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyRight) || KeyBindings.matches(keyId7, KeyBindings.keyRightAlt)) {
                                            action = TextAction.RIGHT_CHAR;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyUp) || KeyBindings.matches(keyId7, KeyBindings.keyUpAlt)) {
                                            action = TextAction.UP;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyDown) || KeyBindings.matches(keyId7, KeyBindings.keyDownAlt)) {
                                            action = TextAction.DOWN;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyCenter)) {
                                            action = TextAction.CENTER;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyPageUp) || KeyBindings.matches(keyId7, KeyBindings.keyPageUpAlt)) {
                                            action = TextAction.PAGE_UP;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyPageDown) || KeyBindings.matches(keyId7, KeyBindings.keyPageDownAlt)) {
                                            action = TextAction.PAGE_DOWN;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyHome) || KeyBindings.matches(keyId7, KeyBindings.keyHomeAlt)) {
                                            action = TextAction.LINE_START;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyEnd) || KeyBindings.matches(keyId7, KeyBindings.keyEndAlt)) {
                                            action = TextAction.LINE_END;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyEnter) || KeyBindings.matches(keyId7, KeyBindings.keyEnterAlt)) {
                                            action = TextAction.NEW_LINE;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyDelete)) {
                                            action = TextAction.DELETE_PREV_CHAR;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyForwardDelete)) {
                                            action = TextAction.DELETE_NEXT_CHAR;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyPasteAlt)) {
                                            action = TextAction.PASTE;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyCutAlt)) {
                                            action = TextAction.CUT;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyCopyAlt)) {
                                            action = TextAction.COPY;
                                        } else if (KeyBindings.matches(keyId7, KeyBindings.keyTab)) {
                                            action = TextAction.TAB;
                                        }
                                    }
                                } else if (KeyBindings.matches(KeyIds.toKeyId(event.getKeyCode()), KeyBindings.keyUndo)) {
                                    // Under meta state 10, the undo key maps to REDO.
                                    action = TextAction.REDO;
                                }
                            }
                        }
                    }
                    // An action that edits text is dropped when the field is not editable; actions
                    // that do not edit text run either way.
                    if (action != null && (!action.editsText || currentEditable)) {
                        // handled is taken from statusRef after the handler runs, so it stays true
                        // unless the handler changed it.
                        final BooleanRef statusRef = new BooleanRef();
                        statusRef.value = true;
                        ActionHandler actionHandler = new ActionHandler(action, p02, statusRef, 22);

                        CaptureListener property = p02.captureListener;
                        // The action is applied to a fresh EditContext built from the capture
                        // listener, the settings, a buffer snapshot and targetHolder.
                        EditContext ctx = new EditContext(property, p02.settings, p02.buffer.snapshot(), targetHolder);
                        actionHandler.invoke(ctx);

                        // onUpdate is called only when the context's selection or value differs
                        // from what the capture listener expects. An action that changes neither
                        // emits nothing.
                        boolean sameSelection = TextRanges.equal(ctx.selection, property.expectedSelection);
                        StyledText current = ctx.value;
                        if (!sameSelection || !Objects.equal(current, property.expectedValue)) {
                            p02.onUpdate.invoke(CaptureListener.copy(property, current, ctx.selection, 4));
                        }

                        // The undo state is marked dirty for every applied action, even one that
                        // changed nothing.
                        p02.undoState.dirty = true;
                        handled = statusRef.value;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                // Returned as a Boolean, unlike the other paths, which return UnitValue.INSTANCE.
                return handled;
            }
        }
    }
}
