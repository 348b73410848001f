// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

/** Parses the discount part of the payment info; the stand-in service sends none. */
public final class DiscountParser {
    public Discount parse(org.json.JSONObject json) {
        return null;
    }
}
