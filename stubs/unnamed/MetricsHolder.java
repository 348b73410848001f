// Stands for the RuStore metrics SDK (internal): the event saver's holder, which schedules the send job once (not served by any registry).
package unnamed;

public class MetricsHolder {
    /** A ServiceLocator. */
    public Object locator;
    /** A MultiAdapter whose delegate is the MenuView writing the events. */
    public Object adapter;
    /** A ContextHolder. */
    public Object contextHolder;
    /** Set once the send job has been found or scheduled. */
    public boolean scheduled;
}
