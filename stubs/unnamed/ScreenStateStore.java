// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A screen's current state. */
public final class ScreenStateStore {
    public volatile Object value;

    public void update(Object newValue) {
        this.value = newValue;
    }
}
