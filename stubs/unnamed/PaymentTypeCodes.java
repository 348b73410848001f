// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.ProductType;

/** Analytics codes of payment types. */
public final class PaymentTypeCodes {
    private PaymentTypeCodes() {
    }

    /** 0 (none) stays 0; any other code is kept as it is. */
    public static int normalize(int code) {
        return code;
    }

    /** 1 + the product type's ordinal; 0 when there is none. */
    public static int of(ProductType type) {
        return type == null ? 0 : type.ordinal() + 1;
    }
}
