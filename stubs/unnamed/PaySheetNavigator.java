// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The pay sheet's navigation. */
public final class PaySheetNavigator {
    public final PaySheetRouter router = new PaySheetRouter();
}
