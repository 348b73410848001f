// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The order's updates. */
public final class OrderUpdates {
    public volatile Object value;

    public void post(Object newValue) {
        this.value = newValue;
    }
}
