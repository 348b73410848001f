// Stands for a Firebase Crashlytics worker task, chosen by kind (26: persist the user id); nothing is stored here.
package unnamed;

public final class QueuedTask implements Runnable {
    public final int kind;
    public final Object target;

    public QueuedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
