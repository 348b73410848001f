// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** No insurance offer. */
public final class DefaultInsuranceState implements InsuranceState {
    public static final DefaultInsuranceState INSTANCE = new DefaultInsuranceState();
}
