package unnamed;

/**
 * Exception that carries an integer error code.
 */
public final class CodedException extends Exception
{
   /**
    * Set once at construction and kept alongside the message and cause.
    */
   public final int code;

   public CodedException(int code, String message, Throwable t)
   {
      super(message, t);
      this.code = code;
   }
}
