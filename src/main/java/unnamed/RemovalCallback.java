package unnamed;

import android.content.Context;

/**
 * Two-purpose helper: removes a listener from its registry when a task completes,
 * or builds a client from a context holder and a factory.
 */
public final class RemovalCallback
implements ResultListener, ClientFactory
{
   /**
    * What this holds depends on the entry point: a ListenerRegistry for onResult, a
    * CancellationHolder for create.
    */
   public Object target;
   public Object otherCallback;

   /**
    * The no-argument constructor leaves both fields null, and both entry points then fail on the
    * casts.
    */
   public RemovalCallback(Object target, Object otherCallback) {
      this.target = target;
      this.otherCallback = otherCallback;
   }

   @Override
   public void onResult(CompletedTask task) {
      ListenerRegistry registry = (ListenerRegistry) this.target;
      ResultCallback3 callback = (ResultCallback3) this.otherCallback;
      // Removal happens under the registry's own lock so it cannot interleave with other changes
      // to the list.
      synchronized (registry.lock) {
         registry.listeners.remove(callback);
         return;
      }
   }

   @Override
   public Object create() {
      Context ctx = ((AppContextHolder) ((CancellationHolder) this.target).holder).context;
      Object obj = ((ClientFactory) this.otherCallback).create();
      return new ClientWrapper(ctx, (ClientConfig) obj);
   }

   public RemovalCallback() {}
}
