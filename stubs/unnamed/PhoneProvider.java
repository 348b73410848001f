// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Payment by mobile phone account. */
public final class PhoneProvider implements Provider {
    public static final PhoneProvider INSTANCE = new PhoneProvider();
}
