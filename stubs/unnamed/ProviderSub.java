// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A payment method of a sub-provider. */
public class ProviderSub implements Provider {
}
