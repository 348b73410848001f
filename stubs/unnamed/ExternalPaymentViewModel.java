// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** View model of an external payment. */
public class ExternalPaymentViewModel {
    public final StateHolder stateHolder = new StateHolder(null);
    public Component component;
    public Throwable error;

    public void handleError(Throwable error) {
        this.error = error;
    }

    public static final class Component {
        public kotlin.Lazy paymentResultLauncher;
    }
}
