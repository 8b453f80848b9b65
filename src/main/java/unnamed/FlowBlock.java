/*
 * Packs ten distinct actions into one ActionFunction. A constructor stores a label and four
 * untyped arguments, and invoke() switches on that label, casts the slots back to the types that
 * block expects, and runs it. The blocks build a camera adapter or pipeline with timing logs,
 * guard and launch a file pick for an offer, send a chat draft, parse share options, restart an
 * animation, wire or collapse a sheet, and start a file receive. Any label outside 0 to 8 builds a
 * SheetController. A caller that pairs a label with arguments of the wrong types fails with
 * ClassCastException only when invoke() runs.
 */
package unnamed;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

import pro.norravan.app.MainActivity;
import pro.norravan.app.R;

import uniffi.norravan_ffi.OutgoingOfferDto;
import uniffi.norravan_ffi.ShareOptionsDto;
import uniffi.norravan_ffi.SinkProvider;

public final class FlowBlock implements ActionFunction {
   // Selects which block invoke() runs; the four slots below hold that block's arguments.
   public final int resumeLabel;
   /**
    * Slots have no fixed type: first is an AppComponent for label 0, a TaskScope for label 3 and a
    * SheetAction for label 6.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Builds the label 8 (start receive) block. first is the flag set when a prompt is required,
    * third is the file-name state and fourth is the sink-mode state.
    */
   public FlowBlock(BooleanState st, Context context, BooleanState state, BooleanState st1) {
      this.resumeLabel = 8;
      this.first = st;
      this.second = context;
      this.third = state;
      this.fourth = st1;
   }

