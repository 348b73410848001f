// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Builds the amount lines of the pay sheet. */
public final class AmountViewFactory {
    public final AmountFormatter formatter = new AmountFormatter();
    public final Object localizer = new Object();
}
