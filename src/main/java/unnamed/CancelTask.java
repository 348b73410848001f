/*
 * Task whose cancellation is forwarded to the TaskController given at construction.
 */
package unnamed;

public final class CancelTask extends BaseTask {
    public final TaskController controller;

    public CancelTask(TaskController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onCancel() {
        controller.cancel();
    }
}
