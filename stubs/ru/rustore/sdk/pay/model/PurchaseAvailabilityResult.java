// Stands for the RuStore SDK class ru.rustore.sdk.pay.model.PurchaseAvailabilityResult (not served by any registry).
package ru.rustore.sdk.pay.model;

public abstract class PurchaseAvailabilityResult {
    private PurchaseAvailabilityResult() {
    }

    public static final class Available extends PurchaseAvailabilityResult {
        public static final Available INSTANCE = new Available();

        private Available() {
        }
    }

    public static final class Unavailable extends PurchaseAvailabilityResult {
        private final Throwable cause;

        public Unavailable(Throwable cause) {
            this.cause = cause;
        }

        /**
         * Only component1 here; the SDK's data class also offers getCause.
         */
        public Throwable component1() {
            return cause;
        }
    }
}
