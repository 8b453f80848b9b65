/*
 * Gathers many unrelated callbacks behind one ev0 type. The kind field picks which branch invoke
 * runs, and the four Object fields hold that branch's captured values, cast back to their real
 * types on every call. The branches handle transfer-status actions, starting a chat SuspendBlock
 * for new messages, opening a text input session, and stepping a group of animations each frame.
 * They also handle prefetch setup, scroll animation steps, navigation, building a CleanupAction,
 * filling a task list, and merging an incoming tag event into chat state. The three constructors
 * without a kind argument fix it to 8, 7 or 3. The general constructor takes the kind last.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import uniffi.norravan_ffi.ChatMessageDto;
import uniffi.norravan_ffi.TagEventDto;

public final class FlowAction implements ev0 {
    /**
     * Selects the branch in invoke. Any value other than 0 to 8 falls into the default branch,
     * which expects a TagManager argument.
     */
    public final int kind;
    /**
     * Captured values are stored untyped and each branch casts them. A kind paired with arguments
     * of the wrong types therefore fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FlowAction(Object first, Object second, Object third, Object fourth, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        // Most branches return this shared unit value to signal completion with no result.
        q53 unit = q53.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                Modifier2 updateProgress = (Modifier2) first;
                String openAppSettings = (String) second;
                Context context = (Context) third;
                np2 navigateToDetail = (do1) fourth;
                TransferAction status = (TransferAction) obj;
                // Dispatches on the TransferAction ordinal. Ordinals 0 and 1 launch a
                // ComposeAction2 (codes 9 and 10) on the SendStateKeys scope, 2 cancels, and 4 and
                // 5 open system settings screens. The remaining ordinals clear send state and run
                // the cv0 held by the fourth value, and some of them also navigate.
                switch (status.ordinal()) {
                    case 0: {
                        SendStateKeys sendStateKeys = SendStateKeys.INSTANCE;
                        e54.b(SendStateKeys.scope, null, null, new ComposeAction2(2, null, 9), 3);
                        break;
                    }
                    case 1: {
                        SendStateKeys sendStateKeys2 = SendStateKeys.INSTANCE;
                        e54.b(SendStateKeys.scope, null, null, new ComposeAction2(2, null, 10), 3);
                        break;
                    }
                    case 2: {
                        SendStateKeys sendStateKeys3 = SendStateKeys.INSTANCE;
                        SendStateKeys.cancel();
                        break;
                    }
                    // Clears send state, runs the cv0 read from the fourth value, then navigates
                    // to the route string from the second value. Case 7 does exactly the same.
                    case 3: {
                        SendStateKeys sendStateKeys4 = SendStateKeys.INSTANCE;
                        SendStateKeys.clear();
                        ((cv0) navigateToDetail.getValue()).a();
                        Modifier2.navigate(updateProgress, openAppSettings);
                        break;
                    }
                    case 4:
                        // A failure to start the settings screen, such as no activity handling the
                        // intent, is caught and ignored, so the action then does nothing.
                        try {
                            context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS").addFlags(268435456));
                            break;
                        } catch (Throwable unused) {
                            break;
                        }
                    case 5:
                        try {
                            context.startActivity(new Intent("android.settings.INTERNAL_STORAGE_SETTINGS").addFlags(268435456));
                            break;
                        } catch (Throwable unused2) {
                            break;
                        }
                    case 6: {
                        SendStateKeys sendStateKeys5 = SendStateKeys.INSTANCE;
                        SendStateKeys.clear();
                        ((cv0) navigateToDetail.getValue()).a();
                        break;
                    }
                    case 7: {
                        SendStateKeys sendStateKeys6 = SendStateKeys.INSTANCE;
                        SendStateKeys.clear();
                        ((cv0) navigateToDetail.getValue()).a();
                        Modifier2.navigate(updateProgress, openAppSettings);
                        break;
                    }
                    // Cases 8 and 9 navigate to fixed routes and leave send state untouched.
                    case 8:
                        Modifier2.navigate(updateProgress, "send");
                        return unit;
                    case 9:
                        Modifier2.navigate(updateProgress, "transfer");
                        return unit;
                    // Runs ContextActions.perform with the context before clearing state and
                    // running the cv0.
                    case 10: {
                        ContextActions.perform(context);
                        SendStateKeys sendStateKeys7 = SendStateKeys.INSTANCE;
                        SendStateKeys.clear();
                        ((cv0) navigateToDetail.getValue()).a();
                        break;
                    }
                    // Any ordinal outside 0 to 10 goes to Checks.unreachable.
                    default:
                        Checks.unreachable();
                        return null;
                }
                return unit;
            }
            case 1: {
                jc0 scope = (jc0) first;
                String ownerId = (String) second;
                Context context = (Context) third;
                ChatUseCases chatUseCases = (ChatUseCases) fourth;
                List newList = (List) obj;
                // An empty list launches nothing. Otherwise a SuspendBlock carrying the owner id,
                // context, list and use cases starts on the captured scope.
                if (!newList.isEmpty()) {
                    e54.b(scope, null, null, new SuspendBlock(ownerId, context, newList, chatUseCases, null, 3), 3);
                }
                return unit;
            }
            case 2: {
                qd1 state = (qd1) first;
                mz2 inputService = (mz2) second;
                hz2 value = (hz2) third;
                c31 options = (c31) fourth;
                // A session is opened only when state.b() holds. In every case the same ya result
                // is returned.
                if (state.b()) {
                    b51 d = state.d;
                    gb0 v = state.v;
                    gb0 w = state.w;
                    // The b92 holder is created first so the callbacks can capture it, and it is
                    // filled with the session only after platformService.h has run.
                    b92 sessionRef = new b92();
                    fd callbacks = new fd(d, v, sessionRef, 21);
                    d22 platformService = inputService.a;
                    platformService.h(value, options, callbacks, w);
                    qz2 session = new qz2(inputService, platformService);
                    // The same session object is published to the input service's b reference, the
                    // callback holder and state.e.
                    inputService.b.set(session);
                    sessionRef.T = session;
                    state.e = session;
                }
                return new ya(2);
            }
            case 3: {
                np2 remember = (do1) fourth;
                k41 transition = (k41) first;
                y82 scale = (y82) second;
                jc0 scope = (jc0) third;
                long frameTime = (Long) obj;
                // Uses the time from the optional np2 in the fourth value when one is present,
                // else the frame time. For example, a null holder with frameTime 5000 gives time
                // 5000.
                np2 remember2 = (np2) remember.getValue();
                long time = remember2 != null ? ((Number) remember2.getValue()).longValue() : frameTime;
                long startTime = transition.c;
                ho1 animations = transition.a;
                // Restarts the clock when no start time exists yet (Long.MIN_VALUE) or the scale
                // read from the scope has changed. It marks every animation so each one re-bases
                // its own start on its next step.
                if (startTime == Long.MIN_VALUE || scale.T != v44.g(scope.e())) {
                    transition.c = frameTime;
                    Object[] items = animations.T;
                    int size = animations.V;
                    for (int index = 0; index < size; index++) {
                        ((i41) items[index]).Y = true;
                    }
                    scale.T = v44.g(scope.e());
                }
                float durationScale = scale.T;
                // A zero scale jumps every animation straight to its target and marks it for
                // re-basing. The running flag in transition.d is not updated in this case.
                if (durationScale == 0.0F) {
                    Object[] items = animations.T;
                    int size = animations.V;
                    for (int index = 0; index < size; index++) {
                        i41 animation = (i41) items[index];
                        Object target = animation.W.c;
                        animation.V.setValue(target);
                        animation.Y = true;
                    }
                } else {
                    // Play time is real elapsed time divided by the scale. For example, 1000 ms
                    // elapsed at scale 2.0 gives 500 ms of play time.
                    long playTime = (long) ((time - transition.c) / durationScale);
                    Object[] items = animations.T;
                    int size = animations.V;
                    boolean allFinished = true;
                    for (int index = 0; index < size; index++) {
                        i41 animation = (i41) items[index];
                        boolean finished = animation.X;
                        if (!finished) {
                            animation.a0.b.setValue(Boolean.FALSE);
                            // A marked animation records the current play time as its own start,
                            // so its elapsed time counts from zero here.
                            if (animation.Y) {
                                animation.Y = false;
                                animation.Z = playTime;
                            }
                            // Each unfinished animation samples its value at its elapsed time and
                            // stores whether it has ended. Animations already finished are not
                            // sampled again.
                            long elapsed = playTime - animation.Z;
                            Object current = animation.W.b(elapsed);
                            animation.V.setValue(current);
                            finished = animation.W.g(elapsed);
                            animation.X = finished;
                        }
                        if (!finished) {
                            allFinished = false;
                        }
                    }
                    // The transition reports running while at least one animation is unfinished.
                    transition.d.setValue(!allFinished);
                }
                return unit;
            }
            case 4: {
                hc1 prefetchState = (hc1) first;
                ub1 ub = (ub1) second;
                wr2 wr = (wr2) third;
                n32 n = (n32) fourth;
                // Installs a new o91 on the prefetch state and returns a DisposeAction that
                // receives the same state.
                prefetchState.c = new o91(ub, wr, n);
                return new DisposeAction(9, prefetchState);
            }
            case 5: {
                y82 previous = (y82) first;
                mm1 scrollScope = (mm1) second;
                sg2 sg = (sg2) third;
                StopCondition shouldCancel = (StopCondition) fourth;
                he animation = (he) obj;
                // Delta is the animation's current value minus the total consumed so far, which is
                // kept in previous.T.
                float delta = ((Number) animation.e.getValue()).floatValue() - previous.T;
                // When xp3.a rejects delta, the scroll scope consumes it. If xp3.a also rejects
                // the unconsumed remainder, the animation stops and the cancel check is skipped.
                // Otherwise the running total grows by delta.
                if (!xp3.a(delta)) {
                    if (!xp3.a(delta - scrollScope.c(sg, delta))) {
                        animation.a();
                        return unit;
                    }
                    previous.T += delta;
                }
                // After each step, the stop condition sees the running total and can stop the
                // animation.
                if ((Boolean) shouldCancel.invoke(previous.T)) {
                    animation.a();
                }
                return unit;
            }
            case 6: {
                x82 called = (x82) first;
                gp1 navigator = (gp1) second;
                op1 destination = (op1) third;
                Bundle bundle = (Bundle) fourth;
                yo1 entry = (yo1) obj;
                // The x82 flag is set before navigator.a runs, so it reads true even if that call
                // throws.
                called.T = true;
                navigator.a(destination, bundle, entry, gn0.T);
                return unit;
            }
            case 7: {
                AtomicBoolean isDone = (AtomicBoolean) first;
                do1 handler = (do1) fourth;
                ExecutorService executor = (ExecutorService) second;
                ResourceHandle resource = (ResourceHandle) third;
                // Only builds a CleanupAction from the captured values; nothing runs yet.
                return new CleanupAction(isDone, handler, executor, resource, 1);
            }
            case 8: {
                np2 activeTasks = (np2) first;
                Context context = (Context) third;
                do1 itemState = (do1) fourth;
                np2 wasDownloading = (do1) second;
                sc1 listScope = (sc1) obj;
                // The list is read once and shared by the key, content-type and item functions, so
                // the count and all three describe the same snapshot.
                List tasks = (List) activeTasks.getValue();
                KeyProvider keyProvider = new KeyProvider(3);
                int size = tasks.size();
                ItemKeyFunction itemKey = new ItemKeyFunction(11, keyProvider, tasks);
                ContentTypeFunction contentType = new ContentTypeFunction(6, tasks);
                TaskItemContent itemContent = new TaskItemContent(tasks, context, itemState);
                listScope.d(size, itemKey, contentType, new l60(802480018, itemContent, true));
                // Re-reads the holder. The empty-state content is added only when the list is
                // empty and the second holder's flag is false.
                if (((List) activeTasks.getValue()).isEmpty() && !(Boolean) wasDownloading.getValue()) {
                    sc1.c(listScope, null, TaskListSingletons.emptyContent, 3);
                }
                return unit;
            }
            default: {
                x82 isRelevant = (x82) first;
                String currentUserId = (String) second;
                ChatMessageDto originalMessage = (ChatMessageDto) third;
                TagEventDto msg = (TagEventDto) fourth;
                TagManager tagManager = (TagManager) obj;
                List list2 = tagManager.messages;
                // Scans the message list for an entry whose id matches the tag event's id. A match
                // returns the state unchanged. No match sets the flag and returns a copy built
                // from q30.H over the list and the original message.
                if (list2 == null || !list2.isEmpty()) {
                    Iterator iterator = list2.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            isRelevant.T = true;
                            // The unread count resets to 0 when c71.b matches the open chat id
                            // with currentUserId, and otherwise grows by one, for example 4
                            // becomes 5.
                            boolean isOpen = c71.b(ChatVisibility.openChatId.getValue(), currentUserId);
                            return TagManager.copy(tagManager, q30.H(list2, originalMessage), 0L, false, false,
                                    !isOpen ? tagManager.unreadCount + 1 : 0, 93);
                        }
                    } while (!c71.b(((ChatMessageDto) iterator.next()).getId(), msg.getId()));
                    // The message is already in the list, so the state stays as it is.
                    return tagManager;
                }
                // An empty list has nothing to match, so the message is merged at once under the
                // same unread rule.
                isRelevant.T = true;
                boolean isOpen = c71.b(ChatVisibility.openChatId.getValue(), currentUserId);
                return TagManager.copy(tagManager, q30.H(list2, originalMessage), 0L, false, false,
                        !isOpen ? tagManager.unreadCount + 1 : 0, 93);
            }
        }
    }

    /**
     * The kind 8 constructor puts the second holder into second and the context into third,
     * matching where the kind 8 branch reads them.
     */
    public FlowAction(do1 activeTasks, Context context, do1 itemState, do1 wasDownloading) {
        this.kind = 8;
        this.first = activeTasks;
        this.third = context;
        this.fourth = itemState;
        this.second = wasDownloading;
    }

    /**
     * In the kind 7 constructor, executor lands in second and handler in fourth, so argument order
     * differs from field order.
     */
    public FlowAction(AtomicBoolean isDone, do1 handler, ExecutorService executor, ResourceHandle resource) {
        this.kind = 7;
        this.first = isDone;
        this.fourth = handler;
        this.second = executor;
        this.third = resource;
    }

    /**
     * The kind 3 constructor puts the optional time holder into fourth and transition, scale and
     * scope into first through third.
     */
    public FlowAction(do1 state, k41 transition, y82 scale, jc0 scope) {
        this.kind = 3;
        this.fourth = state;
        this.first = transition;
        this.second = scale;
        this.third = scope;
    }
}
