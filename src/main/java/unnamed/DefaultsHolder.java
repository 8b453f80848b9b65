/*
 * Builds a single Options from Config.DEFAULT once, when the class initializes.
 */
package unnamed;

public final class DefaultsHolder {
   public static final Options defaultOptions;

   static {
      Config config = Config.DEFAULT;
      defaultOptions = new Options(config);
   }
}
