// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.ArrayList;

/** The pay sheet showing a purchase and its payment methods. */
public final class ContentState {
    public final PurchaseInfo purchase;
    public final ArrayList methods;
    public final Provider selectedMethod;
    public final String title;
    public final String subtitle;

    public ContentState(PurchaseInfo purchase, ArrayList methods, Provider selectedMethod, String title, String subtitle) {
        this.purchase = purchase;
        this.methods = methods;
        this.selectedMethod = selectedMethod;
        this.title = title;
        this.subtitle = subtitle;
    }
}
