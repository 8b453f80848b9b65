/*
 * Performs one of several small operations on a single MutableState, chosen by actionId. Most
 * cases write FALSE, TRUE or null, or flip the stored Boolean, and return Unit. Others read the
 * state and return its value, run it as a callback or wrap it. A few cases also act on shared
 * singletons, starting a history task, cancelling a job or resetting the chat state.
 */
package unnamed;

import java.io.File;

/**
 * Updates or reads a captured state holder; {@code actionId} selects the action.
 */
public final class StateUpdateAction implements ActionCallback {
   public final int actionId;
   public final MutableState state;

   public StateUpdateAction(MutableState state, int actionId) {
      this.actionId = actionId;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int actionId = this.actionId;
      MutableState state = this.state;
      switch (actionId) {
         case 0: {
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
	     case 1: {
	         // Requires the state to hold a non-null Boolean, since a null throws on unboxing; a
	         // stored TRUE becomes FALSE.
	         state.setValue(!((Boolean) state.getValue()));
	         return Unit.INSTANCE;
	     }
	     case 2: {
	         state.setValue(Boolean.TRUE);
	         return Unit.INSTANCE;
	     }
	     case 3: {
	         state.setValue(null);
	         return Unit.INSTANCE;
	     }
	     case 4: {
	         state.setValue(Boolean.FALSE);
	         return Unit.INSTANCE;
	     }
	     case 5: {
	         HistoryStore historyStore = HistoryStore.INSTANCE;
	         File file = HistoryStore.historyFile;
	         // The history task starts only when a history file is set, but the state is set to
	         // FALSE in every case.
	         if (file != null) {
	             SuspendBlock block = new SuspendBlock(file, null, 8);
	             CoroutineLauncher.launch(HistoryStore.scope, null, null, block, 3);
	         }
	         state.setValue(Boolean.FALSE);
	         return Unit.INSTANCE;
	     }
	     case 6: {
	         // Returns the value as a NonNullValue when it is present. On null it logs and calls
	         // ErrorReporter.fail, and if that call returns, null is returned.
	         Object obj = state.getValue();
	         NonNullValue nonNullValue = null;
	         if (obj != null) {
	             nonNullValue = (NonNullValue) obj;
	         } else {
	             String message = "Required value was null.";
	             ErrorLogger.error(message);
	             ErrorReporter.fail();
	         }
	         return nonNullValue;
	     }
	     case 7: {
	         Object obj = state.getValue();
	         NonNullValue nonNullValue = null;
	         if (obj != null) {
	             nonNullValue = (NonNullValue) obj;
	         } else {
	             String message = "Required value was null.";
	             ErrorLogger.error(message);
	             ErrorReporter.fail();
	         }
	         return nonNullValue;
	     }
	     case 8: {
	         state.setValue(Boolean.TRUE);
	         return Unit.INSTANCE;
	     }
	     case 9: {
	         state.setValue(Boolean.FALSE);
	         return Unit.INSTANCE;
	     }
	     case 10: {
	         state.setValue(null);
	         return Unit.INSTANCE;
	     }
	     case 11: {
	         state.setValue(!((Boolean) state.getValue()));
	         return Unit.INSTANCE;
	     }
	     case 12: {
	         state.setValue(null);
	         return Unit.INSTANCE;
	     }
	     case 13: {
	         state.setValue(Boolean.FALSE);
	         return Unit.INSTANCE;
	     }
	     case 14:
	     case 15: 
	     case 16: {
	         state.setValue(null);
	         return Unit.INSTANCE;
	     }
	     case 17:
	     case 18: {
	         state.setValue(Boolean.TRUE);
	         return Unit.INSTANCE;
	     }
	     case 19: {
	         state.setValue(Boolean.FALSE);
	         // After the state is set to FALSE, a pending resolve job is cancelled if one exists
	         // and the chat state is replaced with a fresh EmptyValue.
	         Job job = TagManager.resolveJob;
	         if (job != null) {
		         job.cancel(null);
	         }
	         ObservableState chatState = TagManager.chatState;
	         EmptyValue emptyValue = new EmptyValue();
	         chatState.getClass();
	         chatState.update(null, emptyValue);
	         return Unit.INSTANCE;
	     }
	     case 20:
	     case 21: {
	         state.setValue(null);
	         return Unit.INSTANCE;
	     }
	     case 22: {
	         // booleanValue throws NullPointerException when the state holds null; otherwise the
	         // stored Boolean is returned unchanged.
	         Boolean obj = (Boolean) state.getValue();
	         obj.booleanValue();
	         return obj;
	     }
	     case 23: {
	         ActionCallback task = (ActionCallback) state.getValue();
	         // Runs the stored callback and returns its result, which must be an ActionResult or
	         // the cast throws.
	         return (ActionResult) ((ActionCallback) task).invoke();
	     }
	     case 24: {
	         ClickHandler actionTask = (ClickHandler) state.getValue();
	         return new ClickHandlerHolder(actionTask);
	     }
	     case 25: {
	         TagManager tagManager = TagManager.INSTANCE;
	         // Replaces the state's value with the pins returned by TagManager.getPins.
	         state.setValue(TagManager.getPins());
	         return Unit.INSTANCE;
	     }
	     case 26:
	     case 27: {
	         state.setValue(null);
	         return Unit.INSTANCE;
	     }
	     case 28: {
	         Object obj = state.getValue();
	         NonNullValue nonNullValue = null;
	         if (obj != null) {
	             nonNullValue = (NonNullValue) obj;
	         } else {
	             String message = "Required value was null.";
	             ErrorLogger.error(message);
	             ErrorReporter.fail();
	         }
	         return nonNullValue;
	     }
	     default: {
             // Any actionId outside 0 to 28, negative values included, sets the state to FALSE.
             state.setValue(Boolean.FALSE);
	         return Unit.INSTANCE;
	     }
     }
   }
}
