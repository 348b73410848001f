// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Holds the provider of one SDK service. */
public final class ReviewProviderHolder {
    public java.util.function.Supplier provider;
}
