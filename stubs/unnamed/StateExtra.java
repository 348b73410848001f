// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Extra data of the payment methods screen state. */
public final class StateExtra {
}
