// Stands for the RuStore Pay SDK (internal part: a handle of pending work that a result may carry); the payment service itself is not rebuilt.
package unnamed;

/** Pending work waiting for a result; resume hands it the owner that got the result. */
public abstract class TaskHandle {
    public abstract void resume(Object owner);

    /** The scheduled step that resumes a handle with its owner. */
    public static final class Resume implements Runnable {
        public final TaskHandle handle;
        public final Object owner;
        public final int kind;

        public Resume(TaskHandle handle, Object owner, int kind) {
            this.handle = handle;
            this.owner = owner;
            this.kind = kind;
        }

        @Override
        public void run() {
            this.handle.resume(this.owner);
        }
    }
}
