// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** No payment method. */
public final class NoneProvider implements Provider {
    public static final NoneProvider INSTANCE = new NoneProvider();
}
