// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Opens the payment result screen. */
public final class PaymentResultLauncher {
    public Router router;

    public interface Router {
        void navigate(Object destination, boolean addToBackStack);
    }
}
