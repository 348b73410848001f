// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Payment from the mobile account. */
public final class MobilePaymentProvider implements Provider {
    public static final MobilePaymentProvider INSTANCE = new MobilePaymentProvider();
}
