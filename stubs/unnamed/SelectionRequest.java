// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.List;

/** The coupons and bonus amount the buyer asks to apply. */
public final class SelectionRequest {
    public List couponIds;
    public long bonusAmount;
}
