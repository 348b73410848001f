// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Where the card payment pages send their result. */
public final class TwoStepCoordinator {
    public final PaySheetRouter results = new PaySheetRouter();
}
