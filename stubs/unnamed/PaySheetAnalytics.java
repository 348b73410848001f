// Stands for the RuStore Pay SDK (internal part); the payment service itself is not rebuilt.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

/** The pay sheet's analytics events; nothing is sent anywhere. */
public final class PaySheetAnalytics {
    public final Params commonParams = new Params();
    public final Params baseParams = commonParams;
    public final Tracker tracker = new Tracker();

    public void logMethodSelected(int typeCode, InvoiceId invoiceId, PurchaseId purchaseId, Provider method) {
    }

    public void logPayClicked(int typeCode, InvoiceId invoiceId, PurchaseId purchaseId, Provider method, int insurancePrice) {
    }

    public void logDetails(String serviceId, int typeCode, InvoiceId invoiceId, PurchaseId purchaseId, List methods, int insurancePrice) {
    }

    /** The parameters every event carries. */
    public static final class Params {
        public Map collect() {
            return Collections.emptyMap();
        }

        public Map getParams() {
            return collect();
        }
    }

    /** Sends an event. */
    public static final class Tracker {
        public void track(String event, Map params) {
        }
    }
}
