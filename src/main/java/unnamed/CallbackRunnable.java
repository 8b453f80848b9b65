package unnamed;

/**
 * Runnable that reports an exception thrown by {@link #doWork()} to its callback, if any.
 */
public abstract class CallbackRunnable
implements Runnable
{
   /**
    * Receives the exception if {@link #doWork()} throws; may be null.
    */
   public final ResultCallback3 callback;

   public CallbackRunnable()
   {
      this.callback = null;
   }

   public CallbackRunnable(ResultCallback3 callback)
   {
      this.callback = callback;
   }

   public abstract void doWork();

   @Override
   public final void run()
   {
      // Only Exception is caught, so Errors propagate. With a null callback the exception is
      // dropped silently.
      try
      {
         doWork();
      }
      catch (Exception exception)
      {
         ResultCallback3 callback = this.callback;
         if (callback != null)
         {
            callback.onFailure(exception);
         }
      }
   }
}
