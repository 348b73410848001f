// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

/** What the buyer may do with the coupons of an order. */
public interface Selectable {
}
