/*
 * When run, this coroutine completes exceptionally with a CoroutineTimeoutException whose message
 * names the time limit. run reads an optional coroutine name from its context and folds it into
 * the message. describe adds the limit to the base description.
 */
package unnamed;

/**
 * Coroutine that runs when its time limit has elapsed and then completes with a timeout exception.
 */
public final class TimeoutCoroutine
extends BaseCoroutine implements Runnable
{
   public final long timeMillis;

   public TimeoutCoroutine(long timeMillis, CoroutineOwner coroutineOwner) {
      super(coroutineOwner, coroutineOwner.getContext());
      this.timeMillis = timeMillis;
   }

   @Override
   public final String describe() {
      // For a limit of 500 this appends (timeMillis=500) to the base description.
      return new StringBuilder(super.describe()).append("(timeMillis=").append(this.timeMillis).append(')').toString();
   }

   @Override
   public final void run() {
      CoroutineContext ctx = this.context;
      DelayUtils.getDelay(ctx);
      CoroutineNameElement element = (CoroutineNameElement) ctx.get(CoroutineNameElement.KEY);
      String name = null;
      if (element != null) {
         name = element.name;
      }

      String message = "Timed out waiting for " + this.timeMillis + " ms";

      // With the name load and a limit of 500, the message becomes Coroutine "load" timed out
      // waiting for 500 ms, with the first letter lowered to follow the prefix. Without a name it
      // stays Timed out waiting for 500 ms.
      if (name != null) {
         StringBuilder builder = CommonUtils.concat("Coroutine \"", name, "\" ");
         if (message.length() > 0) {
            char lower = Character.toLowerCase(message.charAt(0));
            String tail = message.substring(1);
            message = lower + tail;
         }
         message = builder.append(message).toString();
      }

      CoroutineTimeoutException exception = new CoroutineTimeoutException(message, this);
      completeExceptionally(exception);
   }
}
