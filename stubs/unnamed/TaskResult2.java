// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A screen's current state; update replaces it. */
public final class TaskResult2 {
    public volatile Object value;

    public TaskResult2(Object value) {
        this.value = value;
    }

    public void update(Object newValue) {
        this.value = newValue;
    }
}
