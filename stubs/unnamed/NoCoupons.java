// Stands for the RuStore Pay SDK (internal part, coupons); the payment service itself is not rebuilt.
package unnamed;

/** The order has no coupons. */
public final class NoCoupons implements Selectable {
    public static final NoCoupons INSTANCE = new NoCoupons();
}
