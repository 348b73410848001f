// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.SdkTheme;

/** A payment of a purchase to start with the given text and request config; no payment service is rebuilt, so it sends nothing. */
public final class PaymentTask implements Runnable {
    public final PurchaseId purchaseId;
    public final SdkTheme theme;
    public final String text;
    public final RequestConfig config;

    public PaymentTask(PurchaseId purchaseId, SdkTheme theme, String text, RequestConfig config) {
        this.purchaseId = purchaseId;
        this.theme = theme;
        this.text = text;
        this.config = config;
    }

    @Override
    public void run() {
    }
}
