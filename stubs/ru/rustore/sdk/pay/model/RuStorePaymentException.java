// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.RuStorePaymentException (not served by any registry).
package ru.rustore.sdk.pay.model;

public abstract class RuStorePaymentException extends RuntimeException {
    private RuStorePaymentException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class RuStorePayClientNotCreated extends RuStorePaymentException {
        public RuStorePayClientNotCreated(String message, Throwable cause) {
            super(message, cause);
        }

        /** The Kotlin default-argument form: (message, cause, mask, marker). */
        public RuStorePayClientNotCreated(String message, Throwable cause, int mask, Object marker) {
            // mask and marker are ignored here, so message and cause always pass through as given,
            // whereas Kotlin's synthetic default constructor replaces each argument whose mask bit
            // is set with that parameter's default.
            super(message, cause);
        }
    }

    public static final class RuStorePaymentNetworkException extends RuStorePaymentException {
        private final String code;

        public RuStorePaymentNetworkException(String message, String code) {
            super(message, null);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public static final class ProductPurchaseCancelled extends RuStorePaymentException {
        public final PurchaseId purchaseId;
        public final PurchaseType purchaseType;
        public final ProductType productType;

        public ProductPurchaseCancelled(PurchaseId purchaseId, PurchaseType purchaseType, ProductType productType) {
            super("Purchase was cancelled", null);
            this.purchaseId = purchaseId;
            this.purchaseType = purchaseType;
            this.productType = productType;
        }
    }

    public static final class ProductPurchaseException extends RuStorePaymentException {
        public final OrderId orderId;
        public final PurchaseId purchaseId;
        public final ProductId productId;
        public final InvoiceId invoiceId;
        public final Quantity quantity;
        public final PurchaseType purchaseType;
        public final Boolean consumable;
        public final ProductType productType;

        public ProductPurchaseException(OrderId orderId, PurchaseId purchaseId, ProductId productId, InvoiceId invoiceId, Quantity quantity, PurchaseType purchaseType, Boolean consumable, ProductType productType, Throwable cause) {
            super(cause == null ? "Purchase failed" : cause.getMessage(), cause);
            this.orderId = orderId;
            this.purchaseId = purchaseId;
            this.productId = productId;
            this.invoiceId = invoiceId;
            this.quantity = quantity;
            this.purchaseType = purchaseType;
            this.consumable = consumable;
            this.productType = productType;
        }
    }

    public static final class RuStorePaymentCommonException extends RuStorePaymentException {
        public RuStorePaymentCommonException(String message, Throwable cause) {
            super(message, cause);
        }

        /** The Kotlin default-argument form: (message, cause, mask, marker). */
        public RuStorePaymentCommonException(String message, Throwable cause, int mask, Object marker) {
            // The mask is ignored here too, unlike Kotlin, which applies the default for each set
            // bit.
            super(message, cause);
        }
    }

    public static final class RuStorePayInvalidActivePurchase extends RuStorePaymentException {
        public RuStorePayInvalidActivePurchase(String message, Throwable cause) {
            super(message, cause);
        }

        /** The Kotlin default-argument form: (message, cause, mask, marker). */
        public RuStorePayInvalidActivePurchase(String message, Throwable cause, int mask, Object marker) {
            // The mask is ignored here too, unlike Kotlin, which applies the default for each set
            // bit.
            super(message, cause);
        }
    }

    public static final class RuStorePayInvalidConsoleAppId extends RuStorePaymentException {
        /** The Kotlin default-argument form: (message, cause, mask, marker). */
        public RuStorePayInvalidConsoleAppId(String message, Throwable cause, int mask, Object marker) {
            // The mask is ignored here too, unlike Kotlin, which applies the default for each set
            // bit.
            super(message, cause);
        }
    }

    public static final class RuStorePaySignatureException extends RuStorePaymentException {
        /** The Kotlin default-argument form: (message, cause, mask, marker). */
        public RuStorePaySignatureException(String message, Throwable cause, int mask, Object marker) {
            // The mask is ignored here too, unlike Kotlin, which applies the default for each set
            // bit.
            super(message, cause);
        }
    }

    public static final class InvalidCardBindingIdException extends RuStorePaymentException {
        public InvalidCardBindingIdException() {
            super("Card binding id is null or blank", null);
        }
    }
}
