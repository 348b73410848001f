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
            super(message, cause);
        }
    }

    public static final class RuStorePaymentCommonException extends RuStorePaymentException {
        public RuStorePaymentCommonException(String message, Throwable cause) {
            super(message, cause);
        }

        /** The Kotlin default-argument form: (message, cause, mask, marker). */
        public RuStorePaymentCommonException(String message, Throwable cause, int mask, Object marker) {
            super(message, cause);
        }
    }

    public static final class RuStorePayInvalidActivePurchase extends RuStorePaymentException {
        public RuStorePayInvalidActivePurchase(String message, Throwable cause) {
            super(message, cause);
        }

        /** The Kotlin default-argument form: (message, cause, mask, marker). */
        public RuStorePayInvalidActivePurchase(String message, Throwable cause, int mask, Object marker) {
            super(message, cause);
        }
    }

    public static final class InvalidCardBindingIdException extends RuStorePaymentException {
        public InvalidCardBindingIdException() {
            super("Card binding id is null or blank", null);
        }
    }
}
