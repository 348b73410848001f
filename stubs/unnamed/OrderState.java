// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The order of the current payment. */
public final class OrderState {
    public Object current;
    public final OrderUpdates updates = new OrderUpdates();
}
