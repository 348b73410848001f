/*
 * Runs from a controller's timer and checks the controller's flags when it runs, not when it is
 * posted, so a step queued before a reset or a pause does nothing.
 */
package unnamed;

/** A loading cover step: kind 0 shows the cover, any other kind ticks it. Nothing runs while paused. */
public final class FoldTask implements Runnable {
    public final FoldController controller;
    public final int kind;

    public FoldTask(FoldController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        FoldController controller = this.controller;
        // started is false once reset has run after this step was queued.
        if (!controller.started || controller.paused) {
            return;
        }
        if (this.kind == 0) {
            controller.host.show();
        } else {
            controller.host.tick();
        }
    }
}
