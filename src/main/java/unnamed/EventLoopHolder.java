/*
 * Gives each thread its own EventLoop, created on first call and never removed here.
 */
package unnamed;

public abstract class EventLoopHolder {
    private static final ThreadLocal<EventLoop> loops = new ThreadLocal<>();

    // The loop of the current thread, made on first use.
    public static EventLoop current() {
        EventLoop loop = loops.get();
        if (loop == null) {
            loop = new EventLoop();
            loops.set(loop);
        }
        return loop;
    }
}
