// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** An insurance offer is shown. */
public final class InsuranceOfferState implements InsuranceState {
    public final Offer info;

    public InsuranceOfferState(Offer info) {
        this.info = info;
    }

    /** The offered insurance. */
    public static final class Offer {
        public String serviceId;
        public int price;
    }
}
