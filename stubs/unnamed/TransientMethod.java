// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** A payment method that is shown as chosen but neither stored nor announced. */
public final class TransientMethod implements Provider {
}
