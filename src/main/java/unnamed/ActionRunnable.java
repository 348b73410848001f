/*
 * Runnable that captures a TagLoader, a RequestDispatcher and an int mode when built; run() passes
 * the dispatcher to the loader's handle method, and every mode value leads to that call.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final TagLoader target;
    public final RequestDispatcher item;
    public final int mode;

    public ActionRunnable(TagLoader parent, RequestDispatcher child, int mode) {
        this.mode = mode;
        this.target = parent;
        this.item = child;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        RequestDispatcher req = this.item;
        TagLoader parent = this.target;
        switch (mode) {
            case 0: {
                parent.handle(req);
                break;
            }
            default: {
                parent.handle(req);
                break;
            }
        }
    }
}
