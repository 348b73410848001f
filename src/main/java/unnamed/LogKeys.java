/*
 * Declares one static Boolean flag keyed do_not_log_to_logcat.
 */
package unnamed;

public abstract class LogKeys {
   public static final ConfigFlag doNotLogToLogcat;

   static {
      doNotLogToLogcat = new ConfigFlag("do_not_log_to_logcat", Boolean.class, false, false);
   }
}
