/*
 * Static wrappers around Android Log that write a message only when isLoggable lets its priority
 * through. withAction attaches an ActionWrapper around a callback to a modifier chain.
 */
package unnamed;

import android.util.Log;

public abstract class AppLog {
  public static int minLevel = 3;

  public static void debug(String tag, String msg) {
    if (isLoggable(3, tag)) Log.d(tag, msg);
  }

  public static void error(String tag, String msg) {
    if (isLoggable(6, tag)) Log.e(tag, msg);
  }

  public static void errorWithThrowable(String tag, String msg, Throwable tr) {
    if (isLoggable(6, tag)) Log.e(tag, msg, tr);
  }

  public static void info(String tag, String msg) {
    if (isLoggable(4, tag)) Log.i(tag, msg);
  }

  /**
   * A message passes if its level is at least minLevel (3, debug, by default) or Log.isLoggable
   * enables the tag at that level. With minLevel 5, info (4) needs the tag enabled.
   */
  public static boolean isLoggable(int level, String tag) {
    return minLevel <= level || Log.isLoggable(tag, level);
  }

  public static final ComposedModifier withAction(ComposedModifier modifier, BooleanCallback callback) {
    return modifier.then(new ActionWrapper(callback));
  }

  public static void warn(String tag, String msg) {
    if (isLoggable(5, tag)) Log.w(tag, msg);
  }

  public static void warnWithThrowable(String tag, String msg, Throwable tr) {
    if (isLoggable(5, tag)) Log.w(tag, msg, tr);
  }
}
