// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Payment methods of a purchase and their selection. */
public final class PaymentMethodsHolder {
    public SelectionContext sessionHolder;
    public PackageChecker packageChecker;
    public ItemContainer items;
    public ProviderSelection providerSelection;
    public ContainerHolder containerHolder;
}
