// Stands for the RuStore Pay SDK's payment type (internal part, not served by any registry).
package unnamed;

import java.io.Serializable;

/** The payment type passed between pay screens as the "PAYMENT_TYPE_TAG" argument. */
public final class PaymentType implements Serializable {
}
