// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The ERIP payment method, as a purchase's selected method. */
public final class EripSelection {
    public static final EripSelection INSTANCE = new EripSelection();

    private EripSelection() {
    }
}
