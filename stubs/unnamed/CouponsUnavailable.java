// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Coupons can't be selected for this order. */
public final class CouponsUnavailable implements Selectable {
}
