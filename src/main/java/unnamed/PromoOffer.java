/*
 * Value object pairing a price string with a CountSpec interval; equality and hashing both use
 * these two fields.
 */
package unnamed;

public final class PromoOffer implements OfferInfo {
    public final String price;
    public final CountSpec interval;

    public PromoOffer(String price, CountSpec period) {
        this.price = price;
        this.interval = period;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise both fields must match by equals, and
        // a null price or interval on this object throws NullPointerException.
        if (this != obj) {
            if (obj instanceof PromoOffer) {
                PromoOffer promotionalOffer = (PromoOffer) obj;
                if (this.price.equals(promotionalOffer.price) && this.interval.equals(promotionalOffer.interval)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The price hash times 31 plus the interval hash, so equal offers always hash alike.
        return this.interval.hashCode() + this.price.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Promo(price=" + this.price + ", interval=" + this.interval + ')';
    }
}
