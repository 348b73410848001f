// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** The insurance offer is loading. */
public final class InsuranceLoadingState implements InsuranceState {
}
