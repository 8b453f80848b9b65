/*
 * Stateless consumer whose accept always throws the exception that StringFormatter builds from the
 * first argument.
 */
package unnamed;

public final class ErrorThrower implements ThrowingBiConsumer {
   public static final ErrorThrower INSTANCE = new ErrorThrower();

   static {
      Class<Payload> key = Payload.class;
      Class<Payload> key1 = Payload.class;
      FormatChain.install(TextFormat.attach(Payload.class, FormatChain.wrap(TextFormat.attach(key1, FormatChain.wrap(TextFormat.attach(key, new Marker(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object value, Object other) {
      // The second argument is ignored, and accept never returns normally.
      throw StringFormatter.createException(value);
   }
}
