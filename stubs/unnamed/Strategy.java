// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A step kind of the pay sheet's payment (NoOpImpl: nothing to do). */
public interface Strategy extends PaymentStep {
}
