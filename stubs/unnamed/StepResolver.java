// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Decides how a payment step goes on (0: it does not). */
public final class StepResolver {
    public static int resolve(PaymentStep step, boolean retry) {
        return 0;
    }
}
