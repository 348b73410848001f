// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Every payment method. */
public final class AllProviders implements Provider {
    public static final AllProviders INSTANCE = new AllProviders();
}