   @Override
   public Object invoke() {
      int label = this.resumeLabel;
      switch (label) {
         // Builds a CameraFactoryAdapter from the app component, the context, the settings source
         // and the holder's camera component, dependencies and storage, timing the work inside a
         // Trace section.
         case 0: {
            AppComponent appComp = (AppComponent)this.first;
            Context ctx = (Context)this.second;
            ComponentHolder prop = (ComponentHolder)this.third;
            ConfigSource cfgSrc = (ConfigSource)this.fourth;
            Trace.beginSection("CameraFactoryAdapter#appComponent");
            long start = SystemClock.elapsedRealtimeNanos();
            // Any work getValue() does falls inside the timed span, because start was read just
            // before it.
            LazyValue lazy = (LazyValue)prop.lazyComponent;
            CameraComponent camComp = (CameraComponent)lazy.getValue();
            Dependencies deps = (Dependencies)prop.dependencies;
            StorageHelper storageHelper = (StorageHelper)prop.storageHelper;
            // getClass() serves as a null check: it throws NullPointerException here if
            // dependencies is null.
            deps.getClass();
            AdapterBuilder adapter = new AdapterBuilder();
            adapter.context = ctx;
            adapter.appComponent = appComp;
            adapter.component = camComp;
            adapter.settings = cfgSrc;
            adapter.dependencies = deps;
            adapter.storage = storageHelper;
            CameraFactoryAdapter cameraFactoryAdapter = new CameraFactoryAdapter(adapter);
            // The elapsed time is only read, formatted and logged when the CXCP tag is loggable.
            if (AppLog.isLoggable(3, "CXCP")) {
               long elapsed = SystemClock.elapsedRealtimeNanos();
               // Converts nanoseconds to milliseconds: 2,500,000 ns gives 2.5, printed as "2.500
               // ms". The null Locale makes String.format apply no localization, so the separator
               // is a dot.
               double elapsedMs = (double)(elapsed - start) / 1E06;
               Object[] args = new Object[]{elapsedMs};
               String msg = String.format((Locale)null, "%.3f ms", Arrays.copyOf(args, args.length));
               Log.d("CXCP", "Created CameraFactoryAdapter in " + msg);
            }

            Trace.endSection();
            return cameraFactoryAdapter;
         }
         // Builds the CameraPipe from the unwrapped context, a handler backed by the app executor,
         // and the pipeline's device and settings sources plus the thread policy.
         case 1: {
            Context context = (Context)this.second;
            AppComponent appComp = (AppComponent)this.first;
            ThreadPolicy policy = (ThreadPolicy)this.fourth;
            PipelineParts pipelineParts = (PipelineParts)this.third;

            CameraComponent pipe;
            // The finally ends the Trace section even if creation throws, keeping begin and end
            // paired on this thread.
            try {
               Trace.beginSection("Create CameraPipe");
               long start = SystemClock.elapsedRealtimeNanos();
               Context cxt = AppContexts.unwrap(context);
               cxt.getClass();
               Executor executor = appComp.executor;
               ExecutorAdapter executorAdapter = new ExecutorAdapter(executor);
               DispatchHandler handler = new DispatchHandler(executorAdapter, 119);
               DeviceSource prod = (DeviceSource)pipelineParts.config.device;
               ConfigSource settings = (ConfigSource)pipelineParts.config.settings;
               PipelineComponents components = new PipelineComponents(prod, settings, policy);
               CameraPipeline system = new CameraPipeline(cxt, handler, components);
               pipe = CameraPipes.create(system);
               if (AppLog.isLoggable(3, "CXCP")) {
                  long elapsed = SystemClock.elapsedRealtimeNanos();
                  double elapsedMs = (double)(elapsed - start) / 1E06;
                  Object[] args = new Object[]{elapsedMs};
                  String msg = String.format((Locale)null, "%.3f ms", Arrays.copyOf(args, args.length));
                  Log.d("CXCP", "Created CameraPipe in " + msg);
               }
            } finally {
               Trace.endSection();
            }

            return pipe;
         }
         // Opens a picker for sending to dest, unless a send is already busy or an unexpired
         // pending offer to dest exists. Either refusal shows a long toast and returns instead.
         case 2: {
            Context ctx = (Context)this.second;
            ContentSlot picker = (ContentSlot)this.first;
            SettingValue offersState = (SettingValue)this.third;
            String dest = (String)this.fourth;
            boolean busy = SendStateKeys.isBusy();
            if (busy) {
               Toast.makeText(ctx, ctx.getString(R.string.offer_busy_later), 1).show();
               return UnitValue.INSTANCE;
            } else {
               // Offer expiry is compared in whole seconds.
               long nowSecs = System.currentTimeMillis() / 1000L;
               List offers = (List)offersState.getValue();
               boolean blocked = false;
               if (!offers.isEmpty()) {
                  Iterator iterator = offers.iterator();

                  // Only one unexpired pending offer to the same peer is allowed at a time.
                  while(true) {
                     if (iterator.hasNext()) {
                        OutgoingOfferDto offer = (OutgoingOfferDto)iterator.next();
                        // An offer is skipped if it is to another peer, not "pending", or expired.
                        // An expiresAt of 0 or less never expires, so expiresAt 100 at nowSecs 150
                        // is skipped, but a pending expiresAt 0 blocks.
                        if (!ObjectsEquality.equal(offer.getTo(), dest) || !ObjectsEquality.equal(offer.getState(), "pending") || offer.getExpiresAt() > 0L && offer.getExpiresAt() <= nowSecs) {
                           continue;
                        }

                        blocked = true;
                     }

                     // The loop ends at the first blocking offer or when the list runs out.
                     if (blocked) {
                        Toast.makeText(ctx, ctx.getString(R.string.chat_offer_pending_first), 1).show();
                        return UnitValue.INSTANCE;
                     }
                     break;
                  }
               }

               String[] mimeTypes = new String[]{"*/*"};
               picker.launch(mimeTypes);
               return UnitValue.INSTANCE;
            }
         }
         // Sends the trimmed draft. It shows the message at once under a temporary id, adds that
         // id to the pinned set, and launches SendCoroutine in TagManager.scope.
         case 3: {
            TaskScope scope = (TaskScope)this.first;
            String nodeId = (String)this.second;
            BooleanState msgState = (BooleanState)this.third;
            MessageListState listState = (MessageListState)this.fourth;
            String draft = StringUtils.trim((String)msgState.getValue()).toString();
            // A draft that trims to empty does nothing: the text is kept and no coroutine starts.
            if (draft.length() != 0) {
               String trimmed = StringUtils.trim(draft).toString();
               if (trimmed.length() != 0) {
                  // The same tmpId goes to the message, the pinned set and SendCoroutine, so all
                  // three refer to one entry.
                  String tmpId = "tmp-" + System.nanoTime();
                  long nowSecs = System.currentTimeMillis() / 1000L;
                  ChatMessage tmp = new ChatMessage(nowSecs, tmpId, trimmed);
                  TagManager.updateConversation(nodeId, tmp);
                  StateCell pinState = TagManager.pinState;
                  Set pinned = (Set)pinState.getValue();
                  Set set = SetUtils.plus(pinned, tmpId);
                  pinState.set(null, set);
                  CoroutineLauncher.launch(TagManager.scope, null, null, new SendCoroutine(nodeId, trimmed, tmpId, null, 3), 3);
               }

               // The input is cleared after the send is queued. The list-state coroutine runs in
               // the caller's scope, not TagManager.scope.
               msgState.setValue("");
               CoroutineLauncher.launch(scope, null, null, new StateCoroutine(listState, null), 3);
            }

            return UnitValue.INSTANCE;
         }
         // Collects share options and passes them to the callback: the name, the expiry picked by
         // the selected index, and an optional maximum download count parsed as an unsigned
         // decimal.
         case 4: {
            BooleanCallback callback = (BooleanCallback)this.second;
            SettingValue nameState = (BooleanState)this.first;
            SettingValue expirySel = (BooleanState)this.third;
            SettingValue maxDlState = (BooleanState)this.fourth;
            String name = (String)nameState.getValue();
            // An empty name is sent as null, but a name made of spaces is kept.
            if (StringUtils.isNullOrEmpty(name)) {
               name = null;
            }

            int expiryIndex = ((Number)expirySel.getValue()).intValue();
            // The selected index picks a pair from expiryOptions, and that pair's second value is
            // the expiry.
            ULongValue expiry = (ULongValue)((OptionPair)CloudScreenKt.expiryOptions.get(expiryIndex)).second;
            String input = (String)maxDlState.getValue();
            input.getClass();
            NumberConverter.checkRadix(10);
            int length = input.length();
            ULongValue maxDownloads = null;
            // Empty input leaves maxDownloads null.
            if (length != 0) {
               char firstChar = input.charAt(0);
               int index = 0;
               // A first char below '0' is accepted only as a '+' followed by more text. "-5" and
               // a lone "+" send options with a null count at once.
               if (firstChar < '0') {
                  if (length == 1 || firstChar != '+') {
                     callback.invoke(new ShareOptionsDto(name, expiry, null, (String)null));
                     return UnitValue.INSTANCE;
                  }

                  index = 1;
               }

               long result = 0L;
               // Unsigned overflow guard: ULONG_MAX / 36 at first, narrowed to ULONG_MAX / 10 once exceeded.
               long limitBeforeMul = 512409557603043100L;

               while(true) {
                  if (index >= length) {
                     maxDownloads = new ULongValue(result);
                     break;
                  }

                  // Any non-digit stops parsing with maxDownloads still null, so "12a" gives null
                  // rather than 12.
                  int digit = Character.digit(input.charAt(index), 10);
                  if (digit < 0) {
                     break;
                  }

                  // Example: "18446744073709551615" reaches 1844674407370955161 before its last
                  // digit. That equals the narrowed limit, so it passes.
                  if (Long.compareUnsigned(result, limitBeforeMul) > 0) {
                     if (limitBeforeMul != 512409557603043100L) {
                        break;
                     }

                     limitBeforeMul = Long.divideUnsigned(-1L, 10L);
                     if (Long.compareUnsigned(result, limitBeforeMul) > 0) {
                        break;
                     }
                  }

                  // The mask zero-extends a digit that is always 0 to 9. For
                  // "18446744073709551616" the last add wraps to 0, below temp, so the count
                  // becomes null. "+42" goes 4, 42 and yields 42.
                  long temp = result * 10L;
                  result = temp + ((long)digit & 4294967295L);
                  if (Long.compareUnsigned(result, temp) < 0) {
                     break;
                  }

                  ++index;
               }
            }

            callback.invoke(new ShareOptionsDto(name, expiry, maxDownloads, (String)null));
            return UnitValue.INSTANCE;
         }
         // Restarts the repeating animation only when the stored from/to pair differs from
         // target/initial. Equal values leave the animator and its flags untouched.
         case 5: {
            InfiniteRepeatAnimation spec = (InfiniteRepeatAnimation)this.fourth;
            RepeatAnimator anim = (RepeatAnimator)this.first;
            Float target = (Float)this.second;
            Float initial = (Float)this.third;
            if (!target.equals(anim.from) || !initial.equals(anim.to)) {
               anim.from = target;
               anim.to = initial;
               EvPair defaultSpec = AnimationSpecs.defaults;
               anim.animator = new AnimationCoroutine(spec, defaultSpec, target, initial, null);
               anim.running.state.setValue(Boolean.TRUE);
               anim.stopped = false;
               anim.started = true;
            }

            return UnitValue.INSTANCE;
         }
         // Installs the three sheet actions on the controller, replacing any earlier ones.
         case 6: {
            SheetController controller = (SheetController)this.second;
            SheetAction expand = (SheetAction)this.first;
            SheetAction collapse = (SheetAction)this.third;
            SheetAction hide = (SheetAction)this.fourth;
            controller.expandAction = expand;
            controller.collapseAction = collapse;
            controller.hideAction = hide;
            return UnitValue.INSTANCE;
         }
         // Collapses the sheet. From Expanded with a partial anchor, it scrolls the node and
         // settles the sheet. Otherwise it hides the sheet and then calls onHidden.
         case 7: {
            SheetController controller = (SheetController)this.second;
            TaskScope scope = (TaskScope)this.first;
            Identity node = (Identity)this.third;
            ActionFunction onHidden = (ActionFunction)this.fourth;
            // From fully expanded, settle to the partial anchor when the sheet has one; otherwise hide it.
            if ((SheetPosition)((StateHolder)controller.sheet.stateFlow).getValue() == SheetPosition.Expanded) {
               AnchorSet anchorSet = controller.sheet.anchors();
               SheetPosition partial = SheetPosition.PartiallyExpanded;
               if (anchorSet.anchors.containsKey(partial)) {
                  CoroutineLauncher.launch(scope, null, null, new ScrollCoroutine(node, null, 14), 3);
                  CoroutineLauncher.launch(scope, null, null, new SheetCoroutine(controller, null, 0), 3);
                  return UnitValue.INSTANCE;
               }
            }

            // onHidden runs through whenCompleted, so it fires after the hide coroutine finishes.
            // The partial-anchor path never calls it.
            CoroutineLauncher.launch(scope, null, null, new SheetCoroutine(controller, null, 1), 3).whenCompleted(new StatementBlock(onHidden, 0));
            return UnitValue.INSTANCE;
         }
         // Starts receiving a file. It returns early if a prompt is required (setting the flag) or
         // if a send is busy or active. Otherwise it marks the connection as connecting, picks a
         // sink and launches ReceiveCoroutine.
         case 8: {
            BooleanState supFlag = (BooleanState)this.first;
            Context ctx = (Context)this.second;
            SettingValue fileNameState = (BooleanState)this.third;
            SettingValue sinkModeState = (BooleanState)this.fourth;
            if (ComposeUtils.isPromptRequired()) {
               supFlag.setValue(Boolean.TRUE);
               return UnitValue.INSTANCE;
            } else {
               // Only a MainActivity context gets refreshState(); any other context skips it.
               MainActivity activity = ctx instanceof MainActivity ? (MainActivity)ctx : null;
               if (activity != null) {
                  activity.refreshState();
               }

               SendStateKeys sendState = SendStateKeys.INSTANCE;
               String fileName = StringUtils.trim((String)fileNameState.getValue()).toString();
               boolean saveToDisk = (Boolean)sinkModeState.getValue();
               // Both getClass() calls are null checks that throw before any shared state is
               // written.
               ctx.getClass();
               fileName.getClass();
               if (SendStateKeys.isBusy()) {
                  return UnitValue.INSTANCE;
               } else {
                  // The application context is stored, not ctx. record() runs before the
                  // isActive() check, so the role and file name are recorded even when the method
                  // returns there.
                  SendStateKeys.appContext = ctx.getApplicationContext();
                  SendStateKeys.record(SendRole.RECEIVE, fileName);
                  if (sendState.isActive()) {
                     return UnitValue.INSTANCE;
                  } else {
                     StateCell connectionState = SendStateKeys.connectionState;
                     TransferStateConnecting connecting = new TransferStateConnecting(1);
                     connectionState.getClass();
                     // The connecting state is published before the sink is chosen and the
                     // coroutine is launched.
                     connectionState.set(null, connecting);
                     String destTree = (String)AppSettings.destTreeFlow.state.getValue();
                     // Write into the chosen folder only while a persisted write grant for it still exists.
                     SinkProvider provider = null;
                     if (destTree != null && destTree.length() != 0) {
                        Uri treeUri = Uri.parse(destTree);
                        treeUri.getClass();
                        List<UriPermission> permissions = ctx.getApplicationContext().getContentResolver().getPersistedUriPermissions();
                        permissions.getClass();
                        if (!permissions.isEmpty()) {
                           Iterator<UriPermission> iterator = permissions.iterator();

                           while(iterator.hasNext()) {
                              UriPermission perm = iterator.next();
                              if (ObjectsEquality.equal(perm.getUri(), treeUri) && perm.isWritePermission()) {
                                 provider = new UriSinkProvider(ctx, destTree);
                                 break;
                              }
                           }
                        }
                     }

                     // No folder setting, an empty one, or no matching write grant all fall back
                     // to MediaStoreSink.
                     if (provider == null) {
                        provider = new MediaStoreSink(ctx);
                     }

                     Notifications.show(ctx, 0L, 6);
                     CoroutineLauncher.launch(SendStateKeys.scope, null, null, new ReceiveCoroutine(fileName, saveToDisk, provider, null), 3);
                     return UnitValue.INSTANCE;
                  }
               }
            }
         }
         // Any label other than 0 to 8 lands here. The controller takes second as onDrag and first
         // as onDragStopped, the reverse of slot order.
         default: {
            ActionFunction onDragStopped = (ActionFunction)this.first;
            ActionFunction onDrag = (ActionFunction)this.second;
            SheetPosition density = (SheetPosition)this.third;
            BooleanCallback target = (BooleanCallback)this.fourth;
            return new SheetController(onDrag, onDragStopped, density, target);
         }
      }
   }

   /**
    * Builds the label 1 (CameraPipe) block, with each argument in its typed slot.
    */
   public FlowBlock(PipelineParts pipelineParts, Context context, AppComponent appComp, ThreadPolicy policy) {
      this.resumeLabel = 1;
      this.third = pipelineParts;
      this.second = context;
      this.first = appComp;
      this.fourth = policy;
   }

   // Arguments fill the slots in the order second, first, third, fourth.
   public FlowBlock(Object arg1, Object arg2, Object arg3, Object arg4, int label) {
      this.resumeLabel = label;
      this.second = arg1;
      this.first = arg2;
      this.third = arg3;
      this.fourth = arg4;
   }
}
