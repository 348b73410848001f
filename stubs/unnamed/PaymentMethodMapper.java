// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Maps the service's payment methods to the ones the pay sheet shows. */
public final class PaymentMethodMapper {
    public static Provider map(MethodDto method) {
        return new TransientMethod();
    }

    public static PaymentMethod parse(org.json.JSONObject json) {
        return new PaymentMethod();
    }
}
