/*
 * Holds a loader's view, scheduler and two handlers together with its current LoadState, which
 * starts from a shared empty state. reset stops pending work on both handlers and clears the view.
 */
package unnamed;

public final class LoadController {
    public static final LoadState initialState = new LoadState(EmptyList.instance, 0, 0);
    public final LoadView view;
    public final Scheduler scheduler;
    public final LoadHandler primaryHandler;
    public final LoadHandler secondaryHandler;
    public LoadState state;
    public boolean active;
    public boolean pendingReset;

    public String taskSet;

    public LoadController(LoadView view, Scheduler scheduler, LoadHandler primaryHandler, LoadHandler secondaryHandler) {
        // Throws NullPointerException at once when view is null.
        view.getClass();
        this.view = view;
        this.scheduler = scheduler;
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
        this.state = initialState;
        this.taskSet = "";
    }

    public final void reset() {
        pendingReset = false;
        primaryHandler.cancel();
        // A null token removes every pending callback and message on that handler.
        secondaryHandler.handler.removeCallbacksAndMessages(null);
        view.clear();
    }
}
